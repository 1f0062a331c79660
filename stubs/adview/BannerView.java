// Stand-in for the ads SDK's banner view: no real ads are served, so the banner is a plain empty
// view that keeps its unit id, size and last request.
package adview;

import android.content.Context;
import android.view.View;

public class BannerView extends View {
    public String adUnitId;
    public BannerSize adSize;
    public AdLoadRequest request;

    public BannerView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    public void load(AdLoadRequest request) {
        this.request = request;
    }
}
