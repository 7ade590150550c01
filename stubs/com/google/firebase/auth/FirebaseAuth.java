// Stand-in for Firebase Auth: a process-wide current user. A credential signs in when its id
// token is that of the account signed in through GoogleSignIn in this process.
package com.google.firebase.auth;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(null);
        // Checked locally, not by Firebase servers as in the library.
        if (account == null || credential.idToken == null || !credential.idToken.equals(account.idToken)) {
            return new Task<>(null, new Exception("the credential belongs to no signed-in account"));
        }
        // The same email always gets the same uid, so a later sign-in finds its backup again.
        String uid = UUID.nameUUIDFromBytes(account.email.getBytes(StandardCharsets.UTF_8)).toString();
        currentUser = new FirebaseUser(uid, account.displayName, account.email);
        return new Task<>(new AuthResult(currentUser), null);
    }

    public void signOut() {
        currentUser = null;
    }
}
