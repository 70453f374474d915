/*
 * Holds the launcher task and the batching of upstream events. execute checks its Unit argument,
 * evaluates a table-based decode whose interned result is not kept, asks the injected AuthFlowView
 * to launchChrome, and returns ebh.read. PendingRequest collects UpstreamEvent objects under a
 * 15360-byte budget until toBytes seals it and emits a gzipped JSON array. Once sealed it refuses
 * events and can be serialized in a length-prefixed per-event form, while readObject also accepts
 * a form holding a gzipped array. The static initializer runs initTable, which sets the table and
 * key that decode reads.
 */
package app.core;

import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.UpstreamEventBuilder.UpstreamEvent;
import app.core.ebh;
import app.core.eex;
import kotlin.Unit;

public final class LauncherTask extends LiveDataTask {
    /**
     * View this task drives; set once in the constructor after eex checks it.
     */
    private final AuthFlowView authFlowView;
    private static int cursor = 1;
    private static char[] table = null;
    private static int counter = 0;
    private static char key = 0;

    static {
        initTable();
        int i = counter + 59;
        cursor = i % 128;
        if ((i % 2 == 0 ? 94 : 77) != 77) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * charCount tracks the exact size of the JSON array writeEvents builds. It starts at 1 for the
     * opening bracket, and each event adds its UTF-8 length plus 1 for the following comma or
     * closing bracket. For example, events of 10 and 20 bytes give 1 + 11 + 21 = 33, which matches
     * "[" + 10 + "," + 20 + "]".
     */
    public static final class PendingRequest implements Serializable {
        public LinkedList<UpstreamEvent> events;
        public int charCount;
        /**
         * Set only by toBytes; afterwards addEvent refuses events and writeObject is allowed.
         */
        public boolean finished;

        private PendingRequest() {
        }

        public PendingRequest(UpstreamEvent upstreamEvent) {
            this.events = new LinkedList<>();
            this.charCount = 1;
            this.finished = false;
            // A null event leaves the request empty with charCount 1.
            if (upstreamEvent != null) {
                addEvent(upstreamEvent);
            }
        }

        // Version 1 stores a gzipped JSON array, version 2 one JSON object per event.
        private void readObject(ObjectInputStream objectInputStream) throws IOException {
            int i = 0;
            // The leading long selects the layout; any value other than 1 or 2 fails with
            // IOException.
            long readLong = objectInputStream.readLong();
            if (readLong == 1) {
                // This layout has an int that is read and ignored, then charCount, then the byte
                // length of the gzipped payload.
                objectInputStream.readInt();
                this.charCount = objectInputStream.readInt();
                byte[] bArr = new byte[objectInputStream.readInt()];
                objectInputStream.readFully(bArr, 0, bArr.length);
                InputStream bAInputStream = new ByteArrayInputStream(bArr);
                GZIPInputStream gZIPInputStream = new GZIPInputStream(bAInputStream);
                byte[] bArr2 = new byte[15360];
                // One read call of at most 15360 bytes is made, the same number addEvent uses as
                // its budget.
                int read = gZIPInputStream.read(bArr2, 0, 15360);
                gZIPInputStream.close();
                String str = new String(Arrays.copyOf(bArr2, read), "UTF-8");
                this.events = new LinkedList<>();
                try {
                    JSONArray jSONArray = new JSONArray(str);
                    while (i < jSONArray.length()) {
                        this.events.add(new UpstreamEvent(jSONArray.getJSONObject(i)));
                        i++;
                    }
                } catch (JSONException e) {
                    // Parse errors become IOException so that deserialization fails through the
                    // stream contract.
                    throw new IOException("Failed to parse JSON events from old content.");
                }
            } else if (readLong != 2) {
                throw new IOException("Unexpected version '" + readLong + "'.");
            } else {
                // This layout matches writeObject: charCount, the event count, then for each event
                // a byte length followed by that many UTF-8 bytes holding one JSON object.
                this.charCount = objectInputStream.readInt();
                int readInt = objectInputStream.readInt();
                this.events = new LinkedList<>();
                for (int i2 = 0; i2 < readInt; i2++) {
                    byte[] bArr3 = new byte[objectInputStream.readInt()];
                    objectInputStream.readFully(bArr3, 0, bArr3.length);
                    String str2 = new String(bArr3, "UTF-8");
                    try {
                        this.events.add(new UpstreamEvent(new JSONObject(str2)));
                    } catch (JSONException e2) {
                        throw new IOException("Failed to parse JSON events.");
                    }
                }
            }
        }

        private void writeEvents(GZIPOutputStream gZIPOutputStream) throws IOException {
            // The separator starts as the opening bracket and becomes a comma after the first
            // event, so three events are written as [a,b,c]. toBytes never calls this for an empty
            // list.
            String bArr = "[";
            Iterator<UpstreamEvent> it = this.events.iterator();
            while (it.hasNext()) {
                UpstreamEvent next = it.next();
                try {
                    JSONObject jSONObject = next.json.getJSONObject("time");
                    if (jSONObject.has("send_timestamp")) {
                        jSONObject.remove("send_timestamp");
                    }
                    // Each event's time object gets a fresh send_timestamp at write time,
                    // replacing any earlier one. This changes the stored JSON, so the later
                    // per-event form from writeObject carries the same stamp.
                    jSONObject.put("send_timestamp", System.currentTimeMillis());
                } catch (JSONException e) {
                    // A missing time object is only logged, and the event is still written.
                    PipelineLog.error("Upstream.UpstreamEvent", "Failed to add send_timestamp", e);
                }
                gZIPOutputStream.write(bArr.getBytes("UTF-8"));
                gZIPOutputStream.write(next.json.toString().getBytes("UTF-8"));
                bArr = ",";
            }
            gZIPOutputStream.write("]".getBytes("UTF-8"));
        }

        private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
            // Only a sealed request can be serialized, and it is always written with version 2.
            if (this.finished) {
                objectOutputStream.writeLong(2);
                objectOutputStream.writeInt(this.charCount);
                objectOutputStream.writeInt(this.events.size());
                Iterator<UpstreamEvent> it = this.events.iterator();
                while (it.hasNext()) {
                    byte[] bytes = it.next().json.toString().getBytes("UTF-8");
                    objectOutputStream.writeInt(bytes.length);
                    objectOutputStream.write(bytes);
                }
                return;
            }
            throw new IOException("Cannot serialize an unfinished request.");
        }

        public final boolean addEvent(UpstreamEvent upstreamEvent) {
            // Locking the request makes the finished check, the append and the charCount update
            // one step with respect to toBytes.
            synchronized (this) {
                if (this.finished) {
                    return false;
                }
                try {
                    // For example, with charCount 1 and an event whose JSON is 40 bytes, length
                    // becomes 42.
                    int length = this.charCount + upstreamEvent.json.toString().getBytes("UTF-8").length + 1;
                    // The budget is skipped while the request is empty, so a single oversized
                    // event is still accepted and charCount can exceed 15360. A refused event
                    // leaves the request unchanged.
                    if (length > 15360 && !this.events.isEmpty()) {
                        return false;
                    }
                    this.events.add(upstreamEvent);
                    this.charCount = length;
                    PipelineLog.info("Upstream.PendingRequest", String.format(Locale.US, "Pending request now has %d events, (%d characters)", Integer.valueOf(this.events.size()), Integer.valueOf(this.charCount)));
                    return true;
                } catch (UnsupportedEncodingException e) {
                    PipelineLog.error("Upstream.PendingRequest", e.toString());
                    PipelineLog.error("Upstream.PendingRequest", Log.getStackTraceString(e));
                    return false;
                }
            }
        }

        /**
         * Same as addEvent: false once the request is sealed or full.
         */
        public final boolean tryAdd(UpstreamEvent upstreamEvent) {
            // Thin alias with identical locking and return value.
            return addEvent(upstreamEvent);
        }

        public final byte[] toBytes() {
            synchronized (this) {
                // An empty request returns null and stays unsealed, so it can still take events.
                if (this.events.size() == 0) {
                    return null;
                }
                // Sealing happens before compression and stays in force even if compression fails.
                this.finished = true;
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                GZIPOutputStream gZIPOutputStream = null;
                byte[] toByteArray = null;
                try {
                    gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
                    writeEvents(gZIPOutputStream);
                    // finish writes the gzip trailer into the buffer before the bytes are copied.
                    // On an IOException the method returns null, but the request stays sealed.
                    gZIPOutputStream.finish();
                    toByteArray = byteArrayOutputStream.toByteArray();
                } catch (IOException e) {
                    PipelineLog.error("Upstream.PendingRequest", e.toString());
                    PipelineLog.error("Upstream.PendingRequest", Log.getStackTraceString(e));
                } finally {
                    // close runs in finally for both outcomes, and its own IOException is only
                    // logged.
                    if (gZIPOutputStream != null) {
                        try {
                            gZIPOutputStream.close();
                        } catch (IOException e2) {
                            PipelineLog.error("Upstream.PendingRequest", e2.toString());
                            PipelineLog.error("Upstream.PendingRequest", Log.getStackTraceString(e2));
                        }
                    }
                }
                return toByteArray;
            }
        }
    }

