// Stand-in for the Umeng analytics SDK (com.umeng.umsdk is not served here): an analytics service
// is not rebuilt, so the app's calls reach this class and record nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    /**
     * An empty body here, whereas Umeng's onKillProcess saves the pending statistics before the
     * app kills its own process.
     */
    public static void onKillProcess(Context context) {
    }
}
