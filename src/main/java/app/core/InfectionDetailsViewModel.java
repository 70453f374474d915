/*
 * Holds the state of one infection's detail screen and removes the selected file on request. The
 * constructor maps the antivirus state LiveData through IsActiveMapper into a Boolean and exposes
 * it as both isActive and removeVisible. It then starts the observation with execute. Removal runs
 * through onRemoveClicked, which removeInfection and LoadRequest.trigger also call. It logs a
 * tracking action and, if selectedFile holds a value, passes that value to the superclass's
 * removeFile.
 */
package app.core;

import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.antivirus.InfectedFile;

import app.core.ebh;
import app.core.edu;
import app.core.eex;
import androidx.lifecycle.MutableLiveData;

public final class InfectionDetailsViewModel extends InfectedFilesDeleteViewModel {
                  /**
                   * Empty until a caller sets it, and while it holds null onRemoveClicked only
                   * tracks.
                   */
                  final MutableLiveData<InfectedFile> selectedFile = new MutableLiveData();
                  final LiveData<Boolean> isActive;
                  final MutableLiveData<String> filePath = new MutableLiveData();
                  /**
                   * Logs the removal action and is set once, in the constructor.
                   */
                  private final AnalyticsTracker tracking;
                  /** The infection shown; the same LiveData as selectedFile. */
                  final MutableLiveData<InfectedFile> infectedFile = selectedFile;
                  /** The name to show for the infection; the same LiveData as filePath. */
                  final MutableLiveData<String> nameHolder = filePath;
                  /** Whether the remove button shows: the antivirus is active. */
                  LiveData<Boolean> removeVisible;
                  /** Asked again once the storage permission was granted. */
                  final LoadRequest loadRequest = new LoadRequest();

                  /** Runs the removal again, e.g. after the storage permission was granted. */
                  final class LoadRequest {
                                    /**
                                     * The argument is ignored, and each call repeats
                                     * onRemoveClicked with whatever selectedFile holds at that
                                     * moment.
                                     */
                                    public final void trigger(Object parameters) {
                                                      onRemoveClicked();
                                    }
                  }

                  /** The same as onRemoveClicked. */
                  public final void removeInfection() {
                                    onRemoveClicked();
                  }

                  public final void onRemoveClicked() {
                                    // Tracking happens before the null check, so a click with no
                                    // selected file is still logged.
                                    this.tracking.trackAction("av_scan_infection_details_view", "av_infection_detail_remove_action", null, null, false);
                                    Object value = this.selectedFile.getValue();
                                    InfectedFile cachedFile = (InfectedFile)(value == null ? null : value);
                                    if (cachedFile != null) {
                                                      removeFile(cachedFile);
                                    }

                  }

                  public InfectionDetailsViewModel(ScanViewModel2 removeInfectedFilesUseCase, ScanViewModel requestDeletePermissionUseCase, ScanStateRequest observeAVActiveUseCase, AnalyticsTracker tracking) {
                                    // The superclass receives the removal and permission use cases
                                    // first, and field initializers such as the aliases run after
                                    // it returns and before the checks below.
                                    super(removeInfectedFilesUseCase, requestDeletePermissionUseCase);
                                    eex.IconCompatParcelizer(removeInfectedFilesUseCase, "removeInfectedFilesUseCase");
                                    eex.IconCompatParcelizer(requestDeletePermissionUseCase, "requestDeletePermissionUseCase");
                                    eex.IconCompatParcelizer(observeAVActiveUseCase, "observeAVActiveUseCase");
                                    eex.IconCompatParcelizer(tracking, "tracking");
                                    this.tracking = tracking;
                                    LiveData source = observeAVActiveUseCase.state;
                                    edu mapper = (edu)IsActiveMapper.INSTANCE;
                                    this.isActive = LiveDataTransformationsKt.map(source, mapper);
                                    // Must follow the assignment above, because placed earlier it
                                    // would copy null into removeVisible.
                                    this.removeVisible = this.isActive;
                                    // Runs last, after isActive has been built over
                                    // observeAVActiveUseCase.state.
                                    observeAVActiveUseCase.execute(ebh.read);
                  }
}
