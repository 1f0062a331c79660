// Stand-in for the services library's service accessor.
package client;

public interface ServiceAccessor {
}
