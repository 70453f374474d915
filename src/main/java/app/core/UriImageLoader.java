package app.core;

import android.widget.ImageView;

import androidx.appcompat.R;
import kotlinx.coroutines.Dispatchers;

public final class UriImageLoader implements ImageLoader {
    @Override
    public final void load(String url, ImageView view) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(view, "view");
        // Starts the image-loading coroutine on the given dispatcher
        R.aux.write(DefaultScope.SCOPE, Dispatchers.dispatcher(), null, new LoadImageCoroutine(url, view, null), 2);
    }
}
