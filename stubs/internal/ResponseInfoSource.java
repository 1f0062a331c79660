// Stand-in for the ads SDK's source of response details.
package internal;

import client.ResponseDetails;

public interface ResponseInfoSource {
    ResponseDetails getResponseInfo();
}
