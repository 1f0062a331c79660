package app.ringtone;

import android.content.Intent;
import android.util.Log;

import androidx.activity.result.d_2;

/**
 * Runs after an interstitial ad. On both the dismissal path and the failed-to-show path it closes
 * the loading dialog and starts the pending intent, so the user reaches the destination either
 * way.
 */
public final class AdRedirectCallback extends d_2 {
    public final d_2 host;
    private final Intent intent;

    @Override
    public final void c() {
        if (InterstitialLoader.loadingDialog.isShowing()) {
            InterstitialLoader.loadingDialog.dismiss();
        }
        InterstitialLoader.activity.startActivity(intent);
        Log.d("AD_TAG", "The ad was dismissed.");
    }

    @Override
    public final void e() {
        Log.d("AD_TAG", "The ad failed to show.");
        if (InterstitialLoader.loadingDialog.isShowing()) {
            InterstitialLoader.loadingDialog.dismiss();
        }
        InterstitialLoader.activity.startActivity(intent);
    }

    @Override
    public final void g() {
        // Clears the shared ad reference once the ad has been shown, so it is not shown again.
        InterstitialLoader.interstitialAd = null;
        Log.d("AD_TAG", "The ad was shown.");
    }

    public AdRedirectCallback(d_2 host, Intent intent) {
        this.host = host;
        this.intent = intent;
    }
}
