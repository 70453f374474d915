/*
 * Wraps the application context of the given context, never the context itself.
 */
package app.core;

import android.content.Context;
import android.content.ContextWrapper;

public final class AppContextWrapper extends ContextWrapper {

    public AppContextWrapper(Context ctx) {
        super(ctx.getApplicationContext());
    }

}
