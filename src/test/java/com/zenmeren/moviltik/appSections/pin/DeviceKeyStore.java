/*
 * Provides an in-memory "AndroidKeyStore" and AES key generator that the JCA can find by name, so
 * the fingerprint code can make and look up keys under Robolectric. The constructor maps the
 * service names to the nested Generator and Store classes. Generator ignores every init argument
 * and always makes a random 256-bit key. Store keeps keys in a map by alias, and has no
 * certificates, dates or persistence. PinTest adds the provider in one test and removes it by name
 * afterwards.
 */
package com.zenmeren.moviltik.appSections.pin;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Plays the device's key store ("AndroidKeyStore"), which Robolectric lacks: the AES keys that the
 * fingerprint check asks it for are made and kept in memory.
 */
final class DeviceKeyStore extends Provider {

    /**
     * The provider name must be exactly "AndroidKeyStore", because callers ask for it by that name
     * and removeProvider deletes it by it. The entries hold class names, so the JCA creates the
     * nested classes by reflection, which needs them public and static.
     */
    DeviceKeyStore() {
        super("AndroidKeyStore", "1.0", "the device's key store, played by the tests");
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", Generator.class.getName());
    }

    /** Makes AES keys; the device's key parameters (such as asking for the user's fingerprint) are its own business. */
    public static final class Generator extends KeyGeneratorSpi {
        /**
         * The init overloads keep nothing, so key size and parameter specs have no effect on the
         * key made.
         */
        @Override
        protected void engineInit(SecureRandom random) {
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
        }

        @Override
        protected void engineInit(int keySize, SecureRandom random) {
        }

        @Override
        protected SecretKey engineGenerateKey() {
            // The key is 32 random bytes, which is 256 bits, whatever size was passed to init.
            byte[] key = new byte[32];
            new SecureRandom().nextBytes(key);
            return new SecretKeySpec(key, "AES");
        }
    }

    /** Keeps keys by alias. */
    public static final class Store extends KeyStoreSpi {
        /**
         * Keys live only in this Store object's map and are gone when it is.
         */
        private final Map<String, Key> keys = new HashMap<>();

        @Override
        public Key engineGetKey(String alias, char[] password) {
            return keys.get(alias);
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            // Certificates and creation dates are never kept, so these lookups return null for
            // every alias.
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            keys.put(alias, key);
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            // Only Key objects can be stored; encoded keys and certificates throw.
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineDeleteEntry(String alias) {
            keys.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            // The enumeration is built over the live key set of the map.
            return Collections.enumeration(keys.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return keys.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return keys.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            // Every stored entry is a key entry, so this is the same test as containsAlias.
            return keys.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        /**
         * Store and load do nothing, so loading neither reads a stream nor clears the keys already
         * held.
         */
        @Override
        public void engineStore(OutputStream stream, char[] password) {
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }
    }
}
