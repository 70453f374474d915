package app.core;

import android.content.Context;
import android.content.Intent;
import app.core.dej;
import app.core.dep;
import app.core.dsa;

public final class ContextIntentAction implements dej {

    private Context context;
    private Intent intent;

    private ContextIntentAction() {
    }

    public ContextIntentAction(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }
    @Override
    public final Object IconCompatParcelizer(dep task) {
        return dsa.IconCompatParcelizer(this.context, this.intent, task);
    }
}
