// Stand-in for the ads SDK's fallback loader: keeps the loader it falls back to.
package internal;

public class FallbackLoader {
    public final DirectLoader loader;

    public FallbackLoader(DirectLoader loader) {
        this.loader = loader;
    }
}
