/*
 * Shows a blocking screen for a limit type, with one image and two text labels driven by a
 * BedtimeViewModel, and an OK button that closes it. onCreate sets the layout, finds the views,
 * and registers three LiveData observers. The limit type arrives as an intent extra, both at
 * launch and through onNewIntent. handleIntent writes it into the model and then calls
 * updateTexts. Because LiveData hands its latest value to an observer once the lifecycle becomes
 * active, a value set during onCreate still reaches the observers.
 */
package com.telteno.ui.block;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.R;
import androidx.appcompat.app.AppCompatActivity;

import kotlin.NoWhenBranchMatchedException;

import app.core.BedtimeViewModel;
import app.core.BlockReasonMap;
import app.core.ColorResolver;
import androidx.core.content.ContextCompat;
import app.core.NavigationController;
import app.core.edt;
import app.core.eex;
import app.core.efg;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import app.core.j;

public final class BlockActivity extends AppCompatActivity {
   private BedtimeViewModel viewModel;
   private ImageView backgroundImage;
   private TextView reasonLabel;
   private TextView descriptionLabel;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      // The layout must be set before the findViewById calls, or they would return null.
      setContentView(2131492892);
      j.aux qualifier = (j.aux) null;
      edt parameters = (edt) null;
      // The view model is obtained before any observer is registered, since each observe call
      // below dereferences it.
      viewModel = (BedtimeViewModel) R.if_.RemoteActionCompatParcelizer(this, efg.MediaBrowserCompat$CustomActionResultReceiver(BedtimeViewModel.class), qualifier, parameters);

      // Find all views.
      final View backgroundView = this.findViewById(2131296426);
      eex.MediaBrowserCompat$CustomActionResultReceiver(backgroundView, "findViewById(R.id.background_image)");
      // The cast assumes the layout's view is an ImageView; any other type fails with
      // ClassCastException.
      backgroundImage = (ImageView)backgroundView;
      final View reasonView = this.findViewById(2131297037);
      eex.MediaBrowserCompat$CustomActionResultReceiver(reasonView, "findViewById(R.id.reason_label)");
      reasonLabel = (TextView)reasonView;
      final View descriptionView = this.findViewById(2131296574);
      eex.MediaBrowserCompat$CustomActionResultReceiver(descriptionView, "findViewById(R.id.description_label)");
      descriptionLabel = (TextView)descriptionView;
      eex.MediaBrowserCompat$CustomActionResultReceiver(this.findViewById(2131296958), "findViewById(R.id.ok_button)");

      // Setup views according to view model.
      if (viewModel == null) {
         eex.read("viewModel");
      }
      viewModel.limitTypeLive.observe((LifecycleOwner)this, (Observer)(new Observer() {
         @Override
         public void onChanged(Object value) {
            final NavigationController.LimitType type = (NavigationController.LimitType)value;
            ImageView imageView = BlockActivity.this.backgroundImage;
            if (imageView == null) {
               eex.read("backgroundImage");
            }
            Context context = (Context)BlockActivity.this;
            int drawableId;
            if (type != null) {
               // The table is indexed by the type's ordinal. Each case returns after setting its
               // drawable, so only an unmapped table value falls through to the throw.
               switch(BlockReasonMap.typeMap[type.ordinal()]) {
               case 1:
                  drawableId = 2131230912;
                  imageView.setImageDrawable(ColorResolver.getDrawable(context, drawableId));
                  return;
               case 2:
                  drawableId = 2131230911;
                  imageView.setImageDrawable(ColorResolver.getDrawable(context, drawableId));
                  return;
               case 3:
                  drawableId = 2131230913;
                  imageView.setImageDrawable(ColorResolver.getDrawable(context, drawableId));
                  return;
               }
            }

            // A null type, or a table value other than 1 to 3, throws here on the main thread.
            throw new NoWhenBranchMatchedException();
         }
      }));
      if (viewModel == null) {
         eex.read("viewModel");
      }
      // Title text goes to reasonLabel, while messageData below goes to descriptionLabel.
      viewModel.titleData.observe((LifecycleOwner)this, (Observer)(new Observer() {
      
         public void onChanged(Object text) {
            final String value = (String)text;
            TextView label = BlockActivity.this.reasonLabel;
            if (label == null) {
               eex.read("reasonLabel");
            }

            label.setText(value);
         }
      }));
      if (viewModel == null) {
         eex.read("viewModel");
      }
      viewModel.messageData.observe((LifecycleOwner)this, (Observer)(new Observer() {
         @Override
         public void onChanged(Object text) {
            final String value = (String)text;
            TextView label = BlockActivity.this.descriptionLabel;
            if (label == null) {
               eex.read("descriptionLabel");
            }

            label.setText(value);
         }
      }));
      final View okView = this.findViewById(2131296958);
      eex.MediaBrowserCompat$CustomActionResultReceiver(okView, "findViewById(R.id.ok_button)");
      final Button okButton = (Button)okView;
      if (okButton == null) {
         eex.read("okButton");
      }

      okButton.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         @Override
         public void onClick(View it) {
            // Closes the screen without setting any result.
            finish();
         }
      }));
      Intent startIntent = this.getIntent();
      // The launching intent is handled only after the observers exist, so the type it carries
      // drives the image and labels.
      handleIntent(startIntent);
   }

   @Override
   public final void onNewIntent(Intent intent) {
      // getIntent still returns the old intent here, so the new one is passed to handleIntent
      // directly.
      super.onNewIntent(intent);
      this.handleIntent(intent);
   }

   private void handleIntent(Intent intent) {
      // A null intent, or one without extras, leaves the model's current type and texts unchanged.
      Bundle extras = intent != null ? intent.getExtras() : null;
      if (extras != null) {
         Object object = extras.get("BlockActivityTypeExtraKey");
         // An extra that is missing or of another type is ignored instead of cast.
         if (object instanceof NavigationController.LimitType) {
            final BedtimeViewModel model = viewModel;
            if (model == null) {
               eex.read("viewModel");
            }

            final NavigationController.LimitType type = (NavigationController.LimitType)object;

            eex.IconCompatParcelizer(type, "type");
            // The plain field is set before the live value, so both agree when the observers run.
            // setValue must be called on the main thread.
            model.limitType = type;
            model.limitTypeLive.setValue(type);
            // Called after the type is stored, so the texts can be derived from the new type.
            model.updateTexts();
         }

      }
   }
}
