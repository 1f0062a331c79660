// Stand-in for the ads SDK's stoppable objects.
package internal;

public interface Stoppable {
    void stop();
}
