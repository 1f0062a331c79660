package app.ringtone;

import android.util.Log;

import ads.LoadError;

import androidx.activity.result.d_2;

import interstitial.FullscreenAd;

/**
 * Works with AdDismissCallback and starts no intent. It reads loadingDialog and activity, so
 * loadAd must have set them first.
 */
public final class AdLoadCallback extends d_2 {
    @Override
    public final void d(LoadError error) {
        Log.i("AD_TAG", error.message);
        InterstitialLoader.interstitialAd = null;
        if (InterstitialLoader.loadingDialog.isShowing()) {
            InterstitialLoader.loadingDialog.dismiss();
        }
    }

    @Override
    public final void f(Object obj) {
        InterstitialLoader.interstitialAd = (FullscreenAd) obj;
        InterstitialLoader.interstitialAd.show(InterstitialLoader.activity);
        InterstitialLoader.interstitialAd.setCallback(new AdDismissCallback());
        Log.i("AD_TAG", "onAdLoaded");
    }
}
