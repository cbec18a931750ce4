// Stand-in for uri-kmp's UriCodec (not served by Maven): percent-encoding of URI parts.
package androidx.core;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class UriCodec {
    /** Percent-encodes s, leaving unreserved characters and those in allow as they are. */
    public static String encode(String s, String allow) {
        if (s == null) return null;
        StringBuilder out = new StringBuilder();
        for (char ch : s.toCharArray()) {
            // Escapes ! ~ ' ( ) * unless allow names them; uri-kmp leaves them as they are.
            if (allow.indexOf(ch) >= 0) out.append(ch);
            else out.append(URLEncoder.encode(String.valueOf(ch), StandardCharsets.UTF_8).replace("+", "%20").replace("*", "%2A"));
        }
        return out.toString();
    }

    /** Decodes percent escapes; a '+' stays a '+'. */
    public static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }
}
