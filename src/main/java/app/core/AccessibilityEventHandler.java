package app.core;

import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * One handler of the accessibility events that AccessibilityWatcher2 hands on, with the window's
 * root node and the TaskInfo that the handlers fill in together. Some handlers implement the event
 * under the name onAccessibilityEvent: handleEvent hands it on to that one.
 */
public interface AccessibilityEventHandler {

    default void handleEvent(AccessibilityEvent event, AccessibilityNodeInfo rootNode, TaskInfo taskInfo) {
        onAccessibilityEvent(event, rootNode, taskInfo);
    }

    /** Handlers that implement handleEvent leave this one as it is: it does nothing. */
    default void onAccessibilityEvent(AccessibilityEvent event, AccessibilityNodeInfo rootNode, TaskInfo taskInfo) {
    }
}
