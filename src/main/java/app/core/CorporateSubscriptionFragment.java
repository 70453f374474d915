/*
 * Shows the state of a subscription taken from a view model's LiveData: a status line with a
 * coloured label and icon, an optional extra message, and an error layout with a reconnect button.
 * onCreateView binds the views, observes the LiveData for the view's lifetime so each change
 * redraws through updateStatus, and also redraws once before returning. A null state shows the
 * error layout; the reconnect button hides it and sets the view model's reconnectEvent, and any
 * state that arrives later through the observer redraws the screen.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.provisioning.ServiceState;

import java.util.AbstractMap;
import java.util.HashMap;

import kotlin.NoWhenBranchMatchedException;

import androidx.core.content.ContextCompat;
import kotlin.Lazy;
import app.core.ebh;
import kotlin.LazyKt;
import app.core.edt;
import app.core.eex;
import app.core.efc;
import app.core.efg;
import androidx.lifecycle.Observer;
import app.core.j;

public final class CorporateSubscriptionFragment extends BaseFragment {
   // Property references of the "tracking" and "viewModel" delegates.
   static {
      efg.write(new efc(efg.MediaBrowserCompat$CustomActionResultReceiver(CorporateSubscriptionFragment.class), "tracking", "getTracking()Lcom/telteno/ucf/interfaces/Tracking;"));
      efg.write(new efc(efg.MediaBrowserCompat$CustomActionResultReceiver(CorporateSubscriptionFragment.class), "viewModel", "getViewModel()Lcom/telteno/ui/subscription/SubscriptionViewModelCorporate;"));
   }

   /**
    * Resolved on first read, which is when onCreateView reaches the subscriptionStatus LiveData.
    */
   private final Lazy viewModel$delegate;
   private TextView subscriptionStatusLabel;
   private ImageView subscriptionStatusIcon;
   private TextView subscriptionExtraMessage;
   private ViewGroup errorLayout;
   private Button reconnectButton;
   private HashMap savedViews;

   /**
    * Both initializers look up their objects through Koin with the fragment as ComponentCallbacks
    * and null extras and factory; the view model lookup waits until its delegate is first read.
    */
   public CorporateSubscriptionFragment() {
      j.aux extras = (j.aux)null;
      edt factory = (edt)null;
      edt initializer = new TrackingInitializer(this, extras, factory);
      eex.write(initializer, "initializer");
      LazyKt.lazy(initializer);
      initializer = new CorporateSubscriptionViewModelInitializer(this, extras, factory);
      eex.write(initializer, "initializer");
      this.viewModel$delegate = (Lazy)(LazyKt.lazy(initializer));
   }

   @Override
   public final CharSequence getTitle() {
      // The title comes from a fixed string resource and does not depend on the subscription
      // state.
      String title = this.getResources().getString(2131886285);
      eex.MediaBrowserCompat$CustomActionResultReceiver(title, "resources.getString(R.st…e_menu_item_subscription)");
      return (CharSequence)title;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      eex.IconCompatParcelizer(inflater, "inflater");
      super.onCreateView(inflater, container, savedInstanceState);
      // Inflated without attaching to container, since onCreateView must return the view
      // unattached.
      View view = inflater.inflate(2131492986, container, false);
      View child = view.findViewById(2131296661);
      eex.MediaBrowserCompat$CustomActionResultReceiver(child, "view.findViewById(R.id.f…ture_subscription_status)");
      this.subscriptionStatusLabel = (TextView)child;
      child = view.findViewById(2131297216);
      eex.MediaBrowserCompat$CustomActionResultReceiver(child, "view.findViewById(R.id.subscription_status_icon)");
      this.subscriptionStatusIcon = (ImageView)child;
      child = view.findViewById(2131297209);
      eex.MediaBrowserCompat$CustomActionResultReceiver(child, "view.findViewById(R.id.s…tion_extra_message_label)");
      this.subscriptionExtraMessage = (TextView)child;
      child = view.findViewById(2131296519);
      eex.MediaBrowserCompat$CustomActionResultReceiver(child, "view.findViewById(R.id.connection_error_layout)");
      this.errorLayout = (ViewGroup)child;
      child = view.findViewById(2131297038);
      eex.MediaBrowserCompat$CustomActionResultReceiver(child, "view.findViewById(R.id.reconnect_button)");
      this.reconnectButton = (Button)child;
      ((SubscriptionStatusViewModel)this.viewModel$delegate.getValue()).subscriptionStatus.observe(getViewLifecycleOwner(), new Observer() {
         @Override
         public final void onChanged(Object value) {
            // The delivered value is ignored; updateStatus reads the LiveData again, so observer
            // updates and the first draw go through the same path.
            CorporateSubscriptionFragment.access$updateStatus(CorporateSubscriptionFragment.this);
         }
      });
      View button = this.reconnectButton;
      if (button == null) {
         eex.read("reconnectButton");
      }

      button.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            // Hides the error layout at once, then sets reconnectEvent to ebh.read; the screen
            // changes again only when a new state reaches the observer.
            CorporateSubscriptionFragment.access$getErrorLayout$p(CorporateSubscriptionFragment.this).setVisibility(8);
            CorporateSubscriptionFragment.access$getViewModel$p(CorporateSubscriptionFragment.this).reconnectEvent.setValue(ebh.read);
         }
      });
      // Draws the current state once before the view is returned, so the screen is filled before
      // the observer first fires.
      this.updateStatus();
      return view;
   }

   /**
    * Hides the extra message and error layout first, so each state only shows what it needs. For
    * example Valid gives an OK label and icon, Expired gives an ALERT label plus the extra
    * message, and any other state leaves the label and icon as they were.
    */
   private final void updateStatus() {
      Object current = ((SubscriptionStatusViewModel)this.viewModel$delegate.getValue()).subscriptionStatus.getValue();
      // The LiveData holds a marker object until a value has been set.
      ServiceState state = (ServiceState)(current == null ? null : current);
      if (state != null) {
         TextView extraMessage = this.subscriptionExtraMessage;
         if (extraMessage == null) {
            eex.read("subscriptionExtraMessage");
         }

         extraMessage.setVisibility(8);
         ViewGroup errorView = this.errorLayout;
         if (errorView == null) {
            eex.read("errorLayout");
         }

         errorView.setVisibility(8);
         switch(state) {
         case Valid:
            String status = this.getString(2131887370);
            eex.MediaBrowserCompat$CustomActionResultReceiver(status, "getString(\n             …                        )");
            this.setStatus(status, StatusColor.OK);
            return;
         case Expired:
            status = this.getString(2131887349);
            eex.MediaBrowserCompat$CustomActionResultReceiver(status, "getString(\n             …                        )");
            this.setStatus(status, StatusColor.ALERT);
            TextView message = this.subscriptionExtraMessage;
            if (message == null) {
               eex.read("subscriptionExtraMessage");
            }

            message.setVisibility(0);
            message = this.subscriptionExtraMessage;
            if (message == null) {
               eex.read("subscriptionExtraMessage");
            }

            message.setText(((CharSequence)this.getString(2131887312)));
            return;
         default:
            break;
         }
      } else {
         // With no state at all only the error layout is shown; the status label and icon keep
         // whatever they last held.
         ViewGroup errorView = this.errorLayout;
         if (errorView == null) {
            eex.read("errorLayout");
         }

         errorView.setVisibility(0);
      }

   }

   /**
    * Sets the text, then chooses a colour and an icon resource by statusColor; both lookups use
    * getContext(), so the fragment must be attached. The NoWhenBranchMatchedException branches
    * cannot be reached, as both enum constants are handled.
    */
   private final void setStatus(String status, StatusColor statusColor) {
      TextView label = this.subscriptionStatusLabel;
      if (label == null) {
         eex.read("subscriptionStatusLabel");
      }

      label.setText(((CharSequence)status));
      label = this.subscriptionStatusLabel;
      if (label == null) {
         eex.read("subscriptionStatusLabel");
      }

      Context labelContext = this.getContext();
      if (labelContext == null) {
         eex.read();
      }

      int resId;
      switch(statusColor) {
      case OK:
         resId = 2131099869;
         break;
      case ALERT:
         resId = 2131099674;
         break;
      default:
         throw new NoWhenBranchMatchedException();
      }

      label.setTextColor(ContextCompat.getColor(labelContext, resId));
      ImageView icon = this.subscriptionStatusIcon;
      if (icon == null) {
         eex.read("subscriptionStatusIcon");
      }

      Context iconContext = this.getContext();
      if (iconContext == null) {
         eex.read();
      }

      switch(statusColor) {
      case OK:
         resId = 2131230968;
         break;
      case ALERT:
         resId = 2131231061;
         break;
      default:
         throw new NoWhenBranchMatchedException();
      }

      icon.setImageDrawable(ContextCompat.getDrawable(iconContext, resId));
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      AbstractMap views = this.savedViews;
      if (views != null) {
         views.clear();
      }

   }

   @Override
   public final String getScreenName() {
      // A fixed name, the same for every subscription state.
      return "corporate_subscription_view";
   }

   @Override
   public final void clearCache() {
      AbstractMap views = this.savedViews;
      if (views != null) {
         views.clear();
      }

   }

   // Accessors used by the listeners created in onCreateView.
   public static final void access$updateStatus(CorporateSubscriptionFragment $this) {
      $this.updateStatus();
   }

   /**
    * Applies the same unset check as the other view fields before returning the layout.
    */
   public static final ViewGroup access$getErrorLayout$p(CorporateSubscriptionFragment $this) {
      ViewGroup layout = $this.errorLayout;
      if (layout == null) {
         eex.read("errorLayout");
      }

      return layout;
   }

   public static final SubscriptionStatusViewModel access$getViewModel$p(CorporateSubscriptionFragment $this) {
      // Reading the delegate here resolves the view model if onCreateView has not done so already.
      return (SubscriptionStatusViewModel)$this.viewModel$delegate.getValue();
   }

   /**
    * One value picks both the label colour and the icon in setStatus.
    */
   enum StatusColor {
      OK,
      ALERT
   }
}
