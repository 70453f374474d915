package app.core;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.AbstractMap;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import app.core.edt;
import app.core.eex;
import app.core.efc;
import app.core.efg;
import kotlin.reflect.KProperty1;
import app.core.j;

public final class VpnUnlockFailedDialog extends BaseFragment {
    private HashMap cache;
    private Button primaryButton;
    private final Lazy tracking;

    static {
        KProperty1 trackingProperty = (KProperty1) efg.write(new efc(efg.MediaBrowserCompat$CustomActionResultReceiver(VpnUnlockFailedDialog.class), "tracking", "getTracking()Lcom/telteno/ucf/interfaces/Tracking;"));
    }

    public VpnUnlockFailedDialog() {
        j.aux extras = (j.aux) null;
        edt parameters = (edt) null;
        edt initializer = (edt) new VpnUnlockFailedTrackingInitializer(this, extras, parameters);
        eex.write(initializer, "initializer");
        this.tracking = (Lazy) LazyKt.lazy(initializer);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        eex.IconCompatParcelizer(inflater, "inflater");
        View view = inflater.inflate(2131492946, container, false);
        View findViewById = view.findViewById(2131297010);
        eex.MediaBrowserCompat$CustomActionResultReceiver(findViewById, "view.findViewById(R.id.p…protection_unlocked_icon)");
        ImageView iconView = (ImageView) findViewById;
        if (iconView == null) {
            eex.read("icon");
        }
        iconView.setImageDrawable(this.getResources().getDrawable(2131230954, null));
        findViewById = view.findViewById(2131297012);
        eex.MediaBrowserCompat$CustomActionResultReceiver(findViewById, "view.findViewById(R.id.p…rotection_unlocked_title)");
        TextView titleView = (TextView) findViewById;
        if (titleView == null) {
            eex.read("titleView");
        }
        titleView.setText((CharSequence) this.getString(2131887528));
        findViewById = view.findViewById(2131297009);
        eex.MediaBrowserCompat$CustomActionResultReceiver(findViewById, "view.findViewById(R.id.p…ion_unlocked_description)");
        TextView descriptionView = (TextView) findViewById;
        if (descriptionView == null) {
            eex.read("descriptionView");
        }
        descriptionView.setText((CharSequence) this.getString(2131887527));
        findViewById = view.findViewById(2131297004);
        eex.MediaBrowserCompat$CustomActionResultReceiver(findViewById, "view.findViewById(R.id.primary_button)");
        primaryButton = (Button) findViewById;
        if (primaryButton == null) {
            eex.read("primaryButton");
        }
        primaryButton.setText((CharSequence) this.getString(2131886256));
        if (primaryButton == null) {
            eex.read("primaryButton");
        }
        View buttonView = primaryButton;
        VpnUnlockFailedDialog dialog = this;
        buttonView.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                VpnUnlockFailedDialog.getTracking(dialog).trackAction("vpn_unlock_failed_view", "vpn_unlock_failed_ok_action", null, null, false);
                dialog.dismiss();
            }
        });
        findViewById = view.findViewById(2131296480);
        eex.MediaBrowserCompat$CustomActionResultReceiver(findViewById, "view.findViewById(R.id.cancel_button)");
        Button cancelButton = (Button) findViewById;
        if (cancelButton == null) {
            eex.read("cancelButton");
        }
        cancelButton.setVisibility(8);
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(-1, -2);
            }
        }

    }

    public static final AnalyticsTracker getTracking(VpnUnlockFailedDialog dialog) {
        return (AnalyticsTracker) dialog.tracking.getValue();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    @Override
    public final String getScreenName() {
        return "vpn_unlock_failed_view";
    }

    @Override
    public final void clearCache() {
        AbstractMap cc = cache;
        if (cc != null) {
            cc.clear();
        }

    }
}
