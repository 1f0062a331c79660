// Stand-in for the ads SDK's task result: already completed; failure is null on success.
package internal;

public class AsyncResult {
    public final Exception failure;

    public AsyncResult(Exception failure) {
        this.failure = failure;
    }
}
