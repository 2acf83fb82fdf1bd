/*
 * Read-only view over an AdSettings: the three flag getters read its fields, while isEnabled and
 * getJsonExtras return fixed defaults that subclasses can override.
 */
package com;

import org.json.JSONObject;

public class AdSettingsWrapper {
    protected final AdSettings settings;

    public AdSettingsWrapper(AdSettings settings) {
        this.settings = settings;
    }

    public boolean isEnabled() {
        return false;
    }

    public JSONObject getJsonExtras() {
        return null;
    }

    public boolean isSkippable() {
        return this.settings.skippable;
    }

    public boolean isClickTrackingEnabled() {
        return this.settings.clickTrackingEnabled;
    }

    public boolean isMuteOnStart() {
        return this.settings.muteOnStart;
    }
}
