package app.core;

import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Loads the image at a URL into an ImageView (UriImageLoader does it on a coroutine).
 */
public interface ImageLoader {
    void load(String url, ImageView view);

    /** Reads the bytes of an image at a URL. */
    final class BitmapDownloader {
        public final URL url;

        public BitmapDownloader(URL url) {
            this.url = url;
        }

        public byte[] readBytes() throws IOException {
            try (InputStream in = url.openStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
                return out.toByteArray();
            }
        }
    }
}
