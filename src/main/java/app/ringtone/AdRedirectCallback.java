/*
 * Callback that opens a pending intent once the ad is no longer on screen. When the ad is
 * dismissed or fails to show, it closes InterstitialLoader's loading dialog and then starts the
 * intent on InterstitialLoader's stored activity. When the ad is shown, it clears the stored ad
 * reference.
 */
package app.ringtone;

import android.content.Intent;
import android.util.Log;

import interstitial.FullscreenAdCallback;

public final class AdRedirectCallback extends FullscreenAdCallback {
    public final FullscreenAdCallback host;
    private final Intent intent;

    @Override
    public final void onAdDismissed() {
        if (InterstitialLoader.loadingDialog.isShowing()) {
            InterstitialLoader.loadingDialog.dismiss();
        }
        // Navigation waits until the user closes the ad, so the next screen does not open beneath
        // it.
        InterstitialLoader.activity.startActivity(intent);
        Log.d("AD_TAG", "The ad was dismissed.");
    }

    @Override
    public final void onAdFailedToShow() {
        Log.d("AD_TAG", "The ad failed to show.");
        if (InterstitialLoader.loadingDialog.isShowing()) {
            InterstitialLoader.loadingDialog.dismiss();
        }
        InterstitialLoader.activity.startActivity(intent);
    }

    @Override
    public final void onAdShown() {
        InterstitialLoader.interstitialAd = null;
        Log.d("AD_TAG", "The ad was shown.");
    }

    public AdRedirectCallback(FullscreenAdCallback host, Intent intent) {
        this.host = host;
        this.intent = intent;
    }
}
