/*
 * Wraps a Bouncy Castle Rijndael engine with 256-bit blocks, CBC mode and zero-byte padding. One
 * cipher object is shared, and each encrypt or decrypt call re-inits it for its direction before
 * applyCipher runs it over the whole input. decrypt then strips trailing zero bytes to remove the
 * padding.
 */
package com.zenmeren.copayland.encryptor;

import java.io.UnsupportedEncodingException;

import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.RijndaelEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.paddings.ZeroBytePadding;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

public class Rijndael {

    public static final boolean CIPHER_ENCRYPT = true;

    public static final boolean CIPHER_DECRYPT = false;

    private static final int BITS = 256;

    private static final int KEY_SIZE = 32;

    private byte[] key;

    private byte[] iv;

    private PaddedBufferedBlockCipher cipher;

    private CipherParameters parameters;


    public Rijndael(byte[] key, byte[] iv) {
        this.key = key;
        this.iv = iv;
        this.cipher = new PaddedBufferedBlockCipher(
                new CBCBlockCipher(new RijndaelEngine(BITS)),
                new ZeroBytePadding());
        // Only bytes 0 to 31 of the key and of the IV are used.
        this.parameters = new ParametersWithIV(
                new KeyParameter(this.key, 0, KEY_SIZE),
                this.iv, 0, KEY_SIZE);
    }

    public byte[] encrypt(byte[] plain) throws InvalidCipherTextException,
            UnsupportedEncodingException {
        return applyCipher(getEncryptingCipher(), plain);
    }

    private PaddedBufferedBlockCipher getEncryptingCipher() {
        // Re-initialising before each use lets one instance encrypt and decrypt in any order.
        this.cipher.init(CIPHER_ENCRYPT, this.parameters);
        return this.cipher;
    }

    private byte[] applyCipher(PaddedBufferedBlockCipher encryptionCipher,
                              byte[] data) throws InvalidCipherTextException {
        // getOutputSize rounds up to whole 32-byte blocks, so 15 plaintext bytes give a 32-byte
        // buffer.
        byte[] buffer = new byte[encryptionCipher.getOutputSize(data.length)];
        int length = encryptionCipher.processBytes(data, 0, data.length, buffer, 0);
        // The buffer is returned at its full getOutputSize length; on decrypt, trimTrailingZeroes
        // then cuts the zero tail.
        encryptionCipher.doFinal(buffer, length);
        return buffer;
    }

    public byte[] decrypt(byte[] ciphertext) throws InvalidCipherTextException {
        return trimTrailingZeroes(applyCipher(getDecryptingCipher(), ciphertext));
    }

    private PaddedBufferedBlockCipher getDecryptingCipher() {
        this.cipher.init(CIPHER_DECRYPT, this.parameters);
        return this.cipher;
    }

    /**
     * Keeps everything up to the last non-zero byte: [72, 105, 0, 0] becomes [72, 105], and an
     * all-zero array becomes empty. Plaintext that itself ends in zero bytes loses those bytes
     * too.
     */
    private byte[] trimTrailingZeroes(byte[] decrypted) {
        int endingZeroes = 0;
        int index = decrypted.length - 1;
        // endingZeroes also acts as the stop flag; it turns non-zero once a non-zero byte is
        // found.
        while (index >= 0 && endingZeroes == 0) {
            if (decrypted[index] != 0) {
                endingZeroes = index + 1;
            }
            index--;
        }
        byte[] newArray = new byte[endingZeroes];
        System.arraycopy(decrypted, 0, newArray, 0, endingZeroes);
        return newArray;
    }

}
