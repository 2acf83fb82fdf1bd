// Stand-in for the ad SDK's AdVideoController, which is not served: the video controller of a native ad.
package com;

public interface AdVideoController {
}
