package app.ringtone;

import network.RequestResult;

/**
 * Declares no members of its own, so request errors get no handling in this class.
 */
public final class EmptyRequestListener implements RequestResult.ErrorListener {
}
