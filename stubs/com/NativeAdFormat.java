// Stand-in for the ad SDK's NativeAdFormat, which is not served: a named native ad format kept in AdComponentRegistry.
package com;

public interface NativeAdFormat {
}
