package app.core;

import android.content.Context;

public final class PushClientIdStore
  extends BasePreferences<CodeProvider>
{
  public PushClientIdStore(Context paramContext)
  {
    super(paramContext, "");
  }

  /** The stored string of the key (getStringValue under the name PushRegistrar uses). */
  public final String readString(CodeProvider key)
  {
    return getStringValue(key);
  }

  /** The stored string of the key, as FcmManager reads it. */
  public final String get(CodeProvider key)
  {
    return getStringValue(key);
  }

  /** Writes all the entries in one batch (putAll under the name PushRegistrar uses). */
  public final void writeAll(java.util.Map<CodeProvider, Object> entries)
  {
    putAll(entries);
  }

  /** Starts a batch of writes (FcmManager's load before it saves a registration). */
  public final void load()
  {
    beginBatch();
  }
  
  public static enum ClientIdKey
    implements CodeProvider
  {
    PUSH_CLIENT_ID(0),  FCM_CLIENT_ID(1),  FCM_REGISTRATION_APP_VERSION(2),  FCM_SENDER_ID(3);
    
    private final int code;
    
    private ClientIdKey(int paramInt)
    {
      this.code = paramInt;
    }
    
    @Override
    public final int getCode()
    {
      return this.code;
    }
  }
}