    @Override
    public final Object execute(Object parameters) {
        int i = counter + 49;
        cursor = i % 128;
        int i2 = i % 2;
        eex.IconCompatParcelizer((Unit) parameters, "parameters");
        int length = 19 - TextUtils.indexOf("", "");
        float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        // TextUtils.indexOf of an empty string in itself is 0, so the length is 19.
        // complexToFraction of 0 yields 0, so the sign term adds nothing and the byte is 97.
        decode(length, new char[]{}, (byte) ((fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1) + 97)).intern();
        this.authFlowView.launchChrome();
        int i3 = counter + 99;
        cursor = i3 % 128;
        int i4 = i3 % 2;
        return ebh.read;
    }

    public LauncherTask(AuthFlowView activityLauncher) {
        super();
        eex.IconCompatParcelizer(activityLauncher, "activityLauncher");
        this.authFlowView = activityLauncher;
    }

    // Decodes a string encoded as character pairs against the lookup table and key.
    private static String decode(int i, char[] cArr, byte b) {
        int i2;
        char[] cArr2 = table;
        char c2 = key;
        char[] cArr3 = new char[i];
        try {
            // An odd length handles the last char alone by subtracting b, then shrinks i so that
            // the loop walks whole pairs. With a length of 19, position 18 is done here and the
            // pairs cover 0 to 17.
            if (i % 2 != 0) {
                int i3 = cursor + 99;
                counter = i3 % 128;
                i--;
                cArr3[i] = (char) (cArr[i] - b);
            }
            if (i > 1) {
                int i4 = cursor + 17;
                counter = i4 % 128;
                int i5 = i4 % 2;
                i2 = 0;
                while (i2 < i) {
                    int i6 = cursor + 1;
                    counter = i6 % 128;
                    char c3;
                    char c4;
                    // When cursor + 1 is odd, both chars come from position i2, since i2 * 1
                    // equals i2, so the pair always takes the equal-chars branch below. When it is
                    // even, the pair is i2 and i2 + 1.
                    if (!(i6 % 2 == 0)) {
                        c3 = cArr[i2];
                        c4 = cArr[i2 * 1];
                    } else {
                        c3 = cArr[i2];
                        c4 = cArr[i2 + 1];
                    }
                    // Equal chars in a pair skip the table and are each shifted down by b.
                    if (!(c3 == c4)) {
                        int rowOf = CharCipher.rowOf(c3, c2);
                        int colOf = CharCipher.colOf(c3, c2);
                        int rowOf2 = CharCipher.rowOf(c4, c2);
                        int colOf2 = CharCipher.colOf(c4, c2);
                        // Same column: each char's row passes through CharCipher.valueAt, and
                        // indexFor recombines it with that char's own column to pick the output
                        // table entry.
                        if (colOf == colOf2) {
                            cursor = (counter + 9) % 128;
                            int valueAt = CharCipher.valueAt(rowOf, c2);
                            int valueAt2 = CharCipher.valueAt(rowOf2, c2);
                            int indexFor = CharCipher.indexFor(valueAt, colOf, c2);
                            int indexFor2 = CharCipher.indexFor(valueAt2, colOf2, c2);
                            cArr3[i2] = cArr2[indexFor];
                            cArr3[i2 + 1] = cArr2[indexFor2];
                        } else if (rowOf == rowOf2) {
                            int valueAt3 = CharCipher.valueAt(colOf, c2);
                            int valueAt4 = CharCipher.valueAt(colOf2, c2);
                            int indexFor3 = CharCipher.indexFor(rowOf, valueAt3, c2);
                            int indexFor4 = CharCipher.indexFor(rowOf2, valueAt4, c2);
                            cArr3[i2] = cArr2[indexFor3];
                            cArr3[i2 + 1] = cArr2[indexFor4];
                            cursor = (counter + 87) % 128;
                        } else {
                            int indexFor5 = CharCipher.indexFor(rowOf, colOf2, c2);
                            int indexFor6 = CharCipher.indexFor(rowOf2, colOf, c2);
                            cArr3[i2] = cArr2[indexFor5];
                            cArr3[i2 + 1] = cArr2[indexFor6];
                        }
                    } else {
                        cArr3[i2] = (char) (c3 - b);
                        cArr3[i2 + 1] = (char) (c4 - b);
                    }
                    i2 += 2;
                }
            }
            String str = new String(cArr3);
            int i7 = counter + 17;
            cursor = i7 % 128;
            if (i7 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return str;
        } catch (Exception e) {
            // Any exception is rethrown unchanged to the caller.
            throw e;
        }
    }

    /**
     * The static initializer calls this before execute can reach decode, so the table and key are
     * set by the time decode reads them.
     */
    static void initTable() {
        table = new char[]{};
        key = 4;
    }
}
