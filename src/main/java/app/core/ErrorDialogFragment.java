/*
 * Shows an error screen whose title, description, primary button, numbered steps and icon all come
 * from the argument Bundle that Companion2.create builds. onCreateView binds the views and wires
 * cancel to dismiss. It then fills each part only when its key is present, and the tracking id it
 * reads last becomes the screen name. PrimaryButtonListener handles the primary click and reads
 * the intent data key from the same Bundle. Every dismissal creates the
 * RemoveNotificationViewModel if needed and runs its use case with 17.
 */
package app.core;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import app.core.edt;
import app.core.eex;
import app.core.efc;
import app.core.efg;
import kotlin.reflect.KProperty1;

public class ErrorDialogFragment extends BaseFragment {
    public static final Companion2 Companion;

    /**
     * Set only at the end of onCreateView from "tracking_id_key"; until then, or when that key is
     * absent, getScreenName returns "error_view".
     */
    private String trackingId;
    private Button cancelButton;
    private Button primaryButton;
    private TextView titleView;
    private TextView descriptionView;
    private LinearLayout stepsContainer;
    private ImageView iconView;
    /**
     * Starts null and nothing here creates it, which is why onDestroyView and clearCache both
     * check for null before clearing.
     */
    private HashMap viewCache;
    /**
     * Created once in the constructor; the view model itself is built on the first getValue, which
     * happens in onDismiss.
     */
    private final Lazy viewModel$delegate;

    @Override
    public final String getScreenName() {
        String value = this.trackingId;
        if (value != null) {
            return value;
        } else {
            return "error_view";
        }
    }

