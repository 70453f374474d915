package app.core;

import android.os.Process;
import android.view.KeyEvent;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

final class ConsentObserver implements Observer {
   private static int stepCounter = 1;
   private static int stepState;
   private static char[] alphabet = {};
   private static char gridKey = '\u0004';
   private ConsentStateLoader loader;
   private MediatorLiveData liveData;

   @Override
   public final void onChanged(Object value) {
      int step = stepCounter + 5;
      stepState = step % 128;
      int parity = step % 2;
      Object current = ((MutableLiveData) loader.viewModel.activeState.getValue()).getValue();
      Object notSet = null;
      decode((Process.myPid() >> 22) + 17,
              new char[]{},
              (byte) (88 - (KeyEvent.getMaxKeyCode() >> 16))).intern();
      LiveData target = liveData;
      Object data = ((MutableLiveData) loader.viewModel.activeState.getValue()).getValue();
      if (data != null) {
         int innerStep = stepState + 85;
         stepCounter = innerStep % 128;
         if (innerStep % 2 == 0) {
            ((ConsentObserver) null).superHashCode();
         }
      } else {
         // an unset source value is passed on as null
         data = null;
      }
      ((MutableLiveData) target).setValue(data);
   }

   // decodes character pairs through a substitution grid
   private static String decode(int length, char[] input, byte shift) {
      if (input.length == 0) {
         return "";
      }
      char[] table = alphabet;
      char key = gridKey;
      char[] output = new char[length];
      if (length % 2 != 0) {
         length--;
         output[length] = (char) (input[length] - shift);
      }
      if (length > 1) {
         int step = stepCounter + 61;
         stepState = step % 128;
         int parity = step % 2;
         for (int index = 0; index < length; index += 2) {
            char first = input[index];
            int secondIndex = index + 1;
            char second = input[secondIndex];
            if (first != second) {
               int firstColumn = CharGrid.column(first, key);
               int firstRow = CharGrid.row(first, key);
               int secondColumn = CharGrid.column(second, key);
               int secondRow = CharGrid.row(second, key);
               if (firstRow == secondRow) {
                  int shiftedFirst = CharGrid.next(firstColumn, key);
                  int shiftedSecond = CharGrid.next(secondColumn, key);
                  int firstPosition = CharGrid.indexOf(shiftedFirst, firstRow, key);
                  int secondPosition = CharGrid.indexOf(shiftedSecond, secondRow, key);
                  output[index] = table[firstPosition];
                  output[secondIndex] = table[secondPosition];
               } else if (firstColumn != secondColumn) {
                  int firstPosition = CharGrid.indexOf(firstColumn, secondRow, key);
                  int secondPosition = CharGrid.indexOf(secondColumn, firstRow, key);
                  output[index] = table[firstPosition];
                  output[secondIndex] = table[secondPosition];
               } else {
                  int innerStep = stepCounter + 107;
                  stepState = innerStep % 128;
                  int innerParity = innerStep % 2;
                  int shiftedFirst = CharGrid.next(firstRow, key);
                  int shiftedSecond = CharGrid.next(secondRow, key);
                  int firstPosition = CharGrid.indexOf(firstColumn, shiftedFirst, key);
                  int secondPosition = CharGrid.indexOf(secondColumn, shiftedSecond, key);
                  output[index] = table[firstPosition];
                  output[secondIndex] = table[secondPosition];
               }
            } else {
               int innerStep = stepState + 13;
               stepCounter = innerStep % 128;
               if (innerStep % 2 == 0) {
                  output[index] = (char) (first >> shift);
                  output[index % 1] = (char) (second >> shift);
               } else {
                  output[index] = (char) (first - shift);
                  output[secondIndex] = (char) (second - shift);
               }
            }
         }
      }
      return new String(output);
   }

   ConsentObserver(ConsentStateLoader pLoader, MediatorLiveData pLiveData) {
      this.loader = pLoader;
      this.liveData = pLiveData;
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
