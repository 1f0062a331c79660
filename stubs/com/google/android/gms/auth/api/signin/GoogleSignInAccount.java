// Stand-in for the sign-in library's signed-in account.
package com.google.android.gms.auth.api.signin;

/**
 * Empty here; the real account has getters such as getEmail and getId.
 */
public class GoogleSignInAccount {
}
