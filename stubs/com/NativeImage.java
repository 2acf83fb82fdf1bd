// Stand-in for the ad SDK's NativeImage, which is not served: an image of a native ad.
package com;

public interface NativeImage {
}
