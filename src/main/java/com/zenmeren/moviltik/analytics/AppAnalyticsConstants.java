/*
 * Gathers the fixed strings for analytics: screen names first, then event categories, each
 * followed by its actions. Indentation and the constant names link each action to its category: an
 * action's constant name is its category's name plus _EVENT_ and the action. Each value is plain
 * uppercase text with underscores. The class holds only constants, so it has no state or call
 * order. The FirebaseAnalyticsTracker.trackEvent method logs its action argument as the Firebase
 * event name and cuts it at 40 characters, so action values are best kept within that length.
 */
package com.zenmeren.moviltik.analytics;

/**
 * All members are public static final Strings, so renaming a value changes what is reported, not
 * just the code.
 */
public class AppAnalyticsConstants {

    // Account number of tracker
    public static final String GA_CODE = "";

    /** SCREEN CONSTANTS */
        public final static String GA_SCREEN_USER_LOGIN = "USER_LOGIN";
        /**
         * In FirebaseAnalyticsTracker.trackScreen, a screen name goes into the VALUE parameter of
         * a single event called screen_name, so screens are told apart by that parameter.
         */
        public final static String GA_SCREEN_USER_REGISTER = "USER_REGISTER";
        public final static String GA_SCREEN_PROFILE_CONTACT = "PROFILE_CONTACT";
        public final static String GA_SCREEN_PROFILE_VEHICLES = "PROFILE_VEHICLES";
        public final static String GA_SCREEN_PROFILE_BILLING = "PROFILE_BILLING";
        public final static String GA_SCREEN_VEHICLE_EDIT = "VEHICLE_EDIT";
        public final static String GA_SCREEN_CAR_REGISTER = "CAR_REGISTER";
        public final static String GA_SCREEN_VEHICLE_NEW = "VEHICLE_NEW";
        public final static String GA_SCREEN_VEHICLE_CHOSE = "VEHICLE_CHOSE";
        public final static String GA_SCREEN_TICKETS_LIST = "TICKETS_LIST";
        public final static String GA_SCREEN_INFO_LEGAL = "INFO_LEGAL";
        public final static String GA_SCREEN_INFO_COMPLAINTS = "INFO_COMPLAINTS";
        public final static String GA_SCREEN_HELP = "HELP";
        public final static String GA_SCREEN_ABOUT = "ABOUT";
        public final static String GA_SCREEN_CONTACT_US = "CONTACT_US";
        public final static String GA_SCREEN_CONTACT_US_FORM = "CONTACT_US_FORM";
        public final static String GA_SCREEN_PARK_UPDATE = "PARK_UPDATE";
        public final static String GA_SCREEN_PARK_EXTEND = "PARK_EXTEND";
        public final static String GA_SCREEN_PARK_TAB_PLACE ="PARK_TAB_PLACE";
        public final static String GA_SCREEN_PARK_TAB_TARIFF ="PARK_TAB_TARIFF";
        public final static String GA_SCREEN_PARK_TAB_TICKET ="PARK_TAB_TICKET";
        public final static String GA_SCREEN_COMPLAINTS_LIST="COMPLAINTS_LIST";
        public final static String GA_SCREEN_COMPLAINT_DETAIL="COMPLAINT_DETAIL";
        public final static String GA_SCREEN_TICKET_DETAIL="TICKET_DETAIL";
        public final static String GA_SCREEN_NOTIFICATIONS="NOTIFICATIONS";
        /**
         * Adding a screen only needs a new constant here, because trackScreen takes any string.
         */
        public final static String GA_SCREEN_CONFIGURATION = "CONFIGURATION";


    /** CATEGORY CONSTANTS */

