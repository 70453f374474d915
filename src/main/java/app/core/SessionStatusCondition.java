package app.core;

import android.os.Bundle;

public final class SessionStatusCondition implements Producer {
    private ConfigBuilder config;
    private Bundle bundle;

    private SessionStatusCondition() {
    }

    public SessionStatusCondition(ConfigBuilder config, Bundle bundle) {
        this.config = config;
        this.bundle = bundle;
    }

    @Override
    public final Object produce() {
        ConfigBuilder configBuilder = this.config;
        Bundle bundle = this.bundle;
        int sessionId = bundle.getInt("session_id");
        if (sessionId == 0) {
            return true;
        }
        boolean containsId = configBuilder.sessions.containsKey(sessionId);
        if (!containsId) {
            return true;
        }
        Window2 window = (Window2) configBuilder.sessions.get(sessionId);
        if (window.info.status == 6) {
            return false;
        }
        int status = bundle.getInt(androidx.appcompat.R.if_.write("status", ConfigBuilder.keySuffix(bundle)));
        int sessionWindowStatus = window.info.status;
        return !SessionStatusCheck.matches(sessionWindowStatus, status);
    }
}
