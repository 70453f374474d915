/*
 * Starts a EULA version refresh. Two static accessors expose the tracker and the inherited
 * MediatorLiveData that the result callbacks write to. start builds a EulaResultObserver bound to
 * this action and passes it to EulaService.refreshVersion. The observer's success and error
 * handlers then reach back through getTracking and getResultLiveData. A nested MappedFileDigest
 * feeds one region of a file channel into message digests.
 */
package app.core;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

import app.core.diw;
import io.reactivex.Observer;
import app.core.ebh;
import app.core.eex;
import androidx.lifecycle.MediatorLiveData;
import kotlin.Unit;

public final class EulaRefreshAction extends ObservableTask {
    private final AnalyticsTracker tracking;
    private final EulaService eula;

    public static final AnalyticsTracker getTracking(EulaRefreshAction action) {
        return action.tracking;
    }

    @Override
    public final void start(Object parameters) {
        eex.IconCompatParcelizer((Unit) parameters, "parameters");
        EulaResultObserver observer = new EulaResultObserver(this);
        eula.refreshVersion((Observer) observer);
    }

    public EulaRefreshAction(AnalyticsTracker tracking, EulaService eula) {
        eex.IconCompatParcelizer(tracking, "tracking");
        eex.IconCompatParcelizer(eula, "eula");
        this.tracking = tracking;
        this.eula = eula;
    }

    /** Checks the EULA version again; the same as start. */
    public final void refresh(Object parameters) {
        start(parameters);
    }

    public static final MediatorLiveData getResultLiveData(EulaRefreshAction action) {
        return action.liveData;
    }

    /**
     * Holds a channel together with a start offset and a size; the no-argument override returns
     * size.
     */
    public static final class MappedFileDigest implements diw {
        private FileChannel channel;
        private long offset;
        private long size;

        private MappedFileDigest() {}

        public MappedFileDigest(FileChannel channel, long offset, long size) {
            this.channel = channel;
            this.offset = offset;
            this.size = size;
        }

        @Override
        public final long MediaBrowserCompat$CustomActionResultReceiver() {
            return size;
        }

        // Maps the requested region read-only and feeds it into every digest.
        @Override
        public final void MediaBrowserCompat$CustomActionResultReceiver(MessageDigest[] digests, long position,
                int length) throws IOException {
            // The mapped region is relative to offset: with offset 100, position 20 and length 50,
            // bytes 120 through 169 are mapped.
            long start = offset;
            MappedByteBuffer buffer = channel.map(FileChannel.MapMode.READ_ONLY, start + position, length);
            buffer.load();
            for (MessageDigest digest : digests) {
                ((Buffer) buffer).position(0);
                digest.update(buffer);
            }
        }
    }
}
