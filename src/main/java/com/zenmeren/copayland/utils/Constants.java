/*
 * Holds shared key names and codes for the PNP JSON exchanged with the payment service, grouped by
 * use: payment-level keys, card keys and transaction type codes. It also holds the date format
 * that Payment uses to parse dates.
 */
package com.zenmeren.copayland.utils;

import java.text.SimpleDateFormat;

public class Constants {


	/**
	 * Parses timestamps in the 24-hour pattern shown, which has no zone, so they are read in the
	 * device's default time zone. Payment uses this single shared instance.
	 */
	public static final SimpleDateFormat JSON_DATE = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


	public static class JSONPNPDataPayment{
		public static String AMOUNT = "PNPAmount";
		public static String ORDER_NUM = "PNPOrder";
		public static String REFERENCE = "PNPReference";
		public static String TERMINAL_CODE = "PNPTerminalCode";
		public static String PNP_URL_OK = "PNPUrlOk";
		public static String PNP_URL_KO = "PNPUrlKo";
		public static String PNP_URL_POST = "PNPUrlPost";
		public static String ADDITIONAL = "PNPAdditional";
		public static String DESCRIPTION = "PNPDescription";
		public static String CARD_SAVE = "PNPCardSave";
		public static String TEST = "PNPTest";
		public static String DATE = "PNPDate";
		public static String RESPONSE_CODE = "PNPRespondeCode";
		public static String SECURE = "PNPSecure";
		public static String AUTHORISATION_CODE = "PNPAuthorisationCode";
		public static String TRANSACTION_TYPE = "PNPTransaction";
		public static String USER_ID = "PNPExternalId";
	}

	/**
	 * These PNP-prefixed keys are read from payment results and written by
	 * CreditCard.fillJSONData.
	 */
	public static class JSONCreditCard{
		public static String CARD_HASH = "PNPCardHash";
		public static String CARD_HOLDER = "PNPCardHolder";
		public static String CARD_PAN = "PNPCardPan";
		public static String CARD_MONTH = "PNPCardExpireMonth";
		public static String CARD_YEAR = "PNPCardExpireYear";
		public static String CARD_EXPIRE_DATE = "PNPCardExpireDate";
		public static String CARD_CVV = "PNPCVV2";

		/**
		 * Keys of a stored-card list entry, read by CreditCard(String, JSONObject); they follow a
		 * different naming style from the PNP-prefixed keys above.
		 */
		public static String CARD_LIST_ID = "id";
		public static String CARD_LIST_HOLDER = "card_holder";
		public static String CARD_LIST_PAN = "card_pan";
		public static String CARD_LIST_HASH = "card_hash";

	}

	public static class TransactionType{
		public static String TYPE_SECURE="0";
		public static String TYPE_NO_SECURE="A";
		public static String TYPE_RETAIN="1";
		public static String TYPE_RETAIN_COMMIT="2";
		public static String TYPE_RETAIN_CANCEL="9";


	}
}
