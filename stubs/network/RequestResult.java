// Stand-in for the request library's result callbacks.
package network;

public final class RequestResult {
    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface ErrorListener {
        default void onErrorResponse(Exception error) {
        }
    }
}
