/*
 * Builds and hosts the app's dialogs through a DialogFragment subclass. The subclass picks the
 * kind of dialog from the "dialogtype" and "dialogcode" integers in its arguments bundle:
 * progress, message, list, text-input, a non-cancelable progress-bar counter, or a time picker.
 * The text field, progress bar and message view live in static fields of the outer class. That
 * lets the separate show listener and text watcher read the field's text and set the positive
 * button's enabled state. Every click on a button, cancel and dismiss ends in releaseCallback,
 * which drops the stored callback. Two static counters are stepped modulo 128 on many calls, and
 * their parity picks between branches.
 */
package app.core;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

@Deprecated
public final class DialogHelper {
    /**
     * Static, so it is shared by every AlertFragment instance. It is only set in the type-6 branch
     * of onCreateDialog, where its maximum becomes the "param1" argument.
     */
    static ProgressBar progressBar;
    /**
     * Static and shared across fragments. It holds the field of the type-5, code-400 dialog and is
     * read by DialogShowListener and InputWatcher. When the arguments carry no "dialogcontent",
     * its old text seeds the next field.
     */
    static EditText inputField;
    /**
     * Found in the same layout as progressBar, in the type-6 branch only.
     */
    static TextView messageView;
    public String tag;
    /**
     * Set to 1 by the tagged constructor; the no-argument constructor leaves the int default of 0.
     */
    private int mode;

    public interface Callback {
        void onResult();
    }

