// Stand-in for the ads SDK's native ad holder: a remote delegate and local assets.
package internal;

import java.util.List;

import adview.VideoControl;
import formats.AdImage;
import formats.NativeAdSource;

public class NativeAdHolder implements NativeAdSource {
    public NativeAdDelegate delegate;
    public List images;
    public AdImage icon;
    public VideoControl videoControl = new VideoControl();
}
