package com.zenmeren.copayland.encryptor;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import junit.framework.TestCase;

public class DigesterTest extends TestCase {

    private Digester digester;


    @Override
    public void setUp() throws Exception {
        super.setUp();
        digester = new Digester();
    }

    public void test_simple_digest() throws NoSuchProviderException,
            NoSuchAlgorithmException {
        assertEquals("",
                digester.digest("Hello digest!".getBytes()));
    }

}
