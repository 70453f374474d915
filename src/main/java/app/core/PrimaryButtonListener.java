/*
 * Starts an activity for the stored action, adding the data URI from the fragment's arguments when
 * present. It then dismisses the fragment, which also runs the fragment's onDismiss work.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

final class PrimaryButtonListener implements View.OnClickListener {
    private Bundle arguments;
    private ErrorDialogFragment fragment;
    private String action;

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(action);
        intent.setFlags(268435456);
        // The null default means a missing key leaves the intent without data; build writes this
        // key only for a non-null Uri.
        String pBtnData = arguments.getString("primary_button_intent_data_key", null);

        if (pBtnData != null) {
            intent.setData(Uri.parse(pBtnData));
        }

        fragment.startActivity(intent);
        fragment.dismiss();
    }

    PrimaryButtonListener(String action, ErrorDialogFragment fragment, Bundle arguments) {
        this.action = action;
        this.fragment = fragment;
        this.arguments = arguments;
    }
}
