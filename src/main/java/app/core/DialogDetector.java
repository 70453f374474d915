package app.core;

import android.view.accessibility.AccessibilityEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DialogDetector {
      public static final DialogDetector INSTANCE = new DialogDetector();

      // base classes whose subclasses count as dialogs
      private static final String[] DIALOG_CLASSES;
      // class names already known to be dialogs
      private static List<String> knownDialogClasses;

      static {
            final String[] dialogClassNames = {"android.app.AlertDialog", "android.support.v7.app.AlertDialog",
                        "com.android.settings.vpn2.AppDialog"};
            DIALOG_CLASSES = new String[]{"android.app.Dialog", "android.support.v4.app.DialogFragment",
                        "android.app.DialogFragment"};
            knownDialogClasses = new ArrayList<String>(Arrays.asList(dialogClassNames));
      }

      private DialogDetector() {
        super();
      }

      /** containsProtectedText under the name the uninstall blocker uses. */
      public static boolean detect(AccessibilityEvent event, List<String> protectedAppNames, boolean searchSource) {
            return containsProtectedText(event, protectedAppNames, searchSource);
      }

      public static boolean containsProtectedText(AccessibilityEvent event, List<String> protectedAppNames, boolean searchSource) {
            final List<CharSequence> text = event.getText();
            if (text != null && !text.isEmpty()) {
                  for (final CharSequence item : text) {
                        if (item != null) {
                              final String itemText = item.toString();
                              for (final String protectedAppName : protectedAppNames) {
                                    if (itemText.contains(protectedAppName)) {
                                          return true;
                                    }
                              }
                        }
                  }
            }

            if (searchSource) {
                  for (final String protectedAppName : protectedAppNames) {
                        if (event.getSource().findAccessibilityNodeInfosByText(protectedAppName).size() > 0) {
                              return true;
                        }
                  }
            }

            return false;
      }

      public static boolean isDialogClass(String className) {
            for (final String knownClass : knownDialogClasses) {
                  if (knownClass.equals(className)) {
                        return true;
                  }
            }

            final Class<?> candidate;
            try {
                  candidate = Class.forName(className, false, (ClassLoader)null);
            } catch (ClassNotFoundException e) {
                  return false;
            }

            for (final String dialogClass : DIALOG_CLASSES) {
                  try {
                        final Class<?> base = Class.forName(dialogClass, false, (ClassLoader)null);
                        if (base.isAssignableFrom(candidate)) {
                              knownDialogClasses.add(className);
                              return true;
                        }
                  } catch (ClassNotFoundException e) {}
            }
            return false;
      }
}
