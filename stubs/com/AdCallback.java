// Stand-in for the ad SDK's AdCallback, which is not served: a callback type that the native ad view handler takes.
package com;

public interface AdCallback {
}
