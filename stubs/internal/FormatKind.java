// Stand-in for the ads SDK's ad format kinds.
package internal;

public enum FormatKind {
    AppOpen
}
