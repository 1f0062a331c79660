// Stand-in for the ads SDK's banner size: a width and height in dp, FLUID for a fluid size.
package adview;

import android.content.Context;

public class BannerSize {
    public static final BannerSize FLUID = new BannerSize(-3, -4);

    public final int width;
    public final int height;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    // An adaptive banner for the given width in dp; the stand-in gives it the standard height.
    public static BannerSize forWidth(Context context, int width) {
        return new BannerSize(width, 50);
    }
}
