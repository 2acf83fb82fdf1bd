package com;

import android.app.Activity;

/**
 * The base of the app's screens; it adds nothing to Activity.
 */
public class BaseActivity extends Activity {
}
