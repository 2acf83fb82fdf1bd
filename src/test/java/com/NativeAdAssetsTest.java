/*
 * Exercises the NativeAdAssets factories with proxy mappers. Each factory must copy the mapper's
 * answers into an assets object of a fixed ad type, and a RemoteException from the mapper must
 * make the whole result null. A third test checks that destroy tears down both attached ad views
 * exactly once and empties every asset.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.dynamic.ObjectWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NativeAdAssetsTest {
    private final NativeIcon icon = new NativeIcon() {
    };
    /**
     * A real View is needed because the mapper hands it out wrapped, and the test checks that the
     * same instance comes back out.
     */
    private final View mediaView = new View(RuntimeEnvironment.getApplication());

    /**
     * A mapper as an ad network hands it in: each getter answers its asset (null where the ad has
     * none), and the getter named failing throws RemoteException.
     */
    private <T> T mapper(Class<T> type, final String failing) {
        final Map<String, Object> assets = new HashMap<>();
        assets.put("getIcon", icon);
        // The media view goes out wrapped in ObjectWrapper, so getMediaView returning the same
        // View shows that the factory unwraps it.
        assets.put("getMediaView", ObjectWrapper.wrap(mediaView));
        assets.put("getHeadline", "Headline");
        assets.put("getBody", "Body");
        assets.put("getStore", "Store");
        assets.put("getAdvertiser", "Advertiser");
        assets.put("getStarRating", 4.5);
        assets.put("getMediaAspectRatio", 1.5f);
        // The proxy answers only the methods of the interface it implements, looked up by method
        // name; a getter with no entry in the map answers null, the way an ad without that asset
        // would.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getName().equals(failing)) {
                throw new RemoteException("binder died");
            }
            return assets.get(method.getName());
        }));
    }

    private static List<String> textAssets(NativeAdAssets assets) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < assets.getStringAssets().size(); i++) {
            names.add(assets.getStringAssets().keyAt(i) + "=" + assets.getStringAssets().valueAt(i));
        }
        // Sorting in natural order makes the comparison independent of the string map's iteration
        // order; the unified ad, for example, yields advertiser, body, headline, store.
        names.sort(null);
        return names;
    }

    @Test
    public void eachMapperFillsItsTypeAndTheTextAssetsItHas() {
        NativeAdAssets install = NativeAdAssets.fromAppInstallAd(mapper(AppInstallAdMapper.class, null));
        // Type codes as the factories set them: app install 2, content 1, unified 6, and both
        // *Assets conversions also 6.
        assertEquals(2, install.getAdType());
        assertSame(icon, install.getIcon());
        assertSame(mediaView, install.getMediaView());
        assertEquals(4.5, install.getStarRating(), 0);
        assertEquals(List.of("body=Body", "headline=Headline", "store=Store"), textAssets(install));

        NativeAdAssets content = NativeAdAssets.fromContentAd(mapper(ContentAdMapper.class, null));
        assertEquals(1, content.getAdType());
        assertEquals(List.of("advertiser=Advertiser", "body=Body", "headline=Headline"), textAssets(content));

        NativeAdAssets unified = NativeAdAssets.fromUnifiedAd(mapper(UnifiedAdMapper.class, null));
        assertEquals(6, unified.getAdType());
        assertEquals(1.5f, unified.getMediaAspectRatio(), 0);
        assertEquals(List.of("advertiser=Advertiser", "body=Body", "headline=Headline", "store=Store"), textAssets(unified));

        NativeAdAssets installAsUnified = NativeAdAssets.fromAppInstallAdAssets(mapper(AppInstallAdMapper.class, null));
        assertEquals(6, installAsUnified.getAdType());
        assertEquals(List.of("body=Body", "headline=Headline", "store=Store"), textAssets(installAsUnified));

        NativeAdAssets contentAsUnified = NativeAdAssets.fromContentAdAssets(mapper(ContentAdMapper.class, null));
        assertEquals(6, contentAsUnified.getAdType());
        // A content ad converted to the unified form reports -1.0 as its star rating, even though
        // the map holds 4.5 under getStarRating.
        assertEquals(-1.0, contentAsUnified.getStarRating(), 0);
        assertEquals(List.of("advertiser=Advertiser", "body=Body", "headline=Headline"), textAssets(contentAsUnified));
    }

    @Test
    public void aMapperThatFailsGivesNoAssets() {
        // Each case fails a different getter, so a RemoteException from any of these reads must
        // yield null.
        assertNull(NativeAdAssets.fromAppInstallAd(mapper(AppInstallAdMapper.class, "getImage")));
        assertNull(NativeAdAssets.fromContentAd(mapper(ContentAdMapper.class, "getAdvertiser")));
        assertNull(NativeAdAssets.fromUnifiedAd(mapper(UnifiedAdMapper.class, "getMediaAspectRatio")));
        assertNull(NativeAdAssets.fromAppInstallAdAssets(mapper(AppInstallAdMapper.class, "getHeadline")));
        assertNull(NativeAdAssets.fromContentAdAssets(mapper(ContentAdMapper.class, "getNativeAd")));
    }

    @Test
    public void destroyDestroysBothAdViewsOnceAndClearsTheAssets() {
        final int[] destroyed = new int[1];
        NativeAdAssets assets = NativeAdAssets.fromUnifiedAd(mapper(UnifiedAdMapper.class, null));
        assets.setAdView(() -> destroyed[0]++);
        assets.setSecondaryAdView(() -> destroyed[0]++);
        assets.putCustomAsset("logo", new AssetImage() {
        });

        assets.destroy();
        // The second destroy must not destroy the views again; the counter below shows each view's
        // callback ran once in total.
        assets.destroy();

        assertEquals(2, destroyed[0]);
        assertNull(assets.getAdView());
        assertNull(assets.getSecondaryAdView());
        // After destroy the icon and headline are cleared too, not only the views and maps.
        assertNull(assets.getIcon());
        assertNull(assets.getHeadline());
        assertTrue(assets.getStringAssets().isEmpty());
        assertTrue(assets.getCustomAssets().isEmpty());
    }
}
