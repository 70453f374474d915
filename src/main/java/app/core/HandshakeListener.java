/*
 * Runs after each handshake on sockets that TlsSocketFactory configures. It reads the negotiated
 * protocol name from the session and returns at once unless that name starts with "SSL". Otherwise
 * it logs a warning and closes the socket. Exceptions while reading the session or closing the
 * socket are logged rather than rethrown.
 */
package app.core;

import javax.net.ssl.HandshakeCompletedEvent;
import javax.net.ssl.HandshakeCompletedListener;

// Closes sockets whose handshake settled on SSL instead of TLS.
final class HandshakeListener implements HandshakeCompletedListener
{
    private static char[] table = {};
    private static int stateB = 1;
    private static int stateA = 0;

    private static String decode(final String encoded, final int offset) {
        try {
            HandshakeListener.stateB = (HandshakeListener.stateA + 105) % 128;
            final byte[] bytes = encoded.getBytes("ISO-8859-1");
            final char[] table = HandshakeListener.table;
            final int length = bytes.length;
            final char[] array = new char[length];
            int index = 0;
            while ((index < length ? 1 : 0) == 1) {
                final int stateA = HandshakeListener.stateA + 47;
                HandshakeListener.stateB = stateA % 128;
                if (stateA % 2 == 0) {
                    array[index] = (char)(table[bytes[length + 1 >>> index] * offset] - 77);
                    index += 117;
                }
                else {
                    array[index] = (char)(table[bytes[length - 1 - index] + offset] - 77);
                    ++index;
                }
            }
            return new String(array);
        }
        catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Throws any Throwable, checked ones included, through an erased generic cast; the
     * RuntimeException return type only lets callers write throw rethrow(t).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final void handshakeCompleted(final HandshakeCompletedEvent handshakeCompletedEvent) {
        HandshakeListener.stateA = (HandshakeListener.stateB + 111) % 128;
        try {
            // For "TLSv1.2" the ternary yields '?', so chosenTls is 1 and the method returns; for
            // "SSLv3" it yields 'c' and the close path runs.
            int chosenTls = ((handshakeCompletedEvent.getSession().getProtocol().startsWith("SSL") ? 'c' : '?') == '?') ? 1 : 0;
            if (chosenTls != 0) {
                return;
            }
        }
        catch (Exception ex) {
            // If the session or its protocol cannot be read, the socket is left open.
            AppLog.logException(decode("", 127).intern(), ex);
            return;
        }
        final int stateB = HandshakeListener.stateA + 43;
        HandshakeListener.stateB = stateB % 128;
        // The counter's parity only picks the log tag offset; both branches log the same message
        // and then close the socket.
        char variant = (stateB % 2 != 0) ? 'c' : 'k';
        try {
            if (variant == 'c') {
                AppLog.warn(decode("", 127).intern(), "Handshake chose SSL. Closing socket.");
            }
            else {
                AppLog.warn(decode("", 107).intern(), "Handshake chose SSL. Closing socket.");
            }
            // Closing here ends the connection before any application data moves over the
            // SSL-negotiated session.
            handshakeCompletedEvent.getSocket().close();
        }
        catch (Exception ex) {
            AppLog.logException(decode("", 127).intern(), ex);
            return;
        }
        HandshakeListener.stateB = (HandshakeListener.stateA + 105) % 128;
    }
}
