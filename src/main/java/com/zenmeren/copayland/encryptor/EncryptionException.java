/*
 * Checked exception that Cryptor and SecureCommunicator throw for a failed encryption, a failed
 * decryption or a repeated message.
 */
package com.zenmeren.copayland.encryptor;

public class EncryptionException extends Exception {

    public EncryptionException() {
    }

    public EncryptionException(String detailMessage) {
        super(detailMessage);
    }

}
