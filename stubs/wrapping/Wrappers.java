// Stand-in for the ads SDK's unwrapping helper.
package wrapping;

public final class Wrappers {
    public static Object unwrap(WrappedObject wrapped) {
        return wrapped.value;
    }
}
