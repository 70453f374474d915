package app.core;

import android.widget.ImageView;

/**
 * Loads the image at a URL into an ImageView (UriImageLoader does it on a coroutine).
 */
public interface ImageLoader {
    void load(String url, ImageView view);
}
