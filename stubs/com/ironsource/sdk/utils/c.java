// Stand-in for ironSource's com.ironsource.sdk.utils.c (the SDK's obfuscated hash helper; the SDK is
// not served): androidx/core/SignatureHelper.java calls its a(String). Not rebuilt here, so it
// throws, and the caller takes its own fallback.
package com.ironsource.sdk.utils;

public final class c {
    private c() {
    }

    public static String a(String data) {
        throw new UnsupportedOperationException("ironSource SDK not served");
    }
}
