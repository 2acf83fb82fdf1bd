// Stand-in for the ad SDK's AdStateListener, which is not served: the registry's ad state listener type.
package com;

public interface AdStateListener {
}
