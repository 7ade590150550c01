// Stand-in for Firebase Auth's AuthResult: the user a sign-in produced.
package com.google.firebase.auth;

public class AuthResult {
    public final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }
}
