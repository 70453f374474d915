/*
 * Base class for settings screens. It fixes the screen name, the title and the trackable flag, and
 * resolves the tracking object lazily through TrackingInitializer. It provides a helper that lets
 * a whole row toggle its switch, and it clears a view cache when the view is destroyed. hasSwitch
 * and getFooterView return a no-switch and no-footer default that subclasses can override.
 */
package app.core;
import kotlin.LazyKt;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import java.util.HashMap;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public abstract class SettingsFragment extends BaseFragment {
    private HashMap findViewCache;
    /**
     * Lazy, so the Koin lookup in TrackingInitializer runs on first access and not while the
     * object is being constructed.
     */
    final Lazy tracking;

    // Reflective reference for the delegated tracking property.
    static {
        KProperty trackingProperty = (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SettingsFragment.class), "tracking", "getTracking()Lcom/telteno/ucf/interfaces/Tracking;"));
    }

    public SettingsFragment() {
        // Passes this as the ComponentCallbacks that Koin is reached through, with null extras and
        // a null parameter function.
        Function0 initializer = (Function0) new TrackingInitializer(this, null, null);
        Intrinsics.write(initializer, "initializer");
        tracking = (Lazy) LazyKt.lazy(initializer);
    }

    /**
     * Puts the listener on the switch and makes a click anywhere on view flip the switch, which
     * then fires that same listener. Clicks are ignored while the switch is disabled.
     */
    protected static void bindSwitch(View view, final Switch switchView, CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(switchView, "switch");
        Intrinsics.checkNotNullParameter(onCheckedChangeListener, "listener");
        switchView.setOnCheckedChangeListener(onCheckedChangeListener);
        view.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                if (switchView.isEnabled()) {
                    switchView.toggle();
                }
            }
        });
    }

    /** bindSwitch under the name the privacy settings call it. */
    protected static void getBrowsingToggleSwitch_listener(View view, Switch switchView, CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        // Delegates directly, so the behaviour is identical to bindSwitch.
        bindSwitch(view, switchView, onCheckedChangeListener);
    }

    @Override
    public String getScreenName() {
        return "settings_view";
    }

    @Override
    public boolean isTrackable() {
        return true;
    }

    @Override
    public CharSequence getTitle() {
        String string = getString(R.string.settings_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.settings_title)");
        return string;
    }

    /**
     * Whether the screen's header row carries an on/off switch.
     */
    public boolean hasSwitch() {
        return false;
    }

    /**
     * A view kept below the settings list, such as a save button; none by default.
     */
    public View getFooterView() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached view lookups so that a recreated view never receives views from the
        // destroyed hierarchy.
        clearCache();
    }

    @Override
    public void clearCache() {
        HashMap hashMap = this.findViewCache;
        // The cache may never have been created, in which case there is nothing to clear.
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
