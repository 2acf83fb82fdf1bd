// Stand-in for the ad SDK's AdLog, which is not served: the SDK's logger.
package com;

import android.util.Log;

public final class AdLog {
    public static void logException(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
