/*
 * Plain fields holding one ad's text, icon, button label and target package.
 */
package com;

/**
 * One "small_ad" entry from the store API; SkipPage's exit dialog shows one of them.
 */
public class SmallAd {
    public String title;
    public String icon;
    public String description;
    public String packageName;
    public String buttonText;
}
