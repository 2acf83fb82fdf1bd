/*
 * Serves a fixed list of three drawable pages and builds a fresh ImageView for each request.
 */
package com;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.sysaza.lovestorymaker.R;

/**
 * The home screen slider's pages, one image each.
 */
public class SliderImageAdapter extends BaseAdapter {
    /**
     * The page count and order come from this array alone.
     */
    private static final int[] PAGES = {R.drawable.slide_1, R.drawable.slide_2, R.drawable.slide_3};
    private final Context context;

    public SliderImageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return PAGES.length;
    }

    @Override
    public Object getItem(int position) {
        // The item is the drawable resource id, boxed as an Integer.
        return PAGES[position];
    }

    @Override
    public long getItemId(int position) {
        // Positions never change, so the position serves as a stable id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call builds a new view; CENTER_CROP fills the page and
        // crops any overflow rather than leaving bars.
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageResource(PAGES[position]);
        return image;
    }
}
