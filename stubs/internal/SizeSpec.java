// Stand-in for the ads SDK's size parcel: a width, a height and whether the size is fluid.
package internal;

public class SizeSpec {
    public final int width;
    public final int height;
    public final boolean fluid;

    public SizeSpec(int width, int height, boolean fluid) {
        this.width = width;
        this.height = height;
        this.fluid = fluid;
    }
}
