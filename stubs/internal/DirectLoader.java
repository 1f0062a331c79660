// Stand-in for the ads SDK's plain (non-preloading) app-open loader.
package internal;

public class DirectLoader implements AppOpenLoader {
}
