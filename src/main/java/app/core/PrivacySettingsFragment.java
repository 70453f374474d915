/*
 * Builds the privacy settings screen and keeps it in two-way sync with
 * BrowsingProtectionViewModel. onCreateView fills three toggle rows and the trusted Wi-Fi section,
 * and seeds each switch from the model's current value. It then registers observers that push
 * model changes into the views, and listeners that send user changes back as requests. The helper
 * classes reach the switches and model through the static accessors, so they work only after
 * onCreateView has assigned those fields.
 */
package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.R;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

public final class PrivacySettingsFragment extends SettingsFragment {
   private HashMap viewCache;
   private Switch browsingToggleSwitch;
   private Switch browsingHttpsToggleSwitch;
   private Switch trackingToggleSwitch;
   /**
    * Set in onCreateView and read by every listener and observer through getViewModel$p.
    */
   private BrowsingProtectionViewModel viewModel;

   @Override
   public CharSequence getTitle() {
      String title = this.getString(2131887493);
      return (CharSequence)title;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(2131492976, container, false);
      // The result of R.if_.RemoteActionCompatParcelizer, keyed by the BrowsingProtectionViewModel
      // Kotlin class, is cast to that type. It must be assigned before any observer or listener
      // below is created, since they all read it.
      this.viewModel = (BrowsingProtectionViewModel)R.if_.RemoteActionCompatParcelizer(this, Reflection.getOrCreateKotlinClass(BrowsingProtectionViewModel.class), null, null);

      // Each toggle row holds a title, an optional description and a switch.
      View browsingToggleView = view.findViewById(2131296467);
      // Child lookups go through the row view because all three rows use the same child ids.
      // Searching from the root view would return the first row's title and switch each time.
      TextView browsingToggleTitle = (TextView)browsingToggleView.findViewById(2131297126);
      browsingToggleTitle.setText(this.getString(2131886577));
      TextView browsingProtectionDescription = (TextView)browsingToggleView.findViewById(2131297115);
      this.browsingToggleSwitch = (Switch)browsingToggleView.findViewById(2131297125);
      browsingProtectionDescription.setText(this.getString(2131886569));

      View browsingHttpsToggleView = view.findViewById(2131296466);
      TextView browsingHttpsToggleTitle = (TextView)browsingHttpsToggleView.findViewById(2131297126);
      browsingHttpsToggleTitle.setText(this.getString(2131886573));
      this.browsingHttpsToggleSwitch = (Switch)browsingHttpsToggleView.findViewById(2131297125);

      ConstraintHostLayout trackingToggleView = (ConstraintHostLayout)view.findViewById(2131297298);
      TextView trackingToggleTitle = (TextView)trackingToggleView.findViewById(2131297126);
      trackingToggleTitle.setText(this.getString(2131887431));
      TextView trackingProtectionDescription = (TextView)trackingToggleView.findViewById(2131297115);
      this.trackingToggleSwitch = (Switch)trackingToggleView.findViewById(2131297125);
      trackingProtectionDescription.setText(this.getString(2131887430));

      // Each switch is seeded before any listener exists, so these setChecked calls send no
      // request. A null value counts as off.
      this.browsingToggleSwitch.setChecked(Boolean.TRUE.equals(this.viewModel.browsingEnabled.getValue()));
      this.viewModel.browsingEnabled.observe(this.getViewLifecycleOwner(), new BrowsingToggleObserver(this));
      this.browsingHttpsToggleSwitch.setChecked(Boolean.TRUE.equals(this.viewModel.httpsEnabled.getValue()));
      this.viewModel.httpsEnabled.observe(this.getViewLifecycleOwner(), new HttpsToggleObserver(this));
      this.trackingToggleSwitch.setChecked(Boolean.TRUE.equals(this.viewModel.trackingEnabled.getValue()));
      this.viewModel.trackingEnabled.observe(this.getViewLifecycleOwner(), new TrackingToggleObserver(this));
      // Enabled state comes from separate LiveData values. The HTTPS one is further gated by the
      // browsing switch in HttpsToggleEnabledObserver.
      this.viewModel.browsingSwitchEnabled.observe(this.getViewLifecycleOwner(), new BrowsingToggleEnabledObserver(this));
      this.viewModel.httpsSwitchEnabled.observe(this.getViewLifecycleOwner(), new HttpsToggleEnabledObserver(this));
      this.viewModel.trackingSwitchEnabled.observe(this.getViewLifecycleOwner(), new TrackingToggleEnabledObserver(this));

      // The listeners are created only after the seeding above, so the initial setChecked calls
      // reach none of them.
      this.getBrowsingToggleSwitch_listener(browsingToggleView, this.browsingToggleSwitch, new BrowsingToggleListener(this));
      this.getBrowsingToggleSwitch_listener(browsingHttpsToggleView, this.browsingHttpsToggleSwitch, new HttpsToggleListener(this));
      this.getBrowsingToggleSwitch_listener(trackingToggleView, this.trackingToggleSwitch, new TrackingToggleListener(this));
      // Arguments follow the constructor order browsing, tracking, HTTPS, not the row order above.
      this.viewModel.wifiAvailable.observe(this.getViewLifecycleOwner(), new ToggleVisibilityObserver(browsingToggleView, trackingToggleView, browsingHttpsToggleView));

      View trustedWifiView = view.findViewById(2131297318);
      TextView trustedWifiTitle = (TextView)trustedWifiView.findViewById(2131297319);
      TextView trustedWifiCurrentTitle = (TextView)trustedWifiView.findViewById(2131297315);
      TextView trustedWifiCurrentStatus = (TextView)trustedWifiView.findViewById(2131297314);
      View currentWifiLayout = view.findViewById(2131297313);
      View permissionWarning = view.findViewById(2131296866);
      View permissionLayout = view.findViewById(2131297402);
      // Until TrustedWifiObserver first runs, the section shows the title with an empty count
      // suffix, the default current-network title and no status. This matches the observer's
      // no-network case.
      trustedWifiTitle.setText(this.getString(2131887260, ""));
      trustedWifiCurrentTitle.setText(this.getString(2131887257));
      trustedWifiCurrentStatus.setVisibility(8);
      this.viewModel.trustedWifiState.observe(this.getViewLifecycleOwner(), new TrustedWifiObserver(this, trustedWifiTitle, trustedWifiCurrentTitle, trustedWifiCurrentStatus));
      // This row navigates only when permissionNeeded is false. The button below handles the
      // permission path.
      trustedWifiView.setOnClickListener(new TrustedWifiClickListener(this));
      this.viewModel.permissionNeeded.observe(this.getViewLifecycleOwner(), new PermissionObserver(currentWifiLayout, permissionWarning, permissionLayout));
      ((Button)view.findViewById(2131296371)).setOnClickListener(new PermissionClickListener(this));
      return view;
   }

   @Override
   public void onResume() {
      super.onResume();
      BrowsingProtectionViewModel model = this.viewModel;
      // Emits Unit on resumeEvents together with resumeSource on every resume, not only on first
      // creation.
      model.resumeEvents.emit(Unit.INSTANCE, model.resumeSource);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }
   }

   @Override
   public String getScreenName() {
      return "settings_privacy_view";
   }

   @Override
   public boolean shouldShowBackButton() {
      return true;
   }

   @Override
   public void clearCache() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }
   }

   /**
    * These static accessors give the listener and observer classes read access to the private
    * fields. They return null until onCreateView assigns them.
    */
   public static final Switch getBrowsingToggleSwitch$p(PrivacySettingsFragment fragment) {
      return fragment.browsingToggleSwitch;
   }

   public static final BrowsingProtectionViewModel getViewModel$p(PrivacySettingsFragment fragment) {
      return fragment.viewModel;
   }

   public static final Switch getBrowsingHttpsToggleSwitch$p(PrivacySettingsFragment fragment) {
      return fragment.browsingHttpsToggleSwitch;
   }

   public static final Switch getTrackingToggleSwitch$p(PrivacySettingsFragment fragment) {
      return fragment.trackingToggleSwitch;
   }
}
