/*
 * Screen showing protection log status and privacy statistics, bound to a ProtectionLogViewModel.
 * onCreateView inflates the layout, obtains the view model and finds the labels, switch,
 * learn-more button and rows. It then registers observers and listeners, which call back into the
 * static accessors and update methods here. onResume starts the refresh command and requests fresh
 * logs and stats; onPause sends stopUpdates. The log time label is shared state: updateLogTime and
 * updateLastUpdated each rewrite its text and color, so whichever LiveData delivered last decides
 * what is shown.
 */
package app.core;
import kotlin.LazyKt;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.R;
import androidx.lifecycle.LiveData;

import java.text.DateFormat;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.reflect.KProperty;

public final class TrafficProtectionFragment extends BaseFragment {
    /**
     * Original text colors of the log time label, captured in onCreateView so updateLastUpdated
     * can undo the color set by updateLogTime.
     */
    private ColorStateList defaultTextColor;
    private Button privacyLearnMore;
    private ProtectionLogViewModel viewModel;
    private TextView protectionLogTime;
    private TextView trackersBlockedLabel;
    private Switch protectionLogToggleSwitch;
    private View protectionLogToggleView;
    private TextView harmfulSitesBlockedLabel;
    private HashMap cache;

    static {
        KProperty trackingProperty = (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TrafficProtectionFragment.class), "tracking", "getTracking()Lcom/example/ucf/interfaces/Tracking;"));
    }

    /**
     * Wraps the Koin lookup of AnalyticsTracker in kotlin lazy, passing this fragment as the
     * ComponentCallbacks and null extras and initializer.
     */
    public TrafficProtectionFragment() {
        j.aux extras = (j.aux) null;
        Function0 initializer = (Function0) null;
        Function0 block = (Function0) new TrafficProtectionTrackingInitializer(this, extras, initializer);
        LazyKt.lazy(block);
    }

    /**
     * Static accessor that lets the observer and listener classes in this package reach the
     * private field. When the field is still null, as before onCreateView, it calls
     * Intrinsics.throwUninitializedPropertyAccessException with the field name.
     */
    public static final TextView getTrackersBlockedLabel(TrafficProtectionFragment fragment) {
        TextView view = fragment.trackersBlockedLabel;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("trackersBlockedLabel");
        }
        return view;
    }

    public static final Switch getProtectionLogToggleSwitch(TrafficProtectionFragment fragment) {
        Switch s = fragment.protectionLogToggleSwitch;
        if (s == null) {
            Intrinsics.throwUninitializedPropertyAccessException("protectionLogToggleSwitch");
        }
        return s;
    }

    public static final TextView getHarmfulSitesBlockedLabel(TrafficProtectionFragment fragment) {
        TextView label = fragment.harmfulSitesBlockedLabel;
        if (label == null) {
            Intrinsics.throwUninitializedPropertyAccessException("harmfulSitesBlockedLabel");
        }
        return label;
    }

    /**
     * Same pattern for the view model: every observer and listener goes through this accessor, so
     * none of them may run before onCreateView assigns viewModel.
     */
    public static final ProtectionLogViewModel getViewModel(TrafficProtectionFragment fragment) {
        ProtectionLogViewModel viewModel = fragment.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        return viewModel;
    }

    @Override
    public final CharSequence getTitle() {
        Context context = getContext();
        String string;
        if (context == null || (string = context.getString(2131887223)) == null) {
            string = "";
        }
        return (CharSequence) string;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // Inflated without attaching to the container, because the fragment returns this view and
        // lets the framework attach it. Every findViewById below searches this tree.
        View view = inflater.inflate(2131492987, group, false);
        Object fallback = null;
        j.aux extras = (j.aux) null;
        Function0 initializer = (Function0) null;
        // Must be stored before anything below, because the observers registered next and every
        // static accessor read this field.
        viewModel = (ProtectionLogViewModel) R.if_.RemoteActionCompatParcelizer(this, Reflection.getOrCreateKotlinClass(ProtectionLogViewModel.class), extras, initializer);
        View view1 = view.findViewById(2131297295);
        trackersBlockedLabel = (TextView) view1;
        View view2 = view.findViewById(2131296716);
        harmfulSitesBlockedLabel = (TextView) view2;
        ProtectionLogViewModel viewModel1 = viewModel;
        if (viewModel1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // Stats and protectionActive are observed with the view lifecycle owner. logTime,
        // protectionDisabled and lastUpdated further down use it as owner too.
        viewModel1.stats.observe(getViewLifecycleOwner(), new StatsObserver(this));
        // The toggle row is a container: its title, a second text, the switch and the learn-more
        // button are all looked up inside it, not in the whole layout.
        View view3 = view.findViewById(2131297030);
        protectionLogToggleView = view3;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("protectionLogToggleView");
        }
        View view4 = view3.findViewById(2131297126);
        TextView view5 = (TextView) view4;
        if (view5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("protectionLogToggleTitle");
        }
        view5.setText((CharSequence) getResources().getString(2131887219));
        View view6 = protectionLogToggleView;
        if (view6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("protectionLogToggleView");
        }
        TextView view7 = (TextView) view6.findViewById(2131297115);
        View view8 = protectionLogToggleView;
        if (view8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("protectionLogToggleView");
        }
        View view9 = view8.findViewById(2131297125);
        protectionLogToggleSwitch = (Switch) view9;
        view7.setText((CharSequence) getResources().getString(2131887218));
        Switch s = protectionLogToggleSwitch;
        if (s == null) {
            Intrinsics.throwUninitializedPropertyAccessException("protectionLogToggleSwitch");
        }
        ProtectionLogViewModel viewModel2 = viewModel;
        if (viewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        Object o2 = viewModel2.protectionActive.getValue();
        // Seeds the switch from the current protectionActive value, with a missing value compared
        // as null and so shown as off. This runs before ProtectionSwitchListener is attached
        // further down, so this initial setChecked sends no command.
        s.setChecked(Intrinsics.areEqual((Boolean) (o2 != null ? o2 : fallback), Boolean.TRUE));
        ProtectionLogViewModel viewModel3 = viewModel;
        if (viewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // From here on, every later protectionActive emission is mirrored onto the switch by
        // ProtectionActiveObserver.
        viewModel3.protectionActive.observe(getViewLifecycleOwner(), new ProtectionActiveObserver(this));
        View view10 = protectionLogToggleView;
        if (view10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("protectionLogToggleView");
        }
        View view11 = view10.findViewById(2131297133);
        Button button = (Button) view11;
        privacyLearnMore = button;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("privacyLearnMore");
        }
        button.setText((CharSequence) getResources().getString(2131887217));
        View view12 = privacyLearnMore;
        if (view12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("privacyLearnMore");
        }
        // Value 0 is View.VISIBLE, so the learn-more button is shown even if the layout hides it.
        view12.setVisibility(0);
        TextView view13 = privacyLearnMore;
        if (view13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("privacyLearnMore");
        }
        TextView view14 = privacyLearnMore;
        if (view14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("privacyLearnMore");
        }
        // OR-ing 8, Paint.UNDERLINE_TEXT_FLAG, into the current flags underlines the text and
        // keeps any flags already set.
        view13.setPaintFlags(view14.getPaintFlags() | 8);
        View view15 = privacyLearnMore;
        if (view15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("privacyLearnMore");
        }
        view15.setOnClickListener(new LearnMoreClickListener(this));
        View view16 = view.findViewById(2131297028);
        TextView view17 = (TextView) view16;
        protectionLogTime = view17;
        if (view17 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("protectionLogTime");
        }
        // Captured before any observer recolors the label. updateLastUpdated reads
        // defaultTextColor to restore this original color.
        ColorStateList textColors = view17.getTextColors();
        defaultTextColor = textColors;
        ProtectionLogViewModel viewModel4 = viewModel;
        if (viewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        LiveData logTimeData = viewModel4.logTime;
        LifecycleOwner owner = getViewLifecycleOwner();
        // logTime and lastUpdated both write protectionLogTime, so the label shows whichever of
        // the two was delivered last.
        logTimeData.observe(owner, new LogTimeObserver(this));
        ProtectionLogViewModel viewModel5 = viewModel;
        if (viewModel5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // Each protectionDisabled emission resets the switch and re-queries whether the log is
        // enabled.
        viewModel5.protectionDisabled.observe(owner, new ProtectionDisabledObserver(this));
        ProtectionLogViewModel viewModel6 = viewModel;
        if (viewModel6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        viewModel6.lastUpdated.observe(owner, new LastUpdatedObserver(this));
        View view18 = protectionLogToggleView;
        if (view18 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("protectionLogToggleView");
        }
        Switch s1 = protectionLogToggleSwitch;
        if (s1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("protectionLogToggleSwitch");
        }
        // The checked listener is attached only after the switch was seeded and observed. The
        // row's click listener toggles this same switch, so a row click reaches
        // ProtectionSwitchListener as a checked change.
        s1.setOnCheckedChangeListener(new ProtectionSwitchListener(this));
        view18.setOnClickListener(new SwitchToggleClickListener(s1));
        // Only a click handler is attached to the log row; the view itself is not kept in a field.
        View view19 = view.findViewById(2131297031);
        if (view19 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("protectionLogView");
        }
        view19.setOnClickListener(new ProtectionLogClickListener(this));
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        ProtectionLogViewModel viewModel1 = viewModel;
        if (viewModel1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // Each resume starts refreshCommand in the view model's scope, then requests fresh logs
        // and stats. onPause pairs this by sending stopUpdates.
        viewModel1.refreshCommand.start(Unit.INSTANCE, viewModel1.scope);
        ProtectionLogViewModel viewModel2 = viewModel;
        if (viewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        viewModel2.refreshLogs.send(Unit.INSTANCE);
        ProtectionLogViewModel viewModel3 = viewModel;
        if (viewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        viewModel3.refreshStats.send(Unit.INSTANCE);
    }

    @Override
    public final void onPause() {
        super.onPause();
        ProtectionLogViewModel viewModel1 = viewModel;
        if (viewModel1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        viewModel1.stopUpdates.send(Unit.INSTANCE);
    }

    /**
     * Renders logTime as a count of seconds in HH:MM:SS form inside a resource string, then
     * recolors the label with a resolved color. A null value leaves the label untouched.
     */
    public static final void updateLogTime(TrafficProtectionFragment fragment) {
        ProtectionLogViewModel viewModel1 = fragment.viewModel;
        if (viewModel1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        Object o1 = viewModel1.logTime.getValue();
        Number number = (Long) (o1 == null ? null : o1);
        if (number != null) {
            long longValue = number.longValue();
            long l = longValue / 3600L;
            long l1 = longValue / 60L;
            StringCompanionObject format = StringCompanionObject.INSTANCE;
            Locale locale = Locale.US;
            // Hours are not wrapped at 24. Example: 3725 gives 1, 62 % 60 = 2 and 5, so
            // "01:02:05"; 90000 gives "25:00:00". Locale.US keeps the digits ASCII on any device
            // locale.
            String s = String.format(locale, "%02d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(l), Long.valueOf(l1 % 60L), Long.valueOf(longValue % 60L)}, 3));
            TextView view = fragment.protectionLogTime;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("protectionLogTime");
            }
            view.setText((CharSequence) fragment.getResources().getString(2131887213, s));
            TextView view1 = fragment.protectionLogTime;
            if (view1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("protectionLogTime");
            }
            // Once the fragment is detached, getContext returns null, and that case goes to
            // Intrinsics.throwNpe instead of resolving the color.
            Context context = fragment.getContext();
            if (context == null) {
                Intrinsics.throwNpe();
            }
            view1.setTextColor(ColorResolver.resolveColor(context, 2131099886));
        }
    }

    /**
     * Treats lastUpdated as seconds since the epoch and shows it with the default locale's medium
     * date and short time format (styles 2 and 3). It then restores the label's original colors,
     * undoing updateLogTime's color. Zero, negative or null values leave the label as it was.
     */
    public static final void updateLastUpdated(TrafficProtectionFragment fragment) {
        ProtectionLogViewModel viewModel1 = fragment.viewModel;
        if (viewModel1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        Object o1 = viewModel1.lastUpdated.getValue();
        Number number = (Long) (o1 == null ? null : o1);
        if (number != null && number.longValue() > 0) {
            // Multiplying by 1000 converts seconds to the milliseconds Date expects. Example: 1000
            // becomes Date(1000000).
            Date date = new Date(number.longValue() * 1000);
            DateFormat dateTimeInstance = DateFormat.getDateTimeInstance(2, 3);
            TextView view = fragment.protectionLogTime;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("protectionLogTime");
            }
            view.setText((CharSequence) fragment.getResources().getString(2131887212, dateTimeInstance.format(date)));
            TextView view1 = fragment.protectionLogTime;
            if (view1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("protectionLogTime");
            }
            ColorStateList list = fragment.defaultTextColor;
            if (list == null) {
                Intrinsics.throwUninitializedPropertyAccessException("defaultTextColor");
            }
            view1.setTextColor(list);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Empties the cache map when one exists; a null map is skipped. clearCache below does the
        // same.
        AbstractMap cache = this.cache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public final String getScreenName() {
        return "vpn_traffic_protection_view";
    }

    @Override
    public final boolean shouldTrack() {
        return true;
    }

    @Override
    public final void clearCache() {
        AbstractMap cache = this.cache;
        if (cache != null) {
            cache.clear();
        }
    }
}
