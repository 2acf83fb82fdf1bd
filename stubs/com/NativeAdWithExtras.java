// Stand-in for the ad SDK's NativeAdWithExtras, which is not served: a native ad with its settings and JSON extras.
package com;

import org.json.JSONObject;

public class NativeAdWithExtras {
    public final AdSettings settings;
    public final JSONObject extras;

    public NativeAdWithExtras(AdSettings settings, JSONObject extras) {
        this.settings = settings;
        this.extras = extras;
    }
}
