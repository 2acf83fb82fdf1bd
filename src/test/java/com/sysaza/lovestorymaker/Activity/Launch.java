/*
 * Resolves the launcher activity through the package manager instead of naming a class, so the
 * printout follows whatever the manifest launches. The store server runs only for the duration of
 * the test and is stopped in finally, even when startup fails.
 */
package com.sysaza.lovestorymaker.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysaza.lovestorymaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import store.StoreServer;

/**
 * Starts the app as its host would (README's start command): the store stand-in over
 * stubs/store.json, then the manifest's launcher activity, and prints what the screen shows once
 * the landing grid has filled.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        StoreServer store = StoreServer.start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // Class.forName plus asSubclass turns the intent's component name into a class that
            // buildActivity accepts; a class that is not an Activity throws here.
            Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            // setup takes the activity through create, start and resume, so its views exist before
            // the lookup below.
            final Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
            final RecyclerView grid = activity.findViewById(R.id.recService);
            // Printing before the grid has a child would miss the app names fetched from the
            // store.
            Store.idleUntil(() -> grid.getChildCount() > 0);
            System.out.println("== " + screen.getSimpleName());
            print(activity.getWindow().getDecorView());
        } finally {
            store.stop();
        }
    }

    private static void print(View view) {
        // A view that is not shown is skipped along with all its children; the walk is
        // depth-first, so texts print in child order.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
