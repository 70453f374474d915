/*
 * Turns the session-state bundles from a syncPacks reply into a list of pack names. Each bundle is
 * parsed with the app package name and only its first pack state is used. Names whose status is 1,
 * 7, 2 or 3 are kept, and the list, possibly empty, completes taskSource.
 */
package app.core;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class SessionStatesCallback extends BaseCallback<List<String>> {
    private ObserveNetworkStateChangeUseCase.ServiceSession session;

    SessionStatesCallback(ObserveNetworkStateChangeUseCase.ServiceSession session, TaskSource taskSource) {
        super(session, taskSource);
        this.session = session;
    }

    @Override
    public final void onGetSessionStates(List<Bundle> list) {
        super.onGetSessionStates(list);
        ObserveNetworkStateChangeUseCase.ServiceSession session = this.session;
        List<String> arrayList = new ArrayList<>();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // Only the first value of the parsed pack map is taken, and any further packs in the
            // same bundle are ignored.
            Iterator<?> packStates = AssetPackStates.parse(list.get(i), session.appPackageName, new ArrayList<>(), PackStateKeys.DEFAULT).packStates.values().iterator();
            PackState packState = packStates.hasNext() ? (PackState) packStates.next() : null;
            if (packState == null) {
                LogUtil.Logger logger = ObserveNetworkStateChangeUseCase.ServiceSession.LOG;
                Object[] args = new Object[0];
                if (Log.isLoggable("PlayCore", Log.ERROR)) {
                    LogUtil.Logger.format(logger.tag, "onGetSessionStates: Bundle contained no pack.", args);
                }
                // A bundle without packs is logged and skipped instead of failing the whole
                // result.
                continue;
            }
            if (packState.status == 1 || packState.status == 7 || packState.status == 2 || packState.status == 3) {
                arrayList.add(packState.name);
            }
        }
        this.taskSource.completer.setResult(arrayList);
    }
}
