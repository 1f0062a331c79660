// Stand-in for the ads SDK's load and full-screen content callback, base of every ad callback.
// Each does nothing here.
package interstitial;

import ads.LoadError;

public abstract class FullscreenAdCallback {
    public void onAdDismissed() {
    }

    public void onAdFailedToLoad(LoadError error) {
    }

    public void onAdFailedToShow() {
    }

    public void onAdLoaded(Object ad) {
    }

    public void onAdShown() {
    }
}
