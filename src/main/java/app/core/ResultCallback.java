package app.core;

import android.os.Bundle;

public interface ResultCallback {
    void onError();

    void onResult(Bundle bundle);
}
