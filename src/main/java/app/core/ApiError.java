/*
 * Immutable error value that holds an ErrorCode, an integer status and a message, with value
 * equality, hashing and a readable text form. The constructor passes code and message, each with
 * its parameter name, to eex.IconCompatParcelizer before storing them, and takes status as given.
 * All three fields are final and set once, so an instance never changes after construction.
 */
package app.core;

import app.core.eex;

public final class ApiError {
   public final ErrorCode code;
   private final int status;
   public final String message;

   public ApiError(ErrorCode code, int status, String message) {
      super();
      eex.IconCompatParcelizer(code, "code");
      eex.IconCompatParcelizer((Object) message, "message");
      this.code = code;
      this.status = status;
      this.message = message;
   }

   public final boolean equals(Object other) {
      boolean result;
      if (this != other) {
         matched:
         {
            if (other instanceof ApiError) {
               ApiError error = (ApiError)other;
               // Two errors are equal only when code, status and message all match. Code and
               // message are compared through eex.MediaBrowserCompat$CustomActionResultReceiver,
               // and status is compared with ==.
               if (eex.MediaBrowserCompat$CustomActionResultReceiver(this.code, error.code) && this.status == error.status && eex.MediaBrowserCompat$CustomActionResultReceiver((Object) this.message, (Object) error.message)) {
                  break matched;
               }
            }

            result = false;
            return result;
         }
      }

      result = true;
      return result;
   }

   public final int hashCode() {
      ErrorCode code = this.code;
      int messageHash = 0;
      int codeHash;
      if (code != null) {
         codeHash = code.hashCode();
      } else {
         codeHash = 0;
      }

      int status = this.status;
      String message = this.message;
      if (message != null) {
         messageHash = message.hashCode();
      }

      // Combines the three parts with multiplier 31 in int arithmetic, which wraps on overflow,
      // and a null code or message adds 0. Example: codeHash 7, status 404 and messageHash 3 give
      // (7*31+404)*31+3 = 621*31+3 = 19254.
      return (codeHash * 31 + status) * 31 + messageHash;
   }

   public final String toString() {
      return "FreaError(code=" + this.code + ", status=" + this.status + ", message=" + this.message + ")";
   }

   public static enum ErrorCode {
      DUPLICATE_DEVICE_NAME,
      FAMILY_ERROR_MEMBER_ALREADY_ADDED,
      FAMILY_ERROR_MEMBER_BELONG_OTHER_GROUP,
      FAMILY_ERROR_MEMBER_INVALID_DETAILS_PHONE_NUMBER,
      FAMILY_ERROR_MEMBER_INVALID_DETAILS_EMAIL,
      FAMILY_ERROR_MEMBER_INVALID_DETAILS_NAME,
      GENERIC_ERROR,
      INVALID_DEVICE_NAME,
      INVALID_PHONE_NUMBER,
      NO_LICENSE_REMAINING,
      PROFILE_UUID_NOT_FOUND,
      SMS_LIMIT_REACHED,
      UNKNOWN_APP_ACCESS_ID,
      USER_NOT_FOUND_OR_HAS_BEEN_CHANGED,
      USER_UUID_NOT_FOUND,
      VALUE_ERROR,
      LOGIN_REQUIRED_ERROR,
      TOKEN_ERROR,
      GROUP_PERMISSION_ERROR,
      PERMISSION_ALLOW_ERROR,
      PERMISSION_DENY_ERROR,
      INTERNAL_SERVER_ERROR,
      RUNTIME_ERROR,
      UNKNOWN
   }
}