        public final static String GA_CATEGORY_IDENTIFICATION = "IDENTIFICATION";
            /**
             * These are the actions of the IDENTIFICATION category, each starting with the
             * category word.
             */
            public final static String GA_CATEGORY_IDENTIFICATION_EVENT_IDENTIFICATION_LOGIN = "IDENTIFICATION_LOGIN";
            public final static String GA_CATEGORY_IDENTIFICATION_EVENT_IDENTIFICATION_LOGIN_PASSWORD_RECOVERY = "IDENTIFICATION_LOGIN_PASSWORD_RECOVERY";
            /**
             * This value has 43 characters. Passed as an action to trackEvent, it is cut to its
             * first 40, IDENTIFICATION_LOGIN_PASSWORD_RECOVERY_S, while the 38-character value
             * above is kept whole.
             */
            public final static String GA_CATEGORY_IDENTIFICATION_EVENT_IDENTIFICATION_LOGIN_PASSWORD_RECOVERY_SENT = "IDENTIFICATION_LOGIN_PASSWORD_RECOVERY_SENT";
            public final static String GA_CATEGORY_IDENTIFICATION_EVENT_IDENTIFICATION_REGISTER = "IDENTIFICATION_REGISTER";
            public final static String GA_CATEGORY_IDENTIFICATION_EVENT_IDENTIFICATION_REGISTER_LEGAL_INFO = "IDENTIFICATION_REGISTER_LEGAL_INFO";
            public final static String GA_CATEGORY_IDENTIFICATION_EVENT_IDENTIFICATION_LOGIN_LEGAL_INFO = "IDENTIFICATION_LOGIN_LEGAL_INFO";

        /**
         * These are the PROFILE category and its actions for vehicles, contact data, photo and
         * credit card.
         */
        public final static String GA_CATEGORY_PROFILE = "PROFILE";
            public final static String GA_CATEGORY_PROFILE_EVENT_PROFILE_VEHICLES_NEW_VEHICLE = "PROFILE_VEHICLES_NEW_VEHICLE";
            public final static String GA_CATEGORY_PROFILE_EVENT_PROFILE_VEHICLES_DELETE_VEHICLE = "PROFILE_VEHICLES_DELETE_VEHICLE";
            public final static String GA_CATEGORY_PROFILE_EVENT_PROFILE_VEHICLES_EDIT_VEHICLE = "PROFILE_VEHICLES_EDIT_VEHICLE";
            public final static String GA_CATEGORY_PROFILE_EVENT_PROFILE_CONTACT_SAVE ="PROFILE_CONTACT_SAVE";
            public final static String GA_CATEGORY_PROFILE_EVENT_PROFILE_PHOTO_CHANGED = "PROFILE_PHOTO_CHANGED";
            public final static String GA_CATEGORY_PROFILE_EVENT_PROFILE_CREDIT_CARD_SAVE = "PROFILE_CREDIT_CARD_SAVE";

        /**
         * These are the CHOSE_VEHICLE category and its actions. Each _SAVED variant is a separate
         * action from the one that opens the form.
         */
        public final static String GA_CATEGORY_CHOSE_VEHICLE = "CHOSE_VEHICLE";
            public final static String GA_CATEGORY_CHOSE_VEHICLE_EVENT_CHOSE_VEHICLE_NEW_VEHICLE = "CHOSE_VEHICLE_NEW_VEHICLE";
            public final static String GA_CATEGORY_CHOSE_VEHICLE_EVENT_CHOSE_VEHICLE_NEW_VEHICLE_SAVED = "CHOSE_VEHICLE_NEW_VEHICLE_SAVED";
            public final static String GA_CATEGORY_CHOSE_VEHICLE_EVENT_CHOSE_VEHICLE_EDIT_VEHICLE = "CHOSE_VEHICLE_EDIT_VEHICLE";
            public final static String GA_CATEGORY_CHOSE_VEHICLE_EVENT_CHOSE_VEHICLE_EDIT_VEHICLE_SAVED = "CHOSE_VEHICLE_EDIT_VEHICLE_SAVED";
            public final static String GA_CATEGORY_CHOSE_VEHICLE_EVENT_CHOSE_VEHICLE_DELETE_VEHICLE = "CHOSE_VEHICLE_DELETE_VEHICLE";

