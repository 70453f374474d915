package app.core;

import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Receives an accessibility event together with its node and an AccessibilityEvent2 value.
 */
public interface AccessibilityListener {
    void handle(AccessibilityEvent event, AccessibilityNodeInfo node, AccessibilityEvent2 type);
}
