/*
 * Load callback that stores a loaded interstitial, shows it at once on InterstitialLoader's stored
 * activity and passes later events to AdDismissCallback, which starts no activity. On failure it
 * clears the stored ad and closes the loading dialog. It relies on InterstitialLoader's static
 * fields already being set.
 */
package app.ringtone;

import android.util.Log;

import ads.LoadError;

import interstitial.FullscreenAd;
import interstitial.FullscreenAdCallback;

public final class AdLoadCallback extends FullscreenAdCallback {
    @Override
    public final void onAdFailedToLoad(LoadError error) {
        Log.i("AD_TAG", error.message);
        InterstitialLoader.interstitialAd = null;
        if (InterstitialLoader.loadingDialog.isShowing()) {
            InterstitialLoader.loadingDialog.dismiss();
        }
    }

    @Override
    public final void onAdLoaded(Object obj) {
        InterstitialLoader.interstitialAd = (FullscreenAd) obj;
        InterstitialLoader.interstitialAd.show(InterstitialLoader.activity);
        InterstitialLoader.interstitialAd.setCallback(new AdDismissCallback());
        Log.i("AD_TAG", "onAdLoaded");
    }
}
