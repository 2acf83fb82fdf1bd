/*
 * Runs SkipPage against a store server that answers a given catalogue, then checks what the
 * landing screen shows, what it caches and where its taps lead. SkipPage keeps its fetched lists
 * in static fields, so their values carry over from one test to the next within a run; tests that
 * depend on them either land fresh or clear them first. The store is stopped after every test.
 */
package com.sysaza.lovestorymaker.Activity;

import static com.sysaza.lovestorymaker.Activity.Store.OWN;
import static com.sysaza.lovestorymaker.Activity.Store.ad;
import static com.sysaza.lovestorymaker.Activity.Store.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.AppItem;
import com.AppUtils;
import com.FullScreenAd;
import com.sysaza.lovestorymaker.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import store.StoreServer;

@RunWith(RobolectricTestRunner.class)
public class SkipPageTest {
    /**
     * Four apps and two ads of each size, with the app's own package among them. Own entries,
     * including OWN plus ".pro" among the small ads, are expected to be dropped, leaving 3 grid
     * apps, 1 small ad and 1 medium ad.
     */
    private static final String CATALOGUE = "{\"applist\":[" + app("Frames", "com.example.frames") + ","
            + app("Self", OWN) + "," + app("Cards", "com.example.cards") + "," + app("Art", "com.example.art") + "],"
            + "\"small_ad\":[" + ad("Art", "com.example.art") + "," + ad("Self", OWN + ".pro") + "],"
            + "\"medium_ad\":[" + ad("Cards", "com.example.cards") + "," + ad("Self", OWN) + "]}";

    private StoreServer store;

    @After
    public void stopStore() {
        if (store != null) {
            store.stop();
        }
    }

