/*
 * Produces and checks string signatures. sign hashes data with com.ironsource.sdk.utils.c.a and,
 * if that throws, falls back to the local md5 hex digest. verify recomputes the signature of first
 * + second + secret and compares it with the supplied one, ignoring letter case.
 */
package androidx.core;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Locale;

public final class SignatureHelper {
    public String secret;

    public SignatureHelper(String secret) {
        this.secret = secret;
    }

    public final String sign(String data) {
        try {
            return com.ironsource.sdk.utils.c.a(data);
        } catch (Exception e) {
            e.printStackTrace();
            return md5(data);
        }
    }

    public final boolean verify(String first, String second, String signature) {
        try {
            String expected = sign(first + second + this.secret);
            // Lowercasing both sides lets an upper-case hex signature match; a null signature
            // throws inside the try and yields false.
            return MessageDigest.isEqual(
                    signature.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8),
                    expected.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public final String md5(String data) {
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(data.getBytes());
            byte[] digest = instance.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 255 maps signed bytes to 0..255, so -1 becomes 255 (ff) and 10 becomes a,
                // which is padded to 0a.
                String hexString = Integer.toHexString(b & 255);
                if (hexString.length() < 2) {
                    hexString = "0" + hexString;
                }
                sb.append(hexString);
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
