// Stand-in for the ads SDK's ad size selection: keeps the first size's width, height and fluidity.
package adview;

import android.content.Context;

public class SizeSelection {
    public final boolean fluid;
    public final int width;
    public final int height;

    public SizeSelection(Context context, BannerSize[] sizes) {
        BannerSize first = sizes.length > 0 ? sizes[0] : null;
        fluid = first == BannerSize.FLUID;
        width = first == null ? 0 : first.width;
        height = first == null ? 0 : first.height;
    }
}
