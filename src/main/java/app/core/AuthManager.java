package app.core;

import javax.net.ssl.SSLContext;

/**
 * The client authentication of the VPN backend's requests.
 */
public final class AuthManager {

    private AuthManager() {
    }

    /** The TLS setup the request queue builds its sockets from. */
    public static final class TlsConfig {
        public final SSLContext sslContext;

        public TlsConfig(SSLContext sslContext) {
            this.sslContext = sslContext;
        }
    }
}
