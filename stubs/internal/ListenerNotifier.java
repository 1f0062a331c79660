// Stand-in for the ads SDK's listener-notifying callback.
package internal;

public interface ListenerNotifier {
    void notifyListener(Object listener);
}
