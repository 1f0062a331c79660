// Stand-in for the ads SDK's indexed parser: keeps its index.
package internal;

public class IndexedParser {
    public final int index;

    public IndexedParser(int index) {
        this.index = index;
    }
}
