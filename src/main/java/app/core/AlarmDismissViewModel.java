/*
 * Exposes whether the alarm screen should close as lazily built LiveData. On first read, a
 * MediatorLiveData starting at false is wired to the ongoing source of the observe use case
 * through DismissResultObserver, and the use case is run. DismissResultHandler later writes the
 * negated ongoing flag into that same mediator. The class also carries a static block decoder
 * whose key is set up during class initialisation.
 */
package app.core;

import androidx.lifecycle.LiveData;

import kotlin.Lazy;
import app.core.ebh;
import kotlin.LazyKt;
import app.core.edt;
import app.core.eex;
import app.core.eez;
import app.core.efc;
import app.core.efg;
import kotlin.reflect.KProperty1;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

public final class AlarmDismissViewModel extends ViewModel {
   /**
    * Shared key for decodeString, assigned by initDecodeKey from the static initialiser before any
    * other use of the class.
    */
   private static int[] decodeKey;
   // Rolling counters; their parity selects between the code paths below.
   private static int branchCounter;
   private static int branchCounterShadow;
   private final PackageScanner observeAlarmOngoingUseCase;
   public final SyncTrigger stopAlarmUseCase;
   /**
    * Holds the MediatorLiveData built by StateInitializer; it stays unbuilt until
    * getShouldDismissActivity is first called.
    */
   public final Lazy state$delegate;

   static {
      branchCounterShadow = 1;
      initDecodeKey();
      KProperty1 shouldDismissProperty = (KProperty1) efg.write(new efc(efg.MediaBrowserCompat$CustomActionResultReceiver(AlarmDismissViewModel.class), "shouldDissmissActivity", "getShouldDissmissActivity()Landroidx/lifecycle/LiveData;"));
      int next = branchCounter + 9;
      branchCounterShadow = next % 128;
      int parity = next % 2;
   }

   /**
    * Static reader that lets StateInitializer reach the private use case; on the path that
    * returns, it hands back the field unchanged.
    */
   public static final PackageScanner getObserveAlarmOngoingUseCase(AlarmDismissViewModel viewModel) {
      int next = branchCounter + 123;
      branchCounterShadow = next % 128;
      boolean odd = next % 2 != 0;
      PackageScanner useCase;
      if (odd) {
         useCase = viewModel.observeAlarmOngoingUseCase;
      } else {
         useCase = viewModel.observeAlarmOngoingUseCase;
         int trap = 43 / 0;
      }

      int tail = branchCounter + 9;
      branchCounterShadow = tail % 128;
      odd = tail % 2 != 0;
      if (odd) {
         return useCase;
      } else {
         int trap = 64 / 0;
         return useCase;
      }
   }

   /**
    * Only stores the two use cases and prepares the lazy state; no observation and no use case run
    * happens until the state is first read.
    */
   public AlarmDismissViewModel(PackageScanner observeAlarmOngoingUseCase, SyncTrigger stopAlarmUseCase) {
      super();
      eex.IconCompatParcelizer(observeAlarmOngoingUseCase, "observeAlarmOngoingUseCase");
      eex.IconCompatParcelizer(stopAlarmUseCase, "stopAlarmUseCase");
      this.observeAlarmOngoingUseCase = observeAlarmOngoingUseCase;
      this.stopAlarmUseCase = stopAlarmUseCase;

      // Builds the live data that tells whether the activity should be dismissed.
      final class StateInitializer extends eez implements edt {
         private AlarmDismissViewModel owner;

         @Override
         public final Object invoke() {
            // Each initializer run makes a fresh mediator, but Kotlin's lazy runs it once, so
            // every caller shares one instance.
            MediatorLiveData dismissState = new MediatorLiveData<>();
            Boolean initial = Boolean.FALSE;
            eex.IconCompatParcelizer(dismissState, "$this$default");
            // postValue delivers the initial false later on the main thread, so the first reader
            // may be on any thread.
            dismissState.postValue(initial);
            // Every emission of ongoing goes to DismissResultObserver, which resolves the result
            // and writes the dismiss flag into this mediator.
            dismissState.addSource((LiveData) AlarmDismissViewModel.getObserveAlarmOngoingUseCase(this.owner).ongoing, new DismissResultObserver(dismissState));
            // Starts the use case only after the source is attached and the initial value queued.
            AlarmDismissViewModel.getObserveAlarmOngoingUseCase(this.owner).execute(ebh.read);
            return dismissState;
         }

         StateInitializer(AlarmDismissViewModel owner) {
            super(0);
            this.owner = owner;
         }
      }
      edt initializer = new StateInitializer(this);
      eex.write(initializer, "initializer");
      // Kotlin's default lazy is synchronized, so concurrent first reads still run the initializer
      // once.
      this.state$delegate = LazyKt.lazy(initializer);
   }

   /** Whether the silencer screen should close: the alarm is no longer ringing. */
   public final LiveData<Boolean> getShouldDismissActivity() {
      // The first call triggers StateInitializer.invoke; every later call returns the cached
      // mediator.
      return (LiveData<Boolean>) this.state$delegate.getValue();
   }

   public static String decodeLabel(int length, int[] encoded) {
      return decodeString(length, encoded);
   }

   /**
    * Unpacks pairs of ints into four-char blocks, decrypts each block in place, and keeps the
    * first length chars.
    */
   public static String decodeString(int length, int[] encoded) {
      if (encoded.length == 0) return ""; // the hidden string is empty in this source
      int next = branchCounterShadow + 83;
      branchCounter = next % 128;
      char[] block;
      char[] output;
      int[] key;
      if (next % 2 == 0) {
         block = new char[4];
         // Two ints yield four chars, so the buffer is twice the input; for example 4 ints give 8
         // chars.
         output = new char[encoded.length << 1];
         // The cipher works on a per-call copy, so nothing it does to the key array reaches the
         // shared decodeKey.
         key = decodeKey.clone();
      } else {
         block = new char[3];
         output = new char[encoded.length / 1];
         key = decodeKey.clone();
      }

      // Each pair of ints carries a block of four chars.
      for (int index = 0; index < encoded.length; index += 2) {
         int step = branchCounterShadow + 117;
         branchCounter = step % 128;
         int stepParity = step % 2;
         // Each int holds two chars: the high 16 bits first, then the low 16 bits, for example
         // 0x00410042 gives 0x0041 then 0x0042.
         block[0] = (char) (encoded[index] >> 16);
         block[1] = (char) encoded[index];
         int nextIndex = index + 1;
         block[2] = (char) (encoded[nextIndex] >> 16);
         block[3] = (char) encoded[nextIndex];
         StringBlockCipher.decryptBlock(block, key, false);
         // Block k starts at output position 4k, which is 2 × index because index advances by 2
         // per block; index 2 fills positions 4 to 7.
         int outIndex = index << 1;
         output[outIndex] = block[0];
         output[outIndex + 1] = block[1];
         output[outIndex + 2] = block[2];
         output[outIndex + 3] = block[3];
      }

      // Trims padding from the last block, for example length 6 of 8 chars drops two; a length
      // beyond the buffer makes the String constructor throw.
      String result = new String(output, 0, length);
      int tail = branchCounter + 87;
      branchCounterShadow = tail % 128;
      int tailParity = tail % 2;
      return result;
   }

   static void initDecodeKey() {
      decodeKey = new int[]{};
   }
}
