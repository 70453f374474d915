package app.core;

import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues;

import io.reactivex.observers.DisposableObserver;
import kotlin.Unit;

/**
 * Publishes the Xiaomi instructions' knowledge-base link each time the Cosmos settings arrive with
 * one; a Cosmos error is passed on as it is.
 */
public final class ObserveXiaomiKnowledgeBaseUrlChangesInCosmosUseCase extends ObservableTask<Unit, String> {
    /** The published links; the same LiveData as result. */
    public final LiveDataHolder<AsyncResult<String>> asLiveData = this.liveData;
    private final CosmosClient cosmos;
    private final DisposableObserver<AsyncResult<CosmosMergedValues>> subscriber =
            new DisposableObserver<AsyncResult<CosmosMergedValues>>() {
                @Override
                public void onNext(AsyncResult<CosmosMergedValues> result) {
                    if (result instanceof AsyncResult.SuccessResult) {
                        CosmosMergedValues values = ((AsyncResult.SuccessResult<CosmosMergedValues>) result).value;
                        String link = values == null || values.android == null
                                || values.android.uiSettings == null || values.android.uiSettings.xiaomi == null
                                ? null : values.android.uiSettings.xiaomi.telteno_xiaomi_instructions_knowledge_base_link;
                        if (link != null) {
                            asLiveData.postValue(new AsyncResult.SuccessResult<>(link));
                        }
                    } else if (result instanceof AsyncResult.ErrorResult) {
                        asLiveData.postValue(new AsyncResult.ErrorResult(((AsyncResult.ErrorResult) result).exception));
                    }
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {
                }
            };

    public ObserveXiaomiKnowledgeBaseUrlChangesInCosmosUseCase(CosmosClient cosmos) {
        this.cosmos = cosmos;
    }

    @Override
    public void execute(Unit parameters) {
        cosmos.subscribeMergedValues(subscriber);
    }

    @Override
    public void onCleared() {
        subscriber.dispose();
    }
}
