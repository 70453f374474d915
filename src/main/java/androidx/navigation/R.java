package androidx.navigation;

import java.util.ArrayList;

import app.core.AccessibilityBlocker;
import app.core.DoormanAuthClient;
import app.core.ScanRequestBase;

/**
 * Not navigation's resources: a holder of the app's own helpers, under the names the code calls
 * them by. Navigation's resource ids stand beside it as top-level R$type classes.
 */
public final class R {
    private R() {
    }

    public static final class aux {
        private aux() {
        }

        /**
         * The client that authorises the scanning service's calls to its two server APIs:
         * reputation lookups ("lorsp") and uploads ("obus").
         */
        public static ScanRequestBase read() {
            ArrayList<AccessibilityBlocker.ComponentInfo> apis = new ArrayList<>();
            apis.add(new AccessibilityBlocker.ComponentInfo("lorsp", 1));
            apis.add(new AccessibilityBlocker.ComponentInfo("obus", 1));
            return new DoormanAuthClient(apis);
        }
    }
}
