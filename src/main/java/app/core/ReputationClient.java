package app.core;
import androidx.work.Worker;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebResourceResponse;
import android.widget.ExpandableListView;

import androidx.core.util.Pair;
import androidx.drawerlayout.R;

import com.telteno.ucf.services.browser.connection.BrowserNotificationService;
import com.telteno.ucf.services.browser.connection.LaunchMainActivityService;
import com.telteno.ucf.services.browser.connection.SafeBrowserTracker;
import com.telteno.ucf.services.browser.connection.WebReputationService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A client to the web reputation service.
 *
 * This class offers a higher level API for checking URLs than the
 * IWebReputation interface that's used underneath.
 */
public final class ReputationClient implements Handler.Callback {
  private static final int MSG_NETWORK_CALLBACKS = 100;

  private static final int MSG_INTERCEPT_REQUEST = 101;

  private static final int MSG_SERVICE_TIMEOUT = 603;

  private static final int MSG_CALLBACK_BLOCKED = 601;

  private static final int MSG_LAUNCH_SUBSCRIPTION_VIEW = 602;

  private static final long SHORT_RESPONSE_TIMEOUT = 10000; // milliseconds

  private static final long LONG_RESPONSE_TIMEOUT = 10; // seconds

  private static int cipherSlot;

  private static int cipherState = 1;

  private static char[] cipherTable = {};

  private static char cipherKey = '\u0004';

  private final Context context;

  private final ServiceConnection connection;

  private volatile boolean bound = false;

  public IWebReputation webReputation;

  public Handler handler;

  private HashSet<ReputationCallback> pendingCallbacks;

  public RequestDispatcher requestDispatcher;

  private Handler workerHandler;

  private HandlerThread workerThread;

  public boolean flagged = false;

  ReputationClient(Context context) {
    connection = new ServiceConnection() {
      @Override
      public void onServiceConnected(ComponentName name, IBinder binder) {
        synchronized (ReputationClient.this) {
          IWebReputation service;
          if (binder == null) {
            service = null;
          } else {
            IInterface local = binder.queryLocalInterface("com.telteno.ucf.services.browser.connection.IWebReputation");
            service = local instanceof IWebReputation ? (IWebReputation) local : new IWebReputation.Stub.Proxy(binder);
          }
          webReputation = service;

          // Start processing the queued requests with the connected service.
          RequestDispatcher dispatcher = requestDispatcher;
          IWebReputation connected = webReputation;
          synchronized (dispatcher) {
            dispatcher.queue.remove(dispatcher.sentinel);
            dispatcher.worker = dispatcher.new DispatchWorker(connected);
            dispatcher.executor = new ThreadPoolExecutor(1, 1, 30L, TimeUnit.SECONDS, dispatcher.runnables);
            dispatcher.executor.execute(dispatcher.worker);
          }

          handler.removeMessages(MSG_SERVICE_TIMEOUT);
          handler.sendEmptyMessage(MSG_SERVICE_TIMEOUT);
        }
      }

      @Override
      public void onServiceDisconnected(ComponentName name) {
        synchronized (ReputationClient.this) {
          requestDispatcher.cancelAll();
          webReputation = null;
        }
      }
    };
    this.context = context;
    aboutUrl = "https://localhost/about_safe_banking";
    handler = new Handler(Looper.getMainLooper(), this);
    pendingCallbacks = new HashSet<>();
  }

