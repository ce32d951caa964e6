package com.talrera.util;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES (CBC, PKCS5 padding) for the share passwords: the cipher text travels as Base64. The key is
 * the first 8 bytes of the given text.
 */
public class DES {

    private static final byte[] IV = {1, 2, 3, 4, 5, 6, 7, 8};

    private DES() {
    }

    public static String encryptDES(String plain, String key) throws Exception {
        Cipher cipher = cipher(Cipher.ENCRYPT_MODE, key);
        byte[] data = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    public static String decryptDES(String encrypted, String key) throws Exception {
        Cipher cipher = cipher(Cipher.DECRYPT_MODE, key);
        byte[] data = android.util.Base64.decode(encrypted, android.util.Base64.DEFAULT);
        return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        SecretKey secretKey = SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8)));
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(mode, secretKey, new IvParameterSpec(IV));
        return cipher;
    }
}
