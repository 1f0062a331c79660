// Stand-in for the ads SDK's loader arguments.
package internal;

public class LoaderArgs {
}