  /** Make sure that we are bound to the WebReputation service. */
  boolean ensureBound() {
    synchronized(this) {
      if (!bound) {
        workerThread = new HandlerThread("response worker");
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper(), this);

        requestDispatcher = new RequestDispatcher(workerHandler);

        context.startService(new Intent(context, WebReputationService.class));

        bound = context.bindService(
            new Intent(context, WebReputationService.class),
            connection, Context.BIND_AUTO_CREATE);

        if (!bound) {
          decode((byte) (View.MeasureSpec.getMode(0) + 73),
              13 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
              new char[]{}).intern();
        }

        // Give the service a while to bind before executing the pending requests
        handler.sendEmptyMessageDelayed(MSG_SERVICE_TIMEOUT, SHORT_RESPONSE_TIMEOUT);
      }

      return bound;
    }
  }

  /** Tear down all connections and clear the stored results. */
  public void release() {
    synchronized(this) {
      if (bound) {
        context.unbindService(connection);
        bound = false;
        webReputation = null;
        requestDispatcher.cancelAll();

        workerHandler.removeCallbacksAndMessages(null);
        workerHandler = null;
        workerThread.quit();
      }

      handler.removeCallbacksAndMessages(null);
      synchronized (this) {
        BlockPageManager bpm = BlockPageManager.getInstance(context);
        synchronized (bpm) {
          bpm.cacheMap.clear();
          bpm.pendingHtml.clear();
        }
      }
    }
  }

  private String bankingUrl = "";

  /**
   * Check whether the given URL can be handled without a lookup.
   *
   * @return true if the callback was queued or a message was sent for it, false otherwise.
   */
  public boolean checkUrl(ReputationCallback callback, String url) {
    synchronized(this) {  // queue the callback until the service has connected
      if (webReputation == null && pendingCallbacks != null) {
        pendingCallbacks.add(callback);
        return true;
      }
    }

    BlockPageManager bpm = BlockPageManager.getInstance(context);

    // Allow the request if the stored entry has the same version
    long version = bpm.resolveFragmentId(callback, url);
    if (version > 0) {
      Pair<Long, String> entry = bpm.removeCacheEntry(callback);
      if (entry != null && ((Long) entry.first).longValue() == version) {
        String allowedUrl = (String) entry.second;
        synchronized (bpm) {
          bpm.pendingHtml.put(callback, allowedUrl);
        }
        handler.sendMessage(handler.obtainMessage(MSG_CALLBACK_BLOCKED, callback));
        return true;
      }
    }

    if (BlockPageManager.isLaunchUrl(url)) {
      handler.sendMessage(handler.obtainMessage(MSG_LAUNCH_SUBSCRIPTION_VIEW, callback));
      return true;
    }

    return false;
  }

  /**
   * Synchronously determine the interception of responses from the server.
   * Returns null if we cannot block this.
   */
  public WebResourceResponse interceptResponse(ReputationCallback callback, String url) {
    if (TextUtils.isEmpty(url)) {
      return null;
    }

    synchronized(this) {  // queue the callback until the service has connected
      if (webReputation == null && pendingCallbacks != null) {
        pendingCallbacks.add(callback);
        return null;
      }
    }

    BlockPageManager bpm = BlockPageManager.getInstance(context);

    if (url.equals(aboutUrl)) {
      byte offset = (byte) (72 - MotionEvent.axisFromString(""));
      float complexToFloat = TypedValue.complexToFloat(0);
      decode(offset, 13 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
          new char[]{}).intern();
      R.SqlQuery.trackViewEvent(context, "banking_protection_intro_view");
      return bpm.buildBlockPage(BlockPageManager.BlockType.ABOUT_BANKING_PROTECTION, url, 0L);
    }

    // Already allowed for this callback, no lookup needed.
    if (TextUtils.equals(bpm.removePendingHtml(callback), url)) {
      return null;
    }

    // Create an entry to track the lookup response.
    BlockPageManager.BlockResultHandler resultHandler = bpm.new BlockResultHandler();

    // Create the lookup request, and send it to the service.
    RequestDispatcher.PendingRequest request = new RequestDispatcher.PendingRequest(callback, url, null, resultHandler);
    flagged = true;
    synchronized(this) {
      if (bound) {
        RequestDispatcher dispatcher = requestDispatcher;
        synchronized (dispatcher) {
          request.status = null;
          dispatcher.queue.add(request);
          if (request.callback != null) {
            List<RequestDispatcher.PendingRequest> group = dispatcher.pendingByCallback.get(request.callback);
            if (group == null) {
              group = new ArrayList<>();
              dispatcher.pendingByCallback.put(request.callback, group);
            }
            group.add(request);
          }
        }
      } else {
        byte offset = (byte) (73 - (ViewConfiguration.getLongPressTimeout() >> 16));
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        decode(offset, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 13,
            new char[]{}).intern();
        request.status = 1;
        handler.sendMessage(handler.obtainMessage(MSG_INTERCEPT_REQUEST, request));
      }
    }

    // Wait for the result, blocking for at most 10 seconds.
    try {
      resultHandler.latch.await(LONG_RESPONSE_TIMEOUT, TimeUnit.SECONDS);
    } catch (InterruptedException ignored) {
    }

    if (resultHandler.redirectUrl != null) {  // not null when blocked
      return BlockPageManager.buildRedirect(resultHandler.redirectUrl);
    }

    return resultHandler.response;
  }

  @Override
  public boolean handleMessage(Message message) {
    switch (message.what) {
      case MSG_NETWORK_CALLBACKS:
      case MSG_INTERCEPT_REQUEST:
        RequestDispatcher.PendingRequest request = (RequestDispatcher.PendingRequest) message.obj;
        synchronized(this) {
          byte offset = (byte) ((ViewConfiguration.getTapTimeout() >> 16) + 73);
          float scrollFriction = ViewConfiguration.getScrollFriction();
          decode(offset, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 12,
              new char[]{}).intern();

          flagged = request.status != null
                       && request.status == 11;

          if (request.status != 3
              && request.status != 2
              && request.status != 6
              && request.status != 7) {
            request.status = 4;
          }

          String resolvedUrl = request.contentType = request.url;
          if (request.url != null && !request.url.equals(resolvedUrl)) {
            if (request.headers != null) {
              request.headers.clear();
            }
            request.headers = null;
          }

          boolean showBanking = (request.status != null
                                     && (request.status == 4
                                         || request.status == 6
                                         || request.status == 7))
                                   && request.status == 7
                                   && !TextUtils.equals(bankingUrl, request.detail);
          if (showBanking) {
            byte bankingOffset = (byte) (73 - View.MeasureSpec.getMode(0));
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            decode(bankingOffset, (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 12,
                new char[]{}).intern();
            BrowserNotificationService.start(context, request.url);
            Context pContext = context;
            Intent intent = new Intent(pContext, SafeBrowserTracker.class);
            intent.setAction("com.telteno.ms.tracking.TRACK_TOAST_SHOWN");
            intent.putExtra("toast.type", "safe_browser_banking_toast_type");
            intent.putExtra("blocked.browser", "safe_browser");
            pContext.startService(intent);
          }

          bankingUrl = (request.detail != null
                           && request.status == 7
                           && (request.errorCode == null || request.errorCode == 0))
                           ? request.detail
                           : "";

          // Call the right handler to the request.
          if (request.listener == null || !(request.listener instanceof BlockPageManager.BlockResultHandler)) {
            decode((byte) (View.MeasureSpec.getSize(0) + 73),
                (ViewConfiguration.getPressedStateDuration() >> 16) + 13,
                new char[]{}).intern();
          } else {
            request.listener.onResult(request);
          }
        }
        return true;

      case MSG_SERVICE_TIMEOUT:
        synchronized(this) {
          float minVolume = AudioTrack.getMinVolume();
          decode((byte) (73 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
              13 - (ViewConfiguration.getFadingEdgeLength() >> 16),
              new char[]{}).intern();
          if (pendingCallbacks != null) {
            for(ReputationCallback pendingCallback : pendingCallbacks) {
              if (pendingCallback != null) {
                pendingCallback.onComplete();
              }
            }

            pendingCallbacks.clear();
            pendingCallbacks = null;
          }
        }
        break;

      case MSG_CALLBACK_BLOCKED:
        ReputationCallback callback = (ReputationCallback) message.obj;
        if (callback != null) {
          callback.onComplete();
        }
        return true;

      case MSG_LAUNCH_SUBSCRIPTION_VIEW: {
        Context pContext = context;
        Intent intent = new Intent(pContext, LaunchMainActivityService.class);
        intent.setAction("action_launch_subscription_view");
        pContext.startService(intent);
        return true;
      }
    }

    return false;
  }

  // Decodes obfuscated string data.
  private static String decode(byte offset, int length, char[] input) {
    if (input.length == 0) {
      return ""; // the hidden string is empty in this source
    }
    char[] table = cipherTable;
    char key = cipherKey;
    int index = 1;
    char[] output = new char[length];
    if (length % 2 != 0) {
      int state = cipherState + 87;
      cipherSlot = state % 128;
      if (state % 2 != 0) {
        length += 108;
        output[length] = (char) (input[length] >> offset);
      } else {
        length--;
        output[length] = (char) (input[length] - offset);
      }
    }
    if (length > 1) {
      int state = cipherState + 101;
      cipherSlot = state % 128;
      if ((state % 2 != 0 ? index : 0) == 0) {
        index = 0;
      }
      for (; (index < length ? 0 : 1) == 0; index += 2) {
        int step = cipherState + 91;
        cipherSlot = step % 128;
        char c1;
        char c2;
        int row1;
        int row2;
        int column1;
        int column2;
        int second;
        int first;
        if ((step % 2 != 0 ? input[index] == input[index >>> 0] : input[index] == input[index + 1])) {
          output[index] = (char) (input[index] - offset);
          output[index + 1] = (char) ((step % 2 == 0 ? input[index + 1] : input[index >>> 0]) - offset);
        } else {
          c1 = input[index];
          c2 = (step % 2 == 0 ? input[index + 1] : input[index >>> 0]);
          row1 = CipherGrid.rowOf(c1, key);
          column1 = CipherGrid.columnOf(c1, key);
          row2 = CipherGrid.rowOf(c2, key);
          column2 = CipherGrid.columnOf(c2, key);
          if (column1 == column2) {
            first = CipherGrid.shift(row1, key);
            second = CipherGrid.shift(row2, key);
            first = CipherGrid.cellAt(first, column1, key);
            second = CipherGrid.cellAt(second, column2, key);
            output[index] = table[first];
            output[index + 1] = table[second];
          } else {
            if ((row1 == row2 ? 0 : 1) != 0) {
              first = CipherGrid.cellAt(row1, column2, key);
              second = CipherGrid.cellAt(row2, column1, key);
              output[index] = table[first];
              output[index + 1] = table[second];
            } else {
              try {
                step = cipherState + 83;
                cipherSlot = step % 128;
                step %= 2;
                first = CipherGrid.shift(column1, key);
                second = CipherGrid.shift(column2, key);
                first = CipherGrid.cellAt(row1, first, key);
                second = CipherGrid.cellAt(row2, second, key);
                output[index] = table[first];
                output[index + 1] = table[second];
              } catch (Exception e) {
                throw e;
              }
              step = cipherSlot + 47;
              cipherState = step % 128;
              step %= 2;
            }
          }
        }
      }
    }
    return new String(output);
  }

  private String aboutUrl;
}
