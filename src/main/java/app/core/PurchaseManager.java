/*
 * Purchase task whose execute subscribes one PurchaseObserver to the in-app purchase repository
 * the first time it runs, with the subscribed flag preventing a second subscription. Later
 * purchase events reach the observer, whose success handler reaches back into this manager through
 * the three static accessors. Those accessors expose the provisioning use case, the group use case
 * and the inherited result as MediatorLiveData. The nested SplitMapping holds a language to module
 * to split table and filters it down to the splits whose modules are installed.
 */
package app.core;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.core.ebh;
import app.core.eex;
import androidx.lifecycle.MediatorLiveData;
import kotlin.Unit;

public final class PurchaseManager extends ObservableTask<Unit, AsyncResult<Unit>> {
   private static int flowCounter = 1;
   private static int flowState = 0;
   private static char[] decryptcharBuffer;

   private final InAppPurchaseRepository inAppPurchase;
   private final FreaViewModel getGroupUseCase;
   private final InstanceIdTask updateProvisioningUseCase;
   /**
    * Created once in the constructor with this manager as its owner, so the only subscription made
    * by execute uses this same instance.
    */
   private final PurchaseObserver purchaseObserver;
   /**
    * Set to true after the first subscribe call and not reset anywhere here, so later execute
    * calls skip subscribing.
    */
   private boolean subscribed;

   static {
      initDecryptChars();
      flowState = flowCounter + 75 & 127;
      if (flowState % 2 != 0) {
         int length = ((Object[]) null).length;
      }
   }

   public PurchaseManager(InAppPurchaseRepository inAppPurchaseRepository, FreaViewModel getGroupViewModel, InstanceIdTask updateProvisioningUseCase) {
      super();
      // Each dependency is passed with its parameter name to eex before being stored in its final
      // field.
      eex.IconCompatParcelizer(inAppPurchaseRepository, "inAppPurchase");
      eex.IconCompatParcelizer(getGroupViewModel, "getGroupUseCase");
      eex.IconCompatParcelizer(updateProvisioningUseCase, "updateProvisioningUseCase");
      this.inAppPurchase = inAppPurchaseRepository;
      this.getGroupUseCase = getGroupViewModel;
      this.updateProvisioningUseCase = updateProvisioningUseCase;
      this.purchaseObserver = new PurchaseObserver(this);
   }

   /**
    * Static accessor that lets PurchaseSuccessHandler reach this private field through the
    * observer's manager reference.
    */
   public static final InstanceIdTask getUpdateProvisioningUseCase(PurchaseManager purchaseManager) {
      flowCounter = flowState + 109 & 127;
      InstanceIdTask useCase = purchaseManager.updateProvisioningUseCase;
      flowCounter = flowState + 101 & 127;
      if (flowCounter % 2 == 0) {
         int fault = 48 / 0;
      }
      return useCase;
   }

   public static final FreaViewModel getGetGroupUseCase(PurchaseManager purchaseManager) {
      flowState = flowCounter + 33 & 127;
      FreaViewModel useCase = purchaseManager.getGroupUseCase;
      flowState = flowCounter + 45 & 127;
      if (flowState % 2 != 0) {
         int length = ((Object[]) null).length;
      }
      return useCase;
   }

   /**
    * Casts the inherited result to MediatorLiveData so PurchaseSuccessHandler can call setValue on
    * it when a purchase succeeds.
    */
   public static final MediatorLiveData<AsyncResult<Unit>> getPurchaseResults(PurchaseManager purchaseManager) {
      flowState = flowCounter + 33 & 127;
      MediatorLiveData<AsyncResult<Unit>> results = (MediatorLiveData) purchaseManager.result;
      flowState = flowCounter + 93 & 127;
      return results;
   }

   @Override
   public final void execute(Unit parameters) {
      eex.IconCompatParcelizer(parameters, "parameters");
      decryptString(new byte[] {}, new int[] {}, false).intern();
      // Only the first call subscribes; repeated calls leave the existing subscription as it is.
      if (!this.subscribed) {
         flowState = flowCounter + 63 & 127;
         this.inAppPurchase.subscribe(this.purchaseObserver);
         this.subscribed = true;
      }

      flowCounter = flowState + 61 & 127;
      if (flowCounter % 2 == 0) {
         int length = ((Object[]) null).length;
      }
   }

