/*
 * Builds launch intents that carry a target screen and arguments as extras, and wraps them in a
 * PendingIntent through a TaskStackBuilder. createPendingIntent takes its single intent from
 * createIntent and picks a request code from the arguments or the target.
 */
package app.core;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;

import androidx.core.app.TaskStackBuilder;
import app.core.eex;

public final class PendingIntentFactory implements IntentRouter2 {
  private final Context context;
  
  public PendingIntentFactory(Context context) {
    eex.IconCompatParcelizer(context, "context");
    this.context = context;
  }
  
  @Override
  public final PendingIntent createPendingIntent(IntentRouter2.TargetScreen target, Bundle arguments) {
    int i;
    Integer uniqueId;
    // The request code comes from the arguments' unique_id_extra (0 when the key is missing), else
    // the target's ordinal, else TARGET_NOT_DEFINED's ordinal. For example, null arguments with a
    // target of ordinal 3 give 3.
    if (arguments != null) {
      uniqueId = Integer.valueOf(arguments.getInt("unique_id_extra"));
    } else if (target != null) {
      uniqueId = Integer.valueOf(target.ordinal());
    } else {
      uniqueId = null;
    } 
    if (uniqueId != null) {
      i = uniqueId.intValue();
    } else {
      i = IntentRouter2.TargetScreen.TARGET_NOT_DEFINED.ordinal();
    } 
    TaskStackBuilder builder = TaskStackBuilder.create(this.context).addNextIntent(createIntent(target, arguments));
    eex.MediaBrowserCompat$CustomActionResultReceiver(builder, "TaskStackBuilder.create(\u2026entTo(target, arguments))");
    if (builder.getIntentCount() == 0) {
      throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
    }
    AbstractCollection abstractCollection = new ArrayList<>(Arrays.asList(builder.getIntents()));
    Intent[] arrayOfIntent = (Intent[])abstractCollection.toArray(new Intent[abstractCollection.size()]);
    // The first intent is copied before flagging, leaving the builder's instance unchanged.
    // 268484608 combines NEW_TASK, CLEAR_TASK and TASK_ON_HOME.
    arrayOfIntent[0] = (new Intent(arrayOfIntent[0])).addFlags(268484608);
    if (Build.VERSION.SDK_INT >= 16) {
      // 134217728 is FLAG_UPDATE_CURRENT, which replaces extras on a matching PendingIntent;
      // distinct request codes keep separate ones.
      return PendingIntent.getActivities(this.context, i, arrayOfIntent, 134217728, (Bundle)null);
    } 
    return PendingIntent.getActivities(this.context, i, arrayOfIntent, 134217728);
  }
  
  @Override
  public final Intent createIntent(IntentRouter2.TargetScreen target, Bundle arguments) {
    // Starts from this package's own launch intent, so each deep link opens the app's launcher
    // activity with the extras.
    Intent intent = this.context.getPackageManager().getLaunchIntentForPackage(this.context.getPackageName());
    Intent intent2 = new Intent(intent);
    if (target != null)
      intent2.putExtra("intent_extra_deep_link", (Serializable)target); 
    if (arguments != null)
      intent2.putExtra("intent_extra_deep_link_arguments", arguments); 
    intent2.addFlags(268484608);
    return intent2;
  }
}
