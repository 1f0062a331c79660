// Stand-in for the ads SDK's native ad image.
package formats;

public class AdImage {
}
