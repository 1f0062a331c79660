// Stand-in for the ads SDK's loader factory, handed in by the caller.
package internal;

import android.content.Context;

public interface LoaderFactory {
    LoaderBundle create(FormatKind kind, Context context, LoaderArgs args, CaseCallback callback);
}
