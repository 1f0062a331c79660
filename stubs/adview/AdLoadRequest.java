// Stand-in for the ads SDK's ad request and its builder; the stand-in needs no targeting.
package adview;

public class AdLoadRequest {
    public AdLoadRequest(Builder builder) {
    }

    public static class Builder {
    }
}
