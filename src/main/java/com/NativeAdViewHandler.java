/*
 * Contract for an object that follows host lifecycle callbacks and saves or restores its state
 * through a Bundle. It also registers a root view along with asset and clickable views held by
 * WeakReference, so registration alone does not keep those views alive. It receives touches and
 * asset clicks and accepts event, ad-callback and publisher listeners.
 */
package com;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Map;

public interface NativeAdViewHandler {

    void onSaveState(Bundle state);

    void onDestroy();

    void onResume();

    void onPause();

    void onStart();

    void onStop();

    void onRestoreState(Bundle state);

    boolean tryRestoreState(Bundle state);

    void registerView(View view);

    void recordAssetClick(String assetName);

    void registerViewsWithFlag(View view, Map<String, WeakReference<View>> assetViews, Map<String, WeakReference<View>> clickableViews, boolean isClickListener);

    void registerViews(View view, Map<String, WeakReference<View>> assetViews, Map<String, WeakReference<View>> clickableViews);

    void registerViewsWithOverlay(View view, View overlayView, Map<String, WeakReference<View>> assetViews, Map<String, WeakReference<View>> clickableViews, boolean flag);

    void onCancel();

    void unregisterView(View view);

    /**
     * Unlike the other register methods, this one also receives a touch listener and a click
     * listener along with the view maps.
     */
    void registerClickHandlers(View view, Map<String, WeakReference<View>> assetViews, Map<String, WeakReference<View>> clickableViews, View.OnTouchListener touchListener, View.OnClickListener clickListener);

    void handleTouch(MotionEvent event, View view);

    boolean isActive();

    void setEventListener(NativeEventListener listener);

    void setAdCallback(AdCallback callback);

    void setPublisherListener(PublisherListener listener);
}
