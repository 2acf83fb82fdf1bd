/*
 * Stateless helpers apart from one shared Random: one reads a Gson-encoded app list back, the
 * other picks a random index.
 */
package com;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Random;

public final class AppUtils {
    private static final Random RANDOM = new Random();

    /**
     * Reads back the app list that SkipPage stores as JSON under key in the default
     * SharedPreferences; null when nothing is stored there.
     */
    public static ArrayList<AppItem> loadAppList(Context context, String key) {
        String json = PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
        if (json == null) {
            return null;
        }
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds AppItem
        // objects, not maps.
        return new Gson().fromJson(json, new TypeToken<ArrayList<AppItem>>() {
        }.getType());
    }

    /**
     * A random index from 0 to max, max included.
     */
    public static int randomIndex(int max) {
        // nextInt's bound is exclusive, hence the +1: max 3 gives 0 to 3, and a negative max makes
        // nextInt throw.
        return RANDOM.nextInt(max + 1);
    }
}
