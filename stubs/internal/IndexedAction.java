// Stand-in for the ads SDK's indexed action: keeps its index.
package internal;

public class IndexedAction {
    public final int index;

    public IndexedAction(int index) {
        this.index = index;
    }
}
