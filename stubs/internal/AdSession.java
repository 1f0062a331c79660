// Stand-in for the ads SDK's measurement session.
package internal;

public interface AdSession {
    void start();

    void setMode(int mode);

    void setTag(String tag);
}
