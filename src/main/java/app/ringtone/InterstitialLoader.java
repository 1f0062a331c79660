/*
 * Shows a full-screen ad before moving to another screen. loadAd stores the activity and a
 * non-cancelable progress dialog in static fields and then requests an ad. On success it shows the
 * ad with an AdRedirectCallback, which starts the intent after the ad closes. On a load failure it
 * closes the dialog and starts the intent at once. The other ad callbacks read these same static
 * fields, so each call replaces what they see.
 */
package app.ringtone;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import ads.LoadError;
import adview.AdLoadRequest;

import interstitial.FullscreenAd;
import interstitial.FullscreenAdCallback;

public final class InterstitialLoader {
    public static FullscreenAd interstitialAd;
    public static Activity activity;
    public static ProgressDialog loadingDialog;

    public static void loadAd(Context context, Intent intent, String adUnitId) {
        // The context must be an Activity, or this cast throws ClassCastException.
        activity = (Activity) context;
        loadingDialog = new ProgressDialog(activity);
        loadingDialog.setMessage("Loading Ads...");
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        AdLoadRequest.Builder builder = new AdLoadRequest.Builder();
        AdLoadRequest request = new AdLoadRequest(builder);
        FullscreenAd.load(activity, adUnitId, request, new FullscreenAdCallback() {
            @Override
            public final void onAdFailedToLoad(LoadError error) {
                Log.i("AD_TAG", error.message);
                interstitialAd = null;
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                activity.startActivity(intent);
            }

            @Override
            public final void onAdLoaded(Object obj) {
                interstitialAd = (FullscreenAd) obj;
                interstitialAd.show(activity);
                interstitialAd.setCallback(new AdRedirectCallback(this, intent));
                Log.i("AD_TAG", "onAdLoaded");
            }
        });
    }
}
