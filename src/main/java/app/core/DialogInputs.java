package app.core;

import android.content.res.Resources;
import android.text.InputFilter;

import java.util.regex.Pattern;

/**
 * Inputs of the legacy dialogs in {@link DialogHelper.AlertFragment}: the entries of the list dialog
 * and the filters and the accepted form of the text-entry dialog (a code typed as visible text).
 */
final class DialogInputs {
    // A code of letters, digits and dashes; the OK button stays disabled until the text matches.
    static final Pattern inputPattern = Pattern.compile("[A-Z0-9-]+");

    // Letters are shown and kept in upper case, so the text matches the pattern as it is typed.
    static final InputFilter[] inputFilters = {new InputFilter.AllCaps()};

    private DialogInputs() {
    }

    // The first commit holds no entries for the list dialog (codes 307 and 7032): it shows none.
    static CharSequence[] listItems(Resources resources) {
        return new CharSequence[0];
    }
}
