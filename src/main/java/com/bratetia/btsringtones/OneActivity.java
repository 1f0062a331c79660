/*
 * Home screen of the app. onCreate starts the ad SDK and puts a banner into the adCont container.
 * When AppUtils.canShowAds allows, it also shows a non-cancelable loading dialog and loads a
 * full-screen ad through InterstitialLoader's static fields. Once a fixed cutoff time has passed,
 * it queues a JSON request on the Volley queue held by AppController and hands the response to
 * ActivityCallbackJson. Its buttons open TwoActivity (through InterstitialLoader when ads are
 * allowed), share or rate the app, or open the policy page, and back opens an exit dialog built
 * from exitData.
 */
package com.bratetia.btsringtones;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ringtone.ActivityCallbackJson;
import app.ringtone.AdLoadCallback;
import app.ringtone.CadClickListener;
import app.ringtone.EmptyRequestListener;
import app.ringtone.ExitListAdapter;
import app.ringtone.InterstitialLoader;
import app.util.AppUtils;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import adview.AdLoadRequest;
import adview.BannerSize;
import adview.BannerView;
import ads.AdsSdk;
import ads.InitializationListener;

import interstitial.FullscreenAd;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OneActivity extends Activity {

    public ListView homeList;
    public BannerView bannerAd;
    public TextView goSongsButton;
    /**
     * Only the first element is read, by onBackPressed, as an object with a data_exit string;
     * while this is null the exit dialog shows an empty list.
     */
    public JSONArray exitData = null;
    public Dialog exitDialog;
    public RelativeLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_one);

        // Any exception from SDK start or banner setup is only printed, so the rest of onCreate
        // still runs and the screen works without a banner.
        try {
            AdsSdk.initialize(this, new InitializationListener() {
                @Override
                public void onInitialized() {

                }
            });

            adContainer = findViewById(R.id.adCont);
            // The banner must exist and have its unit id before loadBanner, which sizes and loads
            // this same view.
            bannerAd = new BannerView(this);

            bannerAd.setAdUnitId(getString(R.string.BANNER_AD_PUB_ID));

            adContainer.addView(bannerAd);

            loadBanner();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The loader's static activity and loadingDialog are filled before the load call. The
        // dialog is non-cancelable, so back cannot close it; nothing in this block dismisses it.
        if (AppUtils.canShowAds(this)) {
            String addIdInterstial = getString(R.string.INTRESTITIAL_AD_PUB_ID);
            InterstitialLoader.activity = this;
            InterstitialLoader.loadingDialog = new ProgressDialog(InterstitialLoader.activity);
            InterstitialLoader.loadingDialog.setMessage("Loading Ads...");
            InterstitialLoader.loadingDialog.setCancelable(false);
            InterstitialLoader.loadingDialog.show();
            // A request from an empty builder, the same default request loadBanner uses.
            AdLoadRequest.Builder builder = new AdLoadRequest.Builder();
            AdLoadRequest adRequest = new AdLoadRequest(builder);
            FullscreenAd.load(InterstitialLoader.activity, addIdInterstial, adRequest, new AdLoadCallback());
        }

        homeList = (ListView) findViewById(R.id.lstHome);

        SimpleDateFormat myFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date futureDate = null;
        try {
            futureDate = myFormat.parse("28/5/2022"); // Future date
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Date sysDate = new Date();
        // before is strict, so the request is sent when the current time equals the cutoff or is
        // later.
        if (!sysDate.before(futureDate)) {
            // The exit list's address is the setting exitlist.url, the app's own address by default.
            String exitListUrl = System.getProperty("exitlist.url", "https://policy.example/exit_list.json");
            Request<JSONObject> newReq = new JsonObjectRequest(exitListUrl, new ActivityCallbackJson(this), new EmptyRequestListener());
            String TAG_REQUEST = "AppController"; //TAG for the request
            AppController controller;
            // Application.onCreate runs before any activity is created, so instance is already set
            // when this reads it under the class lock.
            synchronized (AppController.class) {
                controller = AppController.instance;
            }
            // The tag lets the queue cancel this request by tag with cancelAll.
            newReq.setTag(TAG_REQUEST);
            // The queue is built on first use and kept on the Application, so later requests reuse
            // it; the application context keeps it from holding this activity.
            if (controller.manager == null) {
                controller.manager = Volley.newRequestQueue(controller.getApplicationContext());
            }
            controller.manager.add(newReq);//Server Request
        }

        goSongsButton = (TextView) findViewById(R.id.txtGoSongs);
        goSongsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Half opacity marks the tap; onResume sets it back to full when the user returns
                // to this screen.
                goSongsButton.setAlpha(0.5f);
                Intent new_in = new Intent(OneActivity.this, TwoActivity.class);

                // With ads allowed, the intent is handed to InterstitialLoader.loadAd instead of
                // being started here.
                if (AppUtils.canShowAds(OneActivity.this)) {
                    InterstitialLoader.loadAd(OneActivity.this,
                            new_in,
                            getString(R.string.INTRESTITIAL_AD_PUB_ID)
                    );
                } else {
                    startActivity(new_in);
                }
            }
        });
        findViewById(R.id.txtGoShare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store link is built from the running package name, so it follows the
                // installed application id.
                final String appLink = "https://play.google.com/store/apps/details?id=" + getPackageName();
                final String appName = getResources().getString(R.string.app_name);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, appLink);
                intent.putExtra(Intent.EXTRA_SUBJECT, appName);
                startActivity(Intent.createChooser(intent, "Share Via"));
            }
        });
        findViewById(R.id.txtGoRate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String appLink = "https://play.google.com/store/apps/details?id=" + getPackageName();
                Intent new_in = new Intent(Intent.ACTION_VIEW);
                new_in.setData(Uri.parse(appLink));
                startActivity(new_in);
            }
        });
        findViewById(R.id.txtPP).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://policy.example/home";
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(i);
            }
        });
    }

    /**
     * The banner width is the display width in dp, pixels divided by density and truncated: 1080
     * px at density 2.625 gives 411.43, so 411.
     */
    public void loadBanner() {
        AdLoadRequest.Builder builder = new AdLoadRequest.Builder();
        AdLoadRequest adRequest = new AdLoadRequest(builder);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        BannerSize adSize = BannerSize.forWidth(this,
                adWidth);
        bannerAd.setAdSize(adSize);
        bannerAd.load(adRequest);
    }

    /**
     * super is not called, so back never closes the screen by itself; it only shows a new exit
     * dialog, stored in exitDialog in place of the previous one.
     */
    @Override
    public void onBackPressed() {
        exitDialog = new Dialog(this, R.style.Dialog_No_Border);
        exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = LayoutInflater.from(this);
        // The view is inflated with no parent because setContentView on the dialog attaches it.
        View view = inflater.inflate(R.layout.dialog_exit, null);

        TextView cadBtnYes = (TextView) view.findViewById(R.id.cadbtnYes);
        TextView cadBtnNo = (TextView) view.findViewById(R.id.cadbtnNo);
        ListView listView = (ListView) view.findViewById(R.id.listExitApp);

        if (exitData != null) {
            try {
                // An empty array or a missing data_exit key throws JSONException, which is only
                // printed and leaves the list empty. An empty string adds no adapter. Otherwise
                // each line is one row, so "a\nb" gives two rows.
                String dbdata = exitData.getJSONObject(0).getString("data_exit");
                if (!dbdata.equals("")) {
                    String[] listStr = dbdata.split("\n");
                    ExitListAdapter adapter = new ExitListAdapter(OneActivity.this, listStr);
                    listView.setAdapter(adapter);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // One listener instance serves both the yes and the no button.
        CadClickListener cadClickListener = new CadClickListener(OneActivity.this);
        cadBtnYes.setOnClickListener(cadClickListener);
        cadBtnNo.setOnClickListener(cadClickListener);

        exitDialog.setContentView(view);
        exitDialog.show();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // goSongsButton is assigned in onCreate, which always runs before the first onResume.
        goSongsButton.setAlpha(1.0f);
    }
}
