// Stand-in for the ads SDK's preload callback: keeps its state and case number.
package internal;

public class CaseCallback {
    public final PreloadState state;
    public final int which;

    public CaseCallback(PreloadState state, int which) {
        this.state = state;
        this.which = which;
    }
}
