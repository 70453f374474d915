/*
 * Observer of the view model's deleteState LiveData that acts on a single case. When the state is
 * PERMISSION_NEEDED, it has the fragment open its permission prompt through initTimeRange. Every
 * other state, and null, leaves the screen unchanged.
 */
package app.core;

import android.telephony.cdma.CdmaCellLocation;
import android.view.KeyEvent;
import android.widget.ExpandableListView;

import androidx.lifecycle.Observer;

final class ScanStateObserver<T> implements Observer {
    private static char[] textData = new char[]{};
    private static long textKey = -7612216880131485340L;
    /**
     * The fragment whose permission prompt is opened; set once in the constructor.
     */
    private ScanHistoryDetailsFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        InfectedFilesDeleteViewModel.DeleteState deleteState = (InfectedFilesDeleteViewModel.DeleteState)obj;
        char key = (char) (KeyEvent.keyCodeFromString("") + 64429);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        decodeText(key,
                packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1,
                (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 25).intern();
        // The null check must come first, because a switch on a null enum reference throws
        // NullPointerException.
        if (deleteState != null) {
            switch (deleteState) {
                case PERMISSION_NEEDED:
                    // The prompt receives ClearInfectionsAction, which writes to the view model's
                    // permissionGranted when invoked.
                    ScanHistoryDetailsFragment.initTimeRange(this.fragment);
                    break;
            }
        }
    }

    // Decodes an encoded string from textData.
    private static String decodeText(char c, int i, int i1) {
        if (textData.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        // Reads textData[i] through textData[i + i1 - 1]; a range past the end throws
        // ArrayIndexOutOfBoundsException.
        char[] chars = new char[i1];
        int index = 0;
        while (index < i1) {
            chars[index] = (char) (int) (textData[i + index] ^ index * textKey ^ c);
            index++;
        }
        return new String(chars);
    }

    ScanStateObserver(ScanHistoryDetailsFragment scanHistoryDetailsFragment) {
        super();
        this.fragment = scanHistoryDetailsFragment;
    }
}
