// Stand-in for the services library's base client: only its two callback types.
package client;

public abstract class BaseClient {
    public interface ProgressCallbacks {
    }

    public interface StatusCallbacks {
    }
}
