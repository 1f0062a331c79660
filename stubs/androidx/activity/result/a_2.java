// Stand-in for the compiler's string builder helper.
package androidx.activity.result;

public final class a_2 {
    public static StringBuilder a(String start) {
        return new StringBuilder(start);
    }
}
