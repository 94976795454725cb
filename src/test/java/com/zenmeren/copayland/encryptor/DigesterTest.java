/*
 * Checks the default SHA-512 Digester against a known hex digest of a short string.
 */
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
        // The 128 hex characters come from the 64 bytes that SHA-512 produces, two characters per
        // byte.
        assertEquals("3b819b78b2fe2a2c676afa5799b60eb7a5dfd2cab939027cbc61890035d1deb1"
                        + "12d9933ecd3932bdef84fde8ac802675fb5b532ddccce38ce23d79833229d6ea",
                digester.digest("Hello digest!".getBytes()));
    }

}
