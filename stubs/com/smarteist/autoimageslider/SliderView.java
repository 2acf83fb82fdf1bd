// Stand-in for the image slider library's SliderView, which is not served: it shows its adapter's
// pages one at a time and, once startAutoCycle() starts it, moves to the next page every
// setScrollTimeInSec seconds. The indicator and animation settings are only accepted.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Adapter;
import android.widget.ViewFlipper;

import com.IndicatorStyle;
import com.SliderTransformation;

public class SliderView extends ViewFlipper {

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderAdapter(Adapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(i, null, this));
        }
    }

    /**
     * Ignored here, while the library's SliderView animates its page indicator with the chosen
     * style.
     */
    public void setIndicatorAnimation(IndicatorStyle style) {
    }

    public void setSliderTransformAnimation(SliderTransformation transformation) {
    }

    public void setAutoCycleDirection(int direction) {
    }

    public void setIndicatorSelectedColor(int color) {
    }

    public void setIndicatorUnselectedColor(int color) {
    }

    public void setScrollTimeInSec(int seconds) {
        setFlipInterval(seconds * 1000);
    }

    public void startAutoCycle() {
        startFlipping();
    }
}
