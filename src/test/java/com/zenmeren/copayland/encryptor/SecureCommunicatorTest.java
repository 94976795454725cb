/*
 * Builds JSON messages with a counter under auto_increment, encrypts them with Cryptor and the
 * fixed test IV, and feeds them to a SecureCommunicator that reads the counter through
 * IncrementalValueJSONExtractor. The tests check that a higher counter passes, an equal counter is
 * rejected, and the same ciphertext is rejected the second time it is decrypted.
 */
package com.zenmeren.copayland.encryptor;

import junit.framework.TestCase;

import org.json.JSONException;
import org.json.JSONObject;

public class SecureCommunicatorTest extends TestCase {

    private static final byte[] KEY = CryptorTest.KEY;

    public static final String AUTO_INCREMENT_KEY = "auto_increment";

    private Cryptor cryptor;

    @Override
    public void setUp() throws Exception {
        super.setUp();
        cryptor = new Cryptor(KEY);
    }

    /**
     * The JSONObject.toString output is compared verbatim after decryption, so the round trip must
     * return exactly the same string.
     */
    private String getPlainCommunication(String data, int incremental) throws JSONException {
        JSONObject communication = new JSONObject();
        communication.put(AUTO_INCREMENT_KEY, incremental);
        communication.put("more_data", data);
        return communication.toString();
    }

    private String encryptCommunication(String data) throws Exception {
        return cryptor.encrypt(data, CryptorTest.IV);
    }

    private SecureCommunicator createCommunicator(int lastIncremental) {
        return new SecureCommunicator(lastIncremental, cryptor,
                new IncrementalValueJSONExtractor(AUTO_INCREMENT_KEY));
    }

    public void test_simple_communication() throws Exception {
        SecureCommunicator secureCommunicator = createCommunicator(0);
        // Counter 1 exceeds the starting value 0, so decrypt returns the plain text.
        String plainCommunication = getPlainCommunication("Hello SecureCommunicator!", 1);
        assertEquals(plainCommunication, secureCommunicator.decrypt(
                encryptCommunication(plainCommunication)));
    }

    public void test_invalid_communication() throws Exception {
        boolean wasInvalid = true;
        // The communicator starts at 100 and the message is counted 100; equal is not greater, so
        // decrypt throws.
        SecureCommunicator secureCommunicator = createCommunicator(100);
        String plainCommunication = getPlainCommunication("Hello SecureCommunicator!", 100);
        String encryptedCommunication = encryptCommunication(plainCommunication);
        try {
            secureCommunicator.decrypt(encryptedCommunication);
            // This line is reached only if decrypt did not throw, which makes the assertion fail.
            wasInvalid = false;
        } catch (Exception ignored) {
        }
        assertTrue(wasInvalid);
    }

    public void test_replayed_communication() throws Exception {
        SecureCommunicator secureCommunicator = createCommunicator(0);
        String encryptedCommunication = encryptCommunication(getPlainCommunication("Hello SecureCommunicator!", 1));
        // The first call accepts counter 1 and raises the stored value to 1, so the second
        // identical call finds 1 not greater than 1.
        secureCommunicator.decrypt(encryptedCommunication);
        try {
            secureCommunicator.decrypt(encryptedCommunication);
            fail("A message decrypted a second time is a duplicated communication");
        } catch (EncryptionException expected) {
        }
    }

}
