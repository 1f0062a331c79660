package app.ringtone;

import android.util.Log;

import androidx.activity.result.d_2;

/**
 * Same as AdRedirectCallback, but it starts no intent. The user stays on the current screen.
 */
public final class AdDismissCallback extends d_2 {
    @Override
    public final void c() {
        if (InterstitialLoader.loadingDialog.isShowing()) {
            InterstitialLoader.loadingDialog.dismiss();
        }
        Log.d("AD_TAG", "The ad was dismissed.");
    }

    @Override
    public final void e() {
        Log.d("AD_TAG", "The ad failed to show.");
        if (InterstitialLoader.loadingDialog.isShowing()) {
            InterstitialLoader.loadingDialog.dismiss();
        }
    }

    @Override
    public final void g() {
        InterstitialLoader.interstitialAd = null;
        Log.d("AD_TAG", "The ad was shown.");
    }

}
