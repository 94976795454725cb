/*
 * Runs fingerprint authentication by tying a scan to a cipher whose key lives in the Android
 * keystore. The constructor gets the keyguard and fingerprint services, an AndroidKeyStore
 * instance, an AES key generator and an AES/CBC/PKCS7 cipher. Callers register handlers with
 * onAuthenticated, onError and onAuthenticationFailed, then call startListening. startListening
 * checks that the device is ready, generates a key that needs user authentication, initialises the
 * cipher with it and passes the cipher to FingerprintManager.authenticate. Scan results reach the
 * registered handlers, and stopListening cancels the scan through the signal that startListening
 * created.
 */
package com.zenmeren.moviltik.utils;

import static com.zenmeren.commons.i18n.I18nUtils.getTranslatedResource;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.core.app.ActivityCompat;

import com.zenmeren.moviltik.R;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;

public class FingerprintsUtils {

    /**
     * Alias of the AES key in AndroidKeyStore; createKey and startListening both generate keys
     * under this alias.
     */
    private static final String KEY_NAME = "MOVILTIK_FINGERPRINTS";
    private Context mContext;
    private FingerprintErrorListener mCodeError;
    private KeyguardManager mKeyguardManager;
    /**
     * Result of the last checkSecurity run; startListening reads it right after that call and goes
     * on only when it is true.
     */
    private boolean mChecked;
    private FingerprintManager mFingerprintManager;
    /**
     * startListening creates a new signal each time, because a cancelled CancellationSignal stays
     * cancelled and cannot start another scan.
     */
    private CancellationSignal mCancellationSignal;
    private Cipher mCipher;
    private KeyStore mKeystoreManager;
    private KeyGenerator mKeygeneratorManager;
    private Runnable mCodeOk;
    private Runnable mCodeAuthFail;

    /**
     * Gets every service and crypto object up front, in this order; a failed keystore, generator
     * or cipher lookup is only printed and leaves that field null.
     */
    public FingerprintsUtils(Context context) {
        mContext = context;
        initKeyguardManager();
        initFingerprintManager();
        initKeystoreManager();
        initKeygeneratorManager();
        initCipher();
    }

    private void initCancellationSignal() {
        mCancellationSignal = new CancellationSignal();
    }

    /**
     * The block mode and padding here must match the ones in the key spec, or initialising the
     * cipher with the generated key fails.
     */
    private void initCipher() {
        try {
            mCipher = Cipher.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES + "/"
                            + KeyProperties.BLOCK_MODE_CBC + "/"
                            + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException |
                NoSuchPaddingException e) {
            e.printStackTrace();
        }
    }

