/*
 * Binder stub that BrowserSettingsService hands to clients; it answers every query from that
 * service's static fields. isBankingEnabled also pushes a Signal onto resultSubject each time it
 * is asked while banking is on. setCallback stores the client's callback and, if search settings
 * already exist, hands them over at once.
 */
package com.telteno.ucf.services.browser.connection;

import com.telteno.ucf.interfaces.browser.SafeSearchSetting;

import app.core.AsyncResult;
import app.core.BrowserSettingsCallback;
import app.core.BrowserSettingsInterface;
import io.reactivex.Observer;
import app.core.Signal;

final class BrowserSettingsService$2 extends BrowserSettingsInterface.BrowserSettingsStub {
    BrowserSettingsService$2() {
    }

    @Override
    public final boolean isSafeSearchEnabled() {
        // Unboxes the static Boolean, so a value must be assigned before any client asks.
        return BrowserSettingsService.safeSearchEnabled.booleanValue();
    }

    @Override
    public final boolean isBankingEnabled() {
        if (BrowserSettingsService.bankingEnabled.booleanValue()) {
            Observer emitter = BrowserSettingsService.resultSubject;
            emitter.onNext(new AsyncResult.SuccessResult<>(Signal.INSTANCE));
        }
        return BrowserSettingsService.bankingEnabled.booleanValue();
    }

    @Override
    public final SafeSearchSetting[] getSearchSettings() {
        return BrowserSettingsService.searchSettings;
    }

    @Override
    public final void setCallback(BrowserSettingsCallback callback) {
        BrowserSettingsService.callback = callback;
        // A null settings array is not forwarded; the client then hears nothing here.
        if (getSearchSettings() != null) {
            BrowserSettingsService.callback.onSettings(getSearchSettings());
        }
    }
}
