// Stand-in for the ads SDK's text helper.
package internal;

public final class Texts {
    public static boolean hasContent(String text) {
        return text != null && !text.isEmpty();
    }
}
