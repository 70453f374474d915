/*
 * Shows numbered instructions on the protected-mode screen. onCreateView inflates the layout,
 * fills the description with the lazily loaded app name, wires a settings button and a finish
 * button, and observes the view model's componentName. Each emission rebuilds the steps through
 * updateSteps and addStep: three steps when a settings component is known, four when it is not.
 * The view model and the app name are created lazily on first access, and stepsList must be set
 * before any step is added.
 */
package app.core;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import java.util.HashMap;

import kotlin.Lazy;
import app.core.ebh;
import kotlin.LazyKt;
import app.core.edt;
import app.core.eex;
import app.core.eez;
import app.core.efc;
import app.core.efg;
import kotlin.reflect.KProperty1;
import androidx.lifecycle.Observer;
import app.core.j;

public final class ProtectedModeInstructionsFragment extends BaseFragment {
  private HashMap cache;

  /**
   * Holds the step rows. It is assigned at the end of onCreateView and read by addStep and
   * updateSteps, which pass a null value to eex.read under its name before using it.
   */
  private LinearLayout stepsList;

  /**
   * Resolved on first getValue through ProtectedModeViewModelInitializer, so the view model is
   * looked up once per fragment instance and then reused.
   */
  private final Lazy viewModel$delegate;

  /**
   * Caches a string resource read from the fragment the first time the app name is needed, which
   * first happens while the view is created.
   */
  private final Lazy appName$delegate;

  @Override
  public final boolean isTrackingEnabled() {
    return true;
  }

  @Override
  public final String screenName() {
      return "protected_mode_view";
  }

  /**
   * Inflates one step row, writes the step number into its label and the description into its
   * text, then appends it, so rows appear in the order of the calls.
   */
  private final void addStep(int stepNumber, String description) {
      LayoutInflater layoutInflater = this.getLayoutInflater();
      LinearLayout container = this.stepsList;
      if(container == null) {
          eex.read("stepsList");
      }

      // attachToRoot is false, so inflate returns the row itself, sized against the container; the
      // row is added explicitly at the end.
      View step = layoutInflater.inflate(2131493056, (ViewGroup)container, false);
      View label = step.findViewById(2131296817);
      eex.MediaBrowserCompat$CustomActionResultReceiver(label, "step.findViewById<TextView>(R.id.label_step)");
      ((TextView)label).setText((CharSequence)String.valueOf(stepNumber));
      View text = step.findViewById(2131297251);
      eex.MediaBrowserCompat$CustomActionResultReceiver(text, "step.findViewById<TextView>(R.id.text_step)");
      ((TextView)text).setText((CharSequence)description);
      container = this.stepsList;
      if(container == null) {
          eex.read("stepsList");
      }

      ((ViewGroup)container).addView(step);
  }

  @Override
  public final void clearViewCache() {
      HashMap cache = this.cache;
      if(cache != null) {
          cache.clear();
      }

  }

  public ProtectedModeInstructionsFragment() {
      // Both lazy initializers below receive null for the extras and for the nested initializer.
      j.aux extras = null;
      edt initializer$iv = null;
      edt trackingInitializer = new TrackingInitializer(this, extras, initializer$iv);
      eex.write(trackingInitializer, "initializer");
      LazyKt.lazy(trackingInitializer);
      edt viewModelInitializer = new ProtectedModeViewModelInitializer(this, extras, initializer$iv);
      eex.write(viewModelInitializer, "initializer");
      this.viewModel$delegate = (Lazy) LazyKt.lazy(viewModelInitializer);
      // Reads the app name string on demand; being lazy, getString runs only when the name is
      // first used, once the fragment can reach its resources.
      final class AppNameInitializer extends eez implements edt {
          private ProtectedModeInstructionsFragment fragment;

          @Override
          public final String invoke() {
              return fragment.getString(2131886089);
          }

          AppNameInitializer(ProtectedModeInstructionsFragment fragment) {
              super(0);
              this.fragment = fragment;
          }
      }

      edt getAppNameInitializer = new AppNameInitializer(this);
      eex.write(getAppNameInitializer, "initializer");
      this.appName$delegate = (Lazy) LazyKt.lazy(getAppNameInitializer);
  }

