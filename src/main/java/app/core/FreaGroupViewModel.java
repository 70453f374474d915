/*
 * Republishes frea's group LiveData as AsyncResult success values on a mediator that getGroupData
 * exposes. Each execute call swaps the mediator's source to the current group LiveData and can
 * publish the value it already holds at once. After that, every later non-null value is published
 * and then headerTriple is invoked.
 */
package app.core;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.telteno.ucf.interfaces.frea.FreaGroupData;

import kotlin.Unit;

public final class FreaGroupViewModel extends BaseViewModel {
    private final Frea frea;
    private LiveData<FreaGroupData> currentSource;
    private final HeaderTriple headerTriple;

    public FreaGroupViewModel(final Frea frea, final HeaderTriple compareFreaAndMSPDateUseCase)
        {
            super();
            Intrinsics.IconCompatParcelizer(frea, "frea");
            Intrinsics.IconCompatParcelizer(compareFreaAndMSPDateUseCase, "compareFreaAndMSPDateUseCase");
            this.frea = frea;
            this.headerTriple = compareFreaAndMSPDateUseCase;
        }

    /** The group data results, under the name the group screen reads. */
    @SuppressWarnings("unchecked")
    public final LiveData<AsyncResult<FreaGroupData>> getGroupData() {
        // The double cast only retypes the mediator, so its values must be AsyncResult instances,
        // as execute and the observer ensure.
        return (LiveData<AsyncResult<FreaGroupData>>) (LiveData<?>) this.mediatorLiveData;
    }

    @Override
    public final void execute(final Object obj) {
        // The argument must be a Boolean; true publishes the value the group LiveData already
        // holds before waiting for changes.
        final boolean b = (Boolean) obj;
        final LiveData<FreaGroupData> currentSource = this.currentSource;
        if (currentSource != null) {
            // Detach the previous source from the result
            LiveData source = currentSource;
            if (source != null) {
                // MediatorLiveData rejects re-adding the same LiveData with another observer, so
                // the old source is removed first; otherwise a repeated execute on the same
                // LiveData would throw IllegalArgumentException.
                this.mediatorLiveData.removeSource(source);
            }
        }
        this.currentSource = frea.getFreaGroupLiveData();
        if (b) {
            final Object data = this.frea.getFreaGroupLiveData().getValue();
            final FreaGroupData freaGroupData = (FreaGroupData) (data == null ? null : data);
            if (freaGroupData != null) {
                this.mediatorLiveData.setValue(new AsyncResult.SuccessResult<>(freaGroupData));
            }
        }
        this.mediatorLiveData.addSource(this.frea.getFreaGroupLiveData(), new FreaGroupViewModel.FreaGroupChangeObserver(this));
    }

    static final class FreaGroupChangeObserver implements Observer<FreaGroupData> {
        private FreaGroupViewModel viewModel;

        FreaGroupChangeObserver(final FreaGroupViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public final void onChanged(final FreaGroupData freaGroupData) {
            // Null values are skipped, so neither the result nor headerTriple is touched.
            if (freaGroupData != null) {
                this.viewModel.mediatorLiveData.setValue(new AsyncResult.SuccessResult<>(freaGroupData));
                this.viewModel.headerTriple.invoke(Unit.INSTANCE);
            }
        }
    }
}
