/*
 * Shows a child's family-rules status screen. It draws a dial of usage progress, the time
 * remaining, the bedtime window and a daily-use summary, plus an error card for one VPN state.
 * onCreateView binds every view field and subscribes to LiveData streams of one shared
 * FamilyRulesViewModel. Their callbacks route into updateBedTime, updateTimeRemaining,
 * updateDailyUse and setVpnErrorVisible. onResume requests a refresh and starts a
 * self-rescheduling 30-second refresh loop, which onPause cancels. Until the view model reports
 * loaded, the dial sweeps and the content groups stay hidden.
 */
package app.core;

import android.animation.ValueAnimator;
import android.content.ComponentCallbacks;
import org.koin.android.ext.android.ComponentCallbackExtKt;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.telteno.ms.elisa.yritystietoturva.R;

import java.util.HashMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.LazyKt;
import androidx.lifecycle.Observer;

/**
 * Every view field below is assigned in onCreateView. Each read goes through a null check that
 * throws an uninitialized-property exception naming the field. So any method that touches these
 * fields must run only after onCreateView has bound them.
 */
public final class ChildFamilyRulesFragment extends BaseFragment {
    /**
     * Holds the view model factory. The first getValue() runs
     * ChildFamilyRulesViewModelInitializer, and later calls return that same instance. This is why
     * observers, click handlers and the refresh loop all see one FamilyRulesViewModel.
     */
    private final Lazy viewModel$delegate;
    private ImageView avatarImageView;
    private ImageView backgroundImage;
    private ConstraintHelperView bedTimeGroup;
    private ConstraintHostLayout bedTimeTimeGroup;
    private TextView bedTimeStartLabel;
    private TextView bedTimeEndLabel;
    private TextView bedTimeTitleLabel;
    private TextView dailyUseDescriptionLabel;
    private ConstraintHelperView dailyUseGroup;
    private TextView dailyUseTitleLabel;
    private ConstraintHelperView detailsGroup;
    private TextView detailsLabel;
    private DialView dialView;
    private ConstraintHelperView dialGroup;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment. It
     * is the only scheduler of refreshRunnable, so removing callbacks from it stops the refresh
     * loop.
     */
    private final Handler handler = new Handler();
    private TextView messageLabel;
    /**
     * Entry point of the periodic refresh. Each run posts a refresh and reschedules this same
     * runnable, so one pending instance keeps the loop alive until it is removed.
     */
    private final Runnable refreshRunnable;
    /**
     * Cleared when the view is destroyed and when BaseFragment asks for views to be cleared.
     */
    private HashMap viewCache;
    private ViewGroup viewContents;
    private TextView timeRemainingDescriptionLabel;
    private TextView timeRemainingLabel;
    private ConstraintHostLayout vpnErrorCard;
    private Space vpnErrorSpace;

    public ChildFamilyRulesFragment() {
        // The initializer receives this fragment as owner and null for both the extras and the
        // extra initializer. It is wrapped in a lazy delegate, so construction does no view-model
        // work.
        CreationExtras extras = null;
        Function0 initializer = null;
        Function0 viewModelInitializer = new ChildFamilyRulesViewModelInitializer(this, extras, initializer);
        Intrinsics.checkArgumentNotNull(viewModelInitializer, "initializer");
        viewModel$delegate = LazyKt.lazy(viewModelInitializer);
        ChildFamilyRulesFragment fragment = this;
        // The anonymous runnable calls the static refresh helper through the captured fragment,
        // because refresh reads the private handler and view model.
        refreshRunnable = new Runnable() {
            @Override
            public final void run() {
                ChildFamilyRulesFragment.refresh(fragment);
            }
        };
    }

    /**
     * Static accessors let the anonymous listeners reach private fields. Each one throws instead
     * of returning null when onCreateView has not yet bound the field.
     */
    public static final ViewGroup access$getViewContents$p(ChildFamilyRulesFragment fragment) {
        ViewGroup viewGroup = fragment.viewContents;
        if (viewGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewContents");
        }
        return viewGroup;
    }

