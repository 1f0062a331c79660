// Stand-in for the ads SDK's loader core: only its config's preload key is read.
package internal;

public class LoaderCore {
    public static class Config {
        public final String preloadKey;

        public Config(String preloadKey) {
            this.preloadKey = preloadKey;
        }
    }

    public final Config config;

    public LoaderCore(String preloadKey) {
        config = new Config(preloadKey);
    }
}
