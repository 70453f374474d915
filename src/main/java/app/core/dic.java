package app.core;

import android.os.ParcelFileDescriptor;

import com.google.android.play.core.tasks.Task;

/**
 * The asset pack service calls the copied extractor code makes (Play Core's own counterpart is
 * obfuscated, so the copied code keeps this name and its member name).
 */
public interface dic {
    /** Opens the file of one chunk of a pack slice in a download session. */
    Task<ParcelFileDescriptor> IconCompatParcelizer(int sessionId, String packName, String sliceId, int chunkNumber);
}
