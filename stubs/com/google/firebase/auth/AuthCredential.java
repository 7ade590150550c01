// Stand-in for Firebase Auth's AuthCredential: the Google tokens to sign in with.
package com.google.firebase.auth;

public class AuthCredential {
    public final String idToken;
    public final String accessToken;

    AuthCredential(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }
}
