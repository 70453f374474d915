package app.core;

import android.os.Bundle;

/**
 * Key, value and flag settings, readable directly or fetched through Result callbacks.
 */
public interface SettingsProvider extends BaseController {
    int getIntValue();

    boolean isFlagSet();

    void fetchString(Callback<AsyncResult<String>> callback);

    void fetchValue(Callback<AsyncResult<String>> callback);

    void fetchBundle(Callback<AsyncResult<Bundle>> callback);

    void setKey(String key);

    String getKey();

    void setValue(String value);

    void setFlag(boolean flag);
}
