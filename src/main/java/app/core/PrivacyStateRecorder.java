/*
 * Records a privacy on/off change: handle unboxes a Boolean, passes it to
 * ProvisioningViewModel.update and then to the timestamp use case, and returns ebh.read.
 * FileLockHolder stands apart from handle. Its acquire method opens a named file under the app's
 * files directory and takes a lock on its channel. When IOException, Error or
 * OverlappingFileLockException occurs, it releases whatever it opened and returns null.
 */
package app.core;

import android.content.Context;

import androidx.lifecycle.LiveData;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

import app.core.ebh;
import app.core.eex;

public final class PrivacyStateRecorder extends BaseHandler {
    private final VpnTimestampUploadUseCase timestampUseCase;

    private final ProvisioningViewModel provisioning;

    @Override // app.core.BaseHandler
    public final Object handle(Object obj) {
        // A null or non-Boolean argument throws here, before either collaborator is called.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        // Reads the current state; the values are not used
        Object currentState = provisioning.getState().getValue();
        Object notSet = null;
        // The view model is updated before the timestamp is written, so if update throws, invoke
        // is never reached.
        provisioning.update(booleanValue);
        timestampUseCase.invoke(booleanValue);
        return ebh.read;
    }

    public PrivacyStateRecorder(ProvisioningViewModel privacy, VpnTimestampUploadUseCase writePrivacyStateChangeTimestampToCosmosUseCase) {
        super();
        eex.IconCompatParcelizer(privacy, "privacy");
        eex.IconCompatParcelizer(writePrivacyStateChangeTimestampToCosmosUseCase, "writePrivacyStateChangeTimestampToCosmosUseCase");
        this.provisioning = privacy;
        this.timestampUseCase = writePrivacyStateChangeTimestampToCosmosUseCase;
    }

    /**
     * On success the caller receives the open channel and the held lock, and nothing in this class
     * releases them afterwards.
     */
    public static final class FileLockHolder {
        public FileChannel channel;
        public FileLock lock;

        private FileLockHolder() {
        }

        private FileLockHolder(FileChannel fileChannel, FileLock fileLock) {
            this.channel = fileChannel;
            this.lock = fileLock;
        }

        public static FileLockHolder acquire(Context context, String name) {
            FileLockHolder result;
            FileChannel fileChannel = null;
            FileLock fileLock = null;

            try {
                File f = new File(context.getFilesDir(), name);
                fileChannel = new RandomAccessFile(f, "").getChannel();
                // FileChannel.lock blocks until an exclusive lock is granted, and throws
                // OverlappingFileLockException if this JVM already holds an overlapping one.
                fileLock = fileChannel.lock();
                result = new FileLockHolder(fileChannel, fileLock);
            } catch (IOException e) {
                result = null;
            } catch (Error error) {
                result = null;
            } catch (OverlappingFileLockException overlappingFileLockException) {
                result = null;
            }
            if (result != null) {
                return result;
            }
            // Cleanup runs only on failure. The lock is released before the channel is closed, and
            // IOExceptions from either step are swallowed so null is still returned.
            if (fileLock != null)
                try {
                    fileLock.release();
                } catch (IOException iOException) {
                }
            if (fileChannel != null)
                try {
                    fileChannel.close();
                } catch (IOException iOException) {
                }
            result = null;
            return result;
        }
    }
}
