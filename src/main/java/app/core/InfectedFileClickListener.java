/*
 * Handles a tap on one row of an infected-files list. When the row's file still exists, it logs an
 * analytics event tagged with the row's display name. It then asks the shared view model to
 * navigate to the infection details dialog for that file. The adapter builds a new listener on
 * every bind, so the file and label it captures are those of the entry bound at that moment.
 */
package app.core;

import android.view.View;

import com.telteno.ucf.interfaces.antivirus.InfectedFile;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

final class InfectedFileClickListener implements View.OnClickListener {
    private String displayName;
    private InfectedFile infectedFile;
    private ScanHistoryDetailsFragment.InfectedFilesAdapter adapter;

    @Override
    public final void onClick(View view) {
        ScanHistoryViewModel scanHistoryViewModel;
        InfectedFile infectedFile;
        // Rows whose file no longer exists do nothing on tap; the adapter also hides their select
        // icon.
        if (this.infectedFile.exists()) {
            scanHistoryViewModel = ScanHistoryDetailsFragment.InfectedFilesAdapter.getViewModel(this.adapter);
            infectedFile = this.infectedFile;
            Intrinsics.checkExpressionValueIsNotNull((Object)infectedFile, "infectedFile");
            String str2 = this.displayName;
            // The display name is the same text the adapter shows as the row title, so the
            // analytics event and the dialog get the same label.
            JSONObject eventData = scanHistoryViewModel.analytics.createEventData("infection_name", str2);
            scanHistoryViewModel.analytics.trackEvent("av_scan_history_details_view",
                    "av_infection_detail_show_selected_infection_action", eventData, null, false);
            scanHistoryViewModel.navigation.setValue(new NavigationParams(Screen.AV_INFECTION_DETAILS_DIALOG, (InfectionDetailsFragment.Companion.createArgs(infectedFile, str2))));
        }
    }

    InfectedFileClickListener(String str, InfectedFile infectedFile, ScanHistoryDetailsFragment.InfectedFilesAdapter infectedFilesAdapter) {
        super();
        this.displayName = str;
        this.infectedFile = infectedFile;
        this.adapter = infectedFilesAdapter;
    }
}
