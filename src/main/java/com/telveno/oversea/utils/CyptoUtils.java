/*
 * Decrypts a hex string with DES in CBC mode under a key string and returns the UTF-8 plaintext,
 * or an empty string after logging any failure.
 */
package com.telveno.oversea.utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 登录令牌里 cookie 的解密：DES/CBC，密钥与向量取密钥串的前 8 个字节，密文为十六进制串
 */
public class CyptoUtils {

    public static String decodeValue(String key, String data) {
        try {
            // DESKeySpec reads the first 8 bytes of the key, and the IV reuses those same 8 bytes,
            // so the key must be at least 8 bytes long in UTF-8.
            byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE,
                    SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(keyBytes)),
                    new IvParameterSpec(keyBytes, 0, 8));
            // Every two hex characters form one byte; an odd trailing character is dropped.
            byte[] bytes = new byte[data.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) Integer.parseInt(data.substring(2 * i, 2 * i + 2), 16);
            }
            return new String(cipher.doFinal(bytes), StandardCharsets.UTF_8);
        } catch (Exception e) {
            LogUtils.e("CyptoUtils", "decode failed: " + e.getMessage());
            return "";
        }
    }
}
