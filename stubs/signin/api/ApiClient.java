// Stand-in for the services library's API client: only its two older listener types.
package signin.api;

import connection.ConnectedHandler;
import connection.FailureHandler;

public abstract class ApiClient {
    public interface ConnectionCallbacks extends ConnectedHandler {
    }

    public interface ConnectionFailedListener extends FailureHandler {
    }
}