        /**
         * These are the PARK category and its actions for the place, tariff and ticket steps and
         * their tabs.
         */
        public final static String GA_CATEGORY_PARK = "PARK";
            public final static String GA_CATEGORY_PARK_EVENT_PARK_CHOSE_VEHICLE = "PARK_CHOSE_VEHICLE";
            public final static String GA_CATEGORY_PARK_EVENT_PARK_PLACE_NEXT = "PARK_PLACE_NEXT";
            public final static String GA_CATEGORY_PARK_EVENT_PARK_TARIFF_NEXT = "PARK_TARIFF_NEXT";
            public final static String GA_CATEGORY_PARK_EVENT_PARK_TICKET_CONFIRM_PAYMENT = "PARK_TICKET_CONFIRM_PAYMENT";
            public final static String GA_CATEGORY_PARK_EVENT_PARK_PLACE_TAB = "PARK_PLACE_TAB";
            public final static String GA_CATEGORY_PARK_EVENT_PARK_TARIFF_TAB = "PARK_TARIFF_TAB";
            public final static String GA_CATEGORY_PARK_EVENT_PARK_TICKET_TAB = "PARK_TICKET_TAB";

        /**
         * These are the UPDATE_PARK category and its actions. Its longest value has 34 characters,
         * within the 40-character cut.
         */
        public final static String GA_CATEGORY_UPDATE_PARK = "UPDATE_PARK";
            public final static String GA_CATEGORY_UPDATE_PARK_EVENT_UPDATE_PARK_EXTEND = "UPDATE_PARK_EXTEND";
            public final static String GA_CATEGORY_UPDATE_PARK_EVENT_UPDATE_PARK_UNPARK = "UPDATE_PARK_UNPARK";
            public final static String GA_CATEGORY_UPDATE_PARK_EVENT_UPDATE_PARK_EXTEND_CONFIRM_PAYMENT = "UPDATE_PARK_EXTEND_CONFIRM_PAYMENT";

        /**
         * These are the ABOUT_US category and its actions.
         */
        public final static String GA_CATEGORY_ABOUT_US = "ABOUT_US";
            public final static String GA_CATEGORY_ABOUT_US_EVENT_ABOUT_US_LEGAL_INFO = "ABOUT_US_LEGAL_INFO";
            public final static String GA_CATEGORY_ABOUT_US_EVENT_ABOUT_US_HELP = "ABOUT_US_HELP";

        /**
         * These are the CONTACT category and its actions, one for each contact channel plus
         * sending the form.
         */
        public final static String GA_CATEGORY_CONTACT = "CONTACT";
            public final static String GA_CATEGORY_CONTACT_EVENT_CONTACT_FACEBOOK ="CONTACT_FACEBOOK";
            public final static String GA_CATEGORY_CONTACT_EVENT_CONTACT_TWITTER ="CONTACT_TWITTER";
            public final static String GA_CATEGORY_CONTACT_EVENT_CONTACT_WEB ="CONTACT_WEB";
            public final static String GA_CATEGORY_CONTACT_EVENT_CONTACT_FORM ="CONTACT_FORM";
            public final static String GA_CATEGORY_CONTACT_EVENT_CONTACT_FORM_SEND = "CONTACT_FORM_SEND";
        /**
         * These are the COMPLAINTS category and its actions.
         */
        public final static String GA_CATEGORY_COMPLAINTS="COMPLAINTS";
            public final static String GA_CATEGORY_COMPLAINTS_EVENT_COMPLAINT_PDF ="COMPLAINT_PDF";
            public final static String GA_CATEGORY_COMPLAINTS_EVENT_COMPLAINT_INFO = "COMPLAINT_INFO";
            public final static String GA_CATEGORY_COMPLAINTS_EVENT_COMPLAINT_NULLIFY="COMPLAINT_NULLIFY";
            public final static String GA_CATEGORY_COMPLAINTS_EVENT_COMPLAINT_DETAILS="COMPLAINT_DETAILS";
        /**
         * These are the TICKET_LIST category and its actions.
         */
        public final static String GA_CATEGORY_TICKET_LIST ="TICKET_LIST";
            public final static String GA_CATEGORY_TICKET_LIST_EVENT_TICKET_PDF="TICKET_PDF";
            public final static String GA_CATEGORY_TICKET_LIST_EVENT_TICKET_DETAILS="TICKET_DETAILS";
}
