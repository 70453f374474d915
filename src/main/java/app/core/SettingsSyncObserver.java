package app.core;

import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Takes the content-blocking settings of the settings server (cosmos) into the browsing settings:
 * whether content blocking is on and which categories are allowed. The browsing settings' own
 * listeners then update the engine.
 */
public final class SettingsSyncObserver implements Observer<AsyncResult<CosmosMergedValues>> {
    private final BrowsingSettings settings;

    public SettingsSyncObserver(BrowsingSettings settings) {
        this.settings = settings;
    }

    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public final void onNext(AsyncResult<CosmosMergedValues> result) {
        if (!(result instanceof AsyncResult.SuccessResult)) {
            return;
        }
        CosmosMergedValues values = ((AsyncResult.SuccessResult<CosmosMergedValues>) result).data;
        if (values == null || values.common == null || values.common.content == null) {
            return;
        }
        CosmosMergedValues.Common.Content content = values.common.content;
        settings.load();
        if (content.allowedCategories != null) {
            BrowsingSettings.CategoryHolder holder = new BrowsingSettings.CategoryHolder();
            holder.categories.putAll(content.allowedCategories);
            settings.putObject(BrowsingSettings.SettingKey.BLOCKING_CATEGORIES, holder, BrowsingSettings.CategoryHolder.class);
        }
        settings.setBoolean(BrowsingSettings.SettingKey.CONTENT_BLOCKING_ENABLED, content.enabled);
        settings.save();
    }

    @Override
    public final void onError(Throwable e) {
    }

    @Override
    public final void onComplete() {
    }
}
