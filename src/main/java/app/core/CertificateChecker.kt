/*
 * Scans the device's default trusted certificate authorities for one whose subject names a
 * particular organization. It checks that authority's signature against an RSA public key read
 * from an app asset, and returns its single URI subject alternative name. read drives the work: it
 * calls parseParams on each subject, then verifyWithPublicKey and getUriNames on a match. All four
 * methods read and rewrite the shared companion counters seed and tick, and the parity of these
 * counters picks which branch several steps take. Every decode result is interned and then
 * dropped, so it never feeds a returned value.
 */
package app.core

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.PhoneNumberUtils
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.Base64
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.security.KeyFactory
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateParsingException
import java.security.cert.X509Certificate
import java.security.spec.X509EncodedKeySpec

import java.util.ArrayList
import java.util.HashMap

import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import kotlin.math.sign

/**
 * The Context is used only to open the bundled key asset in verifyWithPublicKey.
 */
class CertificateChecker(private val context: Context) : ValueProvider {

    /**
     * The result stays null unless a matching authority passes verification and carries exactly
     * one URI name. A later match can overwrite an earlier result. A failed verification returns
     * at once with whatever result holds so far. Algorithm and keystore errors are printed, and
     * the method then returns that same result.
     */
    override fun read(): String? {
        // The decoded text is interned and discarded, so this call returns nothing the method
        // uses.
        decode((22982 - PhoneNumberUtils.toaFromString("")).toChar(), TextUtils.indexOf("", '0', 0, 0) + 1,
                21 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).intern()
        var result: String? = null
        var tmf: TrustManagerFactory? = null
        try {
            tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())

            // Passing a null KeyStore makes the factory load the platform's default trust store,
            // so acceptedIssuers lists the system-trusted CAs.
            tmf.init(null as KeyStore?)
            // Only the first trust manager is used. The cast is not guarded, so a non-X509 manager
            // would throw a ClassCastException, which is not among the caught types.
            val x509TrustManager = tmf!!.trustManagers[0] as X509TrustManager
            for (ca in x509TrustManager.acceptedIssuers) {
                // getName returns the RFC 2253 form, where attribute separators are commas with no
                // following space. parseParams depends on that form.
                val subject = ca.subjectX500Principal.name
                var found = false

                // A cheap substring test filters out most authorities before the subject is parsed
                // into a map.
                if (subject.contains("Acme-Labs")) {
                    val keyList = parseParams(subject)
                    if ("Acme-Labs" == keyList[""]) {
                        // The parity of tick + 49 picks the branch. For example, tick 0 gives step
                        // 49, which is odd, so seed becomes 49 and the first branch runs.
                        val step = tick + 49
                        seed = step % 128
                        if (step % 2 != 0) {
                            found = "" == keyList[""]
                        } else {
                            val matches = "" == keyList[""]
                            // Always throws a NullPointerException.
                            (null as CertificateChecker?)!!.hashCode()
                            found = matches
                        }
                        if (found) {
                            seed = (tick + 57) % 128
                        }
                    }
                }

                if (found) {
                    if (verifyWithPublicKey(ca)) {
                        val minVolume = AudioTrack.getMinVolume()
                        decode((Drawable.resolveOpacity(0, 0) + 22853).toChar(),
                                AndroidCharacter.getMirror('0').code - 48,
                                21 - (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1)).intern()
                        val uris = getUriNames(ca)
                        // Exactly one URI name is required. With zero or several, result is left
                        // as it was, and the scan moves on to the next authority.
                        if (uris.size == 1) {
                            result = uris[0]
                        } else {
                            decode((22853 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                                    Color.alpha(0), Color.rgb(0, 0, 0) + 16777237).intern()
                            tick = (seed + 109) % 128
                        }
                    } else {
                        // A matching authority that fails verification ends the whole scan, so no
                        // later authorities are examined.
                        seed = (tick + 51) % 128
                        decode((22853 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                                ViewConfiguration.getMaximumFlingVelocity() shr 16,
                                21 - TextUtils.indexOf("", "", 0)).intern()
                        return result
                    }
                }
            }
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: KeyStoreException) {
            e.printStackTrace()
        }

        return result
    }

    /**
     * Turns a distinguished-name string into an attribute-to-value map. When an attribute repeats,
     * the later value replaces the earlier one.
     */
    private fun parseParams(line: String): HashMap<String, String> {
        val keyList = HashMap<String, String>()
        val parts = line.split(",(?! )".toRegex())
        // Drops the trailing empty parts.
        var keptParts: List<String> = emptyList()
        if (parts.isNotEmpty()) {
            // Walks backwards to the last non-empty part and keeps the prefix through it. For
            // ["CN=a","O=b",""], the first previous() returns "", the second returns "O=b" and
            // leaves nextIndex at 1, so take(2) keeps ["CN=a","O=b"]. If every part is empty,
            // keptParts stays empty.
            val iterator = parts.listIterator(parts.size)
            while (iterator.hasPrevious()) {
                tick = (seed + 33) % 128
                if (iterator.previous().isNotEmpty()) {
                    tick = (seed + 41) % 128
                    seed = (tick + 23) % 128
                    keptParts = parts.take(iterator.nextIndex() + 1)
                    break
                }
            }
        }
        val keyValue = keptParts.toTypedArray()
        val start = seed + 29
        tick = start % 128
        // The start index depends on parity. For seed 49, start is 78, which is even, so parsing
        // begins at 0. An odd start skips the first part.
        var i = if (start % 2 != 0) 1 else 0
        while (i < keyValue.size) {
            // The limit of 2 keeps any later '=' inside the value, so "CN=a=b" maps CN to "a=b". A
            // part with no '=' gives one piece and is skipped.
            val objCN = keyValue[i].split("=".toRegex(), 2).toTypedArray()
            if (objCN.size != 2) {
                val complexToFloat = TypedValue.complexToFloat(0)
                decode(((ViewConfiguration.getWindowTouchSlop() shr 8) + 22853).toChar(),
                        ViewConfiguration.getMaximumFlingVelocity() shr 16,
                        21 - (if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1)).intern()
                seed = (tick + 67) % 128
            } else {
                try {
                    keyList[objCN[0]] = objCN[1]
                } catch (e: IllegalArgumentException) {
                    decode((TextUtils.indexOf("", '0', 0) + 22854).toChar(),
                            TextUtils.getTrimmedLength(""),
                            21 - ExpandableListView.getPackedPositionForGroup(0).sign).intern()
                }

            }
            i++
        }
        return keyList
    }

    /**
     * Returns true only when the certificate's signature checks out against the bundled RSA key. A
     * missing asset, a malformed key or a failed verify all return false.
     */
    private fun verifyWithPublicKey(cert: X509Certificate): Boolean {
        val uuidValidator = Regex("")
        try {
            if (!uuidValidator.matches("")) {
                decode(((Process.getThreadPriority(0) + 20 shr 6) + 22853).toChar(),
                        ImageFormat.getBitsPerPixel(0) + 1,
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 21).intern()
                return false
            }

            val inputStream = context.assets.open("")

            val byteArrayOutputStream = ByteArrayOutputStream()
            var len: Int
            // Copies the asset in 4096-byte chunks until read returns -1 at end of stream.
            val buffer = ByteArray(4096)
            while (true) {
                len = inputStream.read(buffer)
                if (len == -1) {
                    break
                }
                seed = (tick + 101) % 128
                byteArrayOutputStream.write(buffer, 0, len)
                seed = (tick + 3) % 128
            }
            inputStream.close()
            byteArrayOutputStream.flush()
            val bytes = byteArrayOutputStream.toByteArray()
            // The PEM marker lines are stripped so that only the Base64 body is left to decode.
            val publicKeyString = String(bytes, Charsets.UTF_8)
                    .replace("", "")
                    .replace("-----END PUBLIC KEY-----", "")
            val publicKeyDecoded = Base64.decode(publicKeyString, Base64.DEFAULT)
            // The decoded bytes are read as an X.509 SubjectPublicKeyInfo structure, which the RSA
            // KeyFactory turns into a PublicKey.
            val x509KeySpec = X509EncodedKeySpec(publicKeyDecoded)
            val keyFactory = KeyFactory.getInstance("RSA")
            val publicKey = keyFactory.generatePublic(x509KeySpec)
            // verify throws if the signature was not made with the private half of this key. Those
            // exceptions fall into the general catch below.
            cert.verify(publicKey)
            val elapsedRealtime = SystemClock.elapsedRealtime()
            decode((elapsedRealtime.sign + 22852).toChar(), View.MeasureSpec.getSize(0),
                    Process.getGidForName("") + 22).intern()
            return true
        } catch (e: FileNotFoundException) {
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            decode((22853 - TextUtils.indexOf("", "")).toChar(),
                    ViewConfiguration.getKeyRepeatDelay() shr 16,
                    22 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
            ).intern()
            return false
        } catch (exception: Exception) {
            exception.message
            decode((View.MeasureSpec.getMode(0) + 22853).toChar(),
                    ViewConfiguration.getMinimumFlingVelocity() shr 16,
                    KeyEvent.getModifierMetaStateMask().toByte() + 22).intern()
            return false
        }
    }

    /**
     * Each subject alternative name entry is a two-element list of an Integer type and a value,
     * and type 6 is a uniformResourceIdentifier. A certificate with no such extension yields an
     * empty list. A parsing error keeps the names gathered so far.
     */
    private fun getUriNames(certificate: X509Certificate): List<String> {
        val uriNames = ArrayList<String>()
        try {
            val names = certificate.subjectAlternativeNames ?: return emptyList()
            for (i in names) {
                tick = (seed + 31) % 128
                if (i.size == 2 && i[0] is Int) {
                    seed = (tick + 95) % 128
                    if (Integer.valueOf(6) == i[0] && i[1] is String) {
                        val step = seed + 33
                        tick = step % 128
                        uriNames.add((if (step % 2 != 0) i[0] else i[1]) as String)
                    }
                }
            }
        } catch (e: CertificateParsingException) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            decode((22852 - Process.getGidForName("")).toChar(), ViewConfiguration.getScrollBarSize() shr 8,
                    elapsedRealtime.sign + 20).intern()
        }

        return uriNames
    }

