// Stand-in for the ad service's full-screen (interstitial) ad, which is not served and not rebuilt:
// no network and no ad content. loadAd marks it loaded; delegate.show() reports onAdOpened, then
// onAdClosed, to the listener and leaves it unloaded.
package com;

import android.content.Context;

public class FullScreenAd {
    public final Delegate delegate = new Delegate();
    private String adUnitId;
    private AdEventListener listener;
    private boolean loaded;

    public FullScreenAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Never calls onAdLoaded, while the real service reports a finished load to its listener.
     */
    public void loadAd(AdRequestParams request) {
        loaded = true;
    }

    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    public class Delegate {
        public boolean isLoaded() {
            return loaded;
        }

        public void show() {
            loaded = false;
            if (listener != null) {
                listener.onAdOpened();
                listener.onAdClosed();
            }
        }
    }
}
