/*
 * Contract for turning an encoded string back into plain text, failing with EncryptionException.
 */
package com.zenmeren.copayland.encryptor;

public interface Decrypt {

    String decrypt(String data) throws EncryptionException;

}
