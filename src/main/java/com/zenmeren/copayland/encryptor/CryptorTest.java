package com.zenmeren.copayland.encryptor;

import junit.framework.TestCase;

public class CryptorTest extends TestCase {

    private static final String ENCRYPTED = "";

    private static final String DECRYPTED = "Hello Cryptor!";

    private Cryptor cryptor;

    public static final byte[] KEY = {};

    public static final byte[] IV = {};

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

}
