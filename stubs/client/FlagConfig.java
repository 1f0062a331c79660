// Stand-in for the ads SDK's flag values: a map keyed by SettingDefs constants.
package client;

import java.util.HashMap;
import java.util.Map;

public final class FlagConfig {
    public static final FlagConfig instance = new FlagConfig();

    public final Map<String, Object> values = new HashMap<>();
}
