package com.sysaza.lovestorymaker.Activity;

import static com.sysaza.lovestorymaker.Activity.Store.OWN;
import static com.sysaza.lovestorymaker.Activity.Store.ad;
import static com.sysaza.lovestorymaker.Activity.Store.app;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.AppItem;
import com.AppUtils;
import com.sysaza.lovestorymaker.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import store.StoreServer;

@RunWith(RobolectricTestRunner.class)
public class SkipPageTest {
    private static final String CATALOGUE = "{\"applist\":[" + app("Frames", "com.example.frames") + ","
            + app("Self", OWN) + "," + app("Cards", "com.example.cards") + "," + app("Art", "com.example.art") + "],"
            + "\"small_ad\":[" + ad("Art", "com.example.art") + "," + ad("Self", OWN + ".pro") + "],"
            + "\"medium_ad\":[" + ad("Cards", "com.example.cards") + "," + ad("Self", OWN) + "]}";

    private StoreServer store;

    @After
    public void stopStore() {
        store.stop();
    }

    private SkipPage land(String catalogue) throws Exception {
        store = Store.serve(catalogue);
        final SkipPage page = Robolectric.buildActivity(SkipPage.class).setup().get();
        Store.idleUntil(() -> page.findViewById(R.id.linTop1).getVisibility() == View.VISIBLE);
        return page;
    }

    @Test
    public void landingShowsEveryPromotedAppButItsOwnAndCachesThem() throws Exception {
        SkipPage page = land(CATALOGUE);

        assertEquals(View.GONE, page.findViewById(R.id.linTop2).getVisibility());
        RecyclerView grid = page.findViewById(R.id.recService);
        assertEquals(3, grid.getAdapter().getItemCount());
        List<String> cached = new ArrayList<>();
        for (AppItem item : AppUtils.loadAppList(page, "service")) {
            cached.add(item.name + " " + item.packageName);
        }
        assertEquals(List.of("Frames com.example.frames", "Cards com.example.cards", "Art com.example.art"), cached);
        assertEquals(1, SkipPage.smallAds.size());
        assertEquals(1, SkipPage.mediumAds.size());
    }
}
