// Stand-in for the ads SDK's saved-state registry owner.
package registry;

public interface StateRegistryOwner {
}
