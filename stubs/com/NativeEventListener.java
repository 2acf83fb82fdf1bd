// Stand-in for the ad SDK's NativeEventListener, which is not served: a listener that the native ad view handler takes.
package com;

public interface NativeEventListener {
}
