package nativeads;

import androidx.activity.result.d_2;

import com.google.ads.mediation.AbstractAdViewAdapter;

import internal.MediationListener;

import mediation.InterstitialListener;

/**
 * Forwards show events to the listener, which must be a MediationListener: c reports the ad closed
 * and g reports it opened.
 */
public final class InterstitialShowCallback extends d_2 {
    public final AbstractAdViewAdapter adapter;
    public final InterstitialListener callback;

    public InterstitialShowCallback(AbstractAdViewAdapter adapter, InterstitialListener listener) {
        this.adapter = adapter;
        callback = listener;
    }

    @Override
    public final void c() {
        ((MediationListener) callback).onClosed();
    }

    @Override
    public final void g() {
        ((MediationListener) callback).onOpened();
    }
}