    private static void assertOpensStorePage(SkipPage page, String packageName) {
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + packageName, opened.getDataString());
    }

    private static void assertOpensHome(SkipPage page) {
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(page.isFinishing());
    }

    private SkipPage land(String catalogue) throws Exception {
        store = Store.serve(catalogue);
        final SkipPage page = Robolectric.buildActivity(SkipPage.class).setup().get();
        // linTop1 becoming visible is the sign that the store's answer has been shown.
        Store.idleUntil(() -> page.findViewById(R.id.linTop1).getVisibility() == View.VISIBLE);
        return page;
    }

    @Test
    public void landingShowsEveryPromotedAppButItsOwnAndCachesThem() throws Exception {
        SkipPage page = land(CATALOGUE);

        // The loading view linTop2 is hidden once the content shows.
        assertEquals(View.GONE, page.findViewById(R.id.linTop2).getVisibility());
        RecyclerView grid = page.findViewById(R.id.recService);
        assertEquals(3, grid.getAdapter().getItemCount());
        List<String> cached = new ArrayList<>();
        for (AppItem item : AppUtils.loadAppList(page, "service")) {
            cached.add(item.name + " " + item.packageName);
        }
        // The cache keeps the catalogue order, minus the own entry.
        assertEquals(List.of("Frames com.example.frames", "Cards com.example.cards", "Art com.example.art"), cached);
        assertEquals(1, SkipPage.smallAds.size());
        assertEquals(1, SkipPage.mediumAds.size());
    }

    @Test
    public void tappingAGridAppOpensItsStorePage() throws Exception {
        SkipPage page = land(CATALOGUE);
        final RecyclerView grid = page.findViewById(R.id.recService);
        // Waits until all three rows are laid out, so position 1 (Cards) has a view holder to
        // click.
        Store.idleUntil(() -> grid.getChildCount() == 3);

        grid.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertOpensStorePage(page, "com.example.cards");
    }

    @Test
    public void offlineGoesStraightHomeWithoutFetching() {
        // appList is seeded with one item; if the offline path fetched or rebuilt the list, its
        // size would change.
        SkipPage.appList.clear();
        SkipPage.appList.add(new AppItem());
        // Having no active network is what sends SkipPage down the offline path.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

        SkipPage page = Robolectric.buildActivity(SkipPage.class).setup().get();

        assertOpensHome(page);
        assertEquals("only the online branch gives fresh lists before it posts", 1, SkipPage.appList.size());
    }

    @Test
    public void skipShowsTheLoadedAdThenGoesHomeOrGoesHomeAtOnce() throws Exception {
        SkipPage page = land(CATALOGUE);
        page.findViewById(R.id.cardSkip).performClick();
        assertOpensHome(page);
        assertTrue("closing the ad loads the next one", page.interstitialAd.delegate.isLoaded());

        SkipPage noAd = Robolectric.buildActivity(SkipPage.class).setup().get();
        // A fresh, unloaded ad makes the skip go home directly without showing anything.
        noAd.interstitialAd = new FullScreenAd(noAd);
        noAd.findViewById(R.id.cardSkip).performClick();
        assertOpensHome(noAd);
        assertFalse(noAd.interstitialAd.delegate.isLoaded());
    }

    @Test
    public void backShowsTheExitDialogWithASmallAd() throws Exception {
        SkipPage page = land(CATALOGUE);
        page.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Art is the only small ad left after filtering, so the dialog's title, text and button
        // come from it.
        assertEquals("Art", ((TextView) dialog.findViewById(R.id.dAppTitle)).getText().toString());
        assertEquals("About Art", ((TextView) dialog.findViewById(R.id.dAppDesc)).getText().toString());
        assertEquals("Get Art", ((TextView) dialog.findViewById(R.id.dAppButton)).getText().toString());
        final ImageView icon = dialog.findViewById(R.id.dImgIcon);
        Store.idleUntil(() -> icon.getDrawable() != null);
        assertNotNull(icon.getDrawable());
        // Both the ad area and its button open the same store page.
        dialog.findViewById(R.id.dAdLayout).performClick();
        assertOpensStorePage(page, "com.example.art");
        dialog.findViewById(R.id.dAppButton).performClick();
        assertOpensStorePage(page, "com.example.art");
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(page.isFinishing());

        // With no small ads the dialog hides its ad area but still offers Yes and No.
        SkipPage.smallAds.clear();
        page.onBackPressed();
        Dialog withoutAd = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, withoutAd.findViewById(R.id.dAdLayout).getVisibility());
        withoutAd.findViewById(R.id.btn_yes).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void anAnswerLackingALaterSectionKeepsTheEarlierOnesAndStaysLoading() throws Exception {
        // This answer has no medium_ad section.
        store = Store.serve("{\"applist\":[" + app("Frames", "com.example.frames") + "," + app("Self", OWN) + "],"
                + "\"small_ad\":[" + ad("Art", "com.example.art") + "," + ad("Self", OWN + ".pro") + "]}");
        SkipPage page = Robolectric.buildActivity(SkipPage.class).setup().get();
        // Waits until the small ads are stored, then sleeps and drains the looper so that any
        // later work gets a chance to run; the assertions then show that loading never finishes.
        Store.idleUntil(() -> SkipPage.smallAds.size() == 1);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        // The sections before the absent one are kept (applist without Self, and small_ad),
        // nothing is cached, and the loading view stays up.
        assertEquals(1, SkipPage.appList.size());
        assertEquals("com.example.art", SkipPage.smallAds.get(0).packageName);
        assertTrue(SkipPage.mediumAds.isEmpty());
        assertEquals(View.VISIBLE, page.findViewById(R.id.linTop2).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.linTop1).getVisibility());
        assertNull(AppUtils.loadAppList(page, "service"));
    }

    @Test
    public void randomIndexGivesEveryIndexUpToMaxAndNoOther() {
        Set<Integer> seen = new HashSet<>();
        // 500 draws over 4 values: the chance that any one value never appears is at most 4 ×
        // 0.75^500, far too small for the test to fail by chance.
        for (int i = 0; i < 500; i++) {
            seen.add(AppUtils.randomIndex(3));
        }
        assertEquals(Set.of(0, 1, 2, 3), seen);
    }
}
