/*
 * A screen fragment that lays out the family rules recap. onCreateView inflates the layout, finds
 * each label and subscribes it to one LiveData of the lazily created FamilyRulesViewModel. The
 * subscriptions use the view lifecycle owner, so updates stop when the view is destroyed. Boolean
 * settings go through BooleanTextObserver and the always-allowed description goes through
 * AppControlDescriptionObserver. The stat objects go through anonymous observers that call the
 * static setBedtimeText, setUsageLimitText and setFooterText helpers. A one-shot layout listener
 * pads the scroll view below the action bar, and the other overrides report fixed screen settings
 * and analytics properties to BaseFragment.
 */
package app.core;

import android.content.ComponentCallbacks;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;

import java.util.HashMap;

import org.json.JSONObject;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.LazyKt;
import androidx.lifecycle.Observer;

public final class FamilyRulesDetailsFragment extends BaseFragment {
    /**
     * This cache is null until assigned, and clearFindViewByIdCache tolerates that.
     */
    private HashMap findViewCache;
    /**
     * The view model is resolved on the first getViewModel() call and then reused for the life of
     * the fragment.
     */
    private final Lazy viewModel;

    static {
        // The delegated property reference is created but not kept.
        KProperty viewModelProperty = (KProperty) Reflection.property(new PropertyReference(Reflection.getOrCreateKotlinClass(FamilyRulesDetailsFragment.class), "viewModel", "getViewModel()Lcom/telteno/ui/familyrules/FamilyRulesViewModel;"));
    }

    public FamilyRulesDetailsFragment() {
        Function0 initializer = new FamilyRulesViewModelInitializer(this, null, null);
        Intrinsics.checkParameterIsNotNull(initializer, "initializer");
        // LazyKt.lazy defers the initializer until getValue is called, so no view model is built
        // while the fragment is being constructed.
        viewModel = (Lazy) LazyKt.lazy(initializer);
    }

