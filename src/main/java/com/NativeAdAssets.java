/*
 * Holds one native ad's assets, with accessors synchronized on the instance. The mapper-based
 * factories read every value from a remote mapper first, then copy those values into a new
 * instance tagged with an ad type. Text assets live in a name-keyed string map and custom images
 * in a second map; views, icons and the wrapped controller sit in plain fields. destroy() tears
 * down both ad view hosts and clears the assets and references it lists.
 */
package com;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.view.View;

import androidx.collection.SimpleArrayMap;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.Collections;
import java.util.List;

public final class NativeAdAssets {
    /**
     * The factories store the mapper's controller here wrapped in MappedNativeAdController;
     * setNativeAd can replace it with any controller.
     */
    private NativeAdController nativeAd;

    private String customTemplateId;
    private String customAssetName;

    // 1 = content ad, 2 = app install ad, 6 = unified ad
    private int adType;
    private AdVideoController videoController;
    private NativeIcon icon;
    private View mediaView;
    private View adChoicesView;
    private List<?> images;
    private NativeImage image;
    private IObjectWrapper adChoicesIcon;
    private Bundle extras;
    private AdViewHost adView;
    private AdViewHost secondaryAdView;
    private IObjectWrapper logoImage;
    /**
     * Starts as an immutable empty list, so callers get a non-null list until setMediaItems
     * replaces it.
     */
    private List<AdVideoController> mediaItems = Collections.emptyList();
    /**
     * Left at 0 unless buildUnifiedAd sets it: the unified path stores the mapper's ratio, and the
     * two legacy Assets paths pass 0.
     */
    private float mediaAspectRatio;
    /**
     * fromContentAd never sets this, so it stays 0 there, while fromContentAdAssets sets -1
     * explicitly.
     */
    private double starRating;
    /**
     * Keyed by asset name; putCustomAsset removes the key instead of storing null.
     */
    private SimpleArrayMap<String, AssetImage> customAssets = new SimpleArrayMap<>();
    /**
     * Holds headline, body, call_to_action, advertiser, store and price under those keys;
     * putStringAsset removes the key for a null value instead of storing it.
     */
    private SimpleArrayMap<String, String> stringAssets = new SimpleArrayMap<>();
    /**
     * Only fromContentAd fills this with the content ad's image; the other factories put the image
     * into the image field instead.
     */
    private NativeImage mediaContent;

    public NativeAdAssets() {
    }

    /**
     * A null controller stays null instead of being wrapped. Only fromUnifiedAd passes a mapper;
     * every other path passes null.
     */
    private static MappedNativeAdController wrapNativeAd(NativeAdController nativeAd, UnifiedAdMapper mapper) {
        return nativeAd == null ? null : new MappedNativeAdController(nativeAd, mapper);
    }

    /**
     * The type is fixed by the caller's assignment, so an object of another type throws
     * ClassCastException there. A null wrapper gives null without calling unwrap.
     */
    private static <T> T unwrapRemote(IObjectWrapper wrapper) {
        return wrapper == null ? null : ObjectWrapper.unwrap(wrapper);
    }

    /**
     * Every mapper getter runs before the instance exists, so a RemoteException from any of them
     * logs and returns null, and no half-filled object is returned. The mapper's AdChoices icon is
     * stored as logoImage, so getAdChoicesIcon stays null until setAdChoicesIcon is called.
     */
    public static NativeAdAssets fromAppInstallAd(AppInstallAdMapper appInstallAd) {
        try {
            MappedNativeAdController wrappedAd = wrapNativeAd(appInstallAd.getNativeAd(), null);
            NativeIcon icon = appInstallAd.getIcon();
            View mediaView = unwrapRemote(appInstallAd.getMediaView());
            String headline = appInstallAd.getHeadline();
            List<?> images = appInstallAd.getImages();
            String body = appInstallAd.getBody();
            Bundle extras = appInstallAd.getExtras();
            String callToAction = appInstallAd.getCallToAction();
            View adChoicesView = unwrapRemote(appInstallAd.getAdChoicesView());
            IObjectWrapper adChoicesIcon = appInstallAd.getAdChoicesIcon();
            String store = appInstallAd.getStore();
            String price = appInstallAd.getPrice();
            double starRating = appInstallAd.getStarRating();
            NativeImage image = appInstallAd.getImage();
            NativeAdAssets assets = new NativeAdAssets();
            assets.adType = 2;
            assets.nativeAd = wrappedAd;
            assets.icon = icon;
            assets.mediaView = mediaView;
            // A null headline leaves no headline key at all, because putStringAsset drops nulls;
            // the same holds for each string below.
            assets.putStringAsset("headline", headline);
            assets.images = images;
            assets.putStringAsset("body", body);
            assets.extras = extras;
            assets.putStringAsset("call_to_action", callToAction);
            assets.adChoicesView = adChoicesView;
            assets.logoImage = adChoicesIcon;
            assets.putStringAsset("store", store);
            assets.putStringAsset("price", price);
            assets.starRating = starRating;
            assets.image = image;
            return assets;
        } catch (RemoteException exception) {
            AdLog.logException("Failed to get native ad from app install ad mapper", exception);
            return null;
        }
    }

