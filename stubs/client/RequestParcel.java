// Stand-in for the ads SDK's ad request parcel: only the session tag is read.
package client;

public class RequestParcel {
    public String sessionTag;
}
