// Stand-in for the ad SDK's AdViewHost, which is not served: the view that hosts an ad; NativeAdAssets destroys it.
package com;

public interface AdViewHost {
    void destroy();
}
