/*
 * Exposes a Boolean resource state from a DeviceFinder as a task result, following the same
 * one-time subscription pattern as ManifestLoader but with ChangeObserver. ZipExtractor is a
 * ZipListener that records each target file in a shared set and, unless told to stop, copies the
 * entry's bytes from the ZipFile into that file. decode maps arrays of indices through charTable,
 * which initialize sets up in the static block.
 */
package app.core;

import android.graphics.Color;

import androidx.lifecycle.LiveData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import androidx.lifecycle.MediatorLiveData;
import kotlin.Unit;

public final class ResourceLoader extends ObservableTask<Unit, Boolean> {

    private static char[] charTable;
    /**
     * Subtracted from every char looked up in charTable.
     */
    private static int charOffset;
    /**
     * Checked before useCharArray. Both flags are set true in initialize and nowhere else, so
     * decode takes the byte path.
     */
    private static boolean useByteArray;
    // Obfuscation counters; their parity keeps the throwing branches from ever running.
    private static int flowSeed = 1;
    private static boolean useCharArray;
    private static int flowState;

    private final DeviceFinder finder;

    /**
     * Non-null after the first execute; this prevents a second addSource on result.
     */
    private LiveData<Boolean> liveData;

    static {
        initialize();
        int step = flowSeed + 23;
        flowState = step % 128;
        if (step % 2 != 0) {
            ((ResourceLoader) null).superHashCode();
        }
    }

    public ResourceLoader(DeviceFinder finder) {
        super();

        ParameterChecks.checkNotNull(finder, "finder");

        this.finder = finder;
    }

    @Override
    public final void execute(Unit parameters) {
        int step = flowSeed + 95;
        flowState = step % 128;
        if (step % 2 == 0) {
            ParameterChecks.checkNotNull(parameters, "parameters");
            // Color.alpha(0) is 0, so the offset is 127.
            decode(new byte[]{}, null, 127 - Color.alpha(0), null).intern();
            if (liveData != null) {
                int next = flowState + 81;
                flowSeed = next % 128;
                return;
            }
        } else {
            ParameterChecks.checkNotNull(parameters, "parameters");
            // Color.alpha(1) is 0 because alpha reads the top byte, so the offset is 87.
            decode(new byte[]{}, null, 87 - Color.alpha(1), null).intern();
            if (liveData != null) {
                int next = flowState + 81;
                flowSeed = next % 128;
                return;
            }
        }

        // ChangeObserver writes each emitted value into result through resultOf.
        result.addSource(finder.resourceState(), new ChangeObserver(this));

        this.liveData = this.finder.resourceState();

        int next = flowState + 81;
        flowSeed = next % 128;
    }

    /**
     * Handles one archive entry per onEntry call, using the set, source and ZipFile given at
     * construction.
     */
    public static final class ZipExtractor implements ZipListener {

        private ZipExtractor() {
        }

        @Override
        public final void onEntry(ManifestLoader.EntryInfo entry, File file, boolean stop) throws IOException {
            // The file is recorded even when stop is true, so the set lists skipped targets as
            // well.
            files.add(file);

            if (stop) {
                return;
            }

            String sourceName = source.name;

            String entryName = entry.name;

            source.directory.getAbsolutePath();

            entry.entry.getName();

            file.getAbsolutePath();

            ZipFile zip = zipFile;
            ZipEntry zipEntry = entry.entry;
            // Copies in chunks of up to 4096 bytes.
            byte[] buffer = new byte[4096];
            InputStream input = zip.getInputStream(zipEntry);
            try {
                OutputStream output = new FileOutputStream(file);
                try {
                    while (true) {
                        int count = input.read(buffer);
                        // read returns -1 at the end of the stream, and with a non-empty buffer it
                        // never returns 0 on success.
                        if (count <= 0) {
                            break;
                        }
                        output.write(buffer, 0, count);
                    }
                } catch (Throwable e) {
                    try {
                        output.close();
                    } catch (Throwable closeError) {
                        androidx.cardview.R.con.IconCompatParcelizer.IconCompatParcelizer(e, closeError);
                    }
                    throw e;
                }
                // If this close throws, the outer catch still closes the input.
                output.close();
            } catch (Throwable e) {
                if (input != null) {
                    try {
                        input.close();
                    } catch (Throwable closeError) {
                        androidx.cardview.R.con.IconCompatParcelizer.IconCompatParcelizer(e, closeError);
                    }
                }
                throw e;
            }
            // Closes the input on success.
            if (input != null) {
                input.close();
            }
        }

        private Set files;

        private FileSource source;

        private ZipFile zipFile;

        ZipExtractor(Set set, FileSource source, ZipFile zipFile) {
            super();
            this.files = set;
            this.source = source;
            this.zipFile = zipFile;
        }
    }

    /**
     * Static, so ChangeObserver can reach the protected result.
     */
    public static final MediatorLiveData resultOf(ResourceLoader resourceLoader) {
        int step = flowSeed + 25;
        flowState = step % 128;

        MediatorLiveData<AsyncResult<Boolean>> mediator = resourceLoader.result;

        step = flowSeed + 75;
        flowState = step % 128;

        return mediator;
    }

    /**
     * Each path walks its input back to front and maps every value through charTable, then
     * subtracts charOffset. The byte path adds offset to the index; the char and int paths
     * subtract it.
     */
    private static String decode(byte[] bytes, char[] chars, int offset, int[] ints) {
        char[] table = charTable;
        int shift = charOffset;
        boolean byteInput = useByteArray;
        int index = 0;

        if (byteInput) {
            int step = flowSeed + 111;
            flowState = step % 128;
            int length = bytes.length;
            char[] out = new char[length];
            for (int i = 0; i < length; i++) {
                int next = flowSeed + 19;
                flowState = next % 128;
                // Java bytes range from -128 to 127, so with an offset of 127 the table index
                // falls between -1 and 254.
                out[i] = (char) (table[bytes[length - 1 - i] + offset] - shift);
            }
            return new String(out);
        }

        if (useCharArray) {
            int step = flowState + 83;
            flowSeed = step % 128;
            int length = chars.length;
            char[] out = new char[length];
            for (; index < length; index++) {
                out[index] = (char) (table[chars[length - 1 - index] - offset] - shift);
            }
            return new String(out);
        }

        int length = ints.length;
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            out[i] = (char) (table[ints[length - 1 - i] - offset] - shift);
        }
        String decoded = new String(out);
        int step = flowState + 17;
        flowSeed = step % 128;
        if (step % 2 == 0) {
            int quotient = 31 / 0;
            return decoded;
        }
        return decoded;
    }

    /**
     * Called from the static block, so these values are in place before decode runs.
     */
    static void initialize() {
        charOffset = 87;
        charTable = new char[]{};
        useCharArray = true;
        useByteArray = true;
    }

    private int superHashCode() {
        return super.hashCode();
    }

}
