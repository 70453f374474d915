/*
 * Dialog click listener that runs a subclass's redirect step and always dismisses the dialog.
 * Static factories pick the subclass for an activity, a fragment or a LifecycleFragment host, each
 * given the intent and request code.
 */
package app.core;

import com.google.android.gms.common.api.internal.LifecycleFragment;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;

public abstract class DialogRedirect implements DialogInterface.OnClickListener {
    public static DialogRedirect forActivity(Activity activity, Intent intent, int requestCode) {
        return new ActivityIntentStarter(intent, activity, requestCode);
    }

    public static DialogRedirect forFragment(Fragment fragment, Intent intent, int requestCode) {
        return new FragmentIntentStarter(intent, fragment, requestCode);
    }

    public static DialogRedirect forHost(LifecycleFragment activityHost, Intent intent, int requestCode) {
        return new ClientIntentStarter(intent, activityHost, requestCode);
    }

    /**
     * An ActivityNotFoundException is logged and swallowed. Any other exception propagates, but
     * only after the finally block has dismissed the dialog.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        try {
            redirect();
        } catch (ActivityNotFoundException e) {
            Log.e("DialogRedirect", "Failed to start resolution intent", e);
        } finally {
            dialogInterface.dismiss();
        }
    }

    protected abstract void redirect();
}