    /**
     * Same read-first pattern as fromAppInstallAd, but with ad type 1 and no store, price or star
     * rating. The image goes into mediaContent rather than image.
     */
    public static NativeAdAssets fromContentAd(ContentAdMapper contentAd) {
        try {
            MappedNativeAdController wrappedAd = wrapNativeAd(contentAd.getNativeAd(), null);
            NativeIcon icon = contentAd.getIcon();
            View mediaView = unwrapRemote(contentAd.getMediaView());
            String headline = contentAd.getHeadline();
            List<?> images = contentAd.getImages();
            String body = contentAd.getBody();
            Bundle extras = contentAd.getExtras();
            String callToAction = contentAd.getCallToAction();
            View adChoicesView = unwrapRemote(contentAd.getAdChoicesView());
            IObjectWrapper adChoicesIcon = contentAd.getAdChoicesIcon();
            String advertiser = contentAd.getAdvertiser();
            NativeImage image = contentAd.getImage();
            NativeAdAssets assets = new NativeAdAssets();
            assets.adType = 1;
            assets.nativeAd = wrappedAd;
            assets.icon = icon;
            assets.mediaView = mediaView;
            assets.putStringAsset("headline", headline);
            assets.images = images;
            assets.putStringAsset("body", body);
            assets.extras = extras;
            assets.putStringAsset("call_to_action", callToAction);
            assets.adChoicesView = adChoicesView;
            assets.logoImage = adChoicesIcon;
            assets.putStringAsset("advertiser", advertiser);
            assets.mediaContent = image;
            return assets;
        } catch (RemoteException exception) {
            AdLog.logException("Failed to get native ad from content ad mapper", exception);
            return null;
        }
    }

    public static NativeAdAssets fromUnifiedAd(UnifiedAdMapper unifiedAd) {
        try {
            // The mapper itself is passed to wrapNativeAd here, unlike every other factory.
            // Arguments are evaluated left to right, so a RemoteException from any getter skips
            // buildUnifiedAd entirely.
            return buildUnifiedAd(wrapNativeAd(unifiedAd.getNativeAd(), unifiedAd), unifiedAd.getIcon(), unwrapRemote(unifiedAd.getMediaView()), unifiedAd.getHeadline(), unifiedAd.getImages(), unifiedAd.getBody(), unifiedAd.getExtras(), unifiedAd.getCallToAction(), unwrapRemote(unifiedAd.getAdChoicesView()), unifiedAd.getAdChoicesIcon(), unifiedAd.getStore(), unifiedAd.getPrice(), unifiedAd.getStarRating(), unifiedAd.getImage(), unifiedAd.getAdvertiser(), unifiedAd.getMediaAspectRatio());
        } catch (RemoteException exception) {
            AdLog.logException("Failed to get native ad assets from unified ad mapper", exception);
            return null;
        }
    }

    /**
     * Shared builder for fromUnifiedAd, fromAppInstallAdAssets and fromContentAdAssets. It always
     * tags ad type 6, whichever mapper supplied the values, and like the other factories it stores
     * the AdChoices icon as logoImage.
     */
    private static NativeAdAssets buildUnifiedAd(NativeAdController wrappedAd, NativeIcon icon, View mediaView, String headline, List<?> images, String body, Bundle extras, String callToAction, View adChoicesView, IObjectWrapper adChoicesIcon, String store, String price, double starRating, NativeImage primaryImage, String advertiser, float mediaAspectRatio) {
        NativeAdAssets assets = new NativeAdAssets();
        assets.adType = 6;
        assets.nativeAd = wrappedAd;
        assets.icon = icon;
        assets.mediaView = mediaView;
        assets.putStringAsset("headline", headline);
        assets.images = images;
        assets.putStringAsset("body", body);
        assets.extras = extras;
        assets.putStringAsset("call_to_action", callToAction);
        assets.adChoicesView = adChoicesView;
        assets.logoImage = adChoicesIcon;
        assets.putStringAsset("store", store);
        assets.putStringAsset("price", price);
        assets.starRating = starRating;
        assets.image = primaryImage;
        assets.putStringAsset("advertiser", advertiser);
        assets.setMediaAspectRatio(mediaAspectRatio);
        return assets;
    }

