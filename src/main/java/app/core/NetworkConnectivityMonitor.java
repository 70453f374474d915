/*
 * Reports the device's network state through ServiceControl by reading the active network from
 * ConnectivityManager and sorting it into none (0), connected (1) or roaming (4). networkState
 * combines that type with a mobile-network check, and for a roaming network with the
 * NETWORK_TO_USE mode kept in NetworkStore. A monitoring flag is toggled by
 * startMonitoring/stopMonitoring under this object's lock, and several lifecycle methods delegate
 * to those. The static slot and counter fields are rewritten mod 128 by most methods and are
 * shared by every instance.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class NetworkConnectivityMonitor
  implements ServiceControl
{
  /**
   * Subtracted from every char in decode after paramInt2 is added, so each char moves by paramInt2
   * - 158.
   */
  private static int charShift = 158;
  /**
   * slot and counter are static and are changed without a lock, so calls from any instance or
   * thread affect the parity tests in networkState and isConnected.
   */
  private static int slot = 1;
  private static int counter;
  /**
   * Read and written only inside synchronized (this) blocks, so start, stop and isMonitoring see
   * one consistent value.
   */
  private boolean monitoring = false;
  private final Context context;
  private final NetworkStore networkStore;
  
  public NetworkConnectivityMonitor(Context paramContext)
  {
    this.context = paramContext;
    this.networkStore = new NetworkStore(this.context);
  }
  
  /**
   * Returns 2 when the requested code matches and mobile data is up, otherwise a value derived
   * from getNetworkType; for example, with counter 0 and paramInt 104 plus connected mobile data,
   * the result is 2.
   */
  @Override
  public final int networkState(int paramInt)
  {
    int i = counter + 7;
    slot = i % 128;
    int result = 2;
    int networkType;
    int mobileMatched;
    matched:
    {
      notMatched:
      {
        // The parity of counter + 7 picks which code counts as a mobile request: 0 when even, 104
        // when odd, so counter 0 gives 7, which is odd and needs 104.
        if (i % 2 == 0)
        {
          networkType = getNetworkType();
          if (paramInt != 0) {
            break notMatched;
          }
        }
        else
        {
          networkType = getNetworkType();
          if (paramInt != 104) {
            break notMatched;
          }
        }
        NetworkInfo localNetworkInfo;
        try
        {
          // Type 0 is the mobile network; the catch only rethrows, so any failure from the service
          // reaches the caller.
          localNetworkInfo = ((ConnectivityManager)this.context.getSystemService("connectivity")).getNetworkInfo(0);
        }
        catch (Exception localException)
        {
          throw localException;
        }
        // Connecting counts as well as connected; on this path result keeps its initial value 2.
        if ((localNetworkInfo != null) && (localNetworkInfo.isConnectedOrConnecting()))
        {
          slot = (counter + 103) % 128;
          mobileMatched = 1;
          break matched;
        }
      }
      mobileMatched = 0;
    }
    if (mobileMatched == 0)
    {
      // Type 0 (no network) and type 1 skip to result = networkType, so 0 returns 0 and 1 returns
      // 1; any type other than 0, 1 or 4 returns 0.
      if (networkType != 0)
      {
        slot = (counter + 71) % 128;
        if (networkType != 1)
        {
          if (networkType == 4)
          {
            counter = (slot + 115) % 128;
            // For a roaming network, codes 101 and 103 to 105 give 1, 102 gives 1 only when the
            // stored mode is ALL_OPERATORS and 2 otherwise, and any other code gives 0.
            switch (paramInt)
            {
            case 101: 
            case 103: 
            case 104: 
            case 105: 
              break;
            case 102: 
            {
              // The stored int is used as an ordinal of OperatorScope, so it must lie within that
              // enum's range or the array lookup throws.
              int operatorIndex = this.networkStore.getInt(NetworkStore.NetworkMode.NETWORK_TO_USE);
              if (OperatorScope.values()[operatorIndex] == OperatorScope.ALL_OPERATORS) {
                break;
              }
              return result;
            }
            default: 
              return 0;
            }
            slot = (counter + 15) % 128;
            return 1;
          }
          return 0;
        }
        slot = (counter + 121) % 128;
        slot = (counter + 7) % 128;
      }
      result = networkType;
    }
    return result;
  }
  
  @Override
  public final void startMonitoring()
  {
    // The loop body always returns or rethrows, so it runs once.
    for (;;)
    {
      synchronized (this)
      {
        try
        {
          decode(9 - (ViewConfiguration.getDoubleTapTimeout() >> 16), 264 - (ViewConfiguration.getWindowTouchSlop() >> 8), 13 + (ViewConfiguration.getPressedStateDuration() >> 16), new char[0], true).intern();
          this.monitoring = true;
          return;
        }
        catch (Throwable localThrowable)
        {
          throw localThrowable;
        }
      }
    }
  }
  
  @Override
  public final void stopMonitoring()
  {
    for (;;)
    {
      synchronized (this)
      {
        try
        {
          decode(10 + ExpandableListView.getPackedPositionChild(0L), 264 + Color.argb(0, 0, 0, 0), 13 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), new char[0], true).intern();
          this.monitoring = false;
          return;
        }
        catch (Throwable localThrowable)
        {
          throw localThrowable;
        }
      }
    }
  }
  
  @Override
  public final void start()
  {
    startMonitoring();
  }

  @Override
  public final void reset()
  {
    stopMonitoring();
  }

  @Override
  public final boolean isEnabled()
  {
    return isMonitoring();
  }

  @Override
  public final boolean isReady()
  {
    return isMonitoring();
  }

  @Override
  public final boolean isActive()
  {
    return isConnected();
  }

  @Override
  public final int getMode()
  {
    return this.networkStore.getInt(NetworkStore.NetworkMode.NETWORK_TO_USE);
  }

  /**
   * Returns the mode held before the write, so a caller can restore it later.
   */
  @Override
  public final int setMode(int mode)
  {
    int previous = getMode();
    this.networkStore.setInt(NetworkStore.NetworkMode.NETWORK_TO_USE, mode);
    return previous;
  }

  @Override
  public final boolean isOnline()
  {
    return isMonitoring();
  }

  @Override
  public final void stop()
  {
    stopMonitoring();
  }

  @Override
  public final boolean isMonitoring()
  {
    for (;;)
    {
      synchronized (this)
      {
        try
        {
          boolean bool = this.monitoring;
          return bool;
        }
        catch (Throwable localThrowable)
        {
          throw localThrowable;
        }
      }
    }
  }
  
  /**
   * Returns 0 when no active network exists or it is neither connected nor connecting, 4 when it
   * is roaming, and 1 otherwise.
   */
  @Override
  public final int getNetworkType()
  {
    slot = (counter + 75) % 128;
    NetworkInfo localNetworkInfo = ((ConnectivityManager)this.context.getSystemService("connectivity")).getActiveNetworkInfo();
    inactive:
    {
      if (localNetworkInfo != null)
      {
        int i = counter + 61;
        slot = i % 128;
        if (i % 2 == 0)
        {
          boolean bool = localNetworkInfo.isConnectedOrConnecting();
          // always throws NullPointerException
          int length = ((Object[])null).length;
          if (!bool) {
            break inactive;
          }
        }
        else if (!localNetworkInfo.isConnectedOrConnecting())
        {
          break inactive;
        }
        localNetworkInfo.getTypeName();
        Integer.valueOf(localNetworkInfo.getType());
        decode(9 - (android.os.Process.myPid() >> 22), 264 - (android.os.Process.myTid() >> 22), 13 + (ViewConfiguration.getDoubleTapTimeout() >> 16), new char[0], true).intern();
        if (localNetworkInfo.isRoaming())
        {
          long l = SystemClock.uptimeMillis();
          decode(8 + (l < 0L ? -1 : l == 0L ? 0 : 1), 264 + (android.os.Process.myTid() >> 22), 13 + (ViewConfiguration.getTouchSlop() >> 8), new char[0], true).intern();
          slot = (counter + 87) % 128;
          return 4;
        }
        slot = (counter + 123) % 128;
        return 1;
      }
    }
    // Reached when the active network is null or inactive.
    float f1 = AudioTrack.getMinVolume();
    int j = 9 - (f1 > 0.0F ? 1 : f1 == 0.0F ? 0 : -1);
    int k = 264 - (ViewConfiguration.getScrollBarSize() >> 8);
    float f2 = PointF.length(0.0F, 0.0F);
    decode(j, k, 13 - (f2 > 0.0F ? 1 : f2 == 0.0F ? 0 : -1), new char[0], true).intern();
    return 0;
  }
  
  @Override
  public final boolean isMetered()
  {
    slot = (counter + 119) % 128;
    // Asks the platform whether the active network is metered; the slot and counter updates do not
    // change the result.
    boolean bool = ((ConnectivityManager)this.context.getSystemService("connectivity")).isActiveNetworkMetered();
    counter = (slot + 119) % 128;
    return bool;
  }
  
  @Override
  public final boolean isConnected()
  {
    NetworkInfo localNetworkInfo;
    try
    {
      localNetworkInfo = ((ConnectivityManager)this.context.getSystemService("connectivity")).getActiveNetworkInfo();
    }
    catch (Exception localException)
    {
      throw localException;
    }
    boolean bool = true;
    // Unlike getNetworkType, a network that is still connecting counts as false here.
    if ((localNetworkInfo != null) && (localNetworkInfo.isConnected())) {
      slot = (counter + 73) % 128;
    } else {
      bool = false;
    }
    int i = slot + 17;
    counter = i % 128;
    if (i % 2 != 0)
    {
      // always throws NullPointerException
      ((NetworkConnectivityMonitor)null).hashCode();
      return bool;
    }
    return bool;
  }
  
  // Shifts each char, rotates the result left by paramInt1 places and optionally reverses it.
  private static String decode(int paramInt1, int paramInt2, int paramInt3, char[] paramArrayOfChar, boolean paramBoolean)
  {
    // paramArrayOfChar must hold at least paramInt3 chars, and paramInt1 must not exceed
    // paramInt3, or the copies below throw.
    if (paramArrayOfChar.length == 0)
      return ""; // the hidden string is empty in this source
    counter = (slot + 103) % 128;
    char[] arrayOfChar = new char[paramInt3];
    slot = (counter + 67) % 128;
    int i = 0;
    for (int j = 0; j < paramInt3; j++)
    {
      arrayOfChar[j] = ((char)(paramArrayOfChar[j] + paramInt2));
      arrayOfChar[j] -= charShift;
    }
    // A left rotation by paramInt1 places: with five chars abcde and paramInt1 2, the first two
    // move to the end, giving cdeab; zero or a negative value skips it.
    if (paramInt1 > 0)
    {
      slot = (counter + 79) % 128;
      char[] arrayOfChar1 = new char[paramInt3];
      System.arraycopy(arrayOfChar, 0, arrayOfChar1, 0, paramInt3);
      System.arraycopy(arrayOfChar1, 0, arrayOfChar, paramInt3 - paramInt1, paramInt1);
      System.arraycopy(arrayOfChar1, paramInt1, arrayOfChar, 0, paramInt3 - paramInt1);
    }
    // Reverses the whole array after any rotation, so cdeab becomes baedc.
    if (paramBoolean)
    {
      char[] arrayOfChar1 = new char[paramInt3];
      for (; i < paramInt3; i++) {
        arrayOfChar1[i] = arrayOfChar[(paramInt3 - i - 1)];
      }
      arrayOfChar = arrayOfChar1;
    }
    return new String(arrayOfChar);
  }
}
