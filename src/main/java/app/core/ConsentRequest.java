package app.core;

import android.widget.ImageView;

/**
 * A request to load a site's flag image: the flag id and the view that shows it.
 */
public final class ConsentRequest {
    public final String key;
    public final ImageView value;

    public ConsentRequest(String key, ImageView value) {
        eex.IconCompatParcelizer(key, "flagId");
        eex.IconCompatParcelizer(value, "imageView");
        this.key = key;
        this.value = value;
    }
}
