// Stand-in for Google Sign-In's GoogleSignInAccount: the name, email and id token of an account.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    public final String displayName;
    public final String email;
    public final String idToken;

    GoogleSignInAccount(String displayName, String email, String idToken) {
        this.displayName = displayName;
        this.email = email;
        this.idToken = idToken;
    }

    public String getIdToken() {
        return idToken;
    }
}
