package app.core;

import android.os.Bundle;

public interface SessionHandler {
    int getSessionCount();

    void record(String value, boolean firstFlag, boolean secondFlag);

    void restore(Bundle bundle);

    void setSessionId(String sessionId);
}
