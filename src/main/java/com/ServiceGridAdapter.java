/*
 * Adds no behaviour of its own to AdsListAdapter.
 */
package com;

import android.content.Context;

import java.util.ArrayList;

/**
 * SkipPage's grid of promoted apps: the same items and clicks as AdsListAdapter.
 */
public class ServiceGridAdapter extends AdsListAdapter {
    /**
     * Passes every argument through unchanged; rows, binding and click indices all come from the
     * parent.
     */
    public ServiceGridAdapter(Context context, ArrayList<AppItem> apps, OnItemClickListener listener) {
        super(context, apps, listener);
    }
}