  @Override
  public final void onDestroyView() {
      super.onDestroyView();
      HashMap cache = this.cache;
      if(cache != null) {
          cache.clear();
      }

  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      eex.IconCompatParcelizer(inflater, "inflater");
      super.onCreateView(inflater, container, savedInstanceState);
      View view = inflater.inflate(2131492968, container, false);
      TextView description = (TextView)view.findViewById(2131296573);
      eex.MediaBrowserCompat$CustomActionResultReceiver(description, "view.findViewById<TextView>(R.id.description)");
      // The description string is formatted with the app name as its only argument.
      description.setText((CharSequence)this.getString(2131886348, new Object[]{(String)this.appName$delegate.getValue()}));
      Button button = (Button)view.findViewById(2131297130);
      button.setOnClickListener((android.view.View.OnClickListener)(new android.view.View.OnClickListener() {
          @Override
          public final void onClick(View it) {
              // When a settings component has been found, a VIEW intent aimed straight at it is
              // launched; otherwise the general settings screen opens.
              Object value = viewModelOf(ProtectedModeInstructionsFragment.this).componentName.getValue();
              ComponentName componentName = (ComponentName)(value != null?value:null);
              if(componentName != null) {
                  Intent openAppSettingsIntent = new Intent("android.intent.action.VIEW");
                  openAppSettingsIntent.setComponent(componentName);
                  ProtectedModeInstructionsFragment.this.startActivity(openAppSettingsIntent);
              } else {
                  Intent openAllAppsIntent = new Intent("android.settings.SETTINGS");
                  ProtectedModeInstructionsFragment.this.startActivity(openAllAppsIntent);
              }

          }
      }));
      button = (Button)view.findViewById(2131296532);
      button.setOnClickListener((android.view.View.OnClickListener)(new android.view.View.OnClickListener() {
          @Override
          public final void onClick(View it) {
              ProtectedModeInstructionsViewModel viewModel = viewModelOf(ProtectedModeInstructionsFragment.this);
              // Hands ebh.read to the finish use case; what happens next is up to that use case.
              viewModel.finishUseCase.execute(ebh.read);
          }
      }));
      ((ProtectedModeInstructionsViewModel)this.viewModel$delegate.getValue()).componentName.observe(getViewLifecycleOwner(), (Observer)(new Observer() {
          @Override
          public final void onChanged(Object it) {
              ComponentName componentName = (ComponentName)it;
              updateSteps(ProtectedModeInstructionsFragment.this, componentName != null);
          }

      }));
      // stepsList is set after the observer is registered. This works because LiveData only
      // delivers to an observer whose owner is started, and the view lifecycle starts only after
      // onCreateView returns.
      View stepsContainer = view.findViewById(2131297200);
      eex.MediaBrowserCompat$CustomActionResultReceiver(stepsContainer, "view.findViewById(R.id.steps_container)");
      this.stepsList = (LinearLayout) stepsContainer;
      return view;
  }

  /**
   * Clears stepsList first, so a repeated emission replaces the rows instead of appending to them.
   * A known component gives three steps and an unknown one gives four; for example, a null
   * component yields rows numbered 1 to 4.
   */
  public static final void updateSteps(ProtectedModeInstructionsFragment fragment, boolean known) {
      ViewGroup steps = fragment.stepsList;
      if(steps == null) {
          eex.read("stepsList");
      }

      steps.removeAllViews();
      String text;
      if(known) {
          // The first step embeds the label of the go-to-settings action, so the text names the
          // button the user presses.
          text = fragment.getString(2131886349, new Object[]{fragment.getString(2131886270)});
          eex.MediaBrowserCompat$CustomActionResultReceiver(text, "getString(R.string.andro…g.action_go_to_settings))");
          fragment.addStep(1, text);
          text = fragment.getString(2131886351, new Object[]{(String)fragment.appName$delegate.getValue()});
          eex.MediaBrowserCompat$CustomActionResultReceiver(text, "getString(R.string.andro…\n                appName)");
          fragment.addStep(2, text);
          text = fragment.getString(2131886353);
          eex.MediaBrowserCompat$CustomActionResultReceiver(text, "getString(R.string.andro…tected_mode_step_3_known)");
          fragment.addStep(3, text);
      } else {
          text = fragment.getString(2131886350, new Object[]{fragment.getString(2131886270)});
          eex.MediaBrowserCompat$CustomActionResultReceiver(text, "getString(R.string.andro…g.action_go_to_settings))");
          fragment.addStep(1, text);
          text = fragment.getString(2131886352);
          eex.MediaBrowserCompat$CustomActionResultReceiver(text, "getString(R.string.andro…cted_mode_step_2_unknown)");
          fragment.addStep(2, text);
          text = fragment.getString(2131886354, new Object[]{(String)fragment.appName$delegate.getValue()});
          eex.MediaBrowserCompat$CustomActionResultReceiver(text, "getString(R.string.andro…_step_3_unknown, appName)");
          fragment.addStep(3, text);
          text = fragment.getString(2131886355);
          eex.MediaBrowserCompat$CustomActionResultReceiver(text, "getString(R.string.andro…cted_mode_step_4_unknown)");
          fragment.addStep(4, text);
      }

  }

  static {
      KProperty1[] properties = new KProperty1[]{(KProperty1)efg.write(new efc(efg.MediaBrowserCompat$CustomActionResultReceiver(ProtectedModeInstructionsFragment.class), "tracking", "getTracking()Lcom/telteno/ucf/interfaces/Tracking;")), (KProperty1)efg.write(new efc(efg.MediaBrowserCompat$CustomActionResultReceiver(ProtectedModeInstructionsFragment.class), "viewModel", "getViewModel()Lcom/telteno/ui/instructions/ProtectedModeInstructionsViewModel;")), (KProperty1)efg.write(new efc(efg.MediaBrowserCompat$CustomActionResultReceiver(ProtectedModeInstructionsFragment.class), "appName", "getAppName()Ljava/lang/String;"))};
  }

    /**
     * Static accessor used by the anonymous listeners; the first call creates the view model
     * through the lazy delegate.
     */
    public static final ProtectedModeInstructionsViewModel viewModelOf(ProtectedModeInstructionsFragment fragment) {
        final ProtectedModeInstructionsViewModel viewModel = (ProtectedModeInstructionsViewModel)fragment.viewModel$delegate.getValue();
        return viewModel;
    }
}
