/*
 * Wraps another SSLSocketFactory and post-processes every socket it creates. Each createSocket
 * overload delegates, then passes the result through configure. On SSL sockets, configure narrows
 * enabled protocols to TLS versions at or above minProtocol and drops cipher suites matching
 * cipherFilter. It also attaches a HandshakeListener that closes the socket if the handshake still
 * lands on an SSL protocol. Non-SSL sockets come back unchanged, and the cipher lists the factory
 * itself reports are the delegate's, unfiltered.
 */
package app.core;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class TlsSocketFactory extends SSLSocketFactory {
    private SSLSocketFactory delegate;
    private final Pattern cipherFilter = Pattern.compile("");
    /**
     * Compared as a plain string against protocol names such as "TLSv1.2".
     */
    private String minProtocol;
    private static int stateB = 1;
    private static int stateA = 0;

    public TlsSocketFactory(final SSLSocketFactory delegate, final String minProtocol) {
        this.delegate = delegate;
        this.minProtocol = minProtocol;
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        TlsSocketFactory.stateA = (TlsSocketFactory.stateB + 25) % 128;
        // Reports the delegate's list, not the reduced set that configure applies to each socket.
        String[] defaultCipherSuites = this.delegate.getDefaultCipherSuites();
        TlsSocketFactory.stateB = (TlsSocketFactory.stateA + 47) % 128;
        return defaultCipherSuites;
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        TlsSocketFactory.stateA = (TlsSocketFactory.stateB + 17) % 128;
        return this.delegate.getSupportedCipherSuites();
    }

    // Keeps the TLS protocols that sort at or above the given minimum.
    private static List<String> filterProtocols(final String[] protocols, final String minProtocol) {
        List<String> list = new ArrayList<String>();
        final String[] candidates = protocols;
        int n = 0;
        while ((n < candidates.length ? 0 : 1) != 1) {
            final String protocol = protocols[n];
            // Only names starting with "TLS" qualify, and the comparison is lexicographic: with
            // minimum "TLSv1.2", "TLSv1" and "TLSv1.1" sort below it and are dropped, while
            // "TLSv1.2" and "TLSv1.3" are kept.
            if (protocol.startsWith("TLS")) {
                final int state = TlsSocketFactory.stateB + 59;
                TlsSocketFactory.stateA = state % 128;
                // A null minProtocol makes compareTo throw as soon as a TLS name is reached.
                if (protocol.compareTo(minProtocol) >= 0) {
                    list.add(protocol);
                }
            }
            ++n;
        }
        final int state = TlsSocketFactory.stateA + 81;
        TlsSocketFactory.stateB = state % 128;
        return list;
    }

    private Socket configure(final Socket socket) {
        if (socket instanceof SSLSocket) {
            TlsSocketFactory.stateA = (TlsSocketFactory.stateB + 69) % 128;
            final SSLSocket sslSocket = (SSLSocket)socket;
            // Enabled protocols are tried first; if none qualify, the supported list is used,
            // which can turn on a TLS version the socket had not enabled.
            List<String> list = filterProtocols(sslSocket.getEnabledProtocols(), this.minProtocol);
            if (!(!list.isEmpty())) {
                list = filterProtocols(sslSocket.getSupportedProtocols(), this.minProtocol);
            }
            // When neither list yields a match a warning is logged and setEnabledProtocols is not
            // called on this path.
            if (list.isEmpty()) {
                TlsSocketFactory.stateA = (TlsSocketFactory.stateB + 3) % 128;
                final char[] encoded = "".toCharArray();
                TlsSocketFactory.stateB = (TlsSocketFactory.stateA + 111) % 128;
                final char key = encoded[0];
                final char[] decoded = new char[encoded.length - 1];
                int i = 1;
                while ((i < encoded.length ? 0 : 1) == 0) {
                    decoded[i - 1] = (char)(encoded[i] ^ i * key ^ 0xfe0abadfcfb93b4eL);
                    ++i;
                }
                final String tag = new String(decoded);
                final String internedTag = tag.intern();
                AppLog.warn(internedTag, "");
            }
            else {
                sslSocket.setEnabledProtocols(list.toArray(new String[0]));
                TlsSocketFactory.stateA = (TlsSocketFactory.stateB + 7) % 128;
            }
            final List<String> cipherSuites = new ArrayList<String>();
            for (final String cipherSuite : sslSocket.getEnabledCipherSuites()) {
                // matches() needs the whole suite name to fit the pattern, not just a substring.
                if (!this.cipherFilter.matcher(cipherSuite).matches()) {
                    cipherSuites.add(cipherSuite);
                }
            }
            // The filtered list is applied only when something survives, so the socket is never
            // left with zero enabled suites.
            if ((!cipherSuites.isEmpty() ? 'C' : '.') == 'C') {
                sslSocket.setEnabledCipherSuites(cipherSuites.toArray(new String[0]));
            }
            // The listener is added after protocols are narrowed, so its check applies to the
            // handshake made under the reduced list.
            sslSocket.addHandshakeCompletedListener(new HandshakeListener());
        }
        return socket;
    }

    @Override
    public final Socket createSocket(final Socket socket, final String host, final int port, final boolean autoClose) throws IOException {
        TlsSocketFactory.stateB = (TlsSocketFactory.stateA + 1) % 128;
        // autoClose is passed through unchanged, so closing the returned socket may also close the
        // wrapped one.
        final Socket configure = this.configure(this.delegate.createSocket(socket, host, port, autoClose));
        TlsSocketFactory.stateB = (TlsSocketFactory.stateA + 1) % 128;
        return configure;
    }

    @Override
    public final Socket createSocket(final String host, final int port) throws IOException {
        TlsSocketFactory.stateB = (TlsSocketFactory.stateA + 73) % 128;
        final Socket configure = this.configure(this.delegate.createSocket(host, port));
        TlsSocketFactory.stateA = (TlsSocketFactory.stateB + 1) % 128;
        return configure;
    }

    @Override
    public final Socket createSocket(final String host, final int port, final InetAddress localAddress, final int localPort) throws IOException {
        TlsSocketFactory.stateB = (TlsSocketFactory.stateA + 89) % 128;
        final Socket configure = this.configure(this.delegate.createSocket(host, port, localAddress, localPort));
        final int stateB = TlsSocketFactory.stateB + 99;
        TlsSocketFactory.stateA = stateB % 128;
        if (stateB % 2 != 0) {}
        return configure;
    }

    @Override
    public final Socket createSocket(final InetAddress address, final int port) throws IOException {
        TlsSocketFactory.stateB = (TlsSocketFactory.stateA + 31) % 128;
        final Socket configure = this.configure(this.delegate.createSocket(address, port));
        TlsSocketFactory.stateB = (TlsSocketFactory.stateA + 73) % 128;
        return configure;
    }

    @Override
    public final Socket createSocket(final InetAddress address, final int port, final InetAddress localAddress, final int localPort) throws IOException {
        TlsSocketFactory.stateA = (TlsSocketFactory.stateB + 113) % 128;
        final Socket configure = this.configure(this.delegate.createSocket(address, port, localAddress, localPort));
        TlsSocketFactory.stateA = (TlsSocketFactory.stateB + 29) % 128;
        return configure;
    }

    @Override
    public final Socket createSocket() throws IOException {
        TlsSocketFactory.stateA = (TlsSocketFactory.stateB + 57) % 128;
        // The unconnected socket is configured before the caller connects, so its restrictions are
        // already in place for its first handshake.
        final Socket configure = this.configure(this.delegate.createSocket());
        TlsSocketFactory.stateA = (TlsSocketFactory.stateB + 19) % 128;
        return configure;
    }
}
