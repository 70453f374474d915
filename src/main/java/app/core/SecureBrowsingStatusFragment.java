/*
 * Builds the secure-browsing status screen. onCreateView inflates the layout, fills labels from
 * string resources formatted with a browser name, and binds three BrowserSafetyViewModel LiveData
 * values to the view lifecycle owner: the enabled flag, the default-browser warning flag and the
 * block count. The view model comes from a lazy that resolves on its first getValue and is then
 * shared by onCreateView, the click listeners and onResume. Tapping the set-as-default card sends
 * to setDefaultBrowserUseCase, and a second clickable view opens a page through
 * openSafeBrowserUseCase. Each onResume reruns the default-browser check into
 * defaultBrowserResultLiveData.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.telteno.ms.elisa.yritystietoturva.R;

import java.util.HashMap;

import androidx.core.content.ContextCompat;
import kotlin.Lazy;
import app.core.ebh;
import kotlin.LazyKt;
import app.core.edt;
import app.core.efc;
import app.core.efg;
import kotlin.reflect.KProperty1;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import app.core.j;

public final class SecureBrowsingStatusFragment extends DetailStatusFragment {
    /**
     * Set in onCreateView and read by the block-count observer through getBlockCountLabel, so it
     * is null until the view is created.
     */
    private TextView blockCountLabel;
    private TextView blockDescriptionLabel;
    /**
     * Cleared by both onDestroyView and clearViewCache, but only when it is non-null.
     */
    private HashMap cache;
    /**
     * Resolved by BrowserSafetyViewModelInitializer on the first getValue, and every later read
     * returns that same instance.
     */
    private final Lazy viewModel;

    static {
        // Property references of the delegated "tracking" and "viewModel" properties
        KProperty1 trackingProperty = (KProperty1)efg.write(new efc(efg.MediaBrowserCompat$CustomActionResultReceiver(SecureBrowsingStatusFragment.class), "tracking", "getTracking()Lcom/telteno/ucf/interfaces/Tracking;"));
        KProperty1 viewModelProperty = (KProperty1)efg.write(new efc(efg.MediaBrowserCompat$CustomActionResultReceiver(SecureBrowsingStatusFragment.class), "viewModel", "getViewModel()Lcom/telteno/ui/statusview/StatusSecureBrowsingViewModel;"));
    }

    public SecureBrowsingStatusFragment() {
        j.aux creationExtras = null;
        edt extrasProvider = null;
        edt trackingInitializer = new ComponentViewModelInitializer(this, creationExtras, extrasProvider);
        // The tracking lazy is created but not kept
        LazyKt.lazy(trackingInitializer);
        edt viewModelInitializer = new BrowserSafetyViewModelInitializer(this, creationExtras, extrasProvider);
        this.viewModel = LazyKt.lazy(viewModelInitializer);
    }

    /**
     * These static accessors let the anonymous observers in onCreateView read the private label
     * fields of the captured fragment.
     */
    public static final TextView getBlockDescriptionLabel(SecureBrowsingStatusFragment fragment) {
        return fragment.blockDescriptionLabel;
    }

    public static final TextView getBlockCountLabel(SecureBrowsingStatusFragment fragment) {
        return fragment.blockCountLabel;
    }

    @Override
    public final CharSequence getTitle() {
        Context context = this.getContext();
        String title;
        // Falls back to an empty string when the fragment has no context, for example after it is
        // detached, so the title is never null.
        if (context == null || (title = context.getString(2131886772)) == null) {
            title = "";
        }

        return title;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it to the container.
        View view = inflater.inflate(2131492983, container, false);
        Context context = this.getContext();
        final String browserName;
        // Captured by the status observer below, so it must be final. It is null when the context
        // or its resources are missing.
        if (context != null && context.getResources() != null) {
            browserName = "Example Browser";
        } else {
            browserName = null;
        }

        final TextView secureBrowsingStatusLabel = (TextView)view.findViewById(2131297100);
        LiveData<Boolean> secureBrowsingEnabled = ((BrowserSafetyViewModel)this.viewModel.getValue()).secureBrowsingEnabled;
        LifecycleOwner owner = getViewLifecycleOwner();
        final SecureBrowsingStatusFragment fragment = this;
        // Observing with the view lifecycle owner stops the callbacks once the view is destroyed.
        // TRUE picks the enabled text, while false or null picks the text formatted with
        // browserName. With no context the label gets null, which shows as empty text.
        secureBrowsingEnabled.observe(owner, new Observer() {
            @Override
            public final void onChanged(Object value) {
                String statusText = null;
                if (Boolean.TRUE.equals((Boolean)value)) {
                    Context statusContext = fragment.getContext();
                    if (statusContext != null) {
                        Resources resources = statusContext.getResources();
                        if (resources != null) {
                            statusText = resources.getString(2131886578);
                        }
                    }
                    secureBrowsingStatusLabel.setText(statusText);
                    return;
                }
                Context statusContext = fragment.getContext();
                if (statusContext != null) {
                    Resources resources = statusContext.getResources();
                    if (resources != null) {
                        statusText = resources.getString(2131886579, browserName);
                    }
                }
                secureBrowsingStatusLabel.setText(statusText);
            }
        });

        // As with the other formatted labels below, the text is null when the context is gone,
        // which leaves the label empty.
        TextView setAsDefaultLabel = (TextView)view.findViewById(2131297113);
        Context setAsDefaultContext = this.getContext();
        Resources setAsDefaultResources;
        String setAsDefaultText;
        if (setAsDefaultContext != null && (setAsDefaultResources = setAsDefaultContext.getResources()) != null) {
            setAsDefaultText = setAsDefaultResources.getString(2131886238, browserName);
        } else {
            setAsDefaultText = null;
        }
        setAsDefaultLabel.setText(setAsDefaultText);

        ViewGroup setAsDefaultCard = (ViewGroup)view.findViewById(2131297111);
        // DefaultCardVisibilityObserver shows or hides the card and this spacer together as
        // isDefaultBrowserWarningRequired changes.
        View setAsDefaultSpacer = view.findViewById(R.id.set_as_default_card_spacer);
        ((BrowserSafetyViewModel)this.viewModel.getValue()).isDefaultBrowserWarningRequired.observe(owner, new DefaultCardVisibilityObserver(setAsDefaultCard, setAsDefaultSpacer));
        // Content and mask come from the same drawable resource, so the ripple is clipped to that
        // shape.
        Drawable content = ContextCompat.getDrawable(setAsDefaultCard.getContext(), 2131231110);
        Drawable mask = ContextCompat.getDrawable(setAsDefaultCard.getContext(), 2131231110);
        setAsDefaultCard.setBackground(new RippleDrawable(ColorStateList.valueOf(-7829368), content, mask));
        setAsDefaultCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                // Reads the view model through the static accessor, which returns the lazily
                // resolved instance.
                SecureBrowsingStatusFragment.getViewModel(fragment).setDefaultBrowserUseCase.send(ebh.read);
            }
        });

        // Both labels are stored before the blockCount observer is registered, because its
        // callback reads them through the static getters.
        this.blockCountLabel = (TextView)view.findViewById(2131297160);
        this.blockDescriptionLabel = (TextView)view.findViewById(2131297159);
        ((BrowserSafetyViewModel)this.viewModel.getValue()).blockCount.observe(owner, new Observer() {
            @Override
            public final void onChanged(Object value) {
                Long count = (Long)value;
                // A null count leaves both labels unchanged.
                if (count != null) {
                    SecureBrowsingStatusFragment.getBlockCountLabel(fragment).setText(String.valueOf(count.longValue()));
                    TextView descriptionLabel = SecureBrowsingStatusFragment.getBlockDescriptionLabel(fragment);
                    Context countContext = fragment.getContext();
                    Resources resources;
                    CharSequence quantityText;
                    if (countContext != null && (resources = countContext.getResources()) != null) {
                        // The plural form uses the count narrowed to int, while the number label
                        // shows the full long. For example, 5000000000 is displayed in full but
                        // selects the plural for 705032704.
                        quantityText = resources.getQuantityText(2131755014, (int)count.longValue());
                    } else {
                        quantityText = null;
                    }
                    descriptionLabel.setText(quantityText);
                }
            }
        });

        TextView securePaymentTitleLabel = (TextView)view.findViewById(2131296964);
        Context titleContext = this.getContext();
        Resources titleResources;
        String titleText;
        if (titleContext != null && (titleResources = titleContext.getResources()) != null) {
            titleText = titleResources.getString(2131887248, browserName);
        } else {
            titleText = null;
        }
        securePaymentTitleLabel.setText(titleText);

        TextView securePaymentDescriptionLabel = (TextView)view.findViewById(2131296963);
        Context descriptionContext = this.getContext();
        String descriptionText = null;
        if (descriptionContext != null) {
            Resources descriptionResources = descriptionContext.getResources();
            if (descriptionResources != null) {
                descriptionText = descriptionResources.getString(2131887246, browserName);
            }
        }
        securePaymentDescriptionLabel.setText(descriptionText);

        // Each click opens a fixed page through the view model's openSafeBrowserUseCase.
        view.findViewById(2131296965).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                BrowserSafetyViewModel model = SecureBrowsingStatusFragment.getViewModel(fragment);
                model.openSafeBrowserUseCase.open("https://localhost/about_safe_banking");
            }
        });
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        BrowserSafetyViewModel model = (BrowserSafetyViewModel)this.viewModel.getValue();
        // Runs on every resume, not just the first, and passes the view model's own
        // defaultBrowserResultLiveData as the destination.
        model.isDefaultBrowserWarningRequiredUseCase.execute(ebh.read, model.defaultBrowserResultLiveData);
    }

    public static final BrowserSafetyViewModel getViewModel(SecureBrowsingStatusFragment fragment) {
        return (BrowserSafetyViewModel)fragment.viewModel.getValue();
    }

    @Override
    public final void onDestroyView() {
        // The cache is cleared after the base class has torn down the view.
        super.onDestroyView();
        HashMap cache = this.cache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public final String getScreenName() {
        // Fixed identifier returned to the base class for this screen.
        return "status_secure_browsing_view";
    }

    public final boolean isAvailable() {
        // Always reports the screen as available.
        return true;
    }

    @Override
    public final void clearViewCache() {
        // Does the same clearing as onDestroyView, but can be called without destroying the view.
        HashMap cache = this.cache;
        if (cache != null) {
            cache.clear();
        }

    }

}
