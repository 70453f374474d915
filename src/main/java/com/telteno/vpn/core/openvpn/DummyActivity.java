/*
 * Logs its creation and then finishes at once, so starting it leaves no screen open.
 */
package com.telteno.vpn.core.openvpn;

import android.app.Activity;
import android.os.Bundle;

import app.core.Logger3;

public class DummyActivity extends Activity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logger3.log("DummyActivity" , "onCreate");

        finish();
    }

}
