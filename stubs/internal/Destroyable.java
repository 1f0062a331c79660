// Stand-in for the ads SDK's destroyable objects.
package internal;

public interface Destroyable {
    void destroy();
}
