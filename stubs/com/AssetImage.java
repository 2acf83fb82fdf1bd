// Stand-in for the ad SDK's AssetImage, which is not served: a custom image asset of a native ad.
package com;

public interface AssetImage {
}
