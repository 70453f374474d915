/*
 * Issues a bitmap request and discards both its success and its failure results.
 */
package app.core;

import android.graphics.Bitmap;

public final class NoOpLoadCallback extends AbstractBitmapRequest {

    public NoOpLoadCallback(String str, int i, int i2)
    {
        // Passes the arguments unchanged, as LoadTaskCallback does with a path and two sizes.
        super(str, i, i2);
    }

    @Override
    public final void onSuccess(Bitmap bitmap, String s)
    {
    }

    @Override
    public final void onError(VolleyErrorResult volleyerrorresult, String s)
    {
    }
}
