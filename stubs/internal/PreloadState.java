// Stand-in for the ads SDK's preload state.
package internal;

public class PreloadState {
}
