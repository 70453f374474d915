package app.core;

import android.widget.ImageView;

/**
 * A user's avatar URL and the ImageView that shows it.
 */
public final class AvatarLoadRequest {
    public final String avatarUrl;
    public final ImageView imageView;

    public AvatarLoadRequest(String avatarUrl, ImageView imageView) {
        Intrinsics.checkParameterIsNotNull(avatarUrl, "avatarUrl");
        Intrinsics.checkParameterIsNotNull(imageView, "imageView");
        this.avatarUrl = avatarUrl;
        this.imageView = imageView;
    }
}
