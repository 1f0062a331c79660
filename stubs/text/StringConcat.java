// Stand-in for the compiler's string concatenation helper.
package text;

public final class StringConcat {
    public static String concat(String a, String b) {
        return a + b;
    }
}
