// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin): the Intent of the host's sign-in screen.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

public class GoogleSignInClient {
    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    public Intent getSignInIntent() {
        return new Intent().setClassName(context, "com.google.android.gms.auth.api.signin.internal.SignInHubActivity");
    }
}
