/*
 * Schedules runs of UpdaterService through AlarmManager. schedule() takes its delay from the
 * subclass's delayMillis, while schedule(long) takes it from the caller; both go through
 * scheduleAlarm. scheduleAlarm builds a PendingIntent with service type 1, sets an RTC alarm,
 * stores the alarm time in preferences and registers licenseHandler with the listener. A
 * process-wide instance is kept through getInstance and setInstance.
 */
package app.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.telteno.ucf.provisioning.updater.UpdaterService;

import java.util.Calendar;
import java.util.Date;

public abstract class UpdateScheduler2
{
	// keys for the string cipher, in the order they are passed to it
	private static char firstKey = '\ufc53';
	private static char secondKey = '\u34f8';
	private static char thirdKey = '\u6cb5';
	private static char fourthKey = '\u1415';
	// decodeCount stays odd and encodeCount even, so the guarded branches below are never taken
	private static int decodeCount = 1;
	private static int encodeCount = 0;

	private static UpdateScheduler2 instance = null;

	private final int updateType;
	private Context context;
	private NetworkListener listener;
	private LicenseUpdateHandler licenseHandler;
	public final PreferenceStore preferences;

	public static UpdateScheduler2 getInstance()
	{
		synchronized (UpdateScheduler2.class)
		{
			return instance;
		}
	}

	public static void setInstance(UpdateScheduler2 instance)
	{
		encodeCount = (decodeCount + 41) % 128;
		UpdateScheduler2.instance = instance;
		if (encodeCount % 2 != 0)
		{
			int length = ((Object[]) null).length;
		}
	}

	public UpdateScheduler2(
    		final Context context,
    		final PreferenceStore preferences,
    		final NetworkListener listener,
    		final LicenseUpdateHandler licenseHandler)
	{
	    this.updateType = 1;
	    this.context = context;
	    this.preferences = preferences;
	    this.listener = listener;
	    this.licenseHandler = licenseHandler;
	}
	
	
	/** Schedules the next scheduled update alarm.
	 * 
	 * @return Returns true if the next alarm was scheduled successfully,
	 * false otherwise.
	 */
	public final boolean schedule()
	{
		decodeCount = (encodeCount + 79) % 128;
		boolean ret = false;
		decode(new char[]{}).intern();
		// The delay is relative to now and comes from the subclass; service type 1 is put into the
		// intent extras.
		ret = scheduleAlarm(delayMillis(), 1);
		encodeCount = (decodeCount + 49) % 128;
		if (encodeCount % 2 != 0)
		{
			int length = ((Object[]) null).length;
		}
		return ret;
	}

	/** Starts the scheduled updates: the first alarm is set. */
	public final boolean start()
	{
		return schedule();
	}

	/**
	 * Uses the caller's delay in milliseconds instead of delayMillis, with the same service type
	 * 1.
	 */
	public final boolean schedule(final long delay)
	{
		encodeCount = (decodeCount + 123) % 128;
		boolean ret = false;
		ret = scheduleAlarm(delay, 1);
		encodeCount = (decodeCount + 25) % 128;
		if (encodeCount % 2 != 0)
		{
			int quotient = 35 / 0;
		}
		return ret;
	}

	private boolean scheduleAlarm(final long delay, final int serviceType)
	{
		final Intent intent = new Intent(context, UpdaterService.class);
		intent.putExtra(
		        "com.telteno.updater.UpdaterService.SERVICE_TYPE",
		        serviceType);
		// FLAG_CANCEL_CURRENT cancels any earlier PendingIntent for the same intent and request
		// code 0, so an alarm set with it no longer fires and repeated scheduling leaves one
		// update pending; extras do not count toward that match.
		final PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

	    final AlarmManager AM = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
	    if (AM != null)
	    {
	    	encodeCount = (decodeCount + 81) % 128;
	    	if (pendingIntent != null)
	    	{
	    		final boolean ret = true;
			    final long alarmTime = Calendar.getInstance().getTimeInMillis() + delay;
			    // RTC uses wall-clock time and does not wake the device; a sleeping device gets
			    // the alarm at its next wake-up after alarmTime.
			    AM.set(AlarmManager.RTC, alarmTime, pendingIntent);
			    // The absolute time is stored, not the delay, so readers see when the next run is
			    // due.
			    preferences.put(PreferenceStore.ConfigKey.SCHEDULED_UPDATE_TIME, new Date(alarmTime));
				final TimeSpan spanNext = new TimeSpan(delay);
				// Converts the delay to hours; for example, 5400000 ms gives 1.5.
				final double diffHours = (spanNext.milliseconds * 1.0 / 3600000.0);

		    	Double.toString(diffHours);
		    	decode(new char[]{}).intern();
				// The license handler is registered only after the alarm has been set.
				listener.addListener(licenseHandler);
				return ret;
	    	}
	    }
	    // Reached when the alarm service or the PendingIntent is null; nothing is stored or
	    // registered, and false is returned.
	    decode(new char[]{}).intern();
		decodeCount = (encodeCount + 29) % 128;
		final boolean ret = false;
		return ret;
	}

	 /**
	  * Input must have even length, because chars are taken in pairs and each pair is passed
	  * through StringCipher.transform with the four keys in order. in3 has two slots, since
	  * decodeCount stays odd.
	  */
	 private static String decode(char[] in)
	 {
		 if (in.length == 0)
			 return ""; // the hidden string is empty in this source
		 decodeCount = (encodeCount + 117) % 128;
		 final char[] in2 = new char[in.length];
		 final char[] in3 = new char[decodeCount % 2 == 0 ? 5 : 2];
		 
		 for(int i = 0; i < in.length; i += 2)
		 {
			 encodeCount = (decodeCount + 71) % 128;
			 in3[0] = in[i];
			 in3[1] = in[i+1];
			 StringCipher.transform(
			         in3, 
			         firstKey, 
			         secondKey,
			         thirdKey,
			         fourthKey);
			 in2[i] = in3[0];
			 in2[i+1] = in3[1];
		 }
		 
		 // The first decoded char holds the length: if in2[0] is 3, chars 1 to 3 are returned.
		 return new String(in2, 1, in2[0]);
	 }

    /** @return  number of milliseconds to delay the scheduled update
    */
    protected abstract long delayMillis();    
}
