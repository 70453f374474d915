/*
 * Supplies a settings store keyed by DeepLinkKey, giving the superclass a fixed store identifier
 * and a default map built by createMap. The only default seeds INCREMENTING_DEEP_LINK_ID with
 * 1000.
 */
package app.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.core.eex;

public final class DeepLinkConfig extends SettingsStore2<DeepLinkConfig.DeepLinkKey> implements ConfigProvider {
  public DeepLinkConfig(Context context) {
    super(context, "23028257-b9cc-40ca-9b6a-e8b0fb35e531", (Map<DeepLinkKey, Object>)createMap(context));
  }
  
  private static Map<DeepLinkKey, Object> createMap(Context context) {
    eex.IconCompatParcelizer(context, "context");
    HashMap<Object, Object> hashMap = new HashMap<Object, Object>();
    hashMap.put(DeepLinkKey.INCREMENTING_DEEP_LINK_ID, Integer.valueOf(1000));
    return (Map)hashMap;
  }
  
  public enum DeepLinkKey implements CodeProvider {
    INCREMENTING_DEEP_LINK_ID;
    
    /**
     * The constructor sets this to 0, so every key reports code 0.
     */
    private final int code;
    
    DeepLinkKey() {
      this.code = 0;
    }
    
    @Override
    public final int getCode() {
      return this.code;
    }
  }
}
