// Stand-in for the ad SDK's InterstitialSettings, which is not served: the registry's interstitial settings type.
package com;

public interface InterstitialSettings {
}