    public static NativeAdAssets fromAppInstallAdAssets(AppInstallAdMapper appInstallAd) {
        try {
            // An app install ad mapped onto the unified layout: advertiser is passed as null, so
            // no advertiser key is stored, and the aspect ratio is 0.
            return buildUnifiedAd(wrapNativeAd(appInstallAd.getNativeAd(), null), appInstallAd.getIcon(), unwrapRemote(appInstallAd.getMediaView()), appInstallAd.getHeadline(), appInstallAd.getImages(), appInstallAd.getBody(), appInstallAd.getExtras(), appInstallAd.getCallToAction(), unwrapRemote(appInstallAd.getAdChoicesView()), appInstallAd.getAdChoicesIcon(), appInstallAd.getStore(), appInstallAd.getPrice(), appInstallAd.getStarRating(), appInstallAd.getImage(), null, 0.0F);
        } catch (RemoteException exception) {
            AdLog.logException("Failed to get native ad assets from app install ad mapper", exception);
            return null;
        }
    }

    public static NativeAdAssets fromContentAdAssets(ContentAdMapper contentAd) {
        try {
            // A content ad mapped onto the unified layout: null store and price leave those keys
            // absent, the star rating becomes -1 and the aspect ratio 0.
            return buildUnifiedAd(wrapNativeAd(contentAd.getNativeAd(), null), contentAd.getIcon(), unwrapRemote(contentAd.getMediaView()), contentAd.getHeadline(), contentAd.getImages(), contentAd.getBody(), contentAd.getExtras(), contentAd.getCallToAction(), unwrapRemote(contentAd.getAdChoicesView()), contentAd.getAdChoicesIcon(), null, null, -1.0D, contentAd.getImage(), contentAd.getAdvertiser(), 0.0F);
        } catch (RemoteException exception) {
            AdLog.logException("Failed to get native ad assets from content ad mapper", exception);
            return null;
        }
    }

    public final synchronized double getStarRating() {
        return this.starRating;
    }

    public final synchronized void setStarRating(double starRating) {
        this.starRating = starRating;
    }

    public final synchronized float getMediaAspectRatio() {
        return this.mediaAspectRatio;
    }

    private final synchronized void setMediaAspectRatio(float aspectRatio) {
        this.mediaAspectRatio = aspectRatio;
    }

    public final synchronized int getAdType() {
        return this.adType;
    }

    public final synchronized void setAdType(int type) {
        this.adType = type;
    }

    /**
     * Creates an empty Bundle on first use, so callers never get null and can write into the
     * returned bundle. After destroy() the next call creates a new one.
     */
    public final synchronized Bundle getExtras() {
        if (this.extras == null) {
            this.extras = new Bundle();
        }
        return this.extras;
    }

    public final synchronized View getMediaView() {
        return this.mediaView;
    }

    public final synchronized void setAdChoicesView(View adChoicesView) {
        this.adChoicesView = adChoicesView;
    }

    public final synchronized View getAdChoicesView() {
        return this.adChoicesView;
    }

    public final synchronized IObjectWrapper getLogoImage() {
        return this.logoImage;
    }

    public final synchronized IObjectWrapper getAdChoicesIcon() {
        return this.adChoicesIcon;
    }

    public final synchronized void setAdChoicesIcon(IObjectWrapper adChoicesIcon) {
        this.adChoicesIcon = adChoicesIcon;
    }

    public final synchronized void setIcon(NativeIcon icon) {
        this.icon = icon;
    }

    public final synchronized NativeIcon getIcon() {
        return this.icon;
    }

    /**
     * Looks only at element 0 and returns a NativeImage proxy when that element is an IBinder. A
     * null or empty list, or a first element of any other type, gives null.
     */
    public final synchronized NativeImage getFirstImage() {
        if (this.images != null && this.images.size() != 0) {
            Object image = this.images.get(0);
            if (image instanceof IBinder) {
                return NativeImageStub.asInterface((IBinder) image);
            }
        }
        return null;
    }

    public final synchronized void setImage(NativeImage image) {
        this.image = image;
    }

    public final synchronized NativeImage getImage() {
        return this.image;
    }

