/*
 * Builds trust managers that trust only the X.509 certificates read from a stream. Up to ten
 * certificates go into an empty key store of the platform default type, and that store initialises
 * a TrustManagerFactory of the default algorithm. On any setup failure it logs an error with a
 * message built at runtime from a byte table and returns null instead of throwing.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public abstract class TrustManagerLoader {
    private static int cursor = 0;
    private static byte[] encodedBytes = {114, -118, 123, 120, 98, -87, 114, -127, 121, -116, 114, 107, -90, 126, -127, 124, 97, 0};
    private static int keySeedA = -1111460400;
    private static int keySeedB = -623588357;
    private static short[] shortTable = null;
    private static int stateIndex = 1;

    public static TrustManager[] loadTrustManagers(InputStream certStream) {
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with a null stream creates an empty store, so only the certificates added
            // below are trusted.
            keyStore.load(null, null);
            cursor = (stateIndex + 103) % 128;
            for (int index = 0; index < 10; index++) {
                stateIndex = (cursor + 35) % 128;
                X509Certificate cert;
                try {
                    // Each call reads the next certificate from the stream; the first failure,
                    // including reaching the end of the stream, ends the loop and keeps the
                    // certificates read so far.
                    cert = (X509Certificate) cf.generateCertificate(certStream);
                } catch (CertificateException e) {
                    // the stream holds no further certificate
                    break;
                }
                // The aliases are the loop index, "0" to "9", so no entry overwrites another.
                keyStore.setCertificateEntry(String.valueOf(index), cert);
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(keyStore);
            return tmf.getTrustManagers();
        } catch (CertificateException | KeyStoreException | NoSuchAlgorithmException | IOException e) {
            // decode the message logged with the error
            StringBuilder str = new StringBuilder();
            stateIndex = (cursor + 3) % 128;
            int x = keySeedA + 1111460416;
            char y = (char) (keySeedB + 623588441);
            str.append(y);
            // The message has 18 characters. The first comes from keySeedB, and each later one is
            // the previous character plus the table entry at the current index XOR 127, with the
            // index moving backward from a start derived from keySeedA.
            int count = 1;
            while (true) {
                if (count < 18) {
                    stateIndex = (cursor + 35) % 128;
                    int s = encodedBytes != null ? (byte) encodedBytes[x] : (short) shortTable[x];
                    int x2 = x - 1;
                    y = (char) (y + (s ^ 127));
                    str.append(y);
                    x = x2;
                    count++;
                } else {
                    // The caller receives null rather than an exception.
                    Logger3.write(str.toString().intern(), e);
                    return null;
                }
            }
        }
    }
}
