/*
 * Wraps another SSLSocketFactory and, for every host except one configured host, builds the plain
 * socket itself so it can be passed to the static callbacks' protect method before connecting,
 * then layers TLS from the wrapped factory on top. When no callbacks are registered, each path
 * falls back to the wrapped factory's own socket creation. The callbacks are a volatile static set
 * through setCallbacks and shared by all instances, so they must be set before sockets are made
 * for protection to apply. Sockets handed in already connected are replaced by a protected copy
 * connected to the same remote.
 */
package app.core;

import android.net.TrafficStats;

import androidx.appcompat.R;

import com.telteno.vpn.core.openvpn.OpenVpnService;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.channels.SocketChannel;

import javax.net.ssl.SSLSocketFactory;

/**
 * Wraps an SSL socket factory and protects the sockets it creates,
 * except for connections to the configured host.
 */
public final class ProtectedSocketFactory extends SSLSocketFactory {
	/**
	 * A null host means every connection is protected.
	 */
	public ProtectedSocketFactory(final SSLSocketFactory wrap, final String host) {
		super();
		this.wrap = wrap;
		this.host = host;
	}

	@Override
	public Socket createSocket(final String host, final int port) throws IOException {
		Socket res = null;

		// Sockets for the configured host skip protection and come straight from the wrapped
		// factory.
		if (!this.shouldProtect(host)) {
			return ProtectedSocketFactory.this.wrap.createSocket(host, port);
		} else {
			final InetSocketAddress remote = new InetSocketAddress(host, port);

			// null here means no callbacks are registered, which selects the unprotected fallback
			// below.
			res = this.createProtectedSocket(remote, null);

			if (res != null) {
				// autoClose is true so closing the TLS socket also closes the protected socket
				// beneath it.
				return ProtectedSocketFactory.this.wrap.createSocket(res, host, port, true);
			} else {
				return ProtectedSocketFactory.this.wrap.createSocket(host, port);
			}
		}
	}

	@Override
	public Socket createSocket(final String host, final int port, final InetAddress localHost, final int localPort) throws IOException {
		Socket res = null;

		if (!this.shouldProtect(host)) {
			return ProtectedSocketFactory.this.wrap.createSocket(host, port, localHost, localPort);
		} else {
			final InetSocketAddress remote = new InetSocketAddress(host, port);
			final InetSocketAddress local = new InetSocketAddress(localHost, localPort);

			res = this.createProtectedSocket(remote, local);

			if (res != null) {
				return ProtectedSocketFactory.this.wrap.createSocket(res, host, port, true);
			} else {
				return ProtectedSocketFactory.this.wrap.createSocket(host, port, localHost, localPort);
			}
		}
	}

	@Override
	public Socket createSocket(final InetAddress host, final int port) throws IOException {
		Socket res = null;

		// The comparison uses the literal IP text, so a configured host name never matches a
		// socket requested by address.
		if (!this.shouldProtect(host.getHostAddress())) {
			return ProtectedSocketFactory.this.wrap.createSocket(host, port);
		} else {
			final InetSocketAddress remote = new InetSocketAddress(host, port);

			res = this.createProtectedSocket(remote, null);

			if (res != null) {
				return ProtectedSocketFactory.this.wrap.createSocket(res, host.getHostAddress(), port, true);
			} else {
				return ProtectedSocketFactory.this.wrap.createSocket(host, port);
			}
		}
	}

	@Override
	public Socket createSocket(final InetAddress address, final int port, final InetAddress localAddress, final int localPort) throws IOException {
		Socket res = null;

		if (!this.shouldProtect(address.getHostAddress())) {
			return ProtectedSocketFactory.this.wrap.createSocket(address, port, localAddress, localPort);
		} else {
			final InetSocketAddress remote = new InetSocketAddress(address, port);
			final InetSocketAddress local = new InetSocketAddress(localAddress, localPort);

			res = this.createProtectedSocket(remote, local);

			if (res != null) {
				return ProtectedSocketFactory.this.wrap.createSocket(res, address.getHostAddress(), port, true);
			} else {
				return ProtectedSocketFactory.this.wrap.createSocket(address, port, localAddress, localPort);
			}
		}
	}

	@Override
	public Socket createSocket(final Socket s, final String host, final int port, final boolean autoClose) throws IOException {
        Socket used = s;

		// Only sockets bound for protected hosts are checked; the configured host's socket passes
		// through unchanged.
		if (this.shouldProtect(host)) {
			final Socket protectedSocket = ProtectedSocketFactory.copyIfConnected(used);

			if (protectedSocket != null) {
				used = protectedSocket;
			}
		}

		// copyIfConnected returns null when callbacks are absent, leaving the caller's socket in
		// use.
		return ProtectedSocketFactory.this.wrap.createSocket(used, host, port, autoClose);
	}