    public static final ImageView access$getAvatarImageView$p(ChildFamilyRulesFragment fragment) {
        ImageView imageView = fragment.avatarImageView;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("avatarImageView");
        }
        return imageView;
    }

    /**
     * Forwards to the private setVpnErrorVisible so the three VPN observers can toggle the card
     * and its spacer together.
     */
    public static final void access$setVpnErrorVisible(ChildFamilyRulesFragment fragment, boolean z) {
        fragment.setVpnErrorVisible(z);
    }

    public static final TextView access$getDetailsLabel$p(ChildFamilyRulesFragment fragment) {
        TextView textView = fragment.detailsLabel;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("detailsLabel");
        }
        return textView;
    }

    /**
     * Forwards to the private updateDailyUse for the dailyTimeLimitsEnabled observer.
     */
    public static final void access$updateDailyUse(ChildFamilyRulesFragment fragment) {
        fragment.updateDailyUse();
    }

    @Override
    public final CharSequence getTitle() {
        // Falls back to an empty string when the resource lookup yields null, so the toolbar title
        // is never null.
        Resources resources = getResources();
        String string = resources.getString(2131886765);
        return string != null ? string : "";
    }

    @Override
    public final String getScreenName() {
        return "child_family_rules_view";
    }

    @Override
    public final boolean isToolbarVisible() {
        return true;
    }

    @Override
    public final boolean isBottomNavVisible() {
        return true;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup parent, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with attachToRoot false, so the fragment framework attaches the returned view
        // to the container itself.
        View view = layoutInflater.inflate(2131492959, parent, false);
        View findViewById = view.findViewById(2131296426);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.background_image)");
        backgroundImage = (ImageView) findViewById;
        View findViewById2 = view.findViewById(2131296431);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.bedtime_group)");
        bedTimeGroup = (ConstraintHelperView) findViewById2;
        View findViewById3 = view.findViewById(2131296437);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.bedtime_title_label)");
        bedTimeTitleLabel = (TextView) findViewById3;
        View findViewById4 = view.findViewById(2131296433);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.bedtime_start_label)");
        bedTimeStartLabel = (TextView) findViewById4;
        View findViewById5 = view.findViewById(2131296430);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.bedtime_end_label)");
        bedTimeEndLabel = (TextView) findViewById5;
        View findViewById6 = view.findViewById(2131296435);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.bedtime_time_group)");
        bedTimeTimeGroup = (ConstraintHostLayout) findViewById6;
        View findViewById7 = view.findViewById(2131296551);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "view.findViewById(R.id.daily_use_group)");
        dailyUseGroup = (ConstraintHelperView) findViewById7;
        View findViewById8 = view.findViewById(2131296556);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "view.findViewById(R.id.daily_use_title_label)");
        dailyUseTitleLabel = (TextView) findViewById8;
        View findViewById9 = view.findViewById(2131296549);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "view.findViewById(R.id.d\u2026ly_use_description_label)");
        dailyUseDescriptionLabel = (TextView) findViewById9;
        View findViewById10 = view.findViewById(2131296653);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "view.findViewById(R.id.family_rules_message_label)");
        messageLabel = (TextView) findViewById10;
        ChildFamilyRulesFragment fragment = this;
        ((FamilyRulesViewModel) viewModel$delegate.getValue()).timeStats.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object obj) {
                AppControlTimeStats appControlTimeStats = (AppControlTimeStats) obj;
                ChildFamilyRulesFragment childFamilyRulesFragment = fragment;
                Intrinsics.checkNotNullExpressionValue(appControlTimeStats, "it");
                ChildFamilyRulesFragment.updateBedTime(childFamilyRulesFragment, appControlTimeStats);
                if (!appControlTimeStats.bedTimeActive) {
                    ChildFamilyRulesFragment.updateTimeRemaining(fragment, appControlTimeStats);
                }
            }
        });
        ((FamilyRulesViewModel) viewModel$delegate.getValue()).dailyTimeLimitsEnabled.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object obj) {
                ChildFamilyRulesFragment.access$updateDailyUse(fragment);
            }
        });
        // Tapping this view sends a navigation event to the family-rules details screen with no
        // extra parameters.
        view.findViewById(R.id.select_family_rules_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                NavigationEvents navigation = ChildFamilyRulesFragment.access$getViewModel$p(fragment).navigation;
                Screen destination = Screen.FAMILY_RULES_DETAILS_VIEW;
                navigation.send(new NavigationParams(destination, null));
            }
        });
        View findViewById11 = view.findViewById(2131296581);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "view.findViewById(R.id.details_group)");
        detailsGroup = (ConstraintHelperView) findViewById11;
        View findViewById12 = view.findViewById(R.id.view_family_rules_label);
        Intrinsics.checkNotNullExpressionValue(findViewById12, "view.findViewById(R.id.view_family_rules_label)");
        detailsLabel = (TextView) findViewById12;
        View findViewById13 = view.findViewById(2131296597);
        Intrinsics.checkNotNullExpressionValue(findViewById13, "view.findViewById(R.id.dial_group)");
        dialGroup = (ConstraintHelperView) findViewById13;
        View findViewById14 = view.findViewById(R.id.dial_view);
        Intrinsics.checkNotNullExpressionValue(findViewById14, "view.findViewById(R.id.dial_view)");
        dialView = (DialView) findViewById14;
        View findViewById15 = view.findViewById(2131297264);
        Intrinsics.checkNotNullExpressionValue(findViewById15, "view.findViewById(R.id.time_remaining_label)");
        timeRemainingLabel = (TextView) findViewById15;
        View findViewById16 = view.findViewById(2131297263);
        Intrinsics.checkNotNullExpressionValue(findViewById16, "view.findViewById(R.id.t\u2026aining_description_label)");
        timeRemainingDescriptionLabel = (TextView) findViewById16;
        View findViewById17 = view.findViewById(2131296422);
        Intrinsics.checkNotNullExpressionValue(findViewById17, "view.findViewById(R.id.avatar_image)");
        avatarImageView = (ImageView) findViewById17;
        ((FamilyRulesViewModel) viewModel$delegate.getValue()).childName.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object obj) {
                String str = (String) obj;
                TextView access$getDetailsLabel$p = ChildFamilyRulesFragment.access$getDetailsLabel$p(fragment);
                Resources resources = fragment.getResources();
                if (str == null) {
                    str = fragment.getString(2131887280);
                }
                access$getDetailsLabel$p.setText(resources.getString(2131886240, str));
            }
        });
        View findViewById18 = view.findViewById(2131297343);
        Intrinsics.checkNotNullExpressionValue(findViewById18, "view.findViewById<ViewGroup>(R.id.view_contents)");
        ViewGroup viewGroup = (ViewGroup) findViewById18;
        viewContents = viewGroup;
        if (viewGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewContents");
        }
        View view2 = viewGroup;
        // The layout listener on view_contents gets both that view and this fragment. It fires on
        // every global layout pass of the tree, not just the first.
        view2.getViewTreeObserver().addOnGlobalLayoutListener(new ChildRulesPaddingListener(view2, this));
        View findViewById19 = view.findViewById(2131297359);
        Intrinsics.checkNotNullExpressionValue(findViewById19, "view.findViewById(R.id.vpn_error_card)");
        vpnErrorCard = (ConstraintHostLayout) findViewById19;
        View findViewById20 = view.findViewById(2131297361);
        Intrinsics.checkNotNullExpressionValue(findViewById20, "view.findViewById(R.id.vpn_error_card_spacer)");
        vpnErrorSpace = (Space) findViewById20;
        // Confirms that the arrow icon exists in the inflated layout. A missing id fails here with
        // a message naming it, and the view itself is not kept.
        Intrinsics.checkNotNullExpressionValue(view.findViewById(2131297358), "view.findViewById(R.id.vpn_error_arrow_icon)");
        ConstraintHostLayout constraintHostLayout = vpnErrorCard;
        if (constraintHostLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vpnErrorCard");
        }
        // Tapping the VPN error card posts a navigation event to the protection status detail
        // screen.
        constraintHostLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                NavigationEvents navigation = ChildFamilyRulesFragment.access$getViewModel$p(fragment).navigation;
                Screen destination = Screen.STATUS_DETAIL_PROTECTION;
                navigation.post(new NavigationParams(destination, null));
            }
        });
        ConstraintHostLayout constraintHostLayout2 = vpnErrorCard;
        if (constraintHostLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vpnErrorCard");
        }
        // Builds a ripple with a fixed color. The same drawable resource serves as both content
        // and mask, so the ripple stays inside the card's shape. It replaces whatever background
        // the layout gave the card.
        RippleDrawable rippleDrawable = new RippleDrawable(ColorStateList.valueOf(-7829368), ColorResolver.getDrawable(constraintHostLayout2.getContext(), 2131231110), ColorResolver.getDrawable(constraintHostLayout2.getContext(), 2131231110));
        ConstraintHostLayout constraintHostLayout3 = vpnErrorCard;
        if (constraintHostLayout3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vpnErrorCard");
        }
        constraintHostLayout3.setBackground(rippleDrawable);
        // DeviceRepository is resolved from Koin's root scope once per view creation. It is
        // captured by the avatar observer below.
        DeviceRepository deviceRepository = (DeviceRepository) ComponentCallbackExtKt.getKoin((ComponentCallbacks) this).getRootScope().get(Reflection.getOrCreateKotlinClass(DeviceRepository.class), null, null);
        ((FamilyRulesViewModel) viewModel$delegate.getValue()).currentUser.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object obj) {
                CurrentUser currentUser = (CurrentUser) obj;
                if (currentUser.avatarUrl != null) {
                    deviceRepository.loadAvatar(new AvatarLoadRequest(currentUser.avatarUrl, ChildFamilyRulesFragment.access$getAvatarImageView$p(fragment)));
                    return;
                }
                ChildFamilyRulesFragment.access$getAvatarImageView$p(fragment).setImageDrawable(ColorResolver.getDrawable(ChildFamilyRulesFragment.access$getAvatarImageView$p(fragment).getContext(), 2131230880));
            }
        });
        ((FamilyRulesViewModel) viewModel$delegate.getValue()).vpnStatus.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object obj) {
                boolean z = false;
                Boolean bool = (Boolean) obj;
                ChildFamilyRulesFragment childFamilyRulesFragment = fragment;
                boolean booleanValue = bool;
                if (!booleanValue) {
                    Object bool2 = ChildFamilyRulesFragment.access$getViewModel$p(fragment).protectionEnabled.getValue();
                    // A LiveData value that was never set reads as null, and null never equals
                    // TRUE, so an unset flag keeps the card hidden.
                    if (Intrinsics.areEqual((Boolean) (bool2 == null ? null : bool2), Boolean.TRUE)) {
                        Object bool3 = ChildFamilyRulesFragment.access$getViewModel$p(fragment).vpnConnected.getValue();
                        if (Intrinsics.areEqual((Boolean) (bool3 == null ? null : bool3), Boolean.TRUE)) {
                            z = true;
                        }
                    }
                }
                ChildFamilyRulesFragment.access$setVpnErrorVisible(childFamilyRulesFragment, z);
            }
        });
        ((FamilyRulesViewModel) viewModel$delegate.getValue()).protectionEnabled.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object obj) {
                boolean z = false;
                Boolean bool = (Boolean) obj;
                ChildFamilyRulesFragment childFamilyRulesFragment = fragment;
                Intrinsics.checkNotNullExpressionValue(bool, "enabled");
                boolean booleanValue = bool.booleanValue();
                // Protection must be on, and vpnStatus must equal FALSE exactly. A vpnStatus that
                // has not been posted yet is null, not false, so the card stays hidden until
                // vpnStatus arrives.
                if (booleanValue) {
                    Object bool2 = ChildFamilyRulesFragment.access$getViewModel$p(fragment).vpnStatus.getValue();
                    if (Intrinsics.areEqual((Boolean) (bool2 == null ? null : bool2), Boolean.FALSE)) {
                        Object bool3 = ChildFamilyRulesFragment.access$getViewModel$p(fragment).vpnConnected.getValue();
                        if (Intrinsics.areEqual((Boolean) (bool3 == null ? null : bool3), Boolean.TRUE)) {
                            z = true;
                        }
                    }
                }
                ChildFamilyRulesFragment.access$setVpnErrorVisible(childFamilyRulesFragment, z);
            }
        });
        ((FamilyRulesViewModel) viewModel$delegate.getValue()).vpnConnected.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object obj) {
                boolean z = false;
                Boolean bool = (Boolean) obj;
                ChildFamilyRulesFragment childFamilyRulesFragment = fragment;
                Intrinsics.checkNotNullExpressionValue(bool, "vpnEnabled");
                boolean booleanValue = bool.booleanValue();
                // The rule mirrors the protectionEnabled observer, with the roles swapped: the
                // emitted vpnConnected value must be true and the other two are read from the view
                // model.
                if (booleanValue) {
                    Object bool2 = ChildFamilyRulesFragment.access$getViewModel$p(fragment).vpnStatus.getValue();
                    if (Intrinsics.areEqual((Boolean) (bool2 == null ? null : bool2), Boolean.FALSE)) {
                        Object bool3 = ChildFamilyRulesFragment.access$getViewModel$p(fragment).protectionEnabled.getValue();
                        if (Intrinsics.areEqual((Boolean) (bool3 == null ? null : bool3), Boolean.TRUE)) {
                            z = true;
                        }
                    }
                }
                ChildFamilyRulesFragment.access$setVpnErrorVisible(childFamilyRulesFragment, z);
            }
        });
        return view;
    }

    @Override
    public final void onResume() {
        // Requests an immediate refresh, then schedules refreshRunnable 30,000 ms later. Because
        // refresh reschedules itself, the screen refreshes about every 30 seconds while resumed.
        super.onResume();
        ((FamilyRulesViewModel) viewModel$delegate.getValue()).refreshTrigger.postRefresh(Unit.INSTANCE);
        this.handler.postDelayed(this.refreshRunnable, 30000L);
        // loaded false means no data has arrived yet, so a loading state is set up. The first
        // timeStats emission ends it: updateBedTime makes bedTimeGroup visible again, and
        // showDialGroup shows detailsGroup and resets the sweep.
        if (!((FamilyRulesViewModel) viewModel$delegate.getValue()).loaded) {
            DialView dialView2 = dialView;
            if (dialView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialView");
            }
            // Endless sweep while the first data is still loading
            dialView2.setProgress(0.5f);
            // The sweeping flag and the animator are kept on the dial itself. onPause and
            // showDialGroup reach them through dialView.resetSweep().
            dialView2.sweeping = true;
            // One cycle animates from 0 to 1 over 1500 ms with linear timing. A repeat count of -1
            // is ValueAnimator.INFINITE, so the sweep loops until it is reset or cancelled.
            ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
            ofFloat.addUpdateListener(new DialSweepListener(dialView2));
            Intrinsics.checkNotNullExpressionValue(ofFloat, "sweepAnimator");
            ofFloat.setInterpolator(new LinearInterpolator());
            ofFloat.setDuration(1500L);
            ofFloat.setRepeatCount(-1);
            dialView2.sweepAnimator = ofFloat;
            ofFloat.start();
            // Puts the screen into dial layout: the message and background image are hidden, and
            // the dial group and time labels are shown. The time labels and groups are then hidden
            // below, so those lines must stay after this call.
            setMessageMode(false);
            TextView textView = timeRemainingLabel;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("timeRemainingLabel");
            }
            textView.setVisibility(8);
            TextView textView2 = timeRemainingDescriptionLabel;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("timeRemainingDescriptionLabel");
            }
            textView2.setVisibility(8);
            ConstraintHelperView constraintHelperView = dailyUseGroup;
            if (constraintHelperView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dailyUseGroup");
            }
            constraintHelperView.setVisibility(8);
            ConstraintHelperView constraintHelperView2 = bedTimeGroup;
            if (constraintHelperView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bedTimeGroup");
            }
            constraintHelperView2.setVisibility(8);
            ConstraintHelperView constraintHelperView3 = detailsGroup;
            if (constraintHelperView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("detailsGroup");
            }
            constraintHelperView3.setVisibility(8);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Drops the pending refreshRunnable so no refresh fires while paused. onResume starts a
        // fresh chain each time.
        this.handler.removeCallbacks(this.refreshRunnable);
        DialView dialView2 = dialView;
        // Unlike the other view reads, a missing dial is tolerated here instead of throwing.
        if (dialView2 != null) {
            dialView2.resetSweep();
        }
    }

    /**
     * Called at the start of both updateBedTime and updateTimeRemaining. So every timeStats
     * emission makes the details group visible and resets the loading sweep.
     */
    private final void showDialGroup() {
        ConstraintHelperView constraintHelperView = detailsGroup;
        if (constraintHelperView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("detailsGroup");
        }
        constraintHelperView.setVisibility(0);
        DialView dialView2 = dialView;
        if (dialView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialView");
        }
        dialView2.resetSweep();
    }

    /**
     * When true, shows the full-screen message with its background image and hides the dial group
     * and both time labels. When false, the same five views get the opposite visibility and the
     * root background is tinted. Each call fully decides those five views, so the last caller
     * wins.
     */
    private final void setMessageMode(boolean z) {
        if (z) {
            View view = getView();
            if (view != null) {
                // getView() returns null when no view exists; only the background color is skipped
                // in that case.
                view.setBackgroundColor(ColorResolver.getColor(requireContext(), 2131099771));
            }
            TextView textView = messageLabel;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("messageLabel");
            }
            textView.setText(getResources().getString(2131886597));
            TextView textView2 = messageLabel;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("messageLabel");
            }
            textView2.setVisibility(0);
            ImageView imageView = backgroundImage;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("backgroundImage");
            }
            imageView.setVisibility(0);
            ConstraintHelperView constraintHelperView = dialGroup;
            if (constraintHelperView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialGroup");
            }
            constraintHelperView.setVisibility(8);
            TextView textView3 = timeRemainingLabel;
            if (textView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("timeRemainingLabel");
            }
            textView3.setVisibility(8);
            TextView textView4 = timeRemainingDescriptionLabel;
            if (textView4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("timeRemainingDescriptionLabel");
            }
            textView4.setVisibility(8);
            return;
        }
        View view2 = getView();
        if (view2 != null) {
            int color = ColorResolver.getColor(requireContext(), 2131099885);
            Resources resources = getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "resources");
            Intrinsics.checkNotNullParameter(resources, "resources");
            TypedValue typedValue = new TypedValue();
            // Reads a float from a resource, resolving references (the third argument is true). It
            // then combines that float with the color resource through a helper, and the result
            // becomes the root background.
            resources.getValue(2131165618, typedValue, true);
            view2.setBackgroundColor(androidx.appcompat.R.if_.write(color, typedValue.getFloat()));
        }
        TextView textView5 = messageLabel;
        if (textView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("messageLabel");
        }
        textView5.setVisibility(8);
        ImageView imageView2 = backgroundImage;
        if (imageView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("backgroundImage");
        }
        imageView2.setVisibility(8);
        ConstraintHelperView constraintHelperView2 = dialGroup;
        if (constraintHelperView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialGroup");
        }
        constraintHelperView2.setVisibility(0);
        TextView textView6 = timeRemainingLabel;
        if (textView6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timeRemainingLabel");
        }
        textView6.setVisibility(0);
        TextView textView7 = timeRemainingDescriptionLabel;
        if (textView7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timeRemainingDescriptionLabel");
        }
        textView7.setVisibility(0);
    }

    /**
     * Shows the daily-use group only when dailyTimeLimitsEnabled holds exactly TRUE. A FALSE
     * value, a null value or a value that was never posted all hide it.
     */
    private final void updateDailyUse() {
        // Raw LiveData value; NOT_SET means nothing was posted yet
        Object bool = ((FamilyRulesViewModel) viewModel$delegate.getValue()).dailyTimeLimitsEnabled.getValue();
        if (bool == null) {
            bool = null;
        }
        if (Intrinsics.areEqual((Boolean) bool, Boolean.TRUE)) {
            ConstraintHelperView constraintHelperView = dailyUseGroup;
            if (constraintHelperView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dailyUseGroup");
            }
            constraintHelperView.setVisibility(0);
            return;
        }
        ConstraintHelperView constraintHelperView2 = dailyUseGroup;
        if (constraintHelperView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dailyUseGroup");
        }
        constraintHelperView2.setVisibility(8);
    }

    private final void setVpnErrorVisible(boolean z) {
        // 0 is View.VISIBLE and 8 is View.GONE. The card and its spacer always get the same value,
        // so a hidden card leaves no empty gap.
        int i = z ? 0 : 8;
        ConstraintHostLayout constraintHostLayout = vpnErrorCard;
        if (constraintHostLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vpnErrorCard");
        }
        constraintHostLayout.setVisibility(i);
        Space space = vpnErrorSpace;
        if (space == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vpnErrorSpace");
        }
        space.setVisibility(i);
    }

    public static final FamilyRulesViewModel access$getViewModel$p(ChildFamilyRulesFragment fragment) {
        // The first call from any path creates the view model through the lazy delegate; every
        // later call returns the same one.
        return (FamilyRulesViewModel) fragment.viewModel$delegate.getValue();
    }

    /**
     * Body of refreshRunnable. It posts a refresh and schedules the same runnable again 30,000 ms
     * later. Only handler.removeCallbacks in onPause breaks the chain.
     */
    public static final void refresh(ChildFamilyRulesFragment fragment) {
        ((FamilyRulesViewModel) fragment.viewModel$delegate.getValue()).refreshTrigger.postRefresh(Unit.INSTANCE);
        fragment.handler.postDelayed(fragment.refreshRunnable, 30000L);
    }

    /**
     * Handles three cases. With no bedtime range, it sets a fixed title and hides the time group.
     * With a bedtime set but not active, it shows start and end times, re-evaluates daily use and
     * recomputes the VPN card. With an active bedtime, it shows only the end time, hides the start
     * label, daily use and VPN card, and turns on message mode. In every case, the group is made
     * visible and the sweep reset first.
     */
    public static final void updateBedTime(ChildFamilyRulesFragment fragment, AppControlTimeStats stats) {
        ConstraintHelperView constraintHelperView = fragment.bedTimeGroup;
        if (constraintHelperView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bedTimeGroup");
        }
        // Only the active-bedtime branch sets this to true, so the setMessageMode call at the end
        // shows the message only during bedtime. Otherwise it restores the dial layout.
        boolean messageMode = false;
        constraintHelperView.setVisibility(0);
        fragment.showDialGroup();
        BedTimeRange bedTime = stats.bedTime;
        // Starts true and is cleared by any failing condition below. Example: vpnStatus false,
        // protectionEnabled TRUE and vpnConnected unset end with false.
        boolean vpnErrorVisible = true;
        if (bedTime != null) {
            if (stats.bedTimeActive) {
                TextView textView = fragment.bedTimeTitleLabel;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bedtimeTitleLabel");
                }
                textView.setText(fragment.getResources().getString(2131886598));
                String end = ContentFormatter.formatTime(bedTime.end);
                // endsNextDay chooses between two string resources; both are formatted with the
                // same end time.
                if (stats.endsNextDay) {
                    TextView textView2 = fragment.bedTimeEndLabel;
                    if (textView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bedtimeEndLabel");
                    }
                    textView2.setText(fragment.getResources().getString(2131886606, end));
                } else {
                    TextView textView2 = fragment.bedTimeEndLabel;
                    if (textView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bedtimeEndLabel");
                    }
                    textView2.setText(fragment.getResources().getString(2131886607, end));
                }
                ConstraintHostLayout constraintHostLayout = fragment.bedTimeTimeGroup;
                if (constraintHostLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bedtimeTimeGroup");
                }
                constraintHostLayout.setVisibility(0);
                TextView textView3 = fragment.bedTimeStartLabel;
                if (textView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bedtimeStartLabel");
                }
                textView3.setVisibility(8);
                ConstraintHelperView constraintHelperView2 = fragment.dailyUseGroup;
                if (constraintHelperView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dailyUseGroup");
                }
                constraintHelperView2.setVisibility(8);
                // During active bedtime, the VPN card is hidden whatever the VPN flags say.
                fragment.setVpnErrorVisible(false);
                messageMode = true;
            } else {
                TextView textView = fragment.bedTimeTitleLabel;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bedtimeTitleLabel");
                }
                textView.setText(fragment.getResources().getString(2131886596));
                TextView textView2 = fragment.bedTimeStartLabel;
                if (textView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bedtimeStartLabel");
                }
                textView2.setText(ContentFormatter.formatTime(bedTime.start));
                ConstraintHostLayout constraintHostLayout = fragment.bedTimeTimeGroup;
                if (constraintHostLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bedtimeTimeGroup");
                }
                constraintHostLayout.setVisibility(0);
                TextView textView3 = fragment.bedTimeStartLabel;
                if (textView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bedtimeStartLabel");
                }
                textView3.setVisibility(0);
                TextView textView4 = fragment.bedTimeEndLabel;
                if (textView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bedtimeEndLabel");
                }
                // The string resource is formatted with an empty first argument and the formatted
                // end time as its second.
                textView4.setText(fragment.getResources().getString(2131886803, "", ContentFormatter.formatTime(bedTime.end)));
                fragment.updateDailyUse();
                // Re-applies the same three-flag rule the VPN observers use, because an earlier
                // active bedtime may have hidden the card. When vpnStatus has not been posted yet,
                // the card keeps its current visibility.
                Object vpnStatus = ((FamilyRulesViewModel) fragment.viewModel$delegate.getValue()).vpnStatus.getValue();
                Boolean bool = (Boolean) (vpnStatus == null ? null : vpnStatus);
                if (bool != null) {
                    if (!bool) {
                        Object protectionEnabled = ((FamilyRulesViewModel) fragment.viewModel$delegate.getValue()).protectionEnabled.getValue();
                        if (Intrinsics.areEqual((Boolean) (protectionEnabled == null ? null : protectionEnabled), Boolean.TRUE)) {
                            Object vpnConnected = ((FamilyRulesViewModel) fragment.viewModel$delegate.getValue()).vpnConnected.getValue();
                            if (!Intrinsics.areEqual((Boolean) (vpnConnected == null ? null : vpnConnected), Boolean.TRUE)) {
                                vpnErrorVisible = false;
                            }
                        } else {
                            vpnErrorVisible = false;
                        }
                    } else {
                        vpnErrorVisible = false;
                    }
                    fragment.setVpnErrorVisible(vpnErrorVisible);
                }
            }
        } else {
            TextView textView = fragment.bedTimeTitleLabel;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bedtimeTitleLabel");
            }
            textView.setText(fragment.getResources().getString(2131886608));
            ConstraintHostLayout constraintHostLayout = fragment.bedTimeTimeGroup;
            if (constraintHostLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bedtimeTimeGroup");
            }
            constraintHostLayout.setVisibility(8);
        }
        // Runs last, so message mode's visibilities override those set above, for example the time
        // labels that setMessageMode(false) shows again.
        fragment.setMessageMode(messageMode);
    }

    /**
     * Runs only when bedtime is not active. With neither a daily limit nor a bedtime, the dial is
     * emptied and the time labels hidden. Otherwise the dial shows stats.progress. Progress above
     * 0 shows remaining and used time, with a description chosen by limitType. Progress of 0 or
     * below swaps the daily-use texts for fixed strings.
     */
    public static final void updateTimeRemaining(ChildFamilyRulesFragment fragment, AppControlTimeStats stats) {
        float progress = stats.progress;
        fragment.showDialGroup();
        if (!stats.dailyLimitEnabled && stats.bedTime == null) {
            DialView dialView2 = fragment.dialView;
            if (dialView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialView");
            }
            dialView2.setProgress(0.0f);
            TextView textView = fragment.timeRemainingLabel;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("timeRemainingLabel");
            }
            textView.setVisibility(8);
            TextView textView2 = fragment.timeRemainingDescriptionLabel;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("timeRemainingDescriptionLabel");
            }
            textView2.setVisibility(8);
            return;
        }
        DialView dialView2 = fragment.dialView;
        if (dialView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialView");
        }
        // The dial takes the progress value unchanged. No clamping happens here, so the range is
        // whatever AppControlTimeStats supplies.
        dialView2.setProgress(progress);
        ConstraintHelperView constraintHelperView = fragment.dailyUseGroup;
        if (constraintHelperView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dailyUseGroup");
        }
        constraintHelperView.setVisibility(0);
        // Example: progress 0.4 takes this branch and shows remainingTime. Progress 0.0 falls
        // through to the block below, even when a daily limit is set.
        if (progress > 0.0f) {
            TextView textView = fragment.timeRemainingLabel;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("timeRemainingLabel");
            }
            textView.setVisibility(0);
            TextView textView2 = fragment.timeRemainingDescriptionLabel;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("timeRemainingDescriptionLabel");
            }
            textView2.setVisibility(0);
            int remainingTime = stats.remainingTime;
            TextView textView3 = fragment.timeRemainingLabel;
            if (textView3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("timeRemainingLabel");
            }
            Resources resources = fragment.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "resources");
            // Remaining time and used time go through the same formatter with opposite flag
            // values. Both use the fragment's resources for localized text.
            textView3.setText(ContentFormatter.formatDuration(resources, remainingTime, true));
            TextView textView4 = fragment.dailyUseDescriptionLabel;
            if (textView4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dailyUseDescriptionLabel");
            }
            Resources resources2 = fragment.getResources();
            Intrinsics.checkNotNullExpressionValue(resources2, "resources");
            textView4.setText(ContentFormatter.formatDuration(resources2, stats.usedTime, false));
            TextView textView5 = fragment.timeRemainingDescriptionLabel;
            if (textView5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("timeRemainingDescriptionLabel");
            }
            TimeRemainingType limitType = stats.limitType;
            CharSequence string;
            // Only DAILY_LIMIT and BED_TIME have branches, and any other value throws
            // NoWhenBranchMatchedException. Switching on a null limitType throws
            // NullPointerException before any case is tried.
            switch (limitType) {
                case DAILY_LIMIT:
                    string = fragment.getResources().getString(2131886603);
                    break;
                case BED_TIME:
                    string = fragment.getResources().getString(2131886602);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            textView5.setText(string);
            return;
        }
        TextView textView = fragment.timeRemainingLabel;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timeRemainingLabel");
        }
        // Progress of 0 or below hides the time labels and the bedtime group. This overrides the
        // bedtime group that updateBedTime just showed for the same emission.
        textView.setVisibility(8);
        TextView textView2 = fragment.timeRemainingDescriptionLabel;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timeRemainingDescriptionLabel");
        }
        textView2.setVisibility(8);
        ConstraintHelperView constraintHelperView2 = fragment.bedTimeGroup;
        if (constraintHelperView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bedTimeGroup");
        }
        constraintHelperView2.setVisibility(8);
        TextView textView3 = fragment.dailyUseTitleLabel;
        if (textView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dailyUseTitleLabel");
        }
        textView3.setText(fragment.getResources().getString(2131886616));
        TextView textView4 = fragment.dailyUseDescriptionLabel;
        if (textView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dailyUseDescriptionLabel");
        }
        textView4.setText(fragment.getResources().getString(2131886613));
    }

    @Override
    public final void onDestroyView() {
        // Clears the view cache along with the destroyed view hierarchy. The bound view fields are
        // left as they are.
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public final void onClearViews() {
        // Performs the same cache clearing as onDestroyView, for BaseFragment's own clear hook.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
