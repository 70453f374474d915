// Stands in for what Firebase Cloud Messaging reaches on a phone: Google Play services (present
// and up to date) and Google's token service, which hands this app instance its FCM token and
// forgets it when the app deletes it. The app's own calls go through the real firebase-messaging
// classes (FirebaseMessaging.getToken/deleteToken, FirebaseMessagingService); only the token
// source below them is this stand-in, plugged in as the Firebase component a phone's Google
// services would provide.
package com.telteno.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentDiscoveryService;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Use with {@code @Config(shadows = FcmStandIn.PlayServices.class, instrumentedPackages =
 * "com.google.android.gms.common")} and call {@link #install} before the app asks for a token.
 */
public final class FcmStandIn implements ComponentRegistrar {

    /** Google Play services as a phone has them: available (ConnectionResult.SUCCESS). */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServices {
        @Implementation
        public int isGooglePlayServicesAvailable(Context context) {
            return 0;
        }

        @Implementation
        public int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
            return 0;
        }
    }

    /** The token service: one token per app instance, a new one after a delete. */
    static final class TokenService implements FirebaseInstanceIdInternal {
        private String token;
        private int issued;
        private final List<NewTokenListener> listeners = new ArrayList<>();

        @Override
        public String getId() {
            return "stand-in-instance";
        }

        @Override
        public synchronized String getToken() {
            if (token == null) {
                issued++;
                token = "fcm-token-" + issued;
            }
            return token;
        }

        @Override
        public Task<String> getTokenTask() {
            return Tasks.forResult(getToken());
        }

        @Override
        public synchronized void deleteToken(String senderId, String scope) throws IOException {
            if (unreachable) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            token = null;
        }

        @Override
        public synchronized void addNewTokenListener(NewTokenListener listener) {
            listeners.add(listener);
        }

        synchronized String current() {
            return token;
        }

        synchronized String rotate() {
            issued++;
            token = "fcm-token-" + issued;
            return token;
        }
    }

    private static TokenService tokens = new TokenService();
    private static volatile boolean unreachable;

    /** Google's token service can't be reached (no connection): deleting a token fails, as Firebase reports it. */
    public static void unreachable(boolean cut) {
        unreachable = cut;
    }

    /** The token Google has handed out and not deleted, null when none. */
    public static String currentToken() {
        return tokens.current();
    }

    /**
     * Google replaces the app instance's token (as after a restore or a token expiry) and returns
     * the new one, which it then hands to the app's FirebaseMessagingService.onNewToken.
     */
    public static String rotateToken() {
        return tokens.rotate();
    }

    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.of(tokens, FirebaseInstanceIdInternal.class));
    }

    /**
     * Declares the Firebase components as the merged manifest of a real build does (messaging,
     * installations, and this token source) and starts Firebase with the app's sender id, as the
     * google-services configuration would.
     */
    public static void install(Application app, String senderId) {
        tokens = new TokenService();
        unreachable = false;
        ServiceInfo discovery = new ServiceInfo();
        discovery.packageName = app.getPackageName();
        discovery.name = ComponentDiscoveryService.class.getName();
        discovery.applicationInfo = new ApplicationInfo(app.getApplicationInfo());
        discovery.metaData = new Bundle();
        String registrar = ComponentRegistrar.class.getName();
        discovery.metaData.putString("com.google.firebase.components:com.google.firebase.messaging.FirebaseMessagingRegistrar", registrar);
        discovery.metaData.putString("com.google.firebase.components:com.google.firebase.installations.FirebaseInstallationsRegistrar", registrar);
        discovery.metaData.putString("com.google.firebase.components:" + FcmStandIn.class.getName(), registrar);
        shadowOf(app.getPackageManager()).addOrUpdateService(discovery);
        FirebaseApp.clearInstancesForTest();
        FirebaseApp.initializeApp(app, new FirebaseOptions.Builder()
                .setApplicationId("1:" + senderId + ":android:0000000000000000")
                .setApiKey("stand-in")
                .setProjectId("stand-in")
                .setGcmSenderId(senderId)
                .build());
    }
}
