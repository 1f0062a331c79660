// Stand-in for the ads SDK's entry catalog.
package internal;

public class EntryCatalog {
}
