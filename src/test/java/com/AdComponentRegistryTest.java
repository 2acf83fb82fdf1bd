/*
 * Checks that AdComponentRegistryBuilder.build takes a snapshot: lookups return the exact objects
 * held at build time, keep the builder's name order, and ignore changes made to the builder
 * afterwards.
 */
package com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class AdComponentRegistryTest {

    @Test
    public void aRegistryAnswersWhatItsBuilderHeldWhenBuilt() {
        // The DEFAULT registry holds nothing: every lookup answers null and the name list is
        // empty.
        assertNull(AdComponentRegistry.DEFAULT.getNativeAdFormat("banner"));
        assertNull(AdComponentRegistry.DEFAULT.getAdLoader("banner"));
        assertTrue(AdComponentRegistry.DEFAULT.getNativeAdFormatNames().isEmpty());

        AdComponentRegistryBuilder builder = new AdComponentRegistryBuilder();
        NativeAdFormat banner = new NativeAdFormat() {
        };
        NativeAdFormat video = new NativeAdFormat() {
        };
        AdLoaderHandle loader = new AdLoaderHandle() {
        };
        builder.nativeAdFormats.put("banner", banner);
        builder.nativeAdFormats.put("video", video);
        builder.adLoaders.put("banner", loader);
        // Records the builder's own key order by index, so the order assertion below holds
        // whatever ordering its map uses.
        List<String> builderOrder = new ArrayList<>();
        for (int i = 0; i < builder.nativeAdFormats.size(); i++) {
            builderOrder.add(builder.nativeAdFormats.keyAt(i));
        }

        AdComponentRegistry registry = builder.build();
        // Entries added after build must not reach the registry; the two "late" lookups below
        // check this.
        builder.nativeAdFormats.put("late", new NativeAdFormat() {
        });
        builder.adLoaders.put("late", new AdLoaderHandle() {
        });

        assertSame(banner, registry.getNativeAdFormat("banner"));
        assertSame(video, registry.getNativeAdFormat("video"));
        assertSame(loader, registry.getAdLoader("banner"));
        // A format registered without a loader has no loader, so the two maps are independent.
        assertNull(registry.getAdLoader("video"));
        assertEquals(builderOrder, registry.getNativeAdFormatNames());
        assertNull(registry.getNativeAdFormat("late"));
        assertNull(registry.getAdLoader("late"));
    }
}
