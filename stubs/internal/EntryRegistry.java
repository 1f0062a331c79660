// Stand-in for the ads SDK's entry registry.
package internal;

public class EntryRegistry {
}
