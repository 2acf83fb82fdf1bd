/*
 * Plain fields that Gson maps to and from JSON keys of the same names.
 */
package com;

/**
 * One promoted app from the store API, as SkipPage fills it and caches it under "service".
 */
public class AppItem {
    public String name;
    public String icon;
    public String packageName;
    public String description;
}
