/*
 * Receives an image path and its bitmap, or null when no bitmap was produced.
 */
package app.core;

import android.graphics.Bitmap;

public interface LoadCallback {
    void onLoaded(String str, Bitmap bitmap);
}
