// Stand-in for the ad SDK's AppEventListener, which is not served: the registry's app event listener type.
package com;

public interface AppEventListener {
}
