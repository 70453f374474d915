/*
 * Builds the welcome screen. onCreateView inflates the layout, keeps the create-account text, the
 * log-in description and the log-in button in fields, and wires the two clickable views to
 * LogInClickListener and CreateAccountClickListener. The WelcomeViewModel is made lazily by a
 * WelcomeViewModelInitializer on first read, and the static getViewModel and
 * getLoginDescriptionText let the listeners and the description observer reach it and the
 * description view. An observer on isFsCustomization chooses the description from
 * welcomeDescription or from one of two string resources.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import app.core.edt;
import app.core.eex;
import app.core.efc;
import app.core.efg;
import kotlin.reflect.KProperty1;
import androidx.lifecycle.Observer;
import app.core.j;

public final class WelcomeFragment extends BaseFragment {
    /**
     * Emptied, when set, by both onDestroyView and clearViewCache.
     */
    private HashMap viewCache;
    private TextView createAccountText;
    private TextView loginDescriptionText;
    private Button logInButton;
    /**
     * Kotlin's lazy runs the initializer under a lock on the first getValue call, not in the
     * constructor.
     */
    private final Lazy viewModelDelegate;

    static {
        // The property reference built here is only held in a local.
        KProperty1 viewModelProperty = (KProperty1) efg.write(new efc(efg.MediaBrowserCompat$CustomActionResultReceiver(WelcomeFragment.class), "viewModel", "getViewModel()Lcom/telteno/ui/welcome/WelcomeViewModel;"));
    }

    public WelcomeFragment() {
        j.aux creationExtras = null;
        edt extrasFactory = null;
        // The initializer gets this fragment and two nulls; no view model exists until
        // viewModelDelegate is first read.
        WelcomeViewModelInitializer viewModelInitializer = new WelcomeViewModelInitializer(this, creationExtras, extrasFactory);
        edt initializer = viewModelInitializer;
        eex.write(initializer, "initializer");
        this.viewModelDelegate = LazyKt.lazy(initializer);
    }

    /**
     * The field is set in onCreateView, so a call before that finds null; eex.read then gets the
     * field name and the null is still returned.
     */
    public static final TextView getLoginDescriptionText(WelcomeFragment travelerFragment) {
        TextView view = travelerFragment.loginDescriptionText;
        if (view == null) {
            eex.read("loginDescriptionText");
        }
        return view;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        eex.IconCompatParcelizer(inflater, "inflater");
        WelcomeFragment fragment = this;
        // attachToRoot is false, so the inflated view takes container's layout params but is not
        // added to it; the fragment attaches it.
        View rootView = inflater.inflate(2131492991, container, false);
        View viewById = rootView.findViewById(R.id.welcome_background);
        ConstraintHostLayout hostLayout = (ConstraintHostLayout) viewById;
        // findViewById returns null when the layout lacks welcome_background, so the background is
        // set only if the view exists.
        if (hostLayout != null) {
            ConstraintHostLayout hostLayout2 = hostLayout;
            hostLayout2.setBackgroundResource(2131099885);
        }
        View viewById2 = rootView.findViewById(R.id.welcome_create_account);
        eex.MediaBrowserCompat$CustomActionResultReceiver(viewById2, "view.findViewById(R.id.welcome_create_account)");
        this.createAccountText = (TextView) viewById2;
        View viewById3 = rootView.findViewById(R.id.welcome_log_in_description);
        eex.MediaBrowserCompat$CustomActionResultReceiver(viewById3, "view.findViewById(R.id.welcome_log_in_description)");
        this.loginDescriptionText = (TextView) viewById3;
        View viewById4 = rootView.findViewById(R.id.welcome_create_account_content);
        eex.MediaBrowserCompat$CustomActionResultReceiver(viewById4, "view.findViewById(R.id.w…e_create_account_content)");
        View viewById5 = rootView.findViewById(R.id.welcome_log_in_button);
        eex.MediaBrowserCompat$CustomActionResultReceiver(viewById5, "view.findViewById(R.id.welcome_log_in_button)");
        this.logInButton = (Button) viewById5;
        ((WelcomeViewModel) this.viewModelDelegate.getValue()).isFsCustomization.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object value) {
                Boolean isFsCustom = (Boolean) value;
                Object currentDescription = getViewModel(fragment).welcomeDescription.getValue();
                // An unset LiveData value reads as null.
                String customDescription = (String) (currentDescription == null ? null : currentDescription);
                // With a null description nothing is set and the text keeps whatever it showed
                // before.
                if (customDescription != null) {
                    eex.MediaBrowserCompat$CustomActionResultReceiver(customDescription, "customDescription");
                    CharSequence description = customDescription;
                    // A non-empty description wins; an empty one such as the initial "" falls
                    // through to the isFsCustom choice.
                    if (description.length() > 0) {
                        getLoginDescriptionText(fragment).setText(description);
                        return;
                    }
                    eex.MediaBrowserCompat$CustomActionResultReceiver(isFsCustom, "isFsCustom");
                    // true selects string resource 2131887545, false selects 2131887544; a null
                    // Boolean fails at booleanValue.
                    if (isFsCustom.booleanValue()) {
                        getLoginDescriptionText(fragment).setText(fragment.getString(2131887545));
                    } else {
                        getLoginDescriptionText(fragment).setText(fragment.getString(2131887544));
                    }
                }
            }
        });
        // Each field read below is preceded by this null check, which hands the field name to
        // eex.read.
        if (this.logInButton == null) {
            eex.read("logInButton");
        }
        View view = this.logInButton;
        view.setOnClickListener(new LogInClickListener(fragment));
        if (this.createAccountText == null) {
            eex.read("createAccountText");
        }
        TextView textView = this.createAccountText;
        TextView textView2 = textView;
        if (this.createAccountText == null) {
            eex.read("createAccountText");
        }
        // Underline the create account text.
        textView2.setPaintFlags(this.createAccountText.getPaintFlags() | 8);
        // Flag 8 is OR-ed onto the current paint flags, so the existing flags stay set.
        if (this.createAccountText == null) {
            eex.read("createAccountText");
        }
        View view2 = this.createAccountText;
        // Both listeners hold the fragment, not the view model, and fetch it through getViewModel
        // on each click.
        view2.setOnClickListener(new CreateAccountClickListener(fragment));
        return rootView;
    }

    /**
     * Reading viewModelDelegate creates the view model if it was never read, then setOnline(true)
     * is called on campaignCode before the view is torn down.
     */
    @Override
    public final void onDestroyView() {
        ((WelcomeViewModel) this.viewModelDelegate.getValue()).campaignCode.setOnline(true);
        super.onDestroyView();
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * Static so listeners and the observer can read the lazy view model; whichever call comes
     * first creates it.
     */
    public static final WelcomeViewModel getViewModel(WelcomeFragment welcomeFragment) {
        Lazy lazy = welcomeFragment.viewModelDelegate;
        return (WelcomeViewModel) lazy.getValue();
    }

    @Override
    public final String getScreenName() {
        // Matches the first argument that both click listeners pass to trackClick.
        return "welcome_view";
    }

    @Override
    public final boolean shouldTrack() {
        return true;
    }

    @Override
    public final void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }
}
