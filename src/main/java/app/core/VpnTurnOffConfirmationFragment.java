/*
 * Shows a confirmation screen before the privacy state is toggled: onCreateView inflates the
 * layout, finds five views, sets their texts and visibility, and wires two buttons. The confirm
 * button calls the view model's toggle action, logs a confirm event and dismisses; the other
 * button only logs a cancel event and dismisses. The view model comes from viewModelLazy on the
 * first getViewModel call, which in this code happens only inside a click listener. getScreenName
 * returns the same screen name that both events are logged under.
 */
package app.core;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.AbstractMap;
import java.util.HashMap;

import kotlin.Lazy;
import app.core.ebh;
import kotlin.LazyKt;
import app.core.edt;
import app.core.eex;
import app.core.efc;
import app.core.efg;
import kotlin.reflect.KProperty1;
import app.core.j;

public final class VpnTurnOffConfirmationFragment extends BaseFragment {
   /**
    * Kotlin's lazy computes the value once on the first getValue and reuses it, so every
    * getViewModel call returns the same view model.
    */
   private final Lazy viewModelLazy;
   private ImageView iconView;
   private Button cancelButton;
   private Button primaryButton;
   private TextView titleView;
   private TextView descriptionView;
   /**
    * Only read in clearViewCache, where a null map is skipped.
    */
   private HashMap viewCache;

   static {
      KProperty1 viewModelProperty = (KProperty1)efg.write(new efc(efg.MediaBrowserCompat$CustomActionResultReceiver(VpnTurnOffConfirmationFragment.class), "viewModel", "getViewModel()Lcom/telteno/ui/privacy/VPNTurnOffConfirmationViewModel;"));
   }

   public VpnTurnOffConfirmationFragment() {
      j.aux qualifier = (j.aux)null;
      edt parameters = (edt)null;
      // The initializer gets this fragment with a null qualifier and null parameters; it does not
      // run until the lazy value is first read.
      edt initializer = (edt)new VpnTurnOffViewModelInitializer(this, qualifier, parameters);
      eex.write(initializer, "initializer");
      this.viewModelLazy = (Lazy)LazyKt.lazy(initializer);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      eex.IconCompatParcelizer(inflater, "inflater");
      // attachToRoot is false, so the view is returned unattached and the container only supplies
      // layout parameters.
      View view = inflater.inflate(2131492941, container, false);
      // The layout's primary_button carries the cancel action, its cancel_button the confirm action.
      View found = view.findViewById(2131297004);
      eex.MediaBrowserCompat$CustomActionResultReceiver(found, "view.findViewById(R.id.primary_button)");
      this.cancelButton = (Button)found;
      found = view.findViewById(2131296480);
      eex.MediaBrowserCompat$CustomActionResultReceiver(found, "view.findViewById(R.id.cancel_button)");
      this.primaryButton = (Button)found;
      found = view.findViewById(2131296626);
      eex.MediaBrowserCompat$CustomActionResultReceiver(found, "view.findViewById(R.id.error_description)");
      this.descriptionView = (TextView)found;
      found = view.findViewById(2131296629);
      eex.MediaBrowserCompat$CustomActionResultReceiver(found, "view.findViewById(R.id.error_title)");
      this.titleView = (TextView)found;
      found = view.findViewById(2131296627);
      eex.MediaBrowserCompat$CustomActionResultReceiver(found, "view.findViewById(R.id.error_icon)");
      this.iconView = (ImageView)found;
      Button button = this.primaryButton;
      if (button == null) {
         eex.read("primaryButton");
      }

      button.setText((CharSequence)this.getResources().getString(2131886302));
      button = this.primaryButton;
      if (button == null) {
         eex.read("primaryButton");
      }

      VpnTurnOffConfirmationFragment fragment = this;
      // Confirm path: the toggle action runs first with ebh.read, then the confirm event is
      // tracked, then the screen is dismissed; a first click here also builds the view model
      // through viewModelLazy.
      button.setOnClickListener((OnClickListener)(new OnClickListener() {
         @Override
         public final void onClick(View it) {
            VpnTurnOffConfirmationViewModel viewModel = VpnTurnOffConfirmationFragment.getViewModel(fragment);
            viewModel.togglePrivacyActiveUseCase.invoke(ebh.read);
            viewModel.tracking.trackEvent("vpn_disabled_by_child_warning_view", "vpn_disabled_by_child_confirm_action", null, null, false);
            fragment.dismiss();
         }
      }));
      button = this.cancelButton;
      if (button == null) {
         eex.read("cancelButton");
      }

      // Visibility 0 is View.VISIBLE, so this button shows whatever the layout sets initially.
      button.setVisibility(0);
      button = this.cancelButton;
      if (button == null) {
         eex.read("cancelButton");
      }

      button.setText((CharSequence)this.getResources().getString(2131886301));
      button = this.cancelButton;
      if (button == null) {
         eex.read("cancelButton");
      }

      // Cancel path leaves the privacy state untouched: it only tracks the cancel event under the
      // same screen name and dismisses.
      button.setOnClickListener((OnClickListener)(new OnClickListener() {
         @Override
         public final void onClick(View it) {
            VpnTurnOffConfirmationFragment.getViewModel(fragment).tracking.trackEvent("vpn_disabled_by_child_warning_view", "vpn_disabled_by_child_cancel_action", null, null, false);
            fragment.dismiss();
         }
      }));
      TextView textView = this.titleView;
      if (textView == null) {
         eex.read("titleView");
      }

      textView.setText((CharSequence)this.getResources().getString(2131887500));
      textView = this.descriptionView;
      if (textView == null) {
         eex.read("descriptionView");
      }

      Resources resources = this.getResources();
      this.getResources();
      // The description string is formatted with one argument, the fixed literal passed here.
      textView.setText((CharSequence)resources.getString(2131887499, "Example Secure Browser"));
      ImageView icon = this.iconView;
      if (icon == null) {
         eex.read("icon");
      }

      // The icon is forced visible the same way as the second button.
      icon.setVisibility(0);
      return view;
   }

   /**
    * The same string is the first trackEvent argument in both listeners, so both events share this
    * screen name.
    */
   @Override
   public final String getScreenName() {
      return "vpn_disabled_by_child_warning_view";
   }

   /**
    * Static accessor used by the anonymous listeners; the first call builds the view model through
    * the lazy initializer.
    */
   public static final VpnTurnOffConfirmationViewModel getViewModel(VpnTurnOffConfirmationFragment fragment) {
      return (VpnTurnOffConfirmationViewModel)fragment.viewModelLazy.getValue();
   }

   /**
    * The map is emptied rather than dropped, so the same object stays for later views.
    */
   @Override
   public final void clearViewCache() {
      AbstractMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   /**
    * The cache is cleared after the base class handles view destruction, so cached views do not
    * outlive the view.
    */
   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }
}
