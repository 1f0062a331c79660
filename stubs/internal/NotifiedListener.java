// Stand-in for the ads SDK's listener that is told of an event.
package internal;

public interface NotifiedListener {
    void onNotify();
}
