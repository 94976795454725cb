/*
 * Checks Cryptor against a fixed encrypted string in both directions, then round-trips with an IV
 * that holds the separator bytes.
 */
package com.zenmeren.copayland.encryptor;

import junit.framework.TestCase;

public class CryptorTest extends TestCase {

    private static final String ENCRYPTED = "Y29wYXlsYW5kLXJpam5kYWVsLWl2LTMyLWJ5dGVzISEkJIxQKZSe5OGBvIIaLhg1EV5LeT7sF1yBcGw1mzIkkMjJ";

    private static final String DECRYPTED = "Hello Cryptor!";

    private Cryptor cryptor;

    public static final byte[] KEY = "moviltik-copayland-test-key-0032".getBytes();

    public static final byte[] IV = "copayland-rijndael-iv-32-bytes!!".getBytes();

    @Override
    public void setUp() throws Exception {
        super.setUp();
        cryptor = new Cryptor(KEY);
    }

    public void test_simple_encrypt() throws EncryptionException {
        assertEquals(ENCRYPTED, cryptor.encrypt(DECRYPTED, IV));
    }

    public void test_simple_decrypt() throws EncryptionException {
        assertEquals(DECRYPTED, cryptor.decrypt(ENCRYPTED));
    }

    public void test_iv_holding_the_separator() throws EncryptionException {
        // This 32-byte IV holds "$$" at index 10 and ends with '$', so the split is right only
        // because the search starts at byte 32.
        byte[] iv = "copayland-$$rijndael-iv-32-byte$".getBytes();
        assertEquals(DECRYPTED, cryptor.decrypt(cryptor.encrypt(DECRYPTED, iv)));
    }

}
