package com.welnora.purchase.utils.pay;

import java.security.MessageDigest;

/**
 * MD5 digests as lower-case hex text.
 */
public class MD5Util {

    /**
     * MD5 of the text's bytes in the given charset (the platform default when null or empty),
     * or null if the charset is unknown.
     */
    public static String MD5Encode(String origin, String charsetname) {
        try {
            byte[] bytes = charsetname == null || charsetname.isEmpty()
                    ? origin.getBytes() : origin.getBytes(charsetname);
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
