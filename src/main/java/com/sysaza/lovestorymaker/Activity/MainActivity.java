/*
 * Home screen of the story app: an auto-cycling image slider, buttons for creating a story,
 * opening saved creations, rating, sharing and the privacy page, and a list of other apps returned
 * by AppUtils.loadAppList for the "service" key. The create and my-pictures buttons first check
 * storage permissions. They then either show a loaded full-screen ad or open their screen
 * directly. pendingTarget carries the choice over to the ad's close callback, which opens that
 * screen afterwards. Back press behaves differently depending on how many apps were loaded into
 * stories.
 */
package com.sysaza.lovestorymaker.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.AdEventListener;
import com.AdRequestParams;
import com.AdsListAdapter;
import com.AppItem;
import com.AppUtils;
import com.BaseActivity;
import com.FullScreenAd;
import com.IndicatorStyle;
import com.PermissionCallback;
import com.PermissionHelper;
import com.SliderImageAdapter;
import com.SliderTransformation;
import com.sysaza.lovestorymaker.R;
import com.smarteist.autoimageslider.SliderView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class MainActivity extends BaseActivity {
    LinearLayout btnCreate, btnMyPic;
    LinearLayout btnRate, btnShare;
    LinearLayout btnPrivacy;
    public static File outputFile;
    Activity activity;
    FullScreenAd interstitialAd;

    /**
     * Storage read and write permissions, checked by both the create and my-pictures buttons
     * before any navigation happens.
     */
    String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    LinearLayout linAds;
    RecyclerView adsRecycler;

    /**
     * Replaced in onCreate by the loaded list and reversed there. It becomes null when loadAppList
     * returns null, and both onBackPressed and the ads list read it.
     */
    public ArrayList<AppItem> stories = new ArrayList<>();


    public static String savedPath;
    public static Bitmap previewBitmap;

    /**
     * Which screen opens after the interstitial closes: 0 is the story list, 1 is the saved
     * creations. Each button's permission callback sets it before the ad is shown, so onAdClosed
     * acts on the last button pressed.
     */
    int pendingTarget = 0;


    @Override
    public void onBackPressed() {
        // More than 10 loaded apps skips the exit dialog. With 11 entries ExitActivity opens and
        // this screen finishes; with 10, or with a null list, the dialog below shows instead.
        if (stories != null && stories.size() > 10) {
            Intent intent = new Intent(MainActivity.this, ExitActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return;
        }
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so a back press or an outside tap does not close it; only the yes and no
        // buttons do.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dilog_exit);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.findViewById(R.id.rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reuses the home rate button's listener, so opening the store and its
                // missing-store toast stay in one place; the dialog remains open.
                btnRate.performClick();
            }
        });
        dialog.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dialog.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainupdate2);
        activity = MainActivity.this;

        SliderView sliderView = findViewById(R.id.imageSlider);
        sliderView.setSliderAdapter(new SliderImageAdapter(this));
        sliderView.setIndicatorAnimation(IndicatorStyle.WORM);
        sliderView.setSliderTransformAnimation(SliderTransformation.SIMPLETRANSFORMATION);
        sliderView.setAutoCycleDirection(2);
        sliderView.setIndicatorSelectedColor(Color.WHITE);
        sliderView.setIndicatorUnselectedColor(Color.GRAY);
        sliderView.setScrollTimeInSec(4); //set scroll delay in seconds :
        sliderView.startAutoCycle();


        btnCreate = findViewById(R.id.btncreate);
        btnMyPic = findViewById(R.id.btnmypic);
        btnRate = findViewById(R.id.rate);
        btnShare = findViewById(R.id.share);
        btnPrivacy = findViewById(R.id.btnprivacy);

        btnPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://privacy.example/app-policy"));
                startActivity(intent);

            }
        });
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The store link is built from this app's own package name, so the shared text
                // points at the installed app's listing.
                String packageName = MainActivity.this.getPackageName();
                String appUrl = "https://play.google.com/store/apps/details?id=" + packageName;
                String title = getString(R.string.app_name);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/*");
                intent.putExtra(Intent.EXTRA_TEXT, title + "\nDownload at : " + appUrl);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            }
        });
        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Whatever handles the URL opens it. When nothing can, startActivity throws
                    // ActivityNotFoundException and a toast is shown instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + MainActivity.this.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(MainActivity.this, "You don't have Google Play installed", Toast.LENGTH_SHORT).show();

                }
            }
        });

        linAds = findViewById(R.id.linAds);
        adsRecycler = findViewById(R.id.recAds);
        // A fixed size lets the RecyclerView skip re-measuring itself when the adapter's contents
        // change.
        adsRecycler.setHasFixedSize(true);
        adsRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adsRecycler.setFocusable(false);

        btnCreate.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                // On grant the callback opens the story list, either directly or after the ad; on
                // denial it only shows a toast and nothing opens.
                PermissionHelper.check(MainActivity.this, permissions, null, new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // Must be set before show(), because onAdClosed reads it to choose which
                        // screen to open.
                        pendingTarget = 0;

                        // show the interstitial first if ready; its close callback opens the story list
                        if (interstitialAd != null && interstitialAd.delegate.isLoaded()) {
                            interstitialAd.delegate.show();
                        } else {
                            Intent intent = new Intent(MainActivity.this, ActivityListOfStory.class);
                            startActivity(intent);
                        }

                    }

                    @Override
                    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                        Toast.makeText(MainActivity.this, "Allow Permission First !", Toast.LENGTH_SHORT).show();

                    }
                });
            }
        });


        btnMyPic.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View view) {
                PermissionHelper.check(MainActivity.this, permissions, null, new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // Marks the saved-creations screen as the target for onAdClosed, mirroring
                        // the create button but with target 1.
                        pendingTarget = 1;

                        if (interstitialAd != null && interstitialAd.delegate.isLoaded()) {
                            interstitialAd.delegate.show();
                        } else {
                            Intent intent = new Intent(MainActivity.this, ActivityMyCreation.class);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                        Toast.makeText(MainActivity.this, "Allow Permission First !", Toast.LENGTH_SHORT).show();

                    }
                });
            }
        });

        interstitialAd = new FullScreenAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interestial_ads));
        // The first load starts here at creation. Whether it has finished is checked with isLoaded
        // only when a button is pressed.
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
                // Starts loading the next ad straight away so a later button press can show one
                // again, then opens the screen chosen by pendingTarget.
                interstitialAd.loadAd(new AdRequestParams.Builder().build());
                if (pendingTarget == 0) {
                    Intent intent = new Intent(MainActivity.this, ActivityListOfStory.class);

                    startActivity(intent);
                } else if (pendingTarget == 1) {
                    Intent intent = new Intent(MainActivity.this, ActivityMyCreation.class);

                    startActivity(intent);
                }
            }
        });

        // If loadAppList returns null, linAds keeps the visibility set in its layout.
        stories = AppUtils.loadAppList(this, "service");


        // A non-null empty list hides the ads section. A non-empty list is shown in reversed
        // order.
        if (stories != null) {

            if (stories.size() > 0) {

                // Reverses in place, e.g. [A, B, C] becomes [C, B, A]. The adapter and the click
                // handler both use this same list, so a clicked index maps to the entry shown.
                Collections.reverse(stories);
                linAds.setVisibility(View.VISIBLE);
                adsRecycler.setAdapter(new AdsListAdapter(MainActivity.this, stories, new AdsListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int index) {
                        try {
                            // Any failure to open the store page, such as no app handling the
                            // link, is swallowed and the click does nothing.
                            Uri marketUri = Uri.parse("https://play.google.com/store/apps/details?id=" + stories.get(index).packageName);
                            Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                            startActivity(marketIntent);
                        } catch (Exception ignored) {

                        }
                    }
                }));


            } else {
                linAds.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
