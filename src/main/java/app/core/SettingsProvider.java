package app.core;

import android.os.Bundle;

/**
 * Key, value and flag settings, readable directly or fetched through Result callbacks.
 */
public interface SettingsProvider extends BaseController {
    int getIntValue();

    boolean isFlagSet();

    void fetchString(Callback<Result<String>> callback);

    void fetchValue(Callback<Result<String>> callback);

    void fetchBundle(Callback<Result<Bundle>> callback);

    void setKey(String key);

    String getKey();

    void setValue(String value);

    void setFlag(boolean flag);
}
