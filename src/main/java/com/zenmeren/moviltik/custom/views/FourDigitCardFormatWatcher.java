package com.zenmeren.moviltik.custom.views;

import android.text.Editable;

import com.zenmeren.moviltik.utils.simple.TextWatcherAdapter;

/**
 * Keeps a card number field grouped in blocks of four characters separated by one space, as
 * "1234 5678 9012 3456", while the user types or deletes.
 */
public class FourDigitCardFormatWatcher extends TextWatcherAdapter {

    private static final int GROUP_SIZE = 4;
    private static final char SEPARATOR = ' ';

    private boolean mFormatting;

    @Override
    public void afterTextChanged(Editable s) {
        // Replacing the text calls this watcher again, which must leave it as it is.
        if (mFormatting) return;

        String formatted = formatToFourDigits(s.toString());
        if (!formatted.equals(s.toString())) {
            mFormatting = true;
            s.replace(0, s.length(), formatted);
            mFormatting = false;
        }
    }

    /**
     * Drops the spaces of the given number and puts one after every four characters, except at the
     * end. Masked digits ('*') count as characters: "************1234" gives "**** **** **** 1234".
     * A null number gives an empty string.
     */
    public static String formatToFourDigits(String number) {
        if (number == null) return "";

        String plain = number.replace(String.valueOf(SEPARATOR), "");
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < plain.length(); i++) {
            if (i > 0 && i % GROUP_SIZE == 0) result.append(SEPARATOR);
            result.append(plain.charAt(i));
        }
        return result.toString();
    }
}