    public final synchronized void setAdView(AdViewHost adView) {
        this.adView = adView;
    }

    public final synchronized AdViewHost getAdView() {
        return this.adView;
    }

    public final synchronized void setSecondaryAdView(AdViewHost secondaryAdView) {
        this.secondaryAdView = secondaryAdView;
    }

    public final synchronized AdViewHost getSecondaryAdView() {
        return this.secondaryAdView;
    }

    /**
     * Returns the live map rather than a copy, so callers' edits change this object's assets
     * directly.
     */
    public final synchronized SimpleArrayMap<String, AssetImage> getCustomAssets() {
        return this.customAssets;
    }

    public final synchronized NativeAdController getNativeAd() {
        return this.nativeAd;
    }

    public final synchronized AdVideoController getVideoController() {
        return this.videoController;
    }

    public final synchronized void setNativeAd(NativeAdController nativeAd) {
        this.nativeAd = nativeAd;
    }

    public final synchronized void setVideoController(AdVideoController video) {
        this.videoController = video;
    }

    public final synchronized void setCustomTemplateId(String customTemplateId) {
        this.customTemplateId = customTemplateId;
    }

    public final synchronized String getCustomTemplateId() {
        return this.customTemplateId;
    }

    public final synchronized void setCustomAssetName(String assetName) {
        this.customAssetName = assetName;
    }

    public final synchronized String getCustomAssetName() {
        return this.customAssetName;
    }

    /**
     * A null asset removes the name, so this call also serves as a delete.
     */
    public final synchronized void putCustomAsset(String name, AssetImage asset) {
        if (asset == null) {
            this.customAssets.remove(name);
        } else {
            this.customAssets.put(name, asset);
        }

    }

    private final synchronized String getStringAsset(String assetName) {
        return this.stringAssets.get(assetName);
    }

    public final synchronized String getHeadline() {
        return this.getStringAsset("headline");
    }

    /**
     * Passing null deletes the key, after which the matching getter returns null, the same as for
     * a key that was never set.
     */
    public final synchronized void putStringAsset(String assetName, String asset) {
        if (asset == null) {
            this.stringAssets.remove(assetName);
        } else {
            this.stringAssets.put(assetName, asset);
        }

    }

    public final synchronized String getBody() {
        return this.getStringAsset("body");
    }

    public final synchronized String getCallToAction() {
        return this.getStringAsset("call_to_action");
    }

    public final synchronized String getAdvertiser() {
        return this.getStringAsset("advertiser");
    }

    public final synchronized String getStore() {
        return this.getStringAsset("store");
    }

    public final synchronized String getPrice() {
        return this.getStringAsset("price");
    }

    public final synchronized List<?> getImages() {
        return this.images;
    }

    /**
     * setImages stores an AssetImage list, while the factories store whatever list the mapper
     * returned. getFirstImage converts only IBinder elements.
     */
    public final synchronized void setImages(List<AssetImage> images) {
        this.images = images;
    }

    /**
     * Live map, as with getCustomAssets; the named getters above read from it.
     */
    public final synchronized SimpleArrayMap<String, String> getStringAssets() {
        return this.stringAssets;
    }

    public final synchronized List<AdVideoController> getMediaItems() {
        return this.mediaItems;
    }

    public final synchronized void setMediaItems(List<AdVideoController> mediaItems) {
        this.mediaItems = mediaItems;
    }

    public final synchronized NativeImage getMediaContent() {
        return mediaContent;
    }

    public final synchronized void setMediaContent(NativeImage mediaContent) {
        this.mediaContent = mediaContent;
    }

    /**
     * Both view hosts are destroyed before they are dropped. The two asset maps are cleared in
     * place, so maps already obtained from getCustomAssets or getStringAssets become empty too.
     * videoController, mediaItems, customAssetName, adType, starRating and mediaAspectRatio keep
     * their values.
     */
    public final synchronized void destroy() {
        if (this.adView != null) {
            this.adView.destroy();
            this.adView = null;
        }
        if (this.secondaryAdView != null) {
            this.secondaryAdView.destroy();
            this.secondaryAdView = null;
        }
        this.adChoicesIcon = null;
        this.customAssets.clear();
        this.stringAssets.clear();
        this.nativeAd = null;
        this.icon = null;
        this.mediaView = null;
        this.images = null;
        this.extras = null;
        this.adChoicesView = null;
        this.logoImage = null;
        this.image = null;
        this.mediaContent = null;
        this.customTemplateId = null;
    }

}
