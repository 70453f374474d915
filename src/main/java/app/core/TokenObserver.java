/*
 * Bridges an RxJava stream of activation results into the LiveData of the TokenRefresher that
 * created it. Each onNext value is set unchanged on that refresher's liveData. onComplete and
 * onError publish nothing, so the LiveData keeps its last value. The private decode routine builds
 * a string by shifting chars by offset minus keyOffset, rotating them and optionally reversing
 * them. Static counters stepped modulo 128 pick its branches.
 */
package app.core;

import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import io.reactivex.observers.DisposableObserver;

public final class TokenObserver extends DisposableObserver<AsyncResult<ActivationResult>> {
  // Branch selectors used by the string decoding.
  private static int branchParity = 1;

  private static int keyOffset = 148;

  private static int branchIndex;

  /**
   * Back-reference used only to reach the refresher's liveData.
   */
  private TokenRefresher refresher;

  TokenObserver(TokenRefresher refresher) {
    this.refresher = refresher;
  }

  @Override
  public final void onNext(AsyncResult<ActivationResult> tokenResult) {
    int step = branchIndex + 63;
    branchParity = step % 128;
    String str = decode(15 - (ViewConfiguration.getScrollDefaultDelay() >> 16), Long.signum(SystemClock.elapsedRealtime()) + 247, 22 - ExpandableListView.getPackedPositionGroup(0L), new char[0], false);
    str.intern();
    // LiveData.setValue must run on the main thread, so the stream has to deliver onNext there.
    TokenRefresher.getLiveData(this.refresher).setValue(tokenResult);
    int next = branchParity + 125;
    branchIndex = next % 128;
  }

  @Override
  public final void onComplete() {
    int step = branchParity + 79;
    branchIndex = step % 128;
    String str = decode((Process.myTid() >> 22) + 15, 248 + (ViewConfiguration.getDoubleTapTimeout() >> 16), 22 + (Process.myPid() >> 22), new char[0], false);
    str.intern();
    int next = branchIndex + 45;
    branchParity = next % 128;
    if (next % 2 == 0) {
      ((TokenObserver) null).superHashCode();
    }
  }

  @Override
  public final void onError(Throwable e) {
    // No error is forwarded, so observers of the refresher's liveData see no change when the
    // stream fails.
    int step = branchParity + 111;
    branchIndex = step % 128;
    String str;
    if (step % 2 != 0) {
      str = decode(92 << (ViewConfiguration.getWindowTouchSlop() << 66), View.MeasureSpec.makeMeasureSpec(1, 0) * 19746, 79 - TextUtils.getOffsetAfter("", 0), new char[0], true);
    } else {
      str = decode(15 + (ViewConfiguration.getWindowTouchSlop() >> 8), 248 + View.MeasureSpec.makeMeasureSpec(0, 0), 22 - TextUtils.getOffsetAfter("", 0), new char[0], false);
    }
    str.intern();
  }

  // Decodes an obfuscated string: shifts each char, rotates and optionally reverses.
  private static String decode(int rotation, int offset, int length, char[] data, boolean reverse) {
    int step = branchIndex + 97;
    branchParity = step % 128;
    // The output length comes from the length argument, not from data.length, so data must hold at
    // least that many chars.
    char[] chars = new char[length];
    int index = 0;
    while (index < length) {
      int next = branchParity + 117;
      branchIndex = next % 128;
      if (next % 2 == 0) {
        // Each char becomes data plus offset minus keyOffset; with offset 248 and keyOffset 148,
        // 'A' (65) becomes 165.
        chars[index] = (char) (data[index] + offset);
        chars[index] = (char) (chars[index] - keyOffset);
        index++;
        continue;
      }
      chars[index] = (char) (data[index] * offset);
      chars[index] %= keyOffset;
      index += 40;
    }
    // Rotates left by rotation: with length 5 and rotation 2, "abcde" becomes "cdeab". A rotation
    // larger than length makes split negative and arraycopy throws.
    if (rotation > 0) {
      char[] copy = new char[length];
      System.arraycopy(chars, 0, copy, 0, length);
      int split = length - rotation;
      System.arraycopy(copy, 0, chars, split, rotation);
      System.arraycopy(copy, rotation, chars, 0, split);
    }
    if (reverse) {
      char[] reversed = new char[length];
      int next = branchIndex + 81;
      branchParity = next % 128;
      int position = 0;
      while (position < length) {
        int turn = branchIndex + 107;
        branchParity = turn % 128;
        if (turn % 2 == 0) {
          reversed[position] = chars[length * position >>> 1];
          position += 36;
          continue;
        }
        // Position p takes chars[length-1-p], so "abc" becomes "cba".
        reversed[position] = chars[length - position - 1];
        position++;
      }
      chars = reversed;
    }
    return new String(chars);
  }

  private int superHashCode() {
    return super.hashCode();
  }
}