    /**
     * Serves as the click, cancel and dismiss listener of the dialogs it builds, so all user exits
     * from a dialog come back to this fragment.
     */
    public static class AlertFragment extends DialogFragment implements DialogInterface.OnClickListener,
            DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
        /**
         * Each update adds a constant to one counter and stores the remainder mod 128 in the
         * other, so both stay in 0..127. For example, branchSeed 1 plus 53 gives 54, which is
         * stored as branchState, and its even parity picks a branch.
         */
        static int branchState;
        static int branchSeed = 1;
        /**
         * Subtracted from every character in decode after the per-call offset has been added.
         */
        private static int decodeOffset = 92;
        /**
         * When non-null, releaseCallback nulls it, so it is dropped on the first button click,
         * cancel or dismiss.
         */
        private Callback callback;
        /**
         * Passed unchanged to TimePickerDialog in the type-9, code-800 branch, so a null value
         * means no time-set notification.
         */
        private TimePickerDialog.OnTimeSetListener timeSetListener;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog = getDialog();
            if (dialog == null) {
                // getArguments() must be non-null here. A missing "dialogtype" reads as 0 and
                // falls to the default branch, which builds DialogFragment's plain dialog.
                switch (getArguments().getInt("dialogtype")) {
                    case 1:
                        {
                            dialog = new ProgressDialog(getActivity());
                            getArguments().getInt("dialogcode");
                            break;
                        }
                    case 2:
                        {
                            String title = getResources().getString(2131886798);
                            getArguments().getInt("dialogcode");
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            // Making this fragment the positive button's listener routes a press
                            // to onClick with which == -1 (DialogInterface.BUTTON_POSITIVE), which
                            // releases the callback.
                            builder.setPositiveButton(2131887012, this).setTitle(title).setIcon(2131231060);
                            builder.setMessage(null);
                            dialog = builder.create();
                            break;
                        }
                    case 3:
                        {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            StringBuffer stringBuffer = new StringBuffer();
                            getResources();
                            getArguments().getInt("dialogcode");
                            dialog = builder.setMessage(stringBuffer.toString()).create();
                            break;
                        }
                    case 4:
                        {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            int code = getArguments().getInt("dialogcode");
                            // Code 302 lists the "param1" string list. For other codes, the parity
                            // of branchSeed + 53 picks which code gets DialogInputs.listItems.
                            // Even parity selects 307, odd selects 7032, and any other code gets a
                            // dialog with no items. Trace: with branchSeed at 1, 1 + 53 = 54 is
                            // even, so only code 307 shows the list.
                            if (code != 302) {
                                int i1 = branchSeed + 53;
                                branchState = i1 % 128;
                                if (i1 % 2 == 0 ? code != 307 : code != 7032) {
                                    if (code != 304 && code != 305) {
                                        int i2 = branchState + 121;
                                        branchSeed = i2 % 128;
                                        int i3 = i2 % 2;
                                    }
                                } else {
                                    builder.setItems(DialogInputs.listItems(getResources()), this);
                                }
                            } else {
                                FragmentActivity activity = getActivity();
                                // Item taps reach onClick with which set to the item position (0
                                // or more), which returns without releasing the callback.
                                builder.setAdapter(new ArrayAdapter<>(activity, android.R.layout.select_dialog_item,
                                        getArguments().getStringArrayList("param1")), this);
                            }
                            dialog = builder.create();
                            break;
                        }
                    case 5:
                        {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            String content = getArguments().getString("dialogcontent");
                            // Fallback order for the initial text: the "dialogcontent" argument,
                            // then the text of the previous static inputField (for example after
                            // the dialog is recreated), then an empty string.
                            if (content == null) {
                                EditText field = inputField;
                                if (field != null) {
                                    content = field.getText().toString();
                                } else {
                                    content = "";
                                }
                            }
                            // Only code 400 builds the text-input dialog; every other code under
                            // type 5 falls back to DialogFragment's default dialog.
                            if (getArguments().getInt("dialogcode") != 400) {
                                dialog = super.onCreateDialog(savedInstanceState);
                                break;
                            }
                            int padding = (int) getResources().getDimension(2131165289);
                            // Replaces the shared static reference. The old field's text must
                            // already have been copied into content above, or it would be lost.
                            inputField = new EditText(getActivity());
                            // 145 is InputType.TYPE_CLASS_TEXT (1) combined with
                            // TYPE_TEXT_VARIATION_VISIBLE_PASSWORD (0x90), which shows plain text
                            // without suggestions.
                            inputField.setInputType(145);
                            inputField.setFilters(DialogInputs.inputFilters);
                            // The watcher is attached before setText, so setText fires it too.
                            // InputWatcher does nothing then, because getDialog() is not yet an
                            // AlertDialog.
                            inputField.addTextChangedListener(new InputWatcher(this));
                            inputField.setText(content);
                            EditText editText = inputField;
                            // Places the cursor after the last character of the prefilled text.
                            editText.setSelection(editText.getText().length());
                            inputField.setPadding(padding, padding, padding, padding);
                            builder.setView(inputField);
                            dialog = builder.create();
                            // Dialog buttons exist only once the dialog is shown, so the initial
                            // enabled state of the positive button is set from the show listener
                            // rather than here.
                            dialog.setOnShowListener(new DialogShowListener(this));
                            break;
                        }
                    case 6:
                        dialog = new Dialog(getActivity());
                        dialog.setContentView(2131493055);
                        progressBar = (ProgressBar) dialog.findViewById(2131297014);
                        messageView = (TextView) dialog.findViewById(2131297015);
                        messageView.setText(String.format("", Integer.valueOf(0),
                                Integer.valueOf(getArguments().getInt("param1"))));
                        progressBar.setMax(getArguments().getInt("param1"));
                        // Blocks the back key and outside taps at both the dialog and the fragment
                        // level, so the counter dialog closes only when code dismisses it.
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        setCancelable(false);
                        break;
                    case 7:
                        {
                            getResources();
                            getArguments().getInt("dialogcode");
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setTitle(null).setMessage(null);
                            dialog = builder.create();
                            break;
                        }
                    case 9:
                        // Only code 800 gets a time picker. "param1" is the hour and "param2" the
                        // minute, and the 24-hour clock follows the device setting. Other type-9
                        // codes get the default dialog.
                        if (getArguments().getInt("dialogcode") == 800) {
                            FragmentActivity activity = getActivity();
                            TimePickerDialog.OnTimeSetListener onTimeSetListener = this.timeSetListener;
                            int hour = getArguments().getInt("param1");
                            dialog = new TimePickerDialog(activity, onTimeSetListener, hour, getArguments().getInt("param2"),
                                    DateFormat.is24HourFormat(getActivity()));
                            break;
                        }
                        dialog = super.onCreateDialog(savedInstanceState);
                        break;
                    default:
                        {
                            dialog = super.onCreateDialog(savedInstanceState);
                            int i = branchSeed + 111;
                            branchState = i % 128;
                            int i1 = i % 2;
                            break;
                        }
                }
            }
            // Runs for every branch and for a reused dialog, so no dialog here closes on an
            // outside tap.
            dialog.setCanceledOnTouchOutside(false);
            // Keeps the fragment across configuration changes. onDestroyView depends on this flag
            // to detach the dismiss listener.
            setRetainInstance(true);
            return dialog;
        }

        /**
         * Uses matches(), so the whole string, not a substring, must fit
         * DialogInputs.inputPattern. A null str would throw in matcher, but callers always pass
         * toString() output.
         */
        static boolean isValidInput(String str) {
            int i = branchSeed + 19;
            branchState = i % 128;
            boolean matches;
            if (i % 2 == 0) {
                matches = DialogInputs.inputPattern.matcher(str).matches();
            } else {
                matches = DialogInputs.inputPattern.matcher(str).matches();
                int length = ((Object[]) null).length;
            }
            return matches;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            int shift = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1;
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            decode(shift,
                    (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 188,
                    8 - TextUtils.indexOf("", '0', 0),
                    new char[]{}, true)
                    .intern();
            // -3, -2 and -1 are the neutral, negative and positive buttons. Any button falls
            // through to releaseCallback. A list-item index (0 or more) returns early and keeps
            // the callback.
            if (which != -3) {
                int i = branchSeed + 63;
                branchState = i % 128;
                int i1 = i % 2;
                if (which != -2 && which != -1) {
                    if (getArguments().getInt("dialogtype") == 4) {
                        getTag();
                        if (callback != null) {
                            int i2 = branchSeed + 119;
                            branchState = i2 % 128;
                            int i3 = i2 % 2;
                            int y = -16777215 - Color.rgb(0, 0, 0);
                            int x = 189 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            decode(y, x,
                                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 9,
                                    new char[]{}, true).intern();
                        }
                    }
                    return;
                }
            }
            getTag();
            releaseCallback();
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            int i = branchSeed + 71;
            branchState = i % 128;
            int i1 = i % 2;
            int shift = (ViewConfiguration.getTapTimeout() >> 16) + 1;
            int offset = 188 - TextUtils.lastIndexOf("", '0', 0);
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            decode(shift, offset,
                    (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 9,
                    new char[]{}, true)
                    .intern();
            getTag();
            releaseCallback();
            super.onCancel(dialog);
            int i2 = branchSeed + 117;
            branchState = i2 % 128;
            int i3 = i2 % 2;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            int i = branchSeed + 105;
            branchState = i % 128;
            int i1 = i % 2;
            getTag();
            decode(View.getDefaultSize(0, 0) + 1, 189 - View.resolveSizeAndState(0, 0, 0),
                    9 - View.MeasureSpec.getSize(0),
                    new char[]{}, true)
                    .intern();
            getTag();
            releaseCallback();
            super.onDismiss(dialog);
            int i2 = branchSeed + 1;
            branchState = i2 % 128;
            int i3 = i2 % 2;
        }

        @Override
        public void onDestroyView() {
            int i = branchState + 89;
            branchSeed = i % 128;
            if (i % 2 == 0) {
                decode(1 % Color.green(0), View.MeasureSpec.getMode(1) * 6338,
                        25 << ViewConfiguration.getKeyRepeatDelay() - 98,
                        new char[]{},
                        false).intern();
                // With no dialog there is no listener to detach, so only the superclass teardown
                // runs.
                if (getDialog() == null) {
                    super.onDestroyView();
                    return;
                }
            } else {
                decode(Color.green(0) + 1, View.MeasureSpec.getMode(0) + 189,
                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 9,
                        new char[]{},
                        true).intern();
                if (getDialog() == null) {
                    super.onDestroyView();
                    return;
                }
            }
            // On a retained fragment, clearing the dismiss listener keeps view teardown from
            // reaching onDismiss. Without it, releaseCallback and DialogFragment's dismiss
            // handling would run while only the view is being recreated.
            if (getRetainInstance()) {
                getDialog().setOnDismissListener(null);
                int i1 = branchSeed + 101;
                branchState = i1 % 128;
                int i2 = i1 % 2;
            }
            super.onDestroyView();
        }

        /**
         * Idempotent for the callback: the first call nulls it, and later calls only step the
         * counters.
         */
        private void releaseCallback() {
            if (callback != null) {
                int i = branchState + 113;
                branchSeed = i % 128;
                (i % 2 == 0
                        ? decode(0 - KeyEvent.getDeadChar(1, 1),
                        25656 >> KeyEvent.normalizeMetaState(1), 90 - Color.alpha(1),
                        new char[]{},
                        false)
                        : decode(1 - KeyEvent.getDeadChar(0, 0),
                        KeyEvent.normalizeMetaState(0) + 189, Color.alpha(0) + 9,
                        new char[]{},
                        true)).intern();
                // Nulling the reference stops the fragment from holding the callback after the
                // dialog has been closed.
                callback = null;
            }
            int i = branchState + 9;
            branchSeed = i % 128;
            if (i % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }

        /**
         * Same whole-string pattern test as isValidInput; DialogShowListener uses it for the first
         * check when the dialog appears.
         */
        static boolean isValidInitialInput(String str) {
            int i = branchState + 119;
            branchSeed = i % 128;
            boolean matches;
            if (i % 2 != 0) {
                matches = DialogInputs.inputPattern.matcher(str).matches();
            } else {
                matches = DialogInputs.inputPattern.matcher(str).matches();
                ((AlertFragment) null).superHashCode();
            }
            int i1 = branchSeed + 109;
            branchState = i1 % 128;
            if (i1 % 2 == 0) {
                return matches;
            }
            ((AlertFragment) null).superHashCode();
            return matches;
        }

        // Decodes an obfuscated string literal: shifts, rotates and optionally reverses the characters.
        private static String decode(int shift, int offset, int length, char[] encoded, boolean reverse) {
            if (encoded.length == 0) {
                return ""; // the hidden string is empty in this source
            }
            char[] decoded = new char[length];
            for (int index = 0; index < length; index++) {
                decoded[index] = (char) (encoded[index] + offset);
                decoded[index] -= decodeOffset;
            }
            if (shift > 0) {
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                // The first arraycopy moves the leading shift characters to the tail; the second
                // moves the remaining rest characters to the front.
                int rest = length - shift;
                System.arraycopy(copy, 0, decoded, rest, shift);
                System.arraycopy(copy, shift, decoded, 0, rest);
            }
            if (reverse) {
                int i = branchSeed + 41;
                branchState = i % 128;
                int i1 = i % 2;
                char[] reversed = new char[length];
                int index = 0;
                while (index < length) {
                    int i2 = branchState + 77;
                    branchSeed = i2 % 128;
                    if (i2 % 2 == 0) {
                        reversed[index] = decoded[(length >>> index) * 0];
                        index += 80;
                        continue;
                    }
                    // Position index receives the character mirrored from the end, decoded[length
                    // - 1 - index].
                    reversed[index] = decoded[length - index - 1];
                    index++;
                }
                decoded = reversed;
            }
            String result = new String(decoded);
            int i = branchState + 21;
            branchSeed = i % 128;
            int i1 = i % 2;
            return result;
        }

        private int superHashCode() {
            // Returns the inherited hashCode of this fragment.
            return super.hashCode();
        }
    }

    /**
     * Stores the tag and sets mode to 1; the no-argument constructor below sets neither field.
     */
    public DialogHelper(String tag) {
        this.tag = tag;
        this.mode = 1;
    }

    public DialogHelper() {
    }
}
