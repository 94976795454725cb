/*
 * Holds one card in one of two forms: full entered details, or a stored-card reference made of a
 * user id and a hash. It can be built from arguments, from JSON in either of two key layouts, or
 * from a Parcel. fillJSONData writes the card into an outgoing request, sending either the raw
 * card fields or the reference. writeToParcel and the Parcel constructor carry it between Android
 * components in one fixed field order.
 */
package com.zenmeren.copayland.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.copayland.utils.Constants.JSONCreditCard;
import com.zenmeren.copayland.utils.Constants.JSONPNPDataPayment;

import org.json.JSONException;
import org.json.JSONObject;

public class CreditCard implements Parcelable {

	private String cardHolder;
	private String cardPan;
	private String cardExpireMonth;
	private String cardExpireYear;
	private String cardCVV2;

	private String userId;
	private String cardHash;



	public CreditCard(String cardHolder, String cardPan, String cardExpireMonth, String cardExpireYear, String cardCVV2) {
		super();
		this.cardHolder = cardHolder;
		this.cardPan = cardPan;
		this.cardExpireMonth = cardExpireMonth;
		this.cardExpireYear = cardExpireYear;
		this.cardCVV2 = cardCVV2;
	}

	/**
	 * Reads a card-list entry using the snake_case keys. Each getString throws JSONException when
	 * its key is missing, and the expiry and CVV stay null.
	 */
	public CreditCard(String userId,JSONObject json) throws JSONException {
		super();
		this.userId = userId;
		this.cardHolder = json.getString(JSONCreditCard.CARD_LIST_HOLDER);
		this.cardPan = json.getString(JSONCreditCard.CARD_LIST_PAN);
		this.cardHash = json.getString(JSONCreditCard.CARD_LIST_HASH);
	}

	/**
	 * Reads the PNP-prefixed keys of a payment result. Holder and PAN are required, while
	 * optString yields "" for an absent hash, so fillJSONData then treats the card as having no
	 * hash.
	 */
	public CreditCard(JSONObject json) throws JSONException {
		super();
		this.cardHolder = json.getString(JSONCreditCard.CARD_HOLDER);
		this.cardPan = json.getString(JSONCreditCard.CARD_PAN);
		this.cardHash = json.optString(JSONCreditCard.CARD_HASH);
	}

	/**
	 * Builds a stored-card reference only; every card detail stays null.
	 */
	public CreditCard(String userId, String cardHash) {
		super();
		this.userId = userId;
		this.cardHash=cardHash;
	}



	public String getCardHolder() {
		return cardHolder;
	}

	public String getCardPan() {
		return cardPan;
	}

	public String getCardExpireMonth() {
		return cardExpireMonth;
	}

	public String getCardExpireYear() {
		return cardExpireYear;
	}

	public String getCardCVV2() {
		return cardCVV2;
	}

	public String getCardHash() {
		return cardHash;
	}

	public String getUserId() {
		return userId;
	}


	/**
	 * The reference is sent only when both the hash and the user id are non-empty; otherwise the
	 * raw card fields go out instead.
	 */
	public void fillJSONData(JSONObject json) throws JSONException{
		if(StringUtils.isEmpty(cardHash) || StringUtils.isEmpty(userId)){
			// Android's JSONObject.put removes the key when the value is null, so unset details
			// such as expiry are simply absent from the request.
			json.put(JSONCreditCard.CARD_PAN,cardPan);
			json.put(JSONCreditCard.CARD_HOLDER,cardHolder);
			json.put(JSONCreditCard.CARD_MONTH,cardExpireMonth);
			json.put(JSONCreditCard.CARD_YEAR,cardExpireYear);
			json.put(JSONCreditCard.CARD_CVV,cardCVV2);		
		}else{
			json.put(JSONPNPDataPayment.USER_ID,userId);
			json.put(JSONCreditCard.CARD_HASH,cardHash);
		}	
	}


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This write order must match the read order in the Parcel constructor field for field;
		// reordering either side shifts every later value.
		dest.writeString(this.cardHolder);
		dest.writeString(this.cardPan);
		dest.writeString(this.cardExpireMonth);
		dest.writeString(this.cardExpireYear);
		dest.writeString(this.cardCVV2);
		dest.writeString(this.userId);
		dest.writeString(this.cardHash);
	}

	protected CreditCard(Parcel in) {
		this.cardHolder = in.readString();
		this.cardPan = in.readString();
		this.cardExpireMonth = in.readString();
		this.cardExpireYear = in.readString();
		this.cardCVV2 = in.readString();
		this.userId = in.readString();
		this.cardHash = in.readString();
	}

	public static final Parcelable.Creator<CreditCard> CREATOR = new Parcelable.Creator<CreditCard>() {
		@Override
		public CreditCard createFromParcel(Parcel source) {
			return new CreditCard(source);
		}

		@Override
		public CreditCard[] newArray(int size) {
			return new CreditCard[size];
		}
	};
}
