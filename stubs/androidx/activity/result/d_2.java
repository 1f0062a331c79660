// Stand-in for the ads SDK's load and full-screen content callback, base of every ad callback:
// c dismissed, d failed to load, e failed to show, f loaded, g shown. Each does nothing here.
package androidx.activity.result;

import ads.LoadError;

public abstract class d_2 {
    public void c() {
    }

    public void d(LoadError error) {
    }

    public void e() {
    }

    public void f(Object ad) {
    }

    public void g() {
    }
}
