/*
 * Adds to the shared I18nUtils a wrapper that holds a translated format template and fills it in
 * later.
 */
package com.zenmeren.moviltik.utils;

import java.util.Locale;

public class I18nUtils extends com.zenmeren.commons.i18n.I18nUtils{

    /**
     * Gets the template through the inherited getTranslatedResourceForFormat and wraps it, so
     * callers can chain format(...) on the result.
     */
    public static FormattableString getTransltedResourceForFormatting(int defaultSpanishResId) {
        return new FormattableString( getTranslatedResourceForFormat(defaultSpanishResId) );
    }

    /**
     * The CharSequence methods pass through to the wrapped string, so it works where text is
     * expected; toString returns the template unfilled.
     */
    public static class FormattableString implements CharSequence  {

        private String mStringToFormat;

        public FormattableString(String i18nResourceToFormat) {
            mStringToFormat = i18nResourceToFormat;
        }

        @Override
        public int length() {
            return mStringToFormat.length();
        }

        @Override
        public char charAt(int index) {
            return mStringToFormat.charAt(index);
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            return mStringToFormat.subSequence(start, end);
        }

        /**
         * Uses the default locale, so numbers in the arguments follow the device's decimal
         * separator and digits.
         */
        public String format(Object... args) {
            return String.format( Locale.getDefault(), mStringToFormat, args );
        }

        @Override
        public String toString() {
            return mStringToFormat;
        }
    }
}
