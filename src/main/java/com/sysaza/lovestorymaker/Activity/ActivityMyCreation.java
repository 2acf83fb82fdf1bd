package com.sysaza.lovestorymaker.Activity;

import com.BaseActivity;

/**
 * Opened from MainActivity; a plain screen with the label that the manifest gives it.
 */
public class ActivityMyCreation extends BaseActivity {
}
