// Stand-in for the ads SDK's load error: only its message is read.
package ads;

public class LoadError {
    public final String message;

    public LoadError(String message) {
        this.message = message;
    }
}
