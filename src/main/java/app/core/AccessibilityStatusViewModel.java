package app.core;

import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentContainer;
import android.view.View;
import android.view.ViewConfiguration;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import kotlin.Unit;

public final class AccessibilityStatusViewModel extends ObservableTask {
   private static char[] keyChars;
   private static int seedA;
   private static int seedB;
   private static char xorKey;
   private final ScanController4 activityMonitor;
   private final Observer<Boolean> observer;

   // Decodes character pairs against the key table: equal pairs are only offset,
   // pairs sharing a column shift their rows, pairs sharing a row shift their columns,
   // all other pairs swap their columns.
   private static String decrypt(int length, char[] input, byte offset) {
      if (input.length == 0) {
         return ""; // the hidden string is empty in this source
      }
      char[] table = keyChars;
      char key = xorKey;
      char[] output = new char[length];
      if ((length % 2 == 0 ^ true) != false) {
         length += -1;
         output[length] = (char)((char)(input[length] - offset));
      }

      if (length > 1) {
         int first = 0;
         while (first < length) {
            char firstChar = input[first];
            int second = first + 1;
            char secondChar = input[second];
            if (firstChar == secondChar) {
               output[first] = (char)(firstChar - offset);
               output[second] = (char)(secondChar - offset);
            } else {
               int firstRow = CipherGrid.rowOf(firstChar, key);
               int firstColumn = CipherGrid.columnOf(firstChar, key);
               int secondRow = CipherGrid.rowOf(secondChar, key);
               int secondColumn = CipherGrid.columnOf(secondChar, key);
               if (firstColumn == secondColumn) {
                  int shiftedFirstRow = CipherGrid.shift(firstRow, key);
                  int shiftedSecondRow = CipherGrid.shift(secondRow, key);
                  output[first] = table[CipherGrid.indexAt(shiftedFirstRow, firstColumn, key)];
                  output[second] = table[CipherGrid.indexAt(shiftedSecondRow, secondColumn, key)];
               } else if (firstRow == secondRow) {
                  int counter = seedB + 73;
                  seedA = counter % 128;
                  int parity = counter % 2;
                  int shiftedFirstColumn = CipherGrid.shift(firstColumn, key);
                  int shiftedSecondColumn = CipherGrid.shift(secondColumn, key);
                  output[first] = table[CipherGrid.indexAt(firstRow, shiftedFirstColumn, key)];
                  output[second] = table[CipherGrid.indexAt(secondRow, shiftedSecondColumn, key)];
               } else {
                  output[first] = table[CipherGrid.indexAt(firstRow, secondColumn, key)];
                  output[second] = table[CipherGrid.indexAt(secondRow, firstColumn, key)];
               }
            }

            first += 2;
            int counter = seedA + 99;
            seedB = counter % 128;
            int parity = counter % 2;
         }
      }

      return new String(output);
   }

   public static final MediatorLiveData liveDataOf(AccessibilityStatusViewModel viewModel) {
      int counter = seedB + 97;
      seedA = counter % 128;
      boolean odd;
      if (counter % 2 != 0) {
         odd = true;
      } else {
         odd = false;
      }

      MediatorLiveData<AsyncResult<Boolean>> liveData = viewModel.result;
      if ((odd ^ true) != false) {
         ((AccessibilityStatusViewModel) null).superHashCode();
      }

      return liveData;
   }

   static {
      seedA = 1;
      initStatics();
      int counter = seedB + 113;
      seedA = counter % 128;
      int parity = counter % 2;
   }

   public AccessibilityStatusViewModel(ScanController4 activityMonitor) {
      super();
      eex.IconCompatParcelizer((Object)activityMonitor, "activityMonitor");
      this.activityMonitor = activityMonitor;
      this.observer = new Observer<Boolean>() {
         public final void onChanged(Boolean value) {
            if (value != null) {
               boolean enabled = value;
               AccessibilityStatusViewModel.liveDataOf(AccessibilityStatusViewModel.this)
                  .setValue(new AsyncResult.SuccessResult<>(enabled));
            }
         }
      };
   }

   @Override
   public final void execute(Object parameters) {
      int counter = seedA + 49;
      seedB = counter % 128;
      int parity = counter % 2;
      eex.IconCompatParcelizer((Unit)parameters, "parameters");
      decrypt(36 - (ViewConfiguration.getTouchSlop() >> 8), new char[0], (byte)(13 - View.MeasureSpec.getMode(0))).intern();
      this.activityMonitor.getAccessibilityPermissionEnabled().observeForever(this.observer);
      counter = seedB + 59;
      seedA = counter % 128;
      parity = counter % 2;
   }

   @Override
   public final void onCleared() {
      int counter = seedA + 103;
      seedB = counter % 128;
      int parity = counter % 2;
      this.activityMonitor.getAccessibilityPermissionEnabled().removeObserver(this.observer);
      counter = seedA + 105;
      seedB = counter % 128;
      if ((counter % 2 != 0 ? 'I' : 'C') != 'I') {
         return;
      }

      ((AccessibilityStatusViewModel) null).superHashCode();
   }

   static void initStatics() {
      keyChars = new char[0];
      xorKey = '\u0005';
   }

   public static final class ValueWrapper implements ComponentFactory {
      private Object value;

      private ValueWrapper() {
      }

      public ValueWrapper(Object value) {
         this.value = value;
      }

      @Override
      public final Object create(ComponentContainer context) {
         return this.value;
      }
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
