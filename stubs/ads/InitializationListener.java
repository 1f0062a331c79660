// Stand-in for the ads SDK's initialisation-complete listener.
package ads;

public interface InitializationListener {
    void onInitialized();
}
