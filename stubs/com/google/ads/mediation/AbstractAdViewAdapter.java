// Stand-in for the ads SDK's mediation adapter base: holds the loaded interstitial.
package com.google.ads.mediation;

import interstitial.FullscreenAd;

public abstract class AbstractAdViewAdapter {
    public FullscreenAd mInterstitialAd;
}
