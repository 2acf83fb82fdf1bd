/*
 * Drives MainActivity in Robolectric after seeding the "service" cache, then checks each control's
 * effect by reading the next started intent, the latest toast or the latest dialog from
 * Robolectric's shadows. It covers the auto-advancing slider, the interstitial shown before the
 * story and creation screens, permission gating, the privacy, share and rate links, the
 * promoted-app list, and how Back depends on the number of cached apps.
 */
package com.sysaza.lovestorymaker.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.AppItem;
import com.FullScreenAd;
import com.google.gson.Gson;
import com.smarteist.autoimageslider.SliderView;
import com.sysaza.lovestorymaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";

    /**
     * Caches apps "App 0".."App n-1" under "service" as SkipPage does (none: nothing cached), then
     * starts the home screen.
     */
    private static MainActivity start(Integer apps) {
        // Stays null when apps is null; putString with a null value removes the key, so the screen
        // then finds nothing cached.
        String json = null;
        if (apps != null) {
            ArrayList<AppItem> list = new ArrayList<>();
            for (int i = 0; i < apps; i++) {
                AppItem app = new AppItem();
                app.name = "App " + i;
                app.icon = Store.ICON;
                app.packageName = "com.example.app" + i;
                list.add(app);
            }
            json = new Gson().toJson(list);
        }
        // commit writes synchronously, so the cache is in place before onCreate reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("service", json).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Intent next(MainActivity home) {
        // Each call takes the next intent off the shadow's queue; null means nothing was started
        // since the last call.
        return shadowOf(home).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, MainActivity home) {
        assertEquals(screen.getName(), next(home).getComponent().getClassName());
    }

    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void sliderShowsItsPagesAndMovesOnByItself() {
        MainActivity home = start(2);
        // The host's part: Robolectric leaves the window's visibility GONE, a device reports it shown.
        home.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
        SliderView slider = home.findViewById(R.id.imageSlider);
        assertEquals(3, slider.getChildCount());
        assertEquals(0, slider.getDisplayedChild());

        // Advancing the main looper by 4 seconds moves the slider exactly one page each time, so
        // its interval is more than 2 and at most 4 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(1, slider.getDisplayedChild());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(2, slider.getDisplayedChild());
    }

    @Test
    public void createShowsTheAdThenTheStoriesOrAsksForPermission() {
        MainActivity home = start(2);
        grantStorage();
        home.findViewById(R.id.btncreate).performClick();
        assertOpens(ActivityListOfStory.class, home);
        assertTrue("closing the ad loads the next one", home.interstitialAd.delegate.isLoaded());

        // A fresh FullScreenAd has loaded nothing, so this click takes the no-ad path; it still
        // opens the story list and leaves the ad unloaded.
        home.interstitialAd = new FullScreenAd(home);
        home.findViewById(R.id.btncreate).performClick();
        assertOpens(ActivityListOfStory.class, home);
        assertFalse(home.interstitialAd.delegate.isLoaded());

        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        // Denying only the write permission is enough to block the screen and raise the toast.
        application.denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home.findViewById(R.id.btncreate).performClick();
        assertNull(next(home));
        assertEquals("Allow Permission First !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myPicturesShowsTheAdThenTheCreations() {
        MainActivity home = start(2);
        grantStorage();
        home.findViewById(R.id.btnmypic).performClick();
        assertOpens(ActivityMyCreation.class, home);

        home.interstitialAd = new FullScreenAd(home);
        home.findViewById(R.id.btnmypic).performClick();
        assertOpens(ActivityMyCreation.class, home);
    }

    @Test
    public void privacyShareAndRateOpenTheirPages() {
        MainActivity home = start(2);
        home.findViewById(R.id.btnprivacy).performClick();
        Intent privacy = next(home);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://privacy.example/app-policy", privacy.getDataString());

        home.findViewById(R.id.share).performClick();
        Intent share = next(home);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/*", share.getType());
        assertEquals("Story App\nDownload at : " + STORE_PAGE + "com.sysaza.lovestorymaker",
                share.getStringExtra(Intent.EXTRA_TEXT));

        home.findViewById(R.id.rate).performClick();
        assertEquals(STORE_PAGE + "com.sysaza.lovestorymaker", next(home).getDataString());

        // checkActivities(true) makes startActivity throw when no activity resolves the intent,
        // which drives Rate into its toast fallback.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        home.findViewById(R.id.rate).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void promotedAppsListTheCachedAppsNewestFirst() throws Exception {
        MainActivity home = start(3);
        RecyclerView list = home.findViewById(R.id.recAds);
        // 100 ms of looper time lets the list lay out its rows before they are looked up by
        // position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, home.findViewById(R.id.linAds).getVisibility());
        assertEquals(3, list.getAdapter().getItemCount());
        final View first = list.findViewHolderForAdapterPosition(0).itemView;
        // Rows are reversed: with App 0 to App 2 cached, position 0 shows App 2 and position 2
        // holds App 0, whose package the click below opens.
        assertEquals("App 2", ((TextView) first.findViewById(R.id.appName)).getText().toString());
        final ImageView icon = first.findViewById(R.id.appIcon);
        // Picasso loads the icon asynchronously, so the test waits for a drawable before asserting
        // on it.
        Store.idleUntil(() -> icon.getDrawable() != null);
        assertNotNull(icon.getDrawable());
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(STORE_PAGE + "com.example.app0", next(home).getDataString());

        // An empty cached list hides the whole promoted section.
        assertEquals(View.GONE, start(0).findViewById(R.id.linAds).getVisibility());
        assertEquals("with nothing cached the layout's visibility stays", View.VISIBLE,
                start(null).findViewById(R.id.linAds).getVisibility());
    }

    @Test
    public void backLeavesForTheExitScreenOrAsksFirst() {
        // Back chooses by cache size: with 11 apps it opens ExitActivity with CLEAR_TOP and
        // finishes, and with 10 it shows a confirmation dialog, so the switch lies between 10 and
        // 11.
        MainActivity many = start(11);
        many.onBackPressed();
        Intent exit = next(many);
        assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());
        assertTrue((exit.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(many.isFinishing());

        MainActivity few = start(10);
        few.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> rateWord = new ArrayList<>();
        // Searches the dialog's whole view tree for the text Rate and expects a single match.
        dialog.getWindow().getDecorView().findViewsWithText(rateWord, "Rate", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, rateWord.size());
        dialog.findViewById(R.id.rate).performClick();
        assertEquals(STORE_PAGE + "com.sysaza.lovestorymaker", next(few).getDataString());
        // No only dismisses the dialog; Yes on a second dialog is what finishes the screen.
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(few.isFinishing());
        few.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(few.isFinishing());
    }
}