    @Override
    public final JSONObject getTrackingProperties() {
        // Each call resolves the AnalyticsTracker from Koin's root scope and adds
        // view_spec_version = 2; the result is whatever withProperty returns.
        return ((AnalyticsTracker) ComponentCallbackExtKt.getKoin((ComponentCallbacks) this).getRootScope()
                .get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null))
                .withProperty("view_spec_version", Integer.valueOf(2));
    }

    @Override
    public CharSequence getTitle() {
        String string = getResources().getString(R.string.FRV_RULES_RECAP_TITLE);
        // Falls back to an empty title if the string lookup yields null.
        return string != null ? string : "";
    }

    private final FamilyRulesViewModel getViewModel() {
        return (FamilyRulesViewModel) viewModel.getValue();
    }

    public static final void setBedtimeText(FamilyRulesDetailsFragment familyRulesDetailsFragment, TextView textView, BedTimeRange bedTimeRange) {
        // Null means no bedtime is set and is shown as FRV_NOT_SPECIFIED. Otherwise
        // ContentFormatter.formatTime formats start and end, and they fill the two slots of
        // FRV_BEDTIME_TIME_FORMAT in that order.
        if (bedTimeRange == null) {
            textView.setText(familyRulesDetailsFragment.getResources().getString(R.string.FRV_NOT_SPECIFIED));
        } else {
            textView.setText(familyRulesDetailsFragment.getResources().getString(R.string.FRV_BEDTIME_TIME_FORMAT, ContentFormatter.formatTime(bedTimeRange.start), ContentFormatter.formatTime(bedTimeRange.end)));
        }
    }

    public static final void setFooterText(FamilyRulesDetailsFragment familyRulesDetailsFragment, TextView textView, String str) {
        familyRulesDetailsFragment.getResources();
        String string = "ExampleGuard";
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.APP_NAME)");
        familyRulesDetailsFragment.getResources();
        String string2 = "ExampleTel ExampleGuard";
        Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.string.SAFE_SERVICE_NAME)");
        // A null user name becomes an empty first argument, so the footer is still built with both
        // fixed names. For example, a name N fills FRV_VIEW_FOOTER as (N, string, string2).
        String string3 = str != null ? familyRulesDetailsFragment.getResources().getString(R.string.FRV_VIEW_FOOTER, str, string, string2) : familyRulesDetailsFragment.getResources().getString(R.string.FRV_VIEW_FOOTER, "", string, string2);
        textView.setText(string3);
    }

    public static final void setUsageLimitText(FamilyRulesDetailsFragment familyRulesDetailsFragment, TextView textView, Integer num) {
        CharSequence text;
        // A null limit shows FRV_NOT_SPECIFIED. A number is formatted by
        // ContentFormatter.formatDuration, with its third argument set to false.
        if (num != null) {
            Resources resources = familyRulesDetailsFragment.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "resources");
            text = ContentFormatter.formatDuration(resources, num.intValue(), false);
        } else {
            text = familyRulesDetailsFragment.getResources().getString(R.string.FRV_NOT_SPECIFIED);
        }
        textView.setText(text);
    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap hashMap = this.findViewCache;
        // The cache may never have been created, so a null map is skipped.
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public String getScreenName() {
        // A fixed screen name reported to BaseFragment for analytics.
        return "child_family_rules_details_view";
    }

    @Override
    public boolean hasBackButton() {
        return true;
    }

    @Override
    public boolean isAnalyticsScreen() {
        return true;
    }

    @Override
    public boolean hasToolbar() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false: the container only supplies layout parameters, and the fragment
        // machinery attaches the returned view itself.
        View view = inflater.inflate(R.layout.screen_family_rules_details, container, false);
        TextView mainDescriptionView = (TextView) view.findViewById(R.id.family_rules_recap_main_description);
        Intrinsics.checkNotNullExpressionValue(mainDescriptionView, "mainDescriptionView");
        Resources resources = getResources();
        getResources();
        // The main description takes the app name as its only format argument.
        mainDescriptionView.setText(resources.getString(R.string.FRV_RULES_MNG_MAIN_DESCRIPTION, "ExampleGuard"));
        TextView appControlStatusLabel = (TextView) view.findViewById(R.id.app_control_status_label);
        Intrinsics.checkNotNullExpressionValue(appControlStatusLabel, "appControlStatusLabel");
        ((LiveData) getViewModel().appControlEnabled).observe(getViewLifecycleOwner(), new BooleanTextObserver(this, appControlStatusLabel));
        final TextView limitedAppsCountLabel = (TextView) view.findViewById(R.id.app_control_limited_apps_count_label);
        final TextView appControlAlwaysAllowedAppsLabel = (TextView) view.findViewById(R.id.app_control_always_allowed_apps_count_label);
        // Each stats update rewrites both count labels. The always-allowed count is shown two
        // higher than the stored value; for example, an alwaysAllowedAppCount of 3 displays as
        // "5".
        getViewModel().appControlAppStats.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object value) {
                AppControlAppStats appControlAppStats = (AppControlAppStats) value;
                TextView limitedAppsCountLabel2 = limitedAppsCountLabel;
                Intrinsics.checkNotNullExpressionValue(limitedAppsCountLabel2, "limitedAppsCountLabel");
                limitedAppsCountLabel2.setText(FamilyRulesDetailsFragment.this.getResources().getString(R.string.FRV_APP_TIME_LIMITS_APPS_SELECTED, String.valueOf(appControlAppStats.limitedAppCount)));
                TextView appControlAlwaysAllowedAppsLabel2 = appControlAlwaysAllowedAppsLabel;
                Intrinsics.checkNotNullExpressionValue(appControlAlwaysAllowedAppsLabel2, "appControlAlwaysAllowedAppsLabel");
                appControlAlwaysAllowedAppsLabel2.setText(FamilyRulesDetailsFragment.this.getResources().getString(R.string.FRV_APP_TIME_LIMITS_ALWAYS_ALLOWED_APPS_SELECTED, String.valueOf(appControlAppStats.alwaysAllowedAppCount + 2)));
            }
        });
        // This label needs no null handling here, because its observer hides the label for a null
        // description and shows it otherwise.
        TextView appControlAlwaysAllowedAppsDescriptionLabel = (TextView) view.findViewById(R.id.app_control_always_allowed_apps_description_label);
        getViewModel().appControlAlwaysAllowedAppsDescription.observe(getViewLifecycleOwner(), new AppControlDescriptionObserver(appControlAlwaysAllowedAppsDescriptionLabel));
        TextView dailyUseStatusLabel = (TextView) view.findViewById(R.id.daily_use_status_label);
        Intrinsics.checkNotNullExpressionValue(dailyUseStatusLabel, "dailyUseStatusLabel");
        ((LiveData) getViewModel().dailyUseEnabled).observe(getViewLifecycleOwner(), new BooleanTextObserver(this, dailyUseStatusLabel));
        TextView bedtimeStatusLabel = (TextView) view.findViewById(R.id.bedtime_status_label);
        Intrinsics.checkNotNullExpressionValue(bedtimeStatusLabel, "bedtimeStatusLabel");
        ((LiveData) getViewModel().bedtimeEnabled).observe(getViewLifecycleOwner(), new BooleanTextObserver(this, bedtimeStatusLabel));
        // These four schedule labels are final so that the anonymous observer below can capture
        // them.
        final TextView dailyUseWeekDaysLabel = (TextView) view.findViewById(R.id.daily_use_week_days_label);
        final TextView dailyUseWeekendLabel = (TextView) view.findViewById(R.id.daily_use_weekend_label);
        final TextView bedtimeSchoolNightsLabel = (TextView) view.findViewById(R.id.bedtime_school_nights_label);
        final TextView bedtimeWeekendLabel = (TextView) view.findViewById(R.id.bedtime_weekend_label);
        // One AppControlTimeStats update refreshes all four labels. Any of its fields may be null,
        // in which case the helper shows FRV_NOT_SPECIFIED.
        getViewModel().appControlTimeStats.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object value) {
                AppControlTimeStats appControlTimeStats = (AppControlTimeStats) value;
                FamilyRulesDetailsFragment familyRulesDetailsFragment = FamilyRulesDetailsFragment.this;
                TextView dailyUseWeekDaysLabel2 = dailyUseWeekDaysLabel;
                Intrinsics.checkNotNullExpressionValue(dailyUseWeekDaysLabel2, "dailyUseWeekDaysLabel");
                FamilyRulesDetailsFragment.setUsageLimitText(familyRulesDetailsFragment, dailyUseWeekDaysLabel2, appControlTimeStats.weekdayLimit);
                FamilyRulesDetailsFragment familyRulesDetailsFragment2 = FamilyRulesDetailsFragment.this;
                TextView dailyUseWeekendLabel2 = dailyUseWeekendLabel;
                Intrinsics.checkNotNullExpressionValue(dailyUseWeekendLabel2, "dailyUseWeekendLabel");
                FamilyRulesDetailsFragment.setUsageLimitText(familyRulesDetailsFragment2, dailyUseWeekendLabel2, appControlTimeStats.weekendLimit);
                FamilyRulesDetailsFragment familyRulesDetailsFragment3 = FamilyRulesDetailsFragment.this;
                TextView bedtimeSchoolNightsLabel2 = bedtimeSchoolNightsLabel;
                Intrinsics.checkNotNullExpressionValue(bedtimeSchoolNightsLabel2, "bedtimeSchoolNightsLabel");
                FamilyRulesDetailsFragment.setBedtimeText(familyRulesDetailsFragment3, bedtimeSchoolNightsLabel2, appControlTimeStats.schoolNightsBedtime);
                FamilyRulesDetailsFragment familyRulesDetailsFragment4 = FamilyRulesDetailsFragment.this;
                TextView bedtimeWeekendLabel2 = bedtimeWeekendLabel;
                Intrinsics.checkNotNullExpressionValue(bedtimeWeekendLabel2, "bedtimeWeekendLabel");
                FamilyRulesDetailsFragment.setBedtimeText(familyRulesDetailsFragment4, bedtimeWeekendLabel2, appControlTimeStats.weekendBedtime);
            }
        });
        // The content filtering row is bound to the trusted_sources_status_label view id.
        TextView contentFilteringStatusLabel = (TextView) view.findViewById(R.id.trusted_sources_status_label);
        Intrinsics.checkNotNullExpressionValue(contentFilteringStatusLabel, "contentFilteringStatusLabel");
        ((LiveData) getViewModel().contentFilteringEnabled).observe(getViewLifecycleOwner(), new BooleanTextObserver(this, contentFilteringStatusLabel));
        final TextView footerTextLabel = (TextView) view.findViewById(R.id.rules_list_footer_text);
        // Each user update rebuilds the footer from currentUser.name, and setFooterText handles a
        // null name.
        getViewModel().currentUser.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object value) {
                CurrentUser currentUser = (CurrentUser) value;
                FamilyRulesDetailsFragment familyRulesDetailsFragment = FamilyRulesDetailsFragment.this;
                TextView footerTextLabel2 = footerTextLabel;
                Intrinsics.checkNotNullExpressionValue(footerTextLabel2, "footerTextLabel");
                FamilyRulesDetailsFragment.setFooterText(familyRulesDetailsFragment, footerTextLabel2, currentUser.name);
            }
        });
        final NestedScrollView nestedScrollView = (NestedScrollView) view.findViewById(R.id.family_rules_recap_scroll_view);
        // The scroll view is passed both as the view to measure and as the view to pad. After its
        // first layout with a non-zero size, it gets top padding equal to the action bar height.
        nestedScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new PaddingLayoutListener(nestedScrollView, this, nestedScrollView));
        // The root background is backgroundColor_200 combined through withAlpha with the alpha_90
        // fraction read below.
        int color = ColorResolver.resolveColor(requireContext(), R.color.backgroundColor_200);
        Resources resources2 = getResources();
        Intrinsics.checkNotNullExpressionValue(resources2, "resources");
        Intrinsics.checkNotNullParameter(resources2, "resources");
        // The alpha fraction is stored as a float dimension resource.
        TypedValue value = new TypedValue();
        // Passing true for resolveRefs follows resource references, so getFloat reads the final
        // float value.
        resources2.getValue(R.dimen.alpha_90, value, true);
        view.setBackgroundColor(androidx.appcompat.R.Helpers.withAlpha(color, value.getFloat()));
        return view;
    }

    @Override
    public void onDestroyView() {
        // super runs first, and findViewCache is emptied afterwards once the view hierarchy is
        // gone.
        super.onDestroyView();
        clearFindViewByIdCache();
    }
}