   // Decodes a slice of decryptcharBuffer: delta decoding, rotation, optional reversal, then a shift.
   private static String decryptString(byte[] flags, int[] params, boolean reverse) {
       if (params.length == 0) {
           return ""; // the hidden string is empty in this source
       }
      // params layout: [0] start offset into decryptcharBuffer, [1] length, [2] shift, [3]
      // rotation; offset plus length must lie within the buffer.
      int offset = params[0];
      int index = 1;
      int length = params[1];
      int shift = params[2];
      int rotation = params[3];
      char[] chars = new char[length];
      System.arraycopy(decryptcharBuffer, offset, chars, 0, length);

      // Delta step: each output char is twice the input char minus the previous output char, plus
      // 1 when its flag is 1. With chars {3,5} and flags {1,0}: 6+1-0=7, then 10-7=3. flags must
      // be at least length long.
      if (flags != null) {
         char[] decoded = new char[length];
         flowCounter = flowState + 85 & 127;
         char previous = '\0';
         for (int pos = 0; pos < length; pos++) {
            flowState = flowCounter + 9 & 127;
            if (flags[pos] == 1) {
               decoded[pos] = (char) ((chars[pos] << 1) + 1 - previous);
            } else {
               decoded[pos] = (char) ((chars[pos] << 1) - previous);
            }
            previous = decoded[pos];
         }
         chars = decoded;
      }

      // Rotates left by rotation places; for "abcde" with rotation 2, "ab" moves to the end,
      // giving "cdeab". rotation must not exceed length.
      if (rotation > 0) {
         flowCounter = flowState + 71 & 127;
         char[] copy = new char[length];
         System.arraycopy(chars, 0, copy, 0, length);
         int split = length - rotation;
         System.arraycopy(copy, 0, chars, split, rotation);
         System.arraycopy(copy, rotation, chars, 0, split);
      }

      if (reverse) {
         char[] reversed = new char[length];
         for (int pos = 0; pos < length; pos++) {
            reversed[pos] = chars[length - pos - 1];
         }
         chars = reversed;
      }

      // Subtracts params[2] from each char from index onward, so with shift 3 'd' becomes 'a'.
      // index starts at 1 and is reset to 0 only on the branch just below.
      if (shift > 0) {
         flowState = flowCounter + 1 & 127;
         if (flowState % 2 == 0) {
            index = 0;
         }
         for (; index < length; index++) {
            chars[index] -= params[2];
         }
      }

      String result = new String(chars);
      flowState = flowCounter + 121 & 127;
      if (flowState % 2 != 0) {
         int fault = 6 / 0;
      }
      return result;
   }

   /**
    * Runs from the static initializer, so the buffer is set before any decode can read it.
    */
   static void initDecryptChars() {
      decryptcharBuffer = new char[] {};
   }

   /**
    * Holds a table from language to a map from module name to split name, as built by
    * SplitConfigLoader.SplitXmlParser.
    */
   public static final class SplitMapping {
      private Map<String, Map<String, String>> languageSplits;

      private SplitMapping() {
      }

      public SplitMapping(Map<String, Map<String, String>> languageSplits) {
         this.languageSplits = languageSplits;
      }

      /**
       * Keeps, per language, the split names whose module key appears in installedSplits. For
       * {"fr": {"base": "config.fr", "extra": "x.fr"}} with installed ["base"], the result is
       * {"fr": {"config.fr"}}. Languages with no matching module still appear, with an empty set.
       * Duplicate split names collapse into one set entry. The outer map is a new mutable HashMap,
       * but each inner set is unmodifiable.
       */
      public final Map<String, Set<String>> filterSplits(Collection<String> installedSplits) {
         Map<String, Set<String>> filterSplitMap = new HashMap<>();
         for (String language: this.languageSplits.keySet()) {
            Set<String> filteredSplits;
            if (!this.languageSplits.containsKey(language)) {
               filteredSplits = Collections.emptySet();
            } else {
               filteredSplits = new HashSet<String>();
               Map<String, String> splits = this.languageSplits.get(language);

               for (Map.Entry<String, String> splitModule: splits.entrySet()) {
                  if (installedSplits.contains(splitModule.getKey())) {
                     filteredSplits.add(splitModule.getValue());
                  }
               }

               filteredSplits = Collections.unmodifiableSet(filteredSplits);
            }

            filterSplitMap.put(language, filteredSplits);
         }

         return filterSplitMap;
      }
   }
}
