// Stand-in for the ads SDK's OMID measurement session: records what it is told.
package internal;

import android.content.Context;

public class OmidSession implements AdSession {
    public final Context context;
    public final int format;
    public boolean started;
    public int mode;
    public String tag;

    public OmidSession(Context context, int format) {
        this.context = context;
        this.format = format;
    }

    @Override
    public void start() {
        started = true;
    }

    @Override
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }
}
