/*
 * After the base callback handles the reply, completes the pending task with the chunk's
 * ParcelFileDescriptor, read from the reply bundle under the chunk_file_descriptor key.
 */
package app.core;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;

final class ChunkCallback extends BaseCallback<ParcelFileDescriptor> {
    ChunkCallback(ObserveNetworkStateChangeUseCase.ServiceSession session, TaskSource taskSource) {
        super(session, taskSource);
    }

    @Override
    public final void onGetChunkFileDescriptor(Bundle bundle, Bundle bundle2) {
        super.onGetChunkFileDescriptor(bundle, bundle2);
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) bundle.getParcelable("chunk_file_descriptor");
        this.taskSource.completer.setResult(parcelFileDescriptor);
    }
}
