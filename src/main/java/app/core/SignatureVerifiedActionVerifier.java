package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import app.core.ebh;
import app.core.eex;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import kotlin.Unit;

/**
 * Moved out of SignatureVerifiedAction unchanged: a copy of Play Core's split APK signature verifier,
 * which does not compile against the real library. Not built (left-out.txt).
 */
final class SignatureVerifiedActionVerifier {
   /**
    * Verifies files waiting in the pending directory against the certificates this app is signed
    * with.
    */
   public static final class ApkSignatureVerifier {
      public ApkStorage.Directories storage;
      private Context context;

      private ApkSignatureVerifier() {
      }

      public ApkSignatureVerifier(Context context, ApkStorage.Directories storage) {
         this.storage = storage;
         this.context = context;
      }

      /**
       * Returns null instead of throwing when the bytes are not a valid X.509 certificate. Callers
       * skip nulls.
       */
      private static X509Certificate toCertificate(Signature signature) {
         try {
            return (X509Certificate)CertificateFactory.getInstance("X509")
                    .generateCertificate(new ByteArrayInputStream(signature.toByteArray()));
         } catch (CertificateException e) {
            return null;
         }
      }

      // Checks every pending file against the app's own signing certificates and moves it to the verified directory
      public final boolean verifyAndMove() {
         File directory;
         List<X509Certificate> expected;
         Signature[] signatures;
         // If the pending directory cannot be resolved, the method returns false before reading
         // any signatures.
         try {
            directory = storage.pendingDir();
            expected = null;
            signatures = null;
         } catch (IOException e) {
            return false;
         }
         try {
            // 64 is PackageManager.GET_SIGNATURES. A missing package leaves signatures null, and
            // the method then returns false.
            signatures = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures;
         } catch (PackageManager.NameNotFoundException e) {
            // Without signatures nothing can be verified
         }
         if (signatures != null) {
            expected = new ArrayList<>();
            int count = signatures.length;
            // Signatures that fail to parse are dropped. If none parse, expected stays empty and
            // the method returns false.
            for (int index = 0; index < count; index++) {
               X509Certificate certificate = toCertificate(signatures[index]);
               if (certificate != null) {
                  expected.add(certificate);
               }
            }
         }
         if (expected != null && !expected.isEmpty()) {
            File[] files = directory.listFiles();
            // Files are sorted and then walked from last to first, so names that sort later are
            // verified and moved first. An empty directory returns true with nothing moved.
            Arrays.sort(files);
            int index = files.length;
            while (--index >= 0) {
               File file = files[index];
               try {
                  X509Certificate[][] chains = androidx.appcompat.R.if_.MediaDescriptionCompat(file.getAbsolutePath());
                  // A file with no readable chain stops the whole run with false. Files already
                  // moved stay in the verified directory.
                  if (chains == null || chains.length == 0 || chains[0].length == 0
                          || expected.isEmpty()) {
                     return false;
                  }
                  // Every expected certificate must be the first entry of some chain in the file.
                  // One missing match fails the run.
                  outer:
                  for (X509Certificate certificate : expected) {
                     for (X509Certificate[] chain : chains) {
                        if (chain[0].equals(certificate)) {
                           continue outer;
                        }
                     }
                     return false;
                  }
               } catch (Exception e) {
                  // Any exception while reading a file's chains counts as a failed verification.
                  return false;
               }
               try {
                  // An IOException while resolving the verified path returns false. Earlier files
                  // remain moved.
                  file.renameTo(ApkStorage.Directories.child(storage.verifiedDir(), file.getName()));
               } catch (IOException e) {
                  return false;
               }
            }
            // Reached only when every file passed and its move was attempted.
            return true;
         }
         return false;
      }
   }
}
