/*
 * Holds one day's limits: a day number from 1 to 7, blocked time ranges kept sorted by start and
 * free of overlap, and a daily limit and an ad-hoc time each between 0 and 0x5265c00 (86,400,000).
 * The constructor and setters check each value and throw InvalidParameterException, which
 * sneakyThrow passes through without a throws clause.
 */
package app.core;

import com.telteno.ucf.appcontrol.InvalidParameterException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public final class TimeLimitPolicy
{
	/**
	 * Orders ranges by start alone, so ranges with equal starts tie and are left to
	 * validateTimeLimits to reject.
	 */
	final class TimeLimitComparator implements Comparator
	{

		@Override
		public final int compare(Object obj, Object obj1)
		{
			TimeRange timerange = (TimeRange)obj;
			TimeRange timerange1 = (TimeRange)obj1;
			return Integer.valueOf(timerange.start).compareTo(Integer.valueOf(timerange1.start));
		}
	}


	public TimeLimitPolicy(int i) throws InvalidParameterException
	{
		// Defaults: no ranges, a daily limit at the 0x5265c00 maximum, disabled, and no ad-hoc
		// time.
		this(i, null, 0x5265c00, false, 0);
	}

	public TimeLimitPolicy(int i, ArrayList<TimeRange> arraylist, int j, boolean flag, int k) throws InvalidParameterException
	{
		try
		{
			boolean flag2;
			// Only days 1 to 7 pass; the day is stored before the limits are checked.
			if(i == 2 || i == 3 || i == 4 || i == 5 || i == 6 || i == 7 || i == 1)
				flag2 = true;
			else
				flag2 = false;
			if(!flag2)
			{
				throw new InvalidParameterException("Invalid parameter: Day");
			} else
			{
				day = i;
				setTimeLimits(arraylist);
				setDailyLimit(j);
				enabled = flag;
				boolean flag3;
				if(k >= 0 && k <= 0x5265c00)
					flag3 = true;
				else
					flag3 = false;
				if(!flag3)
				{
					throw new InvalidParameterException("Invalid parameter: AdHocTime");
				} else
				{
					adHocTime = k;
					return;
				}
			}
		}
		catch(Throwable throwable)
		{
			throw sneakyThrow(throwable);
		}
	}

	public final void setDailyLimit(int i)
	{
		try
		{
			boolean flag;
			if(i >= 0 && i <= 0x5265c00)
				flag = true;
			else
				flag = false;
			if(!flag)
			{
				throw new InvalidParameterException("Invalid parameter: DailyLimit");
			} else
			{
				dailyLimit = i;
				return;
			}
		}
		catch(Throwable throwable)
		{
			throw sneakyThrow(throwable);
		}
	}

	public final void setTimeLimits(ArrayList<TimeRange> arraylist)
	{
		if(arraylist != null)
		{
			// Sorts the caller's list in place and keeps that same list, so later edits to it show
			// up here; null gives a fresh empty list.
			Collections.sort(arraylist, new TimeLimitComparator());
			TimeLimitPolicy.validateTimeLimits(arraylist);
			timeLimits = arraylist;
			return;
		}
		ArrayList<TimeRange> arraylist1 = new ArrayList<>();
		timeLimits = arraylist1;
	}

	private static void validateTimeLimits(ArrayList<TimeRange> arraylist)
	{
		try
		{
			// i holds the previous end and j the previous start, both starting at -1, so a first
			// start of -1 is rejected as overlap and anything lower as unsorted. Each start must
			// be above the previous end: [0,100] then [100,200] fails because 100 >= 100.
			int i = -1;
			int j = -1;
			for(TimeRange timerange : arraylist)
			{
				int k = timerange.start;
				if(j > k)
					throw new InvalidParameterException("TimeLimits are not sorted");
				if(j == k)
					throw new InvalidParameterException("Overlapping timelimits");
				if(i >= k)
					throw new InvalidParameterException("Overlapping timelimits");
				i = timerange.end;
				j = k;
			}
		}
		catch(Throwable throwable)
		{
			throw sneakyThrow(throwable);
		}
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable)
		throws T
	{
		// The cast to T is unchecked and erased, so a checked exception leaves methods that do not
		// declare it; the return type only lets callers write throw.
		throw (T)throwable;
	}

	/** The setters and fields under the names the sync and the time limiter use. */
	public final void setLimit(int i)
	{
		setDailyLimit(i);
	}

	public final void setRanges(ArrayList<TimeRange> arraylist)
	{
		setTimeLimits(arraylist);
	}

	public final int getLimit()
	{
		return dailyLimit;
	}

	public final int getBonus()
	{
		return adHocTime;
	}

	/**
	 * Returns the live list, not a copy, so edits to it change the policy.
	 */
	public final ArrayList<TimeRange> getBlockedTimes()
	{
		return timeLimits;
	}

	public int adHocTime;
	public int dailyLimit;
	public int day;
	public boolean enabled;
	public ArrayList<TimeRange> timeLimits;
}
