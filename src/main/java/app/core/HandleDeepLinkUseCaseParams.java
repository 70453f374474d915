package app.core;

import android.net.Uri;

import app.core.eex;

/**
 * Value object that pairs an app link action string with its Uri, with equality, hashing and text
 * all built from both fields.
 */
public final class HandleDeepLinkUseCaseParams {
   final String appLinkAction;
   final Uri appLinkData;

   public HandleDeepLinkUseCaseParams(String appLinkAction, Uri appLinkData) {
      this.appLinkAction = appLinkAction;
      this.appLinkData = appLinkData;
   }

   @Override
   public final String toString() {
      return "HandleDeepLinkUseCaseParams(appLinkAction=" + this.appLinkAction + ", appLinkData=" + this.appLinkData + ")";
   }

   /**
    * Null fields hash as 0. For example, action "a" (hash 97) with null data gives 97 * 31 + 0 =
    * 3007.
    */
   @Override
   public final int hashCode() {
      String action = this.appLinkAction;
      int dataHash = 0;
      int actionHash;
      if (action != null) {
         actionHash = action.hashCode();
      } else {
         actionHash = 0;
      }

      Uri data = this.appLinkData;
      if (data != null) {
         dataHash = data.hashCode();
      }

      return actionHash * 31 + dataHash;
   }

   @Override
   public final boolean equals(Object other) {
      // The same instance is equal without any field being compared.
      if (this != other) {
         if (other instanceof HandleDeepLinkUseCaseParams) {
            HandleDeepLinkUseCaseParams that = (HandleDeepLinkUseCaseParams)other;
            // The fields are compared pairwise with
            // eex.MediaBrowserCompat$CustomActionResultReceiver. An object of another type is
            // never equal, and neither is null.
            if (eex.MediaBrowserCompat$CustomActionResultReceiver((Object)this.appLinkAction, (Object)that.appLinkAction) && eex.MediaBrowserCompat$CustomActionResultReceiver(this.appLinkData, that.appLinkData)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
