// Stand-in for the ads SDK's wrapped remote object: holds an object.
package wrapping;

public class WrappedObject {
    public final Object value;

    public WrappedObject(Object value) {
        this.value = value;
    }
}
