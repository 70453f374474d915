/*
 * Shows the updated-EULA dialog: it fills in the message and two link texts, shows or hides the
 * statistics opt-in row depending on whether tracking is already allowed, and handles the accept
 * button. On a click it logs the acceptance, may switch tracking on, navigates back, dismisses the
 * dialog and posts a start of the onboarding flow. A single lazily created view model is shared by
 * the view setup, the click listener and onUrlClick. Taps on links in both texts are handled
 * through onUrlClick, which logs an event when a EULA version is known and opens the URL.
 */
package app.core;

import android.app.Dialog;
import android.content.ComponentCallbacks;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.google.android.material.R;

import java.util.HashMap;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.LazyKt;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import androidx.lifecycle.Observer;

/**
 * Fragment used to show EULA change dialog and accept it.
 */
public final class EulaUpdateFragment extends BaseFragment implements UrlClickListener {

    /**
     * Kotlin lazy creates the view model on first getValue and returns that same instance
     * afterwards, so viewModelOf and the listeners all see one object.
     */
    private final Lazy viewModel$delegate;

    /**
     * Cleared by both onDestroyView and clearViewCache, each of which skips it while it is null.
     */
    private HashMap viewCache;

    public EulaUpdateFragment() {
        // Both optional arguments of the initializer are null; wrapping it in lazy defers building
        // the view model until it is first needed.
        Function0 initializer = new TrackingViewModelInitializer(this, (CreationExtras)null, (Function0)null);
        Intrinsics.checkNotNull(initializer, "initializer");
        this.viewModel$delegate = (Lazy)(LazyKt.lazy(initializer));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(2131492943, container, false);

        TextView message = (TextView)view.findViewById(R.id.message);
        Intrinsics.checkNotNullExpressionValue(message, "view.findViewById<TextView>(R.id.message)");
        // The message is a formatted string resource that takes another string resource as its
        // single argument.
        message.setText((CharSequence)this.getString(2131886743, new Object[]{this.getString(2131886089)}));

        TextView eulaLink = (TextView)view.findViewById(2131296630);
        Intrinsics.checkNotNullExpressionValue(eulaLink, "eulaLink");
        // LinkMovementMethod makes the URLSpans in this text react to taps; without it the links
        // would not be clickable.
        eulaLink.setMovementMethod(LinkMovementMethod.getInstance());
        String str = this.getString(2131886742, this.getString(2131886746));
        Intrinsics.checkNotNullExpressionValue(str,
                "getString(\n             …g.eula_url)\n            )");
        // This fragment is passed as the UrlClickListener, so link handling for this text goes
        // through onUrlClick.
        ContentFormatter.applyLinks(eulaLink, str, (UrlClickListener)this);
        // Both are final locals because the observer and the click listener below capture them.
        final ConstraintHostLayout statisticsLayout = (ConstraintHostLayout)view.findViewById(2131296823);
        final CheckBox statisticsCheckBox = (CheckBox)statisticsLayout.findViewById(2131296491);
        final EulaUpdateFragment eulaUpdateFragment = this;
        ((LiveData)((TrackingViewModel)this.viewModel$delegate.getValue()).trackingAllowedState).observe(
                getViewLifecycleOwner(), new Observer() {
                    // The observer is tied to the view lifecycle owner, so it stops receiving
                    // values once the view is destroyed and never touches the captured views after
                    // that.
                    @Override
                    public final void onChanged(Object value) {
                        Boolean allowed = (Boolean)value;
                        // When tracking is already allowed, the opt-in row is hidden (8 is
                        // View.GONE). A null value matches neither branch, so the row keeps
                        // whatever visibility it had.
                        if (Intrinsics.areEqual(allowed, true)) {
                            Intrinsics.checkNotNullExpressionValue(statisticsLayout, "statisticsLayout");
                            statisticsLayout.setVisibility(8);
                        } else if (Intrinsics.areEqual(allowed, false)) {
                            Intrinsics.checkNotNullExpressionValue(statisticsLayout, "statisticsLayout");
                            // 0 is View.VISIBLE; the row's label is set again each time false
                            // arrives.
                            statisticsLayout.setVisibility(0);
                            TextView statisticsText = (TextView)statisticsLayout.findViewById(2131297255);
                            Intrinsics.checkNotNullExpressionValue(statisticsText, "statisticsText");
                            statisticsText.setText((CharSequence)eulaUpdateFragment.getString(2131887272));
                        }

                    }
                });
        TextView privacyPolicyLink = (TextView)view.findViewById(2131297005);
        Intrinsics.checkNotNullExpressionValue(privacyPolicyLink, "privacyPolicyLink");
        privacyPolicyLink.setMovementMethod(LinkMovementMethod.getInstance());
        // The same link setup as the EULA text, built from the string resource that onUrlClick
        // compares URLs with.
        str = this.getString(2131886740, this.getString(2131886747));
        Intrinsics.checkNotNullExpressionValue(str,
                "getString(\n             …acy_policy)\n            )");
        ContentFormatter.applyLinks(privacyPolicyLink, str, (UrlClickListener)this);
        ((Button)view.findViewById(2131296469)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Reached through viewModelOf, which reads the same lazy delegate, so this is the
                // view model the observer is watching.
                final TrackingViewModel viewModel = viewModelOf(eulaUpdateFragment);
                Intrinsics.checkNotNullExpressionValue(statisticsCheckBox, "statisticsCheckBox");
                boolean checkBoxSelected = statisticsCheckBox.isChecked();
                boolean mayEnableTracking = checkBoxSelected;
                AnalyticsTracker tracking = viewModel.tracking;
                // Logged on every click, before any tracking change, with the current EULA version
                // passed through formatVersion.
                tracking.trackEvent("eula_update", "eula_update_accepted",
                        tracking.formatVersion((String)viewModel.eulaVersion.getValue()), null, false);
                Boolean allowed = (Boolean)viewModel.trackingAllowedState.getValue();
                // Tracking is enabled only when it is known to be off and the box is ticked. For
                // example, state false with the box checked sends true, while state null or true
                // sends nothing, whatever the checkbox shows.
                if (allowed != null && !allowed && mayEnableTracking) {
                    viewModel.setTrackingAllowedTask.invoke(new SetTrackingAllowedParams(true));
                }

                // Navigation back is requested before the dialog is dismissed; getDialog can
                // return null, hence the check.
                viewModel.navigateBackTask.invoke(Unit.INSTANCE);
                Dialog dialog = eulaUpdateFragment.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The updated EULA is a step of the launch flow: once the acceptance (posted to the
                // EULA state) is in, the flow goes on to the launch decision's next screen.
                final OnboardingFlowResolver launchFlow = (OnboardingFlowResolver) ComponentCallbackExtKt.getKoin((ComponentCallbacks) eulaUpdateFragment).getRootScope().get(Reflection.getOrCreateKotlinClass(OnboardingFlowResolver.class), null, null);
                // Handler.post defers start(true) until after this click handler and the dismissal
                // have returned, so it does not run inside them.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        launchFlow.start(true);
                    }
                });

            }
        }));
        return view;
    }

    @Override
    public final void onUrlClick(View view, URLSpan span) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(span, "span");
        TrackingViewModel viewModel = (TrackingViewModel)this.viewModel$delegate.getValue();
        // A URL equal to the string resource used for the privacy policy text is tagged
        // privacy_terms_link; any other URL, including the EULA link, gets eula_terms_link.
        String trackingValue = Intrinsics.areEqual((Object)span.getURL(),
                (Object)this.getString(2131886747))
                ? "privacy_terms_link": "eula_terms_link";
        Intrinsics.checkNotNullParameter(span, "span");
        Intrinsics.checkNotNullParameter((Object)trackingValue, "trackingConstant");

        viewModel.eulaVersion.getValue();
        // The event needs both a non-empty EULA version and a non-empty URL. TextUtils.isEmpty
        // treats null as empty, so a version that has not loaded yet skips the event, but the link
        // still opens.
        if (!TextUtils.isEmpty((CharSequence)(String)viewModel.eulaVersion.getValue())
                && !TextUtils.isEmpty((CharSequence)span.getURL())) {
            AnalyticsTracker tracking = viewModel.tracking;
            tracking.trackEvent("license_terms", trackingValue, tracking.formatVersion((String)viewModel.eulaVersion.getValue()), null, false);
        }
        // Opening depends only on the URL, whether or not the event above was logged.
        if (!TextUtils.isEmpty((CharSequence)span.getURL())) {
            String url = span.getURL();
            Intrinsics.checkNotNullExpressionValue(url, "span.url");
            viewModel.openUrlTask.invoke(url);
        }


    }

    /**
     * Static accessor to the lazy view model, used by the anonymous click listener, which has no
     * direct access to the private delegate.
     */
    public static final TrackingViewModel viewModelOf(EulaUpdateFragment fragment) {
        return (TrackingViewModel)fragment.viewModel$delegate.getValue();
    }

    @Override
    public final String getScreenName() {
        return "eula_updated_view";
    }

    @Override
    public final void onDestroyView() {
        // super runs first; the cache is cleared afterwards, and a null cache is skipped.
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public final void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }
}
