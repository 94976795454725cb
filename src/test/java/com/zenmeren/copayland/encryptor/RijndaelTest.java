/*
 * Checks Rijndael with the Cryptor test key and IV against a fixed ciphertext in both directions.
 */
package com.zenmeren.copayland.encryptor;

import java.io.UnsupportedEncodingException;

import junit.framework.TestCase;

import org.bouncycastle.crypto.InvalidCipherTextException;

public class RijndaelTest extends TestCase {

    private Rijndael rijndael;

    /**
     * 32 bytes make one 256-bit block, because the 15-byte plaintext is zero-padded to a whole
     * block.
     */
    public static final byte[] ENCRYPTED_DATA = {37, 92, -42, 56, -11, 57, -78, 94, -39, -15, 127, -92,
            -39, -107, -4, -84, 66, -108, -99, 15, 81, 90, -53, -41, -70, 52, -88, -66, -85, -82, 90, -57};

    public static final byte[] DECRYPTED_DATA = "Hello Rijndael!".getBytes();

    @Override
    public void setUp() throws Exception {
        super.setUp();
        rijndael = new Rijndael(CryptorTest.KEY, CryptorTest.IV);
    }

    public void test_simple_encrypt() throws UnsupportedEncodingException,
            InvalidCipherTextException {
        assertSame(ENCRYPTED_DATA, rijndael.encrypt(DECRYPTED_DATA));
    }

    /**
     * Compares bytes up to the expected length, then the lengths. On decrypt, this confirms the 17
     * padding zeros were trimmed, leaving 15 bytes.
     */
    private void assertSame(byte[] expected, byte[] actual)
            throws InvalidCipherTextException, UnsupportedEncodingException {
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], actual[i]);
        }
        assertEquals(expected.length, actual.length);
    }

    public void test_simple_decrypt() throws UnsupportedEncodingException,
            InvalidCipherTextException {
        assertSame(DECRYPTED_DATA, rijndael.decrypt(ENCRYPTED_DATA));
    }

}
