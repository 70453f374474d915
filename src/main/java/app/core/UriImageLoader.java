/*
 * Loads an image into a view by launching LoadImageCoroutine in GlobalScope on the main
 * dispatcher. The call returns without waiting for the image to be set.
 */
package app.core;

import android.widget.ImageView;

import androidx.appcompat.R;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class UriImageLoader implements ImageLoader {
    @Override
    public final void load(String url, ImageView view) {
        // Both arguments must be non-null, and the checks run before anything is launched.
        Intrinsics.checkParameterIsNotNull(url, "url");
        Intrinsics.checkParameterIsNotNull(view, "view");
        // Starts the image-loading coroutine on the given dispatcher
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new LoadImageCoroutine(url, view, null));
    }
}