    public ErrorDialogFragment() {
        super();
        // The initializer is given this fragment and two null arguments; LazyKt.lazy runs it once,
        // on first access.
        edt initializer = new RemoveNotificationViewModelInitializer(this, null, null);
        eex.write(initializer, "initializer");
        this.viewModel$delegate = (Lazy) LazyKt.lazy(initializer);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        eex.IconCompatParcelizer(inflater, "inflater");

        // Layout and view ids are raw resource integers; the string passed with each lookup names
        // the matching R.id.
        View view = inflater.inflate(2131492941, container, false);

        View cancelButtonView = view.findViewById(2131296480);
        eex.MediaBrowserCompat$CustomActionResultReceiver(cancelButtonView, "view.findViewById(R.id.cancel_button)");
        this.cancelButton = ((Button) cancelButtonView);
        View primaryButtonView = view.findViewById(2131297004);
        eex.MediaBrowserCompat$CustomActionResultReceiver(primaryButtonView, "view.findViewById(R.id.primary_button)");
        this.primaryButton = ((Button) primaryButtonView);
        View titleTextView = view.findViewById(2131296629);
        eex.MediaBrowserCompat$CustomActionResultReceiver(titleTextView, "view.findViewById(R.id.error_title)");
        this.titleView = ((TextView) titleTextView);
        View descriptionTextView = view.findViewById(2131296626);
        eex.MediaBrowserCompat$CustomActionResultReceiver(descriptionTextView, "view.findViewById(R.id.error_description)");
        this.descriptionView = ((TextView) descriptionTextView);
        View stepsContainerView = view.findViewById(2131297200);
        eex.MediaBrowserCompat$CustomActionResultReceiver(stepsContainerView, "view.findViewById(R.id.steps_container)");
        this.stepsContainer = ((LinearLayout) stepsContainerView);
        View iconImageView = view.findViewById(2131296627);
        eex.MediaBrowserCompat$CustomActionResultReceiver(iconImageView, "view.findViewById(R.id.error_icon)");
        this.iconView = ((ImageView) iconImageView);

        Button cancelBtn = cancelButton;
        if (cancelBtn == null) {
            eex.read("cancelButton");
        }
        // Cancel only dismisses, but dismissal still reaches onDismiss, so the notification use
        // case runs here too.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                dismiss();
            }
        });
        // With no arguments the layout shows exactly as inflated, and trackingId stays null, so
        // the screen name is "error_view".
        Bundle args = getArguments();
        if (args != null) {
            // Each text is applied only when its key holds a value; otherwise the layout's own
            // text stays.
            String title = args.getString("title_key");
            if (title != null) {
                TextView titleView = this.titleView;
                if (titleView == null) {
                    eex.read("titleView");
                }
                titleView.setText(title);
            }
            String description = args.getString("description_key");
            if (description != null) {
                TextView descriptionView = this.descriptionView;
                if (descriptionView == null) {
                    eex.read("descriptionView");
                }

                descriptionView.setText(description);
            }

            String primaryBtnText = args.getString("primary_button_text_key");
            String primaryBtnAction = args.getString("primary_button_intent_target_key");

            // The button becomes visible only when both text and action are given; with just one
            // of them, it keeps the layout's visibility.
            if (primaryBtnText != null && primaryBtnAction != null) {
                Button primaryButton = this.primaryButton;
                if (primaryButton == null) {
                    eex.read("primaryButton");
                }
                primaryButton.setText(primaryBtnText);
                primaryButton.setVisibility(View.VISIBLE);
                primaryButton.setOnClickListener(new PrimaryButtonListener(primaryBtnAction, this, args));
            }
            ArrayList<String> steps = args.getStringArrayList("steps_list_key");
            // A null or empty list leaves the steps container at its layout visibility and adds no
            // rows.
            if (steps != null && !steps.isEmpty()) {
                LinearLayout stepsContainer = this.stepsContainer;
                if (stepsContainer == null) {
                    eex.read("stepsContainer");
                }
                stepsContainer.setVisibility(View.VISIBLE);
                int stepIndex = 0;

                String stepText;
                // Each step becomes one inflated row, labelled with its 1-based number: for ["a",
                // "b"] the rows show 1/"a" and 2/"b".
                for (Object stepObj : steps) {
                    int stepNumber = stepIndex + 1;
                    // stepIndex goes negative only after wrapping past Integer.MAX_VALUE, and the
                    // code then throws instead of numbering rows wrongly.
                    if (stepIndex < 0) {
                        throw new ArithmeticException("Index overflow has happened.");
                    }
                    stepText = (String) stepObj;

                    LayoutInflater layoutInflater = getLayoutInflater();

                    eex.MediaBrowserCompat$CustomActionResultReceiver(layoutInflater, "layoutInflater");

                    // Inflated with attachToRoot false so the row gets the container's layout
                    // params, then added explicitly by addView below.
                    View row = layoutInflater.inflate(2131492950, stepsContainer, false);
                    TextView stepTextView = row.findViewById(R.id.label_step);
                    eex.MediaBrowserCompat$CustomActionResultReceiver(stepTextView, "stepLabel");
                    stepTextView.setText(String.valueOf(stepNumber));

                    TextView label = row.findViewById(2131296628);
                    eex.MediaBrowserCompat$CustomActionResultReceiver(label, "errorStep");

                    label.setText(stepText);

                    stepsContainer.addView(row);
                    stepIndex = stepNumber;
                }
            }
            // -1 means no icon, because build writes this key only for a non-null iconId. A
            // missing icon is set to GONE, so it takes no space.
            int iconId = args.getInt("icon_resource_id", -1);

            if (iconId != -1) {
                ImageView iconView = this.iconView;
                if (iconView == null) {
                    eex.read("icon");
                }
                iconView.setImageResource(iconId);
                iconView.setVisibility(View.VISIBLE);
            } else {
                ImageView iconView = this.iconView;
                if (iconView == null) {
                    eex.read("icon");
                }
                iconView.setVisibility(View.GONE);
            }

            // Read last, after the views are filled; getScreenName returns this value from now on,
            // even if it is null.
            this.trackingId = args.getString("tracking_id_key");
        }

        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        eex.IconCompatParcelizer(dialog, "dialog");

        super.onDismiss(dialog);

        RemoveNotificationViewModel viewModel = (RemoveNotificationViewModel) this.viewModel$delegate.getValue();
        NotificationSender removeNotificationUseCase = viewModel.removeNotificationUseCase;

        removeNotificationUseCase.execute(17);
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
    public final void clearCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    static {
        // The property handle for viewModel is kept only in this local variable; nothing else in
        // the class reads it.
        KProperty1 viewModelProperty = (KProperty1) efg.write(new efc(efg.MediaBrowserCompat$CustomActionResultReceiver(ErrorDialogFragment.class), "viewModel",
                "getViewModel()Lcom/telteno/ui/app/ErrorDialogViewModel;"));
        Companion = new Companion2((byte) 0);
    }

    public static final class Companion2 {
        private Companion2() {
        }

        /**
         * The byte is ignored; this just delegates to the private constructor.
         */
        public Companion2(byte marker) {
            this();
        }

        /**
         * Each set bit in or replaces one optional argument with null: 8 for steps, 16 for button
         * text, 32 for action, 64 for data and 128 for icon. For example, or = 48 (16|32) drops
         * both the text and the action, so the primary button keeps its layout visibility. No bit
         * touches title, description or trackingId.
         */
        public static Bundle create(String title, String description, String trackingId, ArrayList stepsList, String pBtnTxt, String pBtnAction, Uri pBtnData, Integer iconId, int or) {
            if ((or & 8) != 0) {
                stepsList = (ArrayList) null;
            }

            if ((or & 16) != 0) {
                pBtnTxt = (String) null;
            }

            if ((or & 32) != 0) {
                pBtnAction = (String) null;
            }

            if ((or & 64) != 0) {
                pBtnData = (Uri) null;
            }

            if ((or & 128) != 0) {
                iconId = (Integer) null;
            }

            return build(title, description, trackingId, stepsList, pBtnTxt, pBtnAction, pBtnData, iconId);
        }

        /**
         * title, description and trackingId are passed to eex.IconCompatParcelizer with their
         * names. The data Uri is stored as a string and the icon as an int, each only when
         * non-null, so readers see the data as null and the icon as -1.
         */
        private static Bundle build(String title, String description, String trackingId, ArrayList<String> stepsList, String pBtnTxt, String pBtnAction, Uri pBtnData, Integer iconId) {
            eex.IconCompatParcelizer(title, "title");
            eex.IconCompatParcelizer(description, "description");
            eex.IconCompatParcelizer(trackingId, "trackingId");

            Bundle args = new Bundle();
            args.putString("title_key", title);
            args.putString("description_key", description);
            args.putString("tracking_id_key", trackingId);
            args.putStringArrayList("steps_list_key", stepsList);
            args.putString("primary_button_text_key", pBtnTxt);
            args.putString("primary_button_intent_target_key", pBtnAction);

            if (pBtnData != null) {
                args.putString("primary_button_intent_data_key", pBtnData.toString());
            }

            if (iconId != null) {
                args.putInt("icon_resource_id", iconId.intValue());
            }

            return args;
        }
    }
}
