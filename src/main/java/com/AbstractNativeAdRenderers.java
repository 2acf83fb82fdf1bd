/*
 * Abstract native ad unit that exposes separate cover, icon and media renderers for subclasses to
 * supply.
 */
package com;

public abstract class AbstractNativeAdRenderers extends NativeAdUnit {
    public abstract CoverRenderer getCoverRenderer();

    public abstract IconRenderer getIconRenderer();

    public abstract MediaRenderer getMediaRenderer();
}
