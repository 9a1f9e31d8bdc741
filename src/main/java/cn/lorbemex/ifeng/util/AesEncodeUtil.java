/*
 * Turns text into AES-CBC ciphertext wrapped as Base64, and back again, using one fixed key and IV
 * shared by both methods. Any failure is caught, its trace is printed, and an empty string is
 * returned instead of an exception.
 */
package cn.lorbemex.ifeng.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Aes、Base64 加密格式
 */

public class AesEncodeUtil {

    public static final String VIPARA = "aabbccddeeffgghh";//16位
    //密钥
    private static final String ASE_KEY = "YOUR_AES_KEY_16B";
    // 设置加密的格式
    public static final String bm = "UTF-8";

    /**
     * 加密
     */
    public static String encrypt(String cleartext) {
        try {
            IvParameterSpec zeroIv = new IvParameterSpec(VIPARA.getBytes());
            // AES accepts only 16, 24 or 32 key bytes; any other length makes init throw, so the
            // method returns empty.
            SecretKeySpec key = new SecretKeySpec(ASE_KEY.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            //使用CBC模式，需要一个向量iv
            cipher.init(Cipher.ENCRYPT_MODE, key, zeroIv);
            // PKCS5 padding always adds bytes: a 5-byte text becomes one 16-byte block, and an
            // exactly 16-byte text becomes 32 bytes.
            byte[] encryptedData = cipher.doFinal(cleartext.getBytes(bm));
            return Base64Encoder.encode(encryptedData);//返回Base64编码过的字节数组字符串
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also reached for null input, because calling getBytes on null throws inside the try.
        return "";
    }

    /**
     * 解密: reverses encrypt; "" for text that encrypt did not make.
     */
    public static String decrypt(String ciphertext) {
        try {
            IvParameterSpec zeroIv = new IvParameterSpec(VIPARA.getBytes());
            SecretKeySpec key = new SecretKeySpec(ASE_KEY.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, zeroIv);
            return new String(cipher.doFinal(Base64.decode(ciphertext, Base64.NO_WRAP)), bm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
