// Stand-in for the image slider library's indicator animations, which are not served.
package com;

public enum IndicatorStyle {
    WORM
}
