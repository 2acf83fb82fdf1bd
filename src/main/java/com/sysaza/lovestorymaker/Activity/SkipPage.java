/*
 * Landing screen that, when a network is present, posts this app's package name to a server and
 * parses the reply on a worker thread into three static lists: apps, small ads and medium ads.
 * Once messageHandler receives code 1, it shows the apps in a three-column grid and caches them in
 * preferences under "service". Without a network it forwards straight to MainActivity. The skip
 * button also goes to MainActivity, through the full-screen ad when one is loaded, and skipAction
 * tells the ad's close callback to navigate. Back press opens an exit dialog that may show a
 * random small ad from the fetched list.
 */
package com.sysaza.lovestorymaker.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.AdEventListener;
import com.AdRequestParams;
import com.AppItem;
import com.AppUtils;
import com.BaseActivity;
import com.FullScreenAd;
import com.MediumAd;
import com.ServiceGridAdapter;
import com.SmallAd;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.sysaza.lovestorymaker.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SkipPage extends BaseActivity {

    Button skipButton;
    LinearLayout appsLayout, loadingLayout;
    /**
     * These static lists are shared by every instance. Each fetch puts fresh lists here, and only
     * its own parsing thread fills them.
     */
    public static ArrayList<AppItem> appList = new ArrayList<>();
    public static ArrayList<SmallAd> smallAds = new ArrayList<>();
    public static ArrayList<MediumAd> mediumAds = new ArrayList<>();
    RecyclerView serviceRecycler;
    FullScreenAd interstitialAd;
    /**
     * Set to 1 only by the skip button. onAdClosed navigates to MainActivity only when it is 1.
     */
    int skipAction = 0;
    /**
     * Created only when a network is present, so it stays null otherwise and onDestroy checks for
     * that.
     */
    RequestQueue requestQueue;

    @Override
    public void onBackPressed() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        // Not cancelable, so only btn_yes, which finishes, or btn_no, which dismisses, closes it.
        dialog.setContentView(R.layout.adscustomdialog);

        dialog.findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        dialog.findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        final LinearLayout layout = dialog.findViewById(R.id.dAdLayout);
        // The ad area starts hidden and is revealed only when a small ad is available below. The
        // banner image stays hidden in this dialog.
        layout.setVisibility(View.GONE);

        TextView title = dialog.findViewById(R.id.dAppTitle);
        TextView description = dialog.findViewById(R.id.dAppDesc);
        Button button = dialog.findViewById(R.id.dAppButton);
        final ImageView icon = dialog.findViewById(R.id.dImgIcon);
        ImageView banner = dialog.findViewById(R.id.dImgBanner);

        banner.setVisibility(View.GONE);

        // Shown before the ad fields are filled; the views update in place once they are set.
        dialog.show();

        // smallAds is empty until a fetch's parsing thread adds entries. A back press during
        // loading, while offline, or after an empty reply therefore shows the dialog with no ad.
        if (smallAds != null) {
            if (smallAds.size() > 0) {

                // Passes the last valid index, e.g. 5 ads gives 4. The index is captured as final
                // so both click listeners open the same ad that is displayed.
                final int index = AppUtils.randomIndex(smallAds.size() - 1);
                layout.setVisibility(View.VISIBLE);

                title.setText(smallAds.get(index).title);
                description.setText(smallAds.get(index).description);
                button.setText(smallAds.get(index).buttonText);
                Picasso.with(this).load(smallAds.get(index).icon).into(icon);
                // The whole ad area and its button both open the same package's store page; a
                // failure to start it is ignored.
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            Uri marketUri = Uri.parse("https://play.google.com/store/apps/details?id=" + smallAds.get(index).packageName);
                            Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                            startActivity(marketIntent);
                        } catch (Exception ignored) {

                        }

                    }
                });

                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            Uri marketUri = Uri.parse("https://play.google.com/store/apps/details?id=" + smallAds.get(index).packageName);
                            Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                            startActivity(marketIntent);
                        } catch (Exception ignored) {

                        }
                    }
                });
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.skippage_layout);

        if (interstitialAd == null) {
            interstitialAd = new FullScreenAd(this);
            interstitialAd.setAdUnitId(getString(R.string.admob_interestial_ads));
            interstitialAd.loadAd(new AdRequestParams.Builder().build());
            interstitialAd.setAdListener(new AdEventListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdClosed() {
                    // Reloads right after close so another ad is ready, then leaves for
                    // MainActivity only if the close followed a skip press. CLEAR_TOP brings an
                    // existing MainActivity forward and removes the activities above it.
                    interstitialAd.loadAd(new AdRequestParams.Builder().build());
                    if (skipAction == 1) {
                        Intent intent = new Intent(SkipPage.this, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                }
            });
        }

        skipButton = findViewById(R.id.cardSkip);

        appsLayout = findViewById(R.id.linTop1);
        loadingLayout = findViewById(R.id.linTop2);

        serviceRecycler = findViewById(R.id.recService);
        // Three columns; the adapter is attached only later, in messageHandler case 1.
        serviceRecycler.setLayoutManager(new GridLayoutManager(this, 3));


        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no network. A network that is still
        // connecting also counts as connected here.
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
        if (isConnected) {
            // loadingLayout stays visible while waiting. Handler case 1 swaps it for appsLayout
            // once apps arrive.
            appsLayout.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);

            // Fresh lists before refetching, so a parsing thread left from an earlier instance
            // neither duplicates entries here nor changes a grid that this one shows.
            final ArrayList<AppItem> apps = appList = new ArrayList<>();
            final ArrayList<SmallAd> small = smallAds = new ArrayList<>();
            final ArrayList<MediumAd> medium = mediumAds = new ArrayList<>();

            String APP_URL = "http://api.example/store/apps";
            // POST form request. Its reply is handed to a new thread so JSON parsing stays off the
            // main thread, where Volley delivers responses.
            StringRequest stringRequest = new StringRequest(Request.Method.POST, APP_URL,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(final String response) {
                            // parse the response off the main thread, then report back through messageHandler
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Expects data to hold three objects in a fixed order:
                                        // index 0 with applist, 1 with small_ad and 2 with
                                        // medium_ad. A missing index or key throws JSONException
                                        // and sends code 2.
                                        JSONArray data = new JSONObject(response).getJSONArray("data");

                                        JSONArray appArray = data.getJSONObject(0).getJSONArray("applist");
                                        for (int i = 0; i < appArray.length(); i++) {
                                            JSONObject object = appArray.getJSONObject(i);

                                            String title = object.getString("app_name");
                                            String icon = object.getString("app_icon");
                                            String packageId = object.getString("app_package");
                                            String desc = object.getString("app_description");

                                            AppItem item = new AppItem();
                                            item.name = title;
                                            item.icon = icon;
                                            item.packageName = packageId;
                                            item.description = desc;
                                            // Drops entries whose package contains this app's
                                            // package name as a substring. For example, with own
                                            // package a.b, both a.b and a.b.pro are skipped.
                                            if (!packageId.contains(SkipPage.this.getPackageName())) {
                                                apps.add(item);
                                            }
                                        }

                                        JSONArray smallAdArray = data.getJSONObject(1).getJSONArray("small_ad");
                                        for (int i = 0; i < smallAdArray.length(); i++) {
                                            JSONObject object = smallAdArray.getJSONObject(i);

                                            String title = object.getString("title");
                                            String icon = object.getString("icon");
                                            String desc = object.getString("description");
                                            String packageId = object.getString("app_package");
                                            String button = object.getString("button");

                                            SmallAd item = new SmallAd();
                                            item.title = title;
                                            item.icon = icon;
                                            item.description = desc;
                                            item.packageName = packageId;
                                            item.buttonText = button;
                                            if (!packageId.contains(SkipPage.this.getPackageName())) {
                                                small.add(item);
                                            }
                                        }

                                        JSONArray mediumAdArray = data.getJSONObject(2).getJSONArray("medium_ad");
                                        for (int i = 0; i < mediumAdArray.length(); i++) {
                                            JSONObject object = mediumAdArray.getJSONObject(i);

                                            String title = object.getString("title");
                                            String icon = object.getString("icon");
                                            String desc = object.getString("description");
                                            String packageId = object.getString("app_package");
                                            String button = object.getString("button");
                                            String banner = object.getString("banner");

                                            MediumAd item = new MediumAd();
                                            item.title = title;
                                            item.icon = icon;
                                            item.description = desc;
                                            item.packageName = packageId;
                                            item.buttonText = button;
                                            item.banner = banner;
                                            if (!packageId.contains(SkipPage.this.getPackageName())) {
                                                medium.add(item);
                                            }
                                        }

                                        // Code 1 is sent only after all three arrays parse. An
                                        // exception partway through leaves the items already added
                                        // in the lists.
                                        messageHandler.sendEmptyMessage(1);
                                    } catch (JSONException e) {
                                        // Codes 2 and 3 reach messageHandler but have no case
                                        // there, so the loading layout stays on screen.
                                        messageHandler.sendEmptyMessage(2);
                                        e.printStackTrace();
                                    } catch (NullPointerException e) {
                                        messageHandler.sendEmptyMessage(3);
                                        e.printStackTrace();
                                    }

                                }
                            }).start();
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Only logs the error. No message is sent, so the loading layout remains
                    // visible and the skip button is the way forward.
                    error.printStackTrace();
                }
            }) {
                @Override
                public Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("package", getPackageName());
                    params.put("code", "studio");
                    return params;
                }
            };

            // 90000 ms timeout per attempt, with Volley's default retry count and backoff
            // multiplier.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy
                    (90000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            // A new queue is created on each onCreate that has a network, and stopped in onDestroy.
            requestQueue = Volley.newRequestQueue(this);
            requestQueue.add(stringRequest);


        } else {
            // No network: go to MainActivity at once and finish. The skip listener below is still
            // attached before onCreate returns.
            Intent intent = new Intent(SkipPage.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Must be set before show() so the ad's close callback knows to navigate.
                skipAction = 1;
                if (interstitialAd != null && interstitialAd.delegate.isLoaded()) {
                    interstitialAd.delegate.show();
                } else {
                    Intent intent = new Intent(SkipPage.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatching. A parsing thread that has already started keeps running
        // and can still post to messageHandler.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    /**
     * Created with the activity on the main thread, so handleMessage runs there and can update
     * views that the parsing thread must not touch.
     */
    Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what) {
                case 1:

                    // An empty app list leaves the loading layout shown and caches nothing, so any
                    // earlier value stored under "service" is kept.
                    if (appList.size() > 0) {
                        // cache the app list as JSON under "service"
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(SkipPage.this).edit();
                        // Same key that MainActivity passes to AppUtils.loadAppList. commit writes
                        // synchronously on the main thread.
                        editor.putString("service", new Gson().toJson(appList));
                        editor.commit();

                        appsLayout.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                        serviceRecycler.setAdapter(new ServiceGridAdapter(SkipPage.this, appList, new ServiceGridAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(int index) {
                                try {

                                    // The index points into the static appList, which is the list
                                    // this adapter was given unless a later fetch has replaced it.
                                    Uri marketUri = Uri.parse("https://play.google.com/store/apps/details?id=" + appList.get(index).packageName);
                                    Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                                    startActivity(marketIntent);
                                } catch (Exception ignore) {
                                }

                            }
                        }));
                    }
                    break;
            }

            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // for a plain Handler.
            return false;
        }
    });
}
