// Stand-in for the ads SDK's no-op measurement session.
package internal;

public class EmptySession implements AdSession {
    @Override
    public void start() {
    }

    @Override
    public void setMode(int mode) {
    }

    @Override
    public void setTag(String tag) {
    }
}
