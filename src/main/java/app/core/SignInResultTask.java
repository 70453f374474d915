/*
 * State task that, when executed, passes its stored sign-in result to the client. The connect task
 * given to the constructor is not kept.
 */
package app.core;

import com.google.android.gms.signin.internal.zak;

final class SignInResultTask extends StateTask {
    private final ClientImpl client;
    private final zak signInResult;

    SignInResultTask(ConnectTask connectTask, ClientState state, ClientImpl client, zak signInResult) {
        super(state);
        this.client = client;
        this.signInResult = signInResult;
    }

    @Override
    public final void execute() {
        ClientImpl.handleSignInResult(this.client, this.signInResult);
    }
}
