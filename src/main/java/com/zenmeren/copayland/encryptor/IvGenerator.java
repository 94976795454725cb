/*
 * Returns a fresh 32-byte SecureRandom IV on each call, the length Cryptor expects.
 */
package com.zenmeren.copayland.encryptor;

import java.security.SecureRandom;

public class IvGenerator {

    public byte[] generate() {
        byte[] iv = new byte[32];
        new SecureRandom().nextBytes(iv);
        return iv;
    }

}
