/*
 * Wraps the shown text in a sequence of equal length whose every character is an asterisk, so the
 * field's layout and cursor positions still match the real text.
 */
package com.zenmeren.moviltik.custom;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Hides a password as a row of asterisks instead of the platform's dots.
 */
public class AsteriskPasswordTransformationMethod extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new AsteriskCharSequence(source);
    }

    private static class AsteriskCharSequence implements CharSequence {

        private final CharSequence mSource;

        AsteriskCharSequence(CharSequence source) {
            mSource = source;
        }

        @Override
        public int length() {
            return mSource.length();
        }

        @Override
        public char charAt(int index) {
            // Any index gives '*'; the source's characters are never read.
            return '*';
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            return new AsteriskCharSequence(mSource.subSequence(start, end));
        }

        @Override
        public String toString() {
            // Builds length() NUL characters and turns each into '*', e.g. a 5-character password
            // prints as "*****".
            return new String(new char[length()]).replace('\0', '*');
        }
    }
}
