/*
 * Handles the load result of a fullscreen interstitial for an AbstractAdViewAdapter and forwards
 * it to a listener that must also be a MediationListener. A loaded ad is stored on the adapter and
 * given an InterstitialShowCallback before onLoaded is reported.
 */
package nativeads;

import com.google.ads.mediation.AbstractAdViewAdapter;

import ads.LoadError;

import interstitial.FullscreenAd;
import interstitial.FullscreenAdCallback;

import internal.MediationListener;

import mediation.InterstitialListener;

public final class InterstitialLoadCallback extends FullscreenAdCallback {
    public final InterstitialListener callback;
    public final AbstractAdViewAdapter adapter;

    public InterstitialLoadCallback(AbstractAdViewAdapter adapter, InterstitialListener listener) {
        this.adapter = adapter;
        callback = listener;
    }

    @Override
    public final void onAdFailedToLoad(LoadError loadAdError) {
        ((MediationListener) callback).onLoadFailed(loadAdError);
    }

    @Override
    public final void onAdLoaded(Object loadedAd) {
        FullscreenAd interstitialAd = (FullscreenAd) loadedAd;
        adapter.mInterstitialAd = interstitialAd;
        // This is attached before onLoaded, so show events are routed even if the listener shows
        // the ad at once.
        interstitialAd.setCallback(new InterstitialShowCallback(adapter, callback));

        ((MediationListener) callback).onLoaded();
    }
}
