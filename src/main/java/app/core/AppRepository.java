package app.core;

import android.text.TextUtils;

import com.telteno.ucf.interfaces.ccr.CcrPausedException;

/**
 * The CCR client of the app: the stored client credentials of the sign-in session, its token
 * provider, the client uuid and the pause switch that the login screens use.
 */
public final class AppRepository implements CcrSession, ClientConfigRepository {
    private final SessionProvider session;
    private final UuidSource uuidSource;

    public AppRepository(SessionProvider session) {
        Intrinsics.checkNotNullParameter(session, "session");
        this.session = session;
        this.uuidSource = new UuidSource() {
            @Override
            public String getClientUuid() {
                return AppRepository.this.session.getUsername();
            }

            @Override
            public String getUuid() {
                return getClientUuid();
            }

            @Override
            public void refresh() {
                AppRepository.this.session.controlStatus();
            }
        };
    }

    @Override
    public final AccessToken current() {
        return new AccessToken(getStatusProvider().getAccessToken());
    }

    @Override
    public final boolean hasCredentials() {
        return this.session.hasCredentials();
    }

    @Override
    public final ControlStatusProvider getStatusProvider() {
        return this.session.controlStatus();
    }

    @Override
    public final UuidSource getUuidSource() {
        return this.uuidSource;
    }

    /** The current access token of the client; null without credentials or while the session is paused. */
    @Override
    public final String getCcrCode() {
        if (!hasCredentials()) {
            return null;
        }
        String token;
        try {
            // Lets the compiler accept the catch below.
            if (false) {
                throw (CcrPausedException) null;
            }
            token = getStatusProvider().getAccessToken();
        } catch (CcrPausedException e) {
            // a paused session (the switch-user login pauses it) hands out no token
            return null;
        }
        return TextUtils.isEmpty(token) ? null : token;
    }

    /** Signs the session in with the user's client credentials from the web login. */
    public final void login(String clientUuid, String clientSecret) {
        this.session.login(clientUuid, clientSecret);
    }

    /** A paused session hands out no token until it is resumed. */
    public final void setPaused(boolean paused) {
        if (hasCredentials()) {
            getStatusProvider().setPaused(paused);
        }
    }
}
