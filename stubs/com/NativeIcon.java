// Stand-in for the ad SDK's NativeIcon, which is not served: the icon of a native ad.
package com;

public interface NativeIcon {
}
