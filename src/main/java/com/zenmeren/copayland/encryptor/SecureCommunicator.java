/*
 * Decrypts through another Decrypt, then accepts the message only if the counter read from its
 * plain text is greater than the last accepted counter, which it then remembers. An equal or
 * smaller counter raises EncryptionException.
 */
package com.zenmeren.copayland.encryptor;

public class SecureCommunicator implements Decrypt {

    /**
     * Holds the highest accepted counter. Starting from 0, a first message counted 1 is accepted,
     * and the same message sent again is rejected.
     */
    private long lastIncremental;

    private Decrypt decryptor;

    private ExtractLong incrementalValueExtractor;

    public SecureCommunicator(long lastIncremental, Decrypt decryptor, ExtractLong incrementalValueExtractor) {
        this.lastIncremental = lastIncremental;
        this.decryptor = decryptor;
        this.incrementalValueExtractor = incrementalValueExtractor;
    }

    @Override
    public String decrypt(String data) throws EncryptionException {
        String decrypted = decryptor.decrypt(data);
        long incremental = getIncrementalValue(decrypted);
        if (incremental > lastIncremental) {
            lastIncremental = incremental;
            return decrypted;
        } else {
            throw new EncryptionException("Duplicated communication.");
        }
    }

    private long getIncrementalValue(String data) {
        return incrementalValueExtractor.extractLong(data);
    }

}
