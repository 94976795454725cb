/*
 * Central holder of app-wide constants: network timeout, map zoom, number and date formatters,
 * request codes, web service endpoint names, push channel and payload keys, and intent extra keys.
 * It also has a lazily created singleton that owns two menu lookup maps. Most endpoints are bare
 * path names, but the discount and access ones are full URLs, built from a base read from
 * AppSettings when the class first loads.
 */
package com.zenmeren.moviltik.utils;

import com.zenmeren.moviltik.settings.AppSettings;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class StaticResources {

	/**
	 * Set by both the constructor and getInstance to the same object; since the constructor is
	 * private, it stays null until the first getInstance call.
	 */
	private static StaticResources _INSTANCE;

	/**
	 * Read once during class initialization, which also calls AppSettings.getInstance(). It must
	 * stay declared above the URL constants that concatenate it: static fields initialize top to
	 * bottom, and a later position would leave it null there, giving URLs that start with "null/".
	 */
	private static final String WS_BASE_URL = AppSettings.getInstance().getCOMoviltikWebserviceBaseURL();

    /**
     * Milliseconds, so 15000 means 15 seconds.
     */
    public static final int DEFAULT_REQUEST_TIMEOUT_TIME_IN_MS = 15000;
    public static final int DEFAULT_MAP_ZOOM = 15;
    public static final String MOVILITK_HARDCODED_STRING = "Moviltik";

	/**
	 * Always at least one integer digit and exactly two decimals, so 7 formats as "7.00" and 0.5
	 * as "0.50"; the decimal separator follows the default locale.
	 */
	public static final NumberFormat FORMAT_NUMBER_TWO_DECIMALS = new DecimalFormat("#0.00");
    /**
     * Quoted parts are literal text, so the output is day/month/year, then " - ", then 24-hour
     * time with a trailing h; nine past five in the afternoon ends in "17:09h".
     */
    public static final SimpleDateFormat FORMAT_DATE_DASH_HOUR_H = new SimpleDateFormat("dd/MM/yyyy' - 'HH:mm'h'", Locale.getDefault());
    public static final SimpleDateFormat FORMAT_HOUR = new SimpleDateFormat("HH:mm", Locale.getDefault());
    /**
     * Same pattern as TIMEFORMAT_dd_MM_yyyy; the two are separate instances with identical output.
     */
    public static final SimpleDateFormat FORMAT_DATE = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
    public static final SimpleDateFormat TIMEFORMAT_dd_MM_yyyy = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

	/**
	 * These codes and the REQ_CODE_* ones are all distinct so a result handler can tell requests
	 * apart; a new code should not reuse 0, 1, 2, 140, 141, 330 or 331.
	 */
	public static final int REQUEST_SELECT_PICTURE = 0;
	public static final int REQUEST_TAKE_PICTURE = 1;
	public static final int REQUEST_GALLERY_PERMISSION = 2;

    //Use them when asking for permissions
    public static final int REQ_CODE_CAMERA_PERMISSION = 140;
    public static final int REQ_CODE_WRITE_STORAGE = 141;

	//WebServices
	public static final String WS_LOGIN = "moviltik-login";
	/**
	 * Names in this group up to WS_BONOS_BUY hold no base URL or leading slash, unlike the
	 * WS_DISCOUNTS_ group and the rest below it.
	 */
	public static final String WS_REGISTER = "moviltik-register";
	public static final String WS_PASSWD_RECOVERY = "moviltik-recover-password";
	public static final String WS_UPDATE_USER = "moviltik-update-user";
	public static final String WS_UPDATE_USER_PAYMENT = "moviltik-update-user-payment";
	public static final String WS_ADD_CARD = "add-user-card";
	public static final String WS_EDIT_CARD = "edit-user-card";
	public static final String WS_DELETE_USER_CARD = "remove-user-card";
	public static final String WS_EDIT_BONO = "edit-user-pass";
	public static final String WS_UPDATE_USER_ICON = "moviltik-update-user-icon";
	public static final String WS_MASTERDATA_VERSION = "master-data-version";
	public static final String WS_MASTERDATA = "retrieve-master-data";
    public static final String WS_NOTIFICATIONS_LIST = "notification-list";
    public static final String WS_SEND_SUGGESTION = "send-suggestion";
    public static final String WS_VEHICLE_REGISTER = "add-vehicle";
    public static final String WS_VEHICLE_REMOVE = "remove-vehicle";
    public static final String WS_EDIT_VEHICLE = "edit-vehicle";
    public static final String WS_TICKET_LIST = "park-ticket-list";
    public static final String WS_GET_PRICE_TABLE = "list-minutes-for-car-park"; //get price table for parking
    public static final String WS_GET_UPDATE_TABLE = "list-minutes-for-car-update"; //get price table for editing
    public static final String WS_PARK_CAR = "park-car";
    public static final String WS_COMPUTE_PRICE_PARK = "calculate-price-park-car";
    public static final String WS_COMPUTE_PRICE_UNPARK = "calculate-price-unpark-car";
    public static final String WS_UNPARK = "unpark-car";
    public static final String WS_EXTEND_PARK = "update-park-car";
    public static final String WS_GET_HMTL_CODE_TO_SAVE_CARD = "build-save-card-html";
    public static final String WS_TIMESTAMP = "timestamp";

    public static final String WS_CREATE_CHARGE_RESERVATION = "create-charge-reservation";
    public static final String WS_CANCEL_CHARGE_RESERVATION = "cancel-charge-reservation";
    public static final String WS_START_CHARGE = "start-charge";
    public static final String WS_STOP_CHARGE = "stop-charge";
    public static final String WS_SEARCH_CHARGE_POINTS = "search-chargepoints";
    public static final String WS_UNLOCK_CHARGE_POINT = "unlock-chargepoint";
    public static final String WS_RESET_CHARGE_POINT = "reset-chargepoint";
    public static final String WS_CHANGE_AVAILABILITY_CHARGE_POINT = "change-availability-chargepoint";
    public static final String WS_RETRIEVE_CHARGE_RESERVATIONS = "retrieve-charge-reservations";
    public static final String WS_RETRIEVE_CHARGES = "retrieve-charges";

    public static final String WS_GET_TRANSLATIONS_VERSION = "retrieve-translations-version";
	public static final String WS_GET_TRANSLATIONS = "retrieve-translations";

    public static final String WS_COMPLAINTS_LIST = "complaint-list";
    public static final String WS_NUTIFY_COMPLAINT = "complaint-cancel";
	public static final String WS_CARD_LIST = "user-card-list";
	public static final String WS_VEHICLE_LIST = "user-vehicle-list";
	public static final String WS_GET_UNDERGROUND_PARKINGS = "underground-park-ticket-list";
	public static final String WS_UNDERGROUND_PARKING_AVAILABILITY = "retrieve-underground-parking-availability";
	public static final String WS_BONOS_LIST_UNDERGROUND_PARKING = "retrieve-passes";
    public static final String WS_BONOS_LIST_UNDERGROUND_PARKING_USER = "retrieve-user-parking-passes";
	public static final String WS_BONOS_BUY = "purchase-pass";
    /**
     * From here on each value is WS_BASE_URL plus a slash-prefixed path, fixed once at class load;
     * a base URL changed later in AppSettings does not reach these constants.
     */
    public static final String WS_DISCOUNTS_VOUCHERS_LIST = StaticResources.WS_BASE_URL+ "/discounts-list";
    public static final String WS_DISCOUNTS_PURCHASE_VOUCHER = StaticResources.WS_BASE_URL+ "/purchase-discount";
    public static final String WS_DISCOUNTS_SHOP_LIST = StaticResources.WS_BASE_URL+ "/discounts-shop-list";
    public static final String WS_DISCOUNT_CODES_SHOP_LIST = StaticResources.WS_BASE_URL+ "/discount-codes-shop-list";
    public static final String WS_DISCOUNT_CODES_USER_LIST = StaticResources.WS_BASE_URL+ "/discount-codes-user-list";
    public static final String WS_ASSIGN_DISCOUNT_CODE_USER = StaticResources.WS_BASE_URL+ "/assign-discount-code-user";
    public static final String WS_GET_UNUSED_DISCOUNT_CODE = StaticResources.WS_BASE_URL+ "/get-unused-discount-code";
    public static final String WS_RECEIVE_DISCOUNT_CODE= StaticResources.WS_BASE_URL+ "/receive-discount-code";
    public static final String WS_OPEN_ACCESS_WITH_CODE= StaticResources.WS_BASE_URL+ "/open-access-with-code";
    public static final String WS_ASSOCIATE_DISCOUNT_CODE_UNDERGROUND_PARK_TICKET= StaticResources.WS_BASE_URL+ "/associate-discount-code-underground-park-ticket";
    public static final String WS_CREATE_UNDERGROUND_PARK_TICKET_FROM_QR= StaticResources.WS_BASE_URL+ "/create-underground-park-ticket-from-qr";


	//Parse Channels
	public static final String PARSE_CHANNEL_COMPLAINT = "COMPLAINT";
	public static final String PARSE_CHANNEL_PARKING_TICKET_FINISHED = "PARKING_TICKET_FINISHED";
    public static final String PARSE_CHANNEL_ALLOW_NOTIFICATIONS = "ALLOW_NOTIFICATIONS";
    public static final String PARSE_USER_ID = "USER_ID";

    public static final String PARSE_APERTURA_APP = "TIMESTAMP_APERTURA_APLICACION";

    //Request Codes
    public static final int REQ_CODE_NEW_CARD = 330;
    public static final int REQ_CODE_SCAN_QR = 331;

    //Broadcast Constants
    public static final String EXTRA_NEW_NOTIFICATION_INTENT = "com.zenmeren.moviltk.UPDATE_STATUS";

    //Notifications values
    public static final String NOTIFICACIONES_APS = "aps";
    public static final String NOTIFICACIONES_MESSAGE = "alert";
    public static final String NOTIFICACIONES_TITLE = "t";
    public static final String NOTIFICACIONES_URL = "url";
    public static final String NOTIFICACIONES_TYPE = "tp";
    public static final String NOTIFICACIONES_TYPE_TXT = "txt";
    /**
     * Holds the same "st" as NOTIFICACIONES_STATUS, so a comparison against either matches the
     * same text.
     */
    public static final String NOTIFICACIONES_TYPE_STATUS = "st";
    public static final String NOTIFICACIONES_STATUS = "st";
    public static final String NOTIFICACIONES_ACTION = "action";
    public static final String NOTIFICACIONES_ID = "id";

    //Extras
    public static final String EXTRA_KEY_URL = "EXTRA_KEY_URL";
    public static final String EXTRA_NOTIFICATION_MESSAGE = "EXTRA_NOTIFICATION_MESSAGE";
    public static final String EXTRA_NOTIFICATION_TYPE = "EXTRA_NOTIFICATION_TYPE";
    public static final String EXTRA_NOTIFICATION_TITLE = "EXTRA_NOTIFICATION_TITLE";

    /**
     * Field initializers run before the constructor body, so both maps already exist when the
     * constructor calls populateHashes.
     */
    private Map<String, String> hashMenuTitles = new HashMap<>();
    private Map<String, Integer> hashMenuImages = new HashMap<>();

    /**
     * Private, so getInstance is the only way to get an instance; the assignment to _INSTANCE
     * repeats what getInstance does with the result.
     */
    private StaticResources() {
        _INSTANCE = this;
        populateHashes();
    }

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static final StaticResources getInstance() {
        if (_INSTANCE == null) {
            _INSTANCE = new StaticResources();
        }
        return _INSTANCE;
    }

    /**
     * Clears both maps and adds no entries of its own.
     */
    public void populateHashes(){
        hashMenuTitles.clear();
        hashMenuImages.clear();
    }

    /**
     * Calls populateHashes first when the map is empty, then looks up the key; HashMap.get returns
     * null for a key with no entry.
     */
    public String getMenuTitles(String key){
        if(hashMenuTitles.isEmpty()){
            populateHashes();
        }

        return hashMenuTitles.get(key);
    }

    /**
     * Same lazy step as getMenuTitles, on the image map; the return type is a boxed Integer, so a
     * missing key yields null, not 0, and unboxing that into an int throws NullPointerException.
     */
    public Integer getMenuImages(String key) {
        if(hashMenuImages.isEmpty()){
            populateHashes();
        }

        return hashMenuImages.get(key);
    }

}
