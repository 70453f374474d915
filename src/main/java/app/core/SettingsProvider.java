package app.core;

import android.os.Bundle;

import io.reactivex.Observer;

/**
 * Key, value and flag settings, readable directly or fetched through Result callbacks.
 */
public interface SettingsProvider extends BaseController {
    int getIntValue();

    boolean isFlagSet();

    void fetchString(Observer<AsyncResult<String>> callback);

    void fetchValue(Observer<AsyncResult<String>> callback);

    void fetchBundle(Observer<AsyncResult<Bundle>> callback);

    void setKey(String key);

    String getKey();

    void setValue(String value);

    void setFlag(boolean flag);
}
