// Stand-in for the ads SDK's response details.
package client;

public class ResponseDetails {
}
