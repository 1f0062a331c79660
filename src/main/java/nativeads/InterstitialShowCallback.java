package nativeads;

import com.google.ads.mediation.AbstractAdViewAdapter;

import interstitial.FullscreenAdCallback;

import internal.MediationListener;

import mediation.InterstitialListener;

/**
 * Forwards show events to the listener, which must be a MediationListener: a dismissed ad is
 * reported closed and a shown ad opened.
 */
public final class InterstitialShowCallback extends FullscreenAdCallback {
    public final AbstractAdViewAdapter adapter;
    public final InterstitialListener callback;

    public InterstitialShowCallback(AbstractAdViewAdapter adapter, InterstitialListener listener) {
        this.adapter = adapter;
        callback = listener;
    }

    @Override
    public final void onAdDismissed() {
        ((MediationListener) callback).onClosed();
    }

    @Override
    public final void onAdShown() {
        ((MediationListener) callback).onOpened();
    }
}
