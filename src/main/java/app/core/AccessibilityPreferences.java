/*
 * Holds a single preference flag, whether accessibility was previously enabled, and passes its
 * defaults to BasePreferences. The context is handed both to the superclass and to createDefaults,
 * which builds the map that gives each flag its starting value.
 */
package app.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.core.eex;

public final class AccessibilityPreferences extends BasePreferences<AccessibilityPreferences.AccessibilityFlag>
{
	/**
	 * Each constant reports an integer default of 0 through getDefaultValue, which is separate
	 * from the Boolean value stored in the defaults map.
	 */
	public enum AccessibilityFlag implements CodeProvider
	{
		ACCESSIBILITY_PREVIOUSLY_ENABLED;

		private final int defaultValue;
		
		AccessibilityFlag()
		{
			defaultValue = 0;
		}
		
		@Override
		public final int getDefaultValue()
		{
			return defaultValue;
		}
	};

    public AccessibilityPreferences(Context paramContext)
	{
		super(paramContext, "", createDefaults(paramContext));
	}

    private static Map<AccessibilityPreferences.AccessibilityFlag, Object> createDefaults(Context paramContext)
	{
		eex.IconCompatParcelizer(paramContext, "context");
		Map<AccessibilityPreferences.AccessibilityFlag, Object> map = new HashMap<>();
		// Only this one key is placed in the map, and it starts as Boolean false.
		map.put(AccessibilityFlag.ACCESSIBILITY_PREVIOUSLY_ENABLED, (Boolean) false);
		return (Map<AccessibilityPreferences.AccessibilityFlag, Object>) map;
	}

}
