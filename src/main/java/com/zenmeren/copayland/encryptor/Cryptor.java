/*
 * Encrypts a string with Rijndael under a fixed key and frames the result as IV, then the
 * separator, then the ciphertext, Base64-encoded without padding. decrypt reverses this: it
 * decodes the text, splits it at the first separator found at or after byte 32, and decrypts the
 * tail using the head as the IV. Any failure inside is rethrown as an EncryptionException that
 * carries only the message.
 */
package com.zenmeren.copayland.encryptor;

import android.util.Base64;

public class Cryptor implements Decrypt {

    /**
     * The separator is two bytes, and getIndexOfSeparator compares only its indexes 0 and 1.
     */
    public final static byte[] IV_SEPARATOR = "$$".getBytes();

    /**
     * Rijndael-256 takes a 32-byte IV. The separator is looked for after it, since a random IV may
     * hold the separator's bytes.
     */
    private final static int IV_LENGTH = 32;

    private byte[] key;

    public Cryptor(byte[] key) {
        this.key = key;
    }

    public String encrypt(String data, byte[] iv) throws EncryptionException {
        byte[] encrypted;
        try {
            encrypted = new Rijndael(key, iv).encrypt(data.getBytes());
            encrypted = getDecryptableData(encrypted, iv);
        } catch (Exception e) {
            throw new EncryptionException(e.getMessage());
        }
        // Newlines are removed from the Base64 text; decrypt decodes with the same NO_PADDING
        // flag.
        return Base64.encodeToString(encrypted, Base64.NO_PADDING).replace("\n", "");
    }

    private byte[] getDecryptableData(byte[] encrypted, byte[] iv) {
        // For example, a 32-byte IV and 32 bytes of ciphertext give 32 + 2 + 32 = 66 bytes.
        byte[] rdata = new byte[iv.length + IV_SEPARATOR.length + encrypted.length];
        System.arraycopy(iv, 0, rdata, 0, iv.length);
        System.arraycopy(IV_SEPARATOR, 0, rdata, iv.length, IV_SEPARATOR.length);
        System.arraycopy(encrypted, 0, rdata, iv.length + IV_SEPARATOR.length, encrypted.length);
        return rdata;
    }

    @Override
    public String decrypt(String data) throws EncryptionException {
        byte[] decrypted;
        try {
            byte[] decodedData = Base64.decode(data, Base64.NO_PADDING);
            // getIV and getRijndaelData each search the same decoded bytes for the separator.
            decrypted = new Rijndael(key, getIV(decodedData)).decrypt(getRijndaelData(decodedData));
        } catch (Exception e) {
            throw new EncryptionException(e.getMessage());
        }
        // Both new String here and getBytes in encrypt use the platform default charset.
        return new String(decrypted);
    }

    private byte[] getRijndaelData(byte[] decodedData) {
        // This skips past the separator: with the separator at index 32, the ciphertext runs from
        // index 34 to the end.
        final int indexOfSeparator = getIndexOfSeparator(decodedData) + IV_SEPARATOR.length;
        byte[] rdata = new byte[decodedData.length - indexOfSeparator];
        System.arraycopy(decodedData, indexOfSeparator, rdata, 0, rdata.length);
        return rdata;
    }

    private byte[] getIV(byte[] decodedData) {
        final int indexOfSeparator = getIndexOfSeparator(decodedData);
        byte[] iv = new byte[indexOfSeparator];
        System.arraycopy(decodedData, 0, iv, 0, iv.length);
        return iv;
    }

    private int getIndexOfSeparator(byte[] decodedData) {
        // With the test IV that holds "$$" at index 10 and '$' at index 31, starting at 32 still
        // finds the real split at 32. The method returns -1 if no separator is found.
        for (int i = IV_LENGTH; i < decodedData.length; i++) {
            if (decodedData[i] == IV_SEPARATOR[0] && decodedData[i + 1] == IV_SEPARATOR[1]) {
                return i;
            }
        }
        return -1;
    }
}
