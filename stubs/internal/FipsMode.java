// Stand-in for the ads SDK's FIPS check: asks Tink whether only FIPS may be used.
package internal;

import com.google.crypto.tink.config.internal.TinkFipsUtil;

import java.util.logging.Logger;

public final class FipsMode {
    public static final Logger logger = Logger.getLogger(FipsMode.class.getName());

    public static boolean isRequired() {
        return TinkFipsUtil.useOnlyFips();
    }
}
