/*
 * Runnable that hands its captured sign-in response, with its helper, to the static
 * SignInHelper.handleSignInResult whenever it runs.
 */
package app.core;

import com.google.android.gms.signin.internal.zak;

final class SignInResultRunnable implements Runnable {
    private final SignInHelper helper;
    private final zak result;

    SignInResultRunnable(SignInHelper signInHelper, zak response) {
        this.helper = signInHelper;
        this.result = response;
    }

    @Override
    public final void run() {
        SignInHelper.handleSignInResult(this.helper, this.result);
    }
}
