// Stand-in for the ad SDK's NativeAdController, which is not served: the controller behind a native ad.
package com;

public interface NativeAdController {
}
