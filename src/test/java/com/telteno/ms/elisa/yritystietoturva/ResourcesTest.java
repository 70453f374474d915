package com.telteno.ms.elisa.yritystietoturva;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void appResourcesLoadUnderTheAppPackage() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("com.telteno.ms.elisa.yritystietoturva", context.getPackageName());
        assertEquals("Yritystietoturva", context.getString(R.string.app_name));
    }
}
