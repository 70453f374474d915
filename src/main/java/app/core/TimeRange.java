/*
 * Holds a validated span of seconds within one day and also carries a static helper that shows a
 * permission dialog for a BaseFragment. The checking constructor accepts 0 <= start <= end <=
 * 86400 and throws InvalidParameterException otherwise. The no-argument constructor leaves both
 * fields at 0. The dialog helper runs proceed on the positive button and cancelled on
 * cancellation.
 */
package app.core;

import android.content.DialogInterface;

import com.telteno.ucf.appcontrol.InvalidParameterException;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.core.ebh;
import app.core.edt;
import app.core.eex;
import kotlin.Unit;

public final class TimeRange {
                  /**
                   * Start of the range in seconds, between 0 and 86400 after the checking
                   * constructor.
                   */
                  public int start;
                  public int end;

                  /**
                   * Builds and shows the dialog at once, and its message formats one string
                   * resource into another. The dialog has only a positive button, which runs
                   * proceed. cancelled runs when the dialog is cancelled by back or an outside
                   * touch, but not when the positive button dismisses it.
                   */
                  public static final void showPermissionDialog(final BaseFragment $this$showPermissionDialog, final edt<Unit> proceed, final edt<Unit> cancelled) {
                                    eex.IconCompatParcelizer($this$showPermissionDialog, "$this$showPermissionDialog");
                                    eex.IconCompatParcelizer(proceed, "proceed");
                                    eex.IconCompatParcelizer(cancelled, "cancelled");
                                    (new MaterialAlertDialogBuilder($this$showPermissionDialog.getContext())).setTitle((CharSequence)$this$showPermissionDialog.getString(2131886330)).setMessage((CharSequence)$this$showPermissionDialog.getString(2131886329, new Object[]{$this$showPermissionDialog.getString(2131886089)})).setPositiveButton((CharSequence)$this$showPermissionDialog.getString(2131886251), (android.content.DialogInterface.OnClickListener)(new android.content.DialogInterface.OnClickListener() {
                                                      @Override
                                                      public final void onClick(DialogInterface dialog, int which) {
                                                                        proceed.invoke();
                                                      }
                                    })).setOnCancelListener((android.content.DialogInterface.OnCancelListener)(new android.content.DialogInterface.OnCancelListener() {
                                                      @Override
                                                      public final void onCancel(DialogInterface dialog) {
                                                                        cancelled.invoke();
                                                      }
                                    })).show();
                  }

                  public TimeRange(int startTimeInSeconds, int endTimeInSeconds) throws InvalidParameterException {
                                    try {
                                                      boolean validStart = startTimeInSeconds >= 0;
                                                      // 86400 is 24 * 3600, one full day, and together
                                                      // with the other two checks this keeps both values
                                                      // within 0..86400.
                                                      boolean validEnd = endTimeInSeconds <= 86400;
                                                      // Equal values pass and give an empty range.
                                                      boolean validRange = startTimeInSeconds <= endTimeInSeconds;
                                                      if (!validStart || !validEnd || !validRange) {
                                                                        StringBuilder message = new StringBuilder();
                                                                        // For example, start 7200 and end 3600 give "Invalid
                                                                        // time range: s: true e: true r: false".
                                                                        message.append("Invalid time range: s: ").append(validStart).append(" e: ").append(validEnd).append(" r: ").append(validRange);
                                                                        throw new InvalidParameterException(message.toString());
                                                      }
                                                      this.start = startTimeInSeconds;
                                                      this.end = endTimeInSeconds;
                                    } catch (Throwable thrown) {
                                                      // Rethrows the caught object unchanged, including
                                                      // the InvalidParameterException above. The throw
                                                      // keyword only satisfies the compiler, because
                                                      // rethrow never returns.
                                                      throw rethrow(thrown);
                                    }
                  }

                  /**
                   * Leaves start and end at their default of 0.
                   */
                  public TimeRange() {
                  }

                  // Rethrows any throwable without declaring it.
                  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                                    // T is erased to Throwable, so the cast checks nothing and the
                                    // original object is thrown with its own type and stack trace.
                                    throw (T) thrown;
                  }
}