    private void initKeygeneratorManager() {
        try {
            mKeygeneratorManager = KeyGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES
                    , "AndroidKeyStore");
        } catch (NoSuchAlgorithmException |
                NoSuchProviderException e) {
            e.printStackTrace();
        }
    }

    private void initKeystoreManager() {
        try {
            mKeystoreManager = KeyStore.getInstance("AndroidKeyStore");
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks run in order: secure lock screen, fingerprint permission, sensor hardware, enrolled
     * fingerprints. mChecked is cleared first, so any early return leaves it false, and only
     * reaching the last line sets it true.
     */
    private void checkSecurity() {
        mChecked = false;

        if ( ! mKeyguardManager.isKeyguardSecure() ) {
            if (mCodeError != null) {

                mCodeError.onError(getTranslatedResource(R.string.TR_HUELLA_DACTILAR_DESACTIVADA_EN_ESTE_DISPOSITIVO));
            }
            return;
        }
        if ( ActivityCompat.checkSelfPermission( mContext, Manifest.permission.USE_FINGERPRINT ) != PackageManager.PERMISSION_GRANTED ) {
            if (mCodeError != null) {

                mCodeError.onError(getTranslatedResource(R.string.TR_LA_APLICACIÓN_NO_TIENE_PERMISOS_PARA_ACCEDER_AL_SENSOR));
                return;
            }
        }

        // getSystemService can return null where the fingerprint service is absent, so null is
        // treated like missing hardware.
        if ( mFingerprintManager == null || ! mFingerprintManager.isHardwareDetected() ) {
            if (mCodeError != null) {
                mCodeError.onError(getTranslatedResource(R.string.TR_HUELLA_DACTILAR_DESACTIVADA_EN_ESTE_DISPOSITIVO));
            }
            return;
        }
        if ( ! mFingerprintManager.hasEnrolledFingerprints() ) {
            if (mCodeError != null) {
                mCodeError.onError( getTranslatedResource(R.string.TR_PARA_USAR_ESTA_OPCION) );
            }
            return;
        }
        checkCompletedWithNoErrors();
    }

    private void checkCompletedWithNoErrors() {
        mChecked = true;
    }

    private void initFingerprintManager() {
        mFingerprintManager = (FingerprintManager) mContext.getSystemService( Context.FINGERPRINT_SERVICE );
    }

    private void initKeyguardManager() {
        mKeyguardManager = (android.app.KeyguardManager) mContext.getSystemService( Context.KEYGUARD_SERVICE );
    }

    /**
     * These setters return this so callers can chain them before startListening.
     */
    public FingerprintsUtils onAuthenticated(Runnable codeOk){
        mCodeOk=codeOk;
        return this;
    }

    public FingerprintsUtils onError(FingerprintErrorListener errorListener){
        mCodeError=errorListener;
        return this;
    }

    /**
     * Loads the keystore (load(null) is required before AndroidKeyStore can be used), sets up an
     * encrypt/decrypt AES key in CBC mode with PKCS7 padding that needs user authentication, and
     * generates it. Checked failures are rethrown unchecked, so they pass through startListening's
     * catch block to its caller.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void createKey() {
        try {
            mKeystoreManager.load(null);
            mKeygeneratorManager.init(new
                    KeyGenParameterSpec.Builder(KEY_NAME,
                    KeyProperties.PURPOSE_ENCRYPT |
                            KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(
                            KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            mKeygeneratorManager.generateKey();
        } catch (NoSuchAlgorithmException |
                InvalidAlgorithmParameterException
                | CertificateException | IOException exc) {
            throw new RuntimeException(exc);
        }
    }

    /**
     * Quits without a callback unless checkSecurity passed. Otherwise it generates the key,
     * initialises mCipher for encryption with that key and wraps the cipher in a CryptoObject for
     * authenticate. If a keystore or cipher exception occurs before authenticate, it is only
     * printed.
     */
    @TargetApi( Build.VERSION_CODES.M)
    public void startListening(){
        initCancellationSignal();
        checkSecurity();
        if ( ! mChecked )
            return;

        try {
            createKey();
            // load keystore and generate keys for encryption
            mKeystoreManager.load(null);
            mKeygeneratorManager.init( new KeyGenParameterSpec.Builder(
                    KEY_NAME,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT
            ).setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            // create cipher object for encrypting purpose
            mCipher.init(Cipher.ENCRYPT_MODE, mKeygeneratorManager.generateKey());
            // attach the cipher to fingerprint manager
            mFingerprintManager.authenticate(
                    new FingerprintManager.CryptoObject(mCipher),
                    mCancellationSignal , 0, new FingerprintManager.AuthenticationCallback() {
                        @Override
                        public void onAuthenticationError(int errorCode, CharSequence errString) {
                            // Cancelling the signal through stopListening produces the CANCELED
                            // error, so it is kept from the listener.
                            if ( mCodeError != null && errorCode != FingerprintManager.FINGERPRINT_ERROR_CANCELED ) {
                                mCodeError.onError( (String) errString );
                            }
                        }

                        @Override
                        public void onAuthenticationSucceeded(
                                FingerprintManager.AuthenticationResult result) {
                            if ( mCodeOk != null )
                                mCodeOk.run();

                        }

                        // Called when a finger is read but not recognised, as opposed to the
                        // terminal onAuthenticationError.
                        @Override
                        public void onAuthenticationFailed() {
                            if ( mCodeAuthFail != null )
                                mCodeAuthFail.run();
                        }
                    } ,null );
        } catch (IOException |
                    CertificateException |
                    InvalidAlgorithmParameterException |
                    InvalidKeyException |
                    NoSuchAlgorithmException exc) {
            exc.printStackTrace();
        }

    }

    /**
     * This setter returns nothing, unlike the others, so it cannot be chained.
     */
    public void onAuthenticationFailed(Runnable codeAccessDenied) {
        mCodeAuthFail=codeAccessDenied;
    }

    public interface FingerprintErrorListener {
        void onError(String message);
    }

    /**
     * Needs an earlier startListening, because that is where mCancellationSignal is created.
     */
    public void stopListening() {
        mCancellationSignal.cancel();
    }
}
