// Stand-in for the services library's OAuth scope.
package com.google.android.gms.common.api;

/**
 * No scope string here; the real Scope is built from one and returns it from getScopeUri.
 */
public class Scope {
}
