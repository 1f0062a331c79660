// Stand-in for the ads SDK's app-open ad loader type.
package internal;

public interface AppOpenLoader {
}
