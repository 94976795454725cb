/*
 * Hashes bytes with a named MessageDigest algorithm, SHA-512 by default, and renders the digest as
 * lowercase hex with two characters per byte.
 */
package com.zenmeren.copayland.encryptor;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

/**
 * Digests a byte array and returns its String representation in hex format.
 */
public class Digester {

    enum Algorithm {
        SHA512("SHA-512");

        private String name;

        Algorithm(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * A nibble value from 0 to 15 is used as the index to get its hex digit.
     */
    private static final char[] hexArray = "0123456789abcdef".toCharArray();

    private String algorithm;

    public Digester() {
        this.algorithm = Algorithm.SHA512.toString();
    }

    public Digester(String algorithm) {
        this.algorithm = algorithm;
    }

    public String digest(byte[] input) throws NoSuchProviderException,
            NoSuchAlgorithmException {
        byte[] bytes;
        // getInstance throws NoSuchAlgorithmException for an algorithm name that no provider
        // supports.
        MessageDigest md = MessageDigest.getInstance(algorithm);
        bytes = md.digest(input);
        return convertHex(bytes);
    }

    private static String convertHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Masking with 0xFF turns a negative byte such as -1 into 255, so both nibbles are 15
            // and both digits are 'f'.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

}
