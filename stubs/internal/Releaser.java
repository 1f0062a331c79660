// Stand-in for the ads SDK's releaser of objects it is given.
package internal;

public interface Releaser {
    void release(Object object);
}
