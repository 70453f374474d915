package app.core;

import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Receives an accessibility event together with its node and the TaskInfo the handlers fill in.
 */
public interface AccessibilityListener extends AccessibilityEventHandler {
    @Override
    void onAccessibilityEvent(AccessibilityEvent event, AccessibilityNodeInfo node, TaskInfo taskInfo);
}
