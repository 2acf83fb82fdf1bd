// Stand-in for the ad service's listener, which is not served: told when a full-screen ad loads, opens and closes.
package com;

public interface AdEventListener {
    void onAdLoaded();

    void onAdOpened();

    void onAdClosed();
}