    companion object {

        /**
         * table and key are the inputs decode draws from, and initTables sets both.
         */
        private  var table : CharArray = CharArray(0)

        // seed and tick are shifted on every step and choose between branches.
        private var seed = 1
        private var key : Long = 0

        private var tick = 0
        /**
         * initTables runs before any decode call. With seed 1, start is 90, which is even, so the
         * branch below is not taken.
         */
        init {
            initTables()
            val start = seed + 89
            tick = start % 128
            if (start % 2 != 0) {
                38 / 0
            }
        }

        // Decodes a string of the given length from the character table.
        private fun decode(y: Char, v: Int, i: Int): String {
            if (table.isEmpty()) return "" // the hidden string is empty in this source
            // decode builds i characters. An odd step mixes table[v + l] with l * key and y, then
            // advances by one. An even step uses a different mix and advances by 20, leaving the
            // skipped slots as zero characters.
            tick = (seed + 1) % 128
            val x = CharArray(i)
            var l = 0
            while (l < i) {
                val step = tick + 87
                seed = step % 128
                if (step % 2 != 0) {
                    // At l = 0 the key term drops out, leaving table[v] xor y.
                    x[l] = (table[v + l].code.toLong() xor (l * key) xor y.code.toLong()).toInt().toChar()
                    l++
                } else {
                    x[l] = ((table[v ushr l].code.toLong() or (l.toLong() or key)) xor y.code.toLong()).toInt().toChar()
                    l += 20
                }
            }
            return String(x)
        }


        /**
         * With table set empty here, decode takes its early return on every call.
         */
        private fun initTables() {
            table = CharArray(0)
            key = 8194811270968836462L
        }
    }
}
