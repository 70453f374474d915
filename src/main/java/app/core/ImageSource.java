/*
 * Drives subscription activation and exposes its state through the inherited MediatorLiveData
 * liveData. activate publishes success at once when the repository already reports an active
 * subscription. Otherwise it publishes loading and attaches the repository's activation LiveData
 * as a source, handled by an ActivationObserver that holds this instance. That observer reaches
 * liveData and the analytics tracker through the two static accessors. The nested BitmapDownloader
 * fetches a URL's bytes with a 1048576-byte cap and can be closed to shut its open stream.
 */
package app.core;

import com.google.android.gms.tasks.Task;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import kotlin.Unit;
import androidx.lifecycle.MediatorLiveData;

public final class ImageSource extends BaseViewModel<Unit, Unit> {

    private final ProvisioningRepository provisioningRepository;
    private final AnalyticsTracker analyticsTracker;
    /**
     * Created once per view model, so every activate call registers the same observer instance.
     */
    private final Observer<AsyncResult<Integer>> observer = new ActivationObserver<>(this);

    public static final AnalyticsTracker getAnalyticsTracker(ImageSource imageSource) {
        return imageSource.analyticsTracker;
    }

    @Override
    public void execute(Unit parameters) {
        this.activate(parameters);
    }

    public ImageSource(ProvisioningRepository provisioning,
                       AnalyticsTracker tracking) {
        super();
        this.provisioningRepository = provisioning;
        this.analyticsTracker = tracking;
    }

    public void activate(Unit parameters) {
        // The active check comes first, so an already active subscription never starts a new
        // activation request.
        if (this.provisioningRepository.isSubscriptionActive()) {
            this.liveData.setValue(new AsyncResult.SuccessResult<>(Unit.INSTANCE));
            return;
        }
        this.liveData.setValue(AsyncResult.LoadingResult.INSTANCE);
        // MediatorLiveData ignores a repeated addSource of the same LiveData with the same
        // observer. It throws IllegalArgumentException if that source is added with a different
        // observer.
        this.liveData.addSource(this.provisioningRepository.activateSubscription(), this.observer);
    }

    /**
     * Static accessor through which ActivationObserver publishes results.
     */
    public static final MediatorLiveData getLiveData(ImageSource imageSource) {
        return imageSource.liveData;
    }

    public static final class BitmapDownloader implements Closeable {
        public Task<Bitmap> task;
        /**
         * Volatile so that close, possibly called from another thread, sees the stream that
         * download opened.
         */
        private volatile InputStream stream;
        URL url;

        private BitmapDownloader() {
        }

        private BitmapDownloader(URL url) {
            this.url = url;
        }

        byte[] download() throws IOException {
            int maxBytes = 1048576;
            URLConnection connection = this.url.openConnection();
            // getContentLength returns -1 when the length is unknown, so this early check passes
            // and the length check after reading enforces the cap.
            if (connection.getContentLength() > maxBytes) {
                throw new IOException("Content-Length exceeds max size of " + maxBytes);
            }
            InputStream inputStream = connection.getInputStream();
            byte[] bytes;
            try {
                this.stream = inputStream;
                // The read limit is one byte above maxBytes, which lets the later check tell a
                // body of exactly 1048576 bytes from a larger one.
                bytes = StreamUtils.toByteArray(StreamUtils.limit(inputStream, 1048577L));
            } catch (Throwable th) {
                // On any failure the stream is closed before the error is rethrown. A failure
                // while closing is attached as suppressed, so the original error is the one
                // thrown.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable th2) {
                        ExceptionUtils.addSuppressed(th, th2);
                    }
                }
                throw th;
            }
            if (inputStream != null) {
                inputStream.close();
            }
            if (bytes.length > maxBytes) {
                throw new IOException("Image exceeds max size of " + maxBytes);
            }
            return bytes;
        }

        /**
         * Returns null both for a null or empty string and for a malformed URL, so callers must
         * check the result.
         */
        public static BitmapDownloader create(String imageUrl) {
            if (TextUtils.isEmpty(imageUrl)) {
                return null;
            }
            try {
                return new BitmapDownloader(new URL(imageUrl));
            } catch (MalformedURLException e) {
                return null;
            }
        }

        @Override
        public final void close() {
            try {
                // Closes whatever stream download last stored; before download runs, stream is
                // null.
                Closer.closeQuietly(this.stream);
            } catch (NullPointerException e) {
            }
        }
    }
}
