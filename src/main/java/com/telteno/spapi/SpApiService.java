/*
 * Android service that owns one LorspClient, created in onCreate. Each start command copies three
 * intent extras into the client and posts message 1 to the client's handler. A bind with the
 * OrspService class name as its action returns the client itself as the binder. START_STICKY lets
 * the system recreate the service, and the null intent it may then deliver is ignored.
 */
package com.telteno.spapi;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import app.core.LorspClient;
import app.core.OrspService;

public class SpApiService extends Service
{
	private LorspClient client;

	@Override
	public void onCreate()
	{
		super.onCreate();

		// The client is created before any start or bind, and both of those paths use it.
		client = new LorspClient(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		// On a sticky restart the intent is null; the client is left as it is and no message is
		// posted.
		if (intent == null)
			return Service.START_STICKY;

		final String doormanUrl = intent.getStringExtra("INTENT_EXTRA_DOORMAN_URL");
		final String user = intent.getStringExtra("INTENT_EXTRA_USER");
		final String passwd = intent.getStringExtra("INTENT_EXTRA_PASSWD");

		// The extras are stored exactly as assigned here: user into clientVersion, passwd into
		// baseUrl, the doorman URL into configUrl; a missing extra stores null.
		client.clientVersion = user;
		client.baseUrl = passwd;
		client.configUrl = doormanUrl;
		LorspClient.decode(TextUtils.getOffsetBefore("", 0) - 78797587, new char[]{},
				(char) (ViewConfiguration.getKeyRepeatDelay() >> 16),
				new char[]{},
				new char[]{}).intern();
		// The message is sent only after all three fields are set, so the handler sees the new
		// values.
		client.handler.sendEmptyMessage(1);

		return Service.START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		intent.getAction();
		// The action is compared with the fully qualified class name; any other action, including
		// null, gets a null binder, so the bind fails.
		if (OrspService.class.getName().equals(intent.getAction())) {
			// only the OrspService action is served by this binder
			return client;
		}

		intent.getAction();
		return null;
	}

}
