/*
 * Turns away one settings screen: when an accessibility event names that screen and
 * DialogDetector.detect reports a match against appNames, handleEvent replaces the task's top
 * activity with the component given at construction. The constructor keeps that component and a
 * fixed list of five names for the detector. The static block calls initTables before any
 * decryptString call can run, and the counters stateA and stateB are stepped along many paths
 * without changing what any method returns.
 */
package app.core;

import android.content.ComponentName;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import app.core.eex;
import app.core.ehh;

public final class AccessibilityBlocker
	implements AccessibilityEventHandler
{
	/**
	 * Plain holder pairing a name with an int; the private no-argument constructor leaves name
	 * null and value zero.
	 */
	public static final class ComponentInfo
	{

		public String name;
		public int value;


		public ComponentInfo(String s, int i)
		{
			name = s;
			value = i;
		}

		private ComponentInfo()
		{
		}

	}

	private static int indexOffset;
	private static int stateA = 1;
	private static short shortTable[];
	private static int charOffset;
	private static byte byteTable[];
	private static int valueOffset;
	/**
	 * Screen names compared against the event's package name; one entry, set in the static block
	 * after initTables.
	 */
	private static final String BLOCKED_NAMES[];
	private static int stateB;
	/**
	 * Component written into TaskInfo.topActivity when a block happens.
	 */
	private final ComponentName notAllowedComponent;
	/**
	 * Fixed-size list backed by the constructor's five-element array, in the order of the appName,
	 * appLongName, browserName, ourPackageName and ourBrowserActivityName labels.
	 */
	private List<String> appNames;

	static 
	{
		int i;
		// Must run first so the offsets and byte table exist before decryptString reads them.
		initTables();
		BLOCKED_NAMES = new String[] {"com.android.settings.SubSettings"};
		int j = stateA + 95;
		stateB = j % 128;
		if(j % 2 != 0)
			i = 45;
		else
			i = 65;
		if(i == 45)
		{
			int k = 42 / 0;
		}
	}

	public AccessibilityBlocker(ComponentName componentname, String s, String s1, String s2, String s3, String s4)
	{
		eex.IconCompatParcelizer(componentname, "notAllowedComponentName");
		eex.IconCompatParcelizer((Object)s, "appName");
		eex.IconCompatParcelizer((Object)s1, "appLongName");
		eex.IconCompatParcelizer((Object)s2, "browserName");
		eex.IconCompatParcelizer((Object)s3, "ourPackageName");
		eex.IconCompatParcelizer((Object)s4, "ourBrowserActivityName");
		notAllowedComponent = componentname;
		String as[] = new String[5];
		as[0] = s;
		as[1] = s1;
		as[2] = s2;
		as[3] = s3;
		as[4] = s4;
		eex.write(as, "elements");
		eex.write(as, "$this$asList");
		// Arrays.asList gives a view over the array, so adding to or removing from appNames throws
		// UnsupportedOperationException.
		List<String> list = Arrays.asList(as);
		eex.read(list, "ArraysUtilJVM.asList(this)");
		int i = stateA + 119;
		stateB = i % 128;
		int i1 = i % 2;
		appNames = list;
		int j = stateA + 13;
		stateB = j % 128;
		if(j % 2 != 0)
		{
			int k = 6 / 0;
		}
	}

	@Override
	public final void handleEvent(AccessibilityEvent accessibilityevent, AccessibilityNodeInfo accessibilitynodeinfo, TaskInfo taskinfo)
	{
		eex.IconCompatParcelizer(taskinfo, "taskInfo");
		// Only window-state-changed events (type 32) and type 0x400000 events go on; a null event
		// returns at once, before any name is read.
		if(accessibilityevent == null || accessibilityevent.getEventType() != 32)
		{
			if(accessibilityevent == null)
				return;
			int k = stateB + 81;
			stateA = k % 128;
			if(k % 2 == 0)
			{
				int eventType = accessibilityevent.getEventType();
				int length = ((Object[])null).length;
				if(eventType != 0x400000)
					return;
			} else if(accessibilityevent.getEventType() != 0x400000)
			{
				return;
			}
		}
		CharSequence charsequence;
		CharSequence charsequence1;
		// Node names take priority; the event's own names are used only when no node was passed.
		if(accessibilitynodeinfo != null)
		{
			charsequence = accessibilitynodeinfo.getPackageName();
			charsequence1 = accessibilitynodeinfo.getClassName();
		} else
		{
			charsequence = accessibilityevent.getPackageName();
			charsequence1 = accessibilityevent.getClassName();
		}
		int i;
		// i ends up 0 only when a package name exists and ehh.read returns false for it; any other
		// case skips to the final call below.
		if(charsequence != null)
		{
			int k1 = stateA + 99;
			stateB = k1 % 128;
			if(k1 % 2 != 0)
			{
				boolean flag2 = ehh.read(charsequence);
				((Object)null).hashCode();
				i = flag2 ? 1 : 0;
			} else
			{
				i = ehh.read(charsequence) ? 1 : 0;
			}
		} else
		{
			i = 1;
		}
		if(i == 0)
		{
			int i1 = stateA + 69;
			stateB = i1 % 128;
			int j;
			if(i1 % 2 != 0)
				((Object)null).hashCode();
			// Same test for the class name: a missing name, or ehh.read returning true, also falls
			// through to the final call.
			if(charsequence1 == null)
			{
				j = 1;
			} else if(!ehh.read(charsequence1))
			{
				int j2 = stateA + 75;
				stateB = j2 % 128;
				int k2 = j2 % 2;
				j = 0;
			} else
			{
				j = 1;
			}
			if(j == 0)
			{
				// Collects the BLOCKED_NAMES entries that ehh.IconCompatParcelizer matches against
				// the package name, with false as its third argument; no match returns without
				// touching the task.
				String as[] = BLOCKED_NAMES;
				Collection<String> arraylist = new ArrayList<>();
				int length = as.length;
				for(int k3 = 0; k3 < length; k3++)
				{
					String s = as[k3];
					if(ehh.IconCompatParcelizer((CharSequence)s, charsequence, false))
						arraylist.add(s);
				}

				if(arraylist.isEmpty())
					return;
				DialogDetector dialogdetector = DialogDetector.INSTANCE;
				// The task is redirected only when the detector, given appNames and false, returns
				// true; either way the method returns here.
				if(DialogDetector.detect(accessibilityevent, appNames, false))
				{
					// The builder is built and dropped, and the decoded string below is interned
					// but not kept, so the topActivity assignment is the only lasting effect.
					new StringBuilder().append("Blocking ").append(charsequence);
					long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
					byte byte0 = (byte)(-89 - Long.signum(zoomControlsTimeout));
					int l3 = -36 - TextUtils.indexOf("", '0', 0, 0);
					long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
					long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
					long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
					decryptString(byte0, l3, (short)(Long.signum(elapsedRealtimeNanos) - 1), 2020499853 - Long.signum(elapsedCpuTime), 1367852520 - Long.signum(packedPosition)).intern();
					taskinfo.topActivity = notAllowedComponent;
				}
				return;
			}
		}
		// Reached when either name check does not pass; the decoded string is interned and
		// discarded.
		decryptString((byte)(-90 - Color.red(0)), ExpandableListView.getPackedPositionGroup(0L) - 35, (short)(ViewConfiguration.getFadingEdgeLength() >> 16), 2020499852 - Color.green(0), 1367852521 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern();
	}

	/**
	 * Builds the length from i plus valueOffset, or from a table entry when that sum is -1; the
	 * first char is k plus charOffset, and each later char adds (table entry plus word0) XOR byte0
	 * to the previous one while the table index walks down by one. A length of zero or less yields
	 * an empty string.
	 */
	private static String decryptString(byte byte0, int i, short word0, int j, int k)
	{
		StringBuilder stringbuilder = new StringBuilder();
		int l = i + valueOffset;
		int i1 = 0;
		int j1 = 1;
		int k1;
		if(l != -1)
		{
			k1 = 0;
		} else
		{
			int l1 = stateA + 53;
			stateB = l1 % 128;
			int i2 = l1 % 2;
			int j2 = stateB + 55;
			stateA = j2 % 128;
			int k2 = j2 % 2;
			k1 = 1;
		}
		if(k1 != 0)
		{
			if(byteTable != null)
			{
				int l2 = stateB + 59;
				stateA = l2 % 128;
				int i3 = l2 % 2;
				// byteTable is the only table initTables fills, so this branch is the one taken.
				l = (byte)(byteTable[indexOffset + j] + valueOffset);
			} else
			{
				l = (short)(shortTable[indexOffset + j] + valueOffset);
			}
		}
		if(l > 0)
		{
			int j3 = stateB + 51;
			stateA = j3 % 128;
			int k3;
			if(j3 % 2 == 0)
				k3 = (j * l) % 3 - indexOffset;
			else
				k3 = (j + l) - 2 + indexOffset;
			if(k1 != 0)
				i1 = 1;
			// When the length came from the table, the starting index moves up by one.
			int l3 = k3 + i1;
			char c = (char)(k + charOffset);
			stringbuilder.append(c);
			for(; j1 < l; j1++)
			{
				short word1;
				if(byteTable != null)
					word1 = (byte)(byteTable[l3] + word0);
				else
					word1 = (short)(shortTable[l3] + word0);
				l3--;
				c += word1 ^ byte0;
				stringbuilder.append(c);
			}

		}
		return stringbuilder.toString();
	}

	/**
	 * Sets the three offsets and the 31-byte table that decryptString reads; shortTable is left
	 * null.
	 */
	static void initTables()
	{
		valueOffset = 66;
		charOffset = -1367852455;
		indexOffset = -2020499852;
		byte abyte0[] = new byte[31];
		abyte0[0] = -85;
		abyte0[1] = 95;
		abyte0[2] = -82;
		abyte0[3] = 80;
		abyte0[4] = -85;
		abyte0[5] = -65;
		abyte0[6] = 126;
		abyte0[7] = -90;
		abyte0[8] = -119;
		abyte0[9] = 105;
		abyte0[10] = 91;
		abyte0[11] = -128;
		abyte0[12] = 71;
		abyte0[13] = -93;
		abyte0[14] = -82;
		abyte0[15] = 75;
		abyte0[16] = -96;
		abyte0[17] = 89;
		abyte0[18] = -118;
		abyte0[19] = 108;
		abyte0[20] = -78;
		abyte0[21] = 91;
		abyte0[22] = -78;
		abyte0[23] = 72;
		abyte0[24] = -69;
		abyte0[25] = 120;
		abyte0[26] = -82;
		abyte0[27] = 82;
		abyte0[28] = -91;
		abyte0[29] = -116;
		abyte0[30] = 0;
		byteTable = abyte0;
	}
}
