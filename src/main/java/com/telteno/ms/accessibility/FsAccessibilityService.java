package com.telteno.ms.accessibility;

import android.accessibilityservice.AccessibilityService;
import android.content.ComponentName;
import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityWindowInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The accessibility service that watches the foreground app. Each event goes, with the active
 * window's root node, to the registered listeners (AccessibilityWatcher2, which hands it on to the
 * app control handlers). The static members work on the running instance.
 */
public final class FsAccessibilityService extends AccessibilityService {

    /** Put on a task in place of its activity when the foreground window must not be shown. */
    public static final ComponentName NOT_ALLOWED_COMP = new ComponentName("NOT_ALLOWED", "NOT_ALLOWED");

    private static final List<ServiceListener> listeners = new CopyOnWriteArrayList<>();
    private static volatile FsAccessibilityService instance;

    /** Receives the service's events. */
    public interface ServiceListener {
        void onAccessibilityEvent(AccessibilityEvent event, AccessibilityNodeInfo rootNode);

        void onServiceConnected();

        void onServiceDisconnected();
    }

    public static void registerListener(ServiceListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static boolean isServiceRunning() {
        return instance != null;
    }

    /** Goes back from the current window. */
    public static void startService() {
        FsAccessibilityService service = instance;
        if (service != null) {
            service.performGlobalAction(GLOBAL_ACTION_BACK);
        }
    }

    /** Goes to the home screen. */
    public static void stopService() {
        FsAccessibilityService service = instance;
        if (service != null) {
            service.performGlobalAction(GLOBAL_ACTION_HOME);
        }
    }

    /** Whether the active window holds a view with this id. */
    public static boolean isNodeAllowed(String viewId) {
        FsAccessibilityService service = instance;
        return service != null && hasViewId(service.getRootInActiveWindow(), viewId);
    }

    /** Whether any window on the screen holds a view with this id. */
    public static boolean isNodeBlocked(String viewId) {
        FsAccessibilityService service = instance;
        if (service == null) {
            return false;
        }
        for (AccessibilityWindowInfo window : service.getWindows()) {
            if (hasViewId(window.getRoot(), viewId)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the active window belongs to this package. */
    public static boolean retainPackage(String packageName) {
        FsAccessibilityService service = instance;
        if (service == null) {
            return false;
        }
        AccessibilityNodeInfo root = service.getRootInActiveWindow();
        return root != null && root.getPackageName() != null && root.getPackageName().toString().equals(packageName);
    }

    private static boolean hasViewId(AccessibilityNodeInfo root, String viewId) {
        if (root == null) {
            return false;
        }
        List<AccessibilityNodeInfo> nodes = root.findAccessibilityNodeInfosByViewId(viewId);
        return nodes != null && !nodes.isEmpty();
    }

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        instance = this;
        for (ServiceListener listener : listeners) {
            listener.onServiceConnected();
        }
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        AccessibilityNodeInfo root = getRootInActiveWindow();
        for (ServiceListener listener : listeners) {
            listener.onAccessibilityEvent(event, root);
        }
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public boolean onUnbind(Intent intent) {
        disconnect();
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        disconnect();
        super.onDestroy();
    }

    private void disconnect() {
        if (instance != this) {
            return;
        }
        instance = null;
        for (ServiceListener listener : listeners) {
            listener.onServiceDisconnected();
        }
    }
}
