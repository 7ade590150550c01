/*
 * Builds a Google Sign-In client that asks for an ID token for the given web client id and for the
 * user's email, and reads the account that last signed in.
 */
package morning.power.club.morningpower.controllers;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class GSingIn {

    private Context context;

    public GSingIn(Context context) {
        this.context = context;
    }

    /**
     * A new options object is built on each signInClient call; requestIdToken needs the web client
     * id to issue an ID token for that client.
     */
    private GoogleSignInOptions gso() {

        return new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com").requestEmail()
                .build();
    }

    public GoogleSignInClient signInClient(){
        return GoogleSignIn.getClient(context, gso());
    }
    public GoogleSignInAccount getAccount(){
        // Returns null when no account has signed in yet.
        return GoogleSignIn.getLastSignedInAccount(context);
    }
}
