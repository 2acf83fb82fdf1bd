// Stand-in for the ad SDK's AdSettings, which is not served: the flags an ad is shown with.
package com;

public class AdSettings {
    public boolean skippable;
    public boolean clickTrackingEnabled;
    public boolean muteOnStart;
}
