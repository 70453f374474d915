/*
 * Shows an error dialog filled from a params object read under the "params" argument key:
 * onCreateView inflates the layout, binds six views, and sets title, message and icon from those
 * params. The action button shows only when the params carry both a label and a runnable, the
 * retry button is wired whenever params are present, and the cancel button dismisses unless the
 * params mark the dialog non-cancelable. The action and retry listeners dismiss the dialog before
 * running their runnable, and DismissAndRunListener reaches the action button through the static
 * getActionButton.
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

import com.telteno.ui.peopleview.PeopleViewErrorDialogParams;

import java.util.HashMap;

public final class PeopleViewErrorDialog extends BaseFragment {
   private Button cancelButton;
   private Button actionButton;
   private Button retryButton;
   private TextView titleLabel;
   private TextView messageLabel;
   private ImageView imageView;
   /**
    * Overrides the view tag when set; null falls back to the default in getViewTag.
    */
   private String tag;
   /**
    * Cleared in clearCache when the view is destroyed.
    */
   private HashMap cache;
   public static final PeopleViewErrorDialog.Companion Companion = new PeopleViewErrorDialog.Companion((byte) 0);

   @Override
   public final String getViewTag() {
      String viewTag = this.tag;
      if (viewTag == null) {
         viewTag = "people_view_error_view";
      }

      return viewTag;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      NullChecks.checkNotNullParameter(inflater, "inflater");
      // attachToRoot is false: the view is returned for the fragment machinery to attach, not
      // added to the container here.
      View view = inflater.inflate(2131492942, container, false);
      // Each lookup is checked for null with the id's name before the cast, so a missing view
      // fails here rather than at first use.
      View found = view.findViewById(2131296480);
      NullChecks.checkNotNullExpressionValue(found, "view.findViewById(R.id.cancel_button)");
      this.cancelButton = (Button)found;
      found = view.findViewById(2131296339);
      NullChecks.checkNotNullExpressionValue(found, "view.findViewById(R.id.action_button)");
      this.actionButton = (Button)found;
      found = view.findViewById(2131297047);
      NullChecks.checkNotNullExpressionValue(found, "view.findViewById(R.id.retry_button)");
      this.retryButton = (Button)found;
      found = view.findViewById(2131297272);
      NullChecks.checkNotNullExpressionValue(found, "view.findViewById(R.id.title_label)");
      this.titleLabel = (TextView)found;
      found = view.findViewById(2131296863);
      NullChecks.checkNotNullExpressionValue(found, "view.findViewById(R.id.message_label)");
      this.messageLabel = (TextView)found;
      found = view.findViewById(2131296776);
      NullChecks.checkNotNullExpressionValue(found, "view.findViewById(R.id.image_view)");
      this.imageView = (ImageView)found;
      // Each field read in this method goes through a NullChecks guard that names the field.
      Button cancel = this.cancelButton;
      if (cancel == null) {
         NullChecks.throwUninitializedPropertyAccessException("cancelButton");
      }

      ((View)cancel).setOnClickListener((android.view.View.OnClickListener)(new android.view.View.OnClickListener() {
         public final void onClick(View it) {
            PeopleViewErrorDialog.this.dismiss();
         }
      }));
      // With no arguments or no params, the dialog keeps the layout's own texts, icon and button
      // visibility, and only the cancel button gets a listener.
      Bundle args = this.getArguments();
      if (args != null) {
         PeopleViewErrorDialogParams params = (PeopleViewErrorDialogParams)args.getParcelable("params");
         if (params != null) {
            TextView label = this.titleLabel;
            if (label == null) {
               NullChecks.throwUninitializedPropertyAccessException("titleLabel");
            }

            label.setText((CharSequence)params.title);
            label = this.messageLabel;
            if (label == null) {
               NullChecks.throwUninitializedPropertyAccessException("messageLabel");
            }

            label.setText((CharSequence)params.message);
            ImageView image = this.imageView;
            if (image == null) {
               NullChecks.throwUninitializedPropertyAccessException("imageView");
            }

            // The icon needs a context to resolve; a null context goes to NullChecks.throwNpe.
            Context context = this.getContext();
            if (context == null) {
               NullChecks.throwNpe();
            }

            // The icon value from the params is resolved to a drawable by ColorResolver against
            // this context.
            image.setImageDrawable(ColorResolver.getDrawable(context, params.icon));
            String actionLabel = params.actionText;
            Runnable onAction = params.action;
            Button button;
            // Both the label and the runnable must be non-null; with either missing, the button is
            // set gone (8) below instead of visible (0).
            if (actionLabel != null && onAction != null) {
               button = this.actionButton;
               if (button == null) {
                  NullChecks.throwUninitializedPropertyAccessException("actionButton");
               }

               ((TextView)button).setText((CharSequence)actionLabel);
               button = this.actionButton;
               if (button == null) {
                  NullChecks.throwUninitializedPropertyAccessException("actionButton");
               }

               ((View)button).setVisibility(0);
               button = this.actionButton;
               if (button == null) {
                  NullChecks.throwUninitializedPropertyAccessException("actionButton");
               }

               ((View)button).setOnClickListener((android.view.View.OnClickListener)new DismissAndRunListener(onAction, this));
            } else {
               button = this.actionButton;
               if (button == null) {
                  NullChecks.throwUninitializedPropertyAccessException("actionButton");
               }

               ((View)button).setVisibility(8);
            }

            // The retry listener is set whether or not the params hold a retry runnable.
            Runnable onRetry = params.retryAction;
            button = this.retryButton;
            if (button == null) {
               NullChecks.throwUninitializedPropertyAccessException("retryButton");
            }

            ((View)button).setOnClickListener((android.view.View.OnClickListener)new DismissAndRetryListener(onRetry, this));
            // A non-cancelable dialog loses its cancel button and is also marked not cancelable
            // through setCancelable.
            if (!params.cancelable) {
               button = this.cancelButton;
               if (button == null) {
                  NullChecks.throwUninitializedPropertyAccessException("cancelButton");
               }

               ((View)button).setVisibility(8);
               this.setCancelable(false);
            }
         }
      }

      return view;
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // Clears the map on view teardown so it does not outlive the views it was built for.
      if (this.cache != null) {
         this.clearCache();
      }

   }

   @Override
   public final void clearCache() {
      HashMap map = this.cache;
      if (map != null) {
         map.clear();
      }

   }

   /**
    * Static so a listener can reach the private button; the NullChecks guard names actionButton if
    * it is called before onCreateView has bound it.
    */
   public static final Button getActionButton(PeopleViewErrorDialog dialog) {
      Button button = dialog.actionButton;
      if (button == null) {
         NullChecks.throwUninitializedPropertyAccessException("actionButton");
      }

      return button;
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * The byte argument is ignored; it only gives the shared Companion instance a way past the
       * private constructor.
       */
      public Companion(byte marker) {
         this();
      }
   }
}
