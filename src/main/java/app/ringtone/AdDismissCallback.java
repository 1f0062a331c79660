/*
 * Callback for an interstitial that is already showing. It closes InterstitialLoader's shared
 * loading dialog when the ad is dismissed or fails to show, and clears the stored ad once it is
 * shown. It reads the dialog without a null check, so InterstitialLoader.loadAd must have run
 * first.
 */
package app.ringtone;

import android.util.Log;

import interstitial.FullscreenAdCallback;

public final class AdDismissCallback extends FullscreenAdCallback {
    @Override
    public final void onAdDismissed() {
        if (InterstitialLoader.loadingDialog.isShowing()) {
            InterstitialLoader.loadingDialog.dismiss();
        }
        Log.d("AD_TAG", "The ad was dismissed.");
    }

    @Override
    public final void onAdFailedToShow() {
        Log.d("AD_TAG", "The ad failed to show.");
        if (InterstitialLoader.loadingDialog.isShowing()) {
            InterstitialLoader.loadingDialog.dismiss();
        }
    }

    @Override
    public final void onAdShown() {
        InterstitialLoader.interstitialAd = null;
        Log.d("AD_TAG", "The ad was shown.");
    }

}
