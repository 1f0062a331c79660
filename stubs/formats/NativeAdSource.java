// Stand-in for the ads SDK's native ad type.
package formats;

public interface NativeAdSource {
}