	@Override
	public Socket createSocket() throws IOException {
		// No host is known at this point, so the socket is always protected when callbacks exist.
		final Socket socket = ProtectedSocketFactory.this.wrap.createSocket();

        socket.bind(null);

		if (ProtectedSocketFactory.protectSocket(socket)) {
			AppLog.info(ProtectedSocketFactory.logTag("").intern(), "protected");
		}

		return(socket);
	}

	@Override
	public String[] getDefaultCipherSuites() {
		return ProtectedSocketFactory.this.wrap.getDefaultCipherSuites();
	}

	@Override
	public String[] getSupportedCipherSuites() {
		return ProtectedSocketFactory.this.wrap.getSupportedCipherSuites();
	}

	private boolean shouldProtect(final String host) {
		// Example: with host "a.example", "a.example" gives false and "b.example" gives true.
		return((this.host == null) || !this.host.equals(host));
	}

	private Socket createProtectedSocket(final InetSocketAddress remote, final InetSocketAddress local) throws IOException {
		if (ProtectedSocketFactory.callbacks == null) {
			return null;
		}

		AppLog.debug(ProtectedSocketFactory.logTag("").intern(), "createProtectedSocket(remote, local) called");

		final Socket socket = SocketChannel.open().socket();

        // Binding to a null local address picks an ephemeral port; protection happens before the
        // connect below.
        socket.bind(local);

		if (ProtectedSocketFactory.protectSocket(socket)) {
			AppLog.info(ProtectedSocketFactory.logTag("").intern(), "protected: " + socket.toString());
		}

		// Tags the socket with the current thread's TrafficStats tag for network usage accounting.
		TrafficStats.tagSocket(socket);
		// This connect has no timeout and blocks until the connection succeeds or fails.
		socket.connect(remote);

		return socket;
	}

	private static Socket copyIfConnected(final Socket socket) throws IOException {
		if (ProtectedSocketFactory.callbacks == null) {
			return null;
		}

		// An unconnected socket is protected in place and returned as the same object.
		if (!socket.isConnected()) {
			if (ProtectedSocketFactory.protectSocket(socket)) {
				AppLog.info(ProtectedSocketFactory.logTag("").intern(), "protected:(u) " + socket.toString());
			}

			return(socket);
		}

        /* Already connected: open a new socket with the same options,
         * protect it, connect it to the same remote and close the old one.
         */
		final Socket res = SocketChannel.open().socket();

		res.setKeepAlive(socket.getKeepAlive());
		res.setOOBInline(socket.getOOBInline());
		res.setReceiveBufferSize(socket.getReceiveBufferSize());
		res.setReuseAddress(socket.getReuseAddress());
		res.setSendBufferSize(socket.getSendBufferSize());
		// getSoLinger returns -1 when lingering is off, giving setSoLinger(false, -1); a value of
		// 5 gives (true, 5).
		res.setSoLinger((socket.getSoLinger() >= 0), socket.getSoLinger());
		res.setSoTimeout(socket.getSoTimeout());
		res.setTcpNoDelay(socket.getTcpNoDelay());
		res.setTrafficClass(socket.getTrafficClass());

		final boolean protect_result = ProtectedSocketFactory.protectSocket(res);

		TrafficStats.tagSocket(res);
		// The connect timeout is at least 5000 ms: an soTimeout of 0 gives 5000, one of 8000 gives
		// 8000.
		res.connect(socket.getRemoteSocketAddress(), Math.max(5000, socket.getSoTimeout()));

		// The caller's socket is closed, so any connection state it held is lost and only the
		// returned copy is usable.
		socket.close();

		if (protect_result) {
			AppLog.info(ProtectedSocketFactory.logTag("").intern(), "protected: " + res.toString());
		}

		return res;
	}

    private static boolean protectSocket(final Socket socket) {
		// Returns false when no callbacks are registered.
		return((ProtectedSocketFactory.callbacks != null) && ProtectedSocketFactory.callbacks.protect(socket));
	}

	/* Decodes an obfuscated string pairwise; the first decoded char holds the length. */
	private static String logTag(final String base) {
		if (base.isEmpty()) {
			return ""; // the hidden string is empty in this source
		}
		final char[] chars = base.toCharArray();
		final char[] result = new char[chars.length];
		final char[] pair = new char[2];

		for (int i = 0; i < chars.length; i += 2) {
			pair[0] = chars[i];
			pair[1] = chars[i + 1];
			R.if_.read(pair, '\uc7c2', '\u4c86', '\u4bf9', '\ud3e6');
			result[i] = pair[0];
			result[i + 1] = pair[1];
		}

		final int length = result[0];
		return new String(result, 1, length);
	}

	/**
	 * Static and volatile, so one registration affects every instance and is visible to all
	 * threads.
	 */
	public static void setCallbacks(final OpenVpnService.NetworkCallbacks callbacks) {
		ProtectedSocketFactory.callbacks = callbacks;
	}

	private SSLSocketFactory wrap;
	private String host;
	private static volatile OpenVpnService.NetworkCallbacks callbacks = null;
}
