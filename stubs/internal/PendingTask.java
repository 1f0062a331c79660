// Stand-in for the ads SDK's pending task that a guarded executor belongs to.
package internal;

public class PendingTask {
}
