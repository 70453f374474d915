/*
 * Works out each Permission's status for the app context and publishes the list as LiveData.
 * computeState gives GRANTED when ColorResolver.checkPermission returns zero, and then removes the
 * permission's name from the denied set kept in PermissionStore under DENIED_PERMISSIONS.
 * Otherwise the status is DENIED if the name is in that set, else NOT_GRANTED. The set is read and
 * written as a HashSet<String> through the two Gson type tokens. refreshPermissionStates
 * recomputes every state and posts the list only when it differs; the constructor,
 * getPermissionState, denyPermission and refresh all call it.
 */
package app.core;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.LiveData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.core.PermissionStore.StoreKey;
import kotlin.NoWhenBranchMatchedException;
import androidx.lifecycle.MutableLiveData;
import kotlin.collections.EmptyList;

public final class PermissionRepository implements PermissionRepository2 {
   private static int sIndex;
   private static int sCounter;
   /**
    * decodeString clones this table before each use, so what BlockCipher.decrypt writes lands on
    * the copy.
    */
   private static int[] sKeys;
   private final Context context;
   private final PermissionStore store;
   private final MutableLiveData<List<PermissionState>> permissionStates;

   static {
      sIndex = 1;
      // Filled once here, before any decodeString call can read it.
      initKeys();
      int next = sCounter + 43;
      sIndex = next % 128;
   }

   static void initKeys() {
      sKeys = new int[]{
            0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 0, 0, 0
      };
   }

   public PermissionRepository(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.context = context;
      // Built from the same context; holds the denied set that computeState and denyPermission
      // read and write.
      this.store = new PermissionStore(this.context);
      MutableLiveData<List<PermissionState>> states = new MutableLiveData<>();
      // The list starts empty rather than null, so the first refresh compares against an empty
      // list and posts.
      List initial = (List) EmptyList.INSTANCE;
      Intrinsics.checkNotNullParameter(states, "$this$default");
      states.setValue(initial);
      this.permissionStates = states;
      // postValue delivers later on the main thread, so an observer attached right away can still
      // see the empty list first.
      this.refreshPermissionStates();
   }

   @Override
   public final LiveData getPermissionStates() {
      int next = sIndex + 109;
      sCounter = next % 128;
      LiveData<List<PermissionState>> states;
      if (next % 2 != 0) {
         states = this.permissionStates;
         int length = ((Object[]) null).length;
      } else {
         states = this.permissionStates;
      }

      next = sIndex + 5;
      sCounter = next % 128;
      if (next % 2 != 0) {
         ((PermissionRepository) null).hashCode();
      }

      // The mutable holder goes out typed as LiveData, so only this class posts values.
      return states;
   }

   @Override
   public final PermissionState getPermissionState(Permission permission) {
      int next = sCounter + 119;
      sIndex = next % 128;
      Intrinsics.checkNotNullParameter(permission, "permission");
      // Refreshing first keeps the published list in step with the state returned; computeState
      // then runs once more for this permission.
      this.refreshPermissionStates();
      PermissionState state = this.computeState(permission);
      next = sCounter + 45;
      sIndex = next % 128;
      if (next % 2 == 0) {
         int length = ((Object[]) null).length;
      }

      return state;
   }

   @Override
   public final void denyPermission(Permission permission) {
      Intrinsics.checkNotNullParameter(permission, "permission");
      Type readType = (new StringSetTypeToken()).type;
      // A null result means nothing is stored yet, and a new set is started.
      HashSet<String> denied = (HashSet<String>) this.store.get(StoreKey.DENIED_PERMISSIONS, readType);
      if (denied == null) {
         denied = new HashSet<>();
         int next = sCounter + 71;
         sIndex = next % 128;
      }

      // Adding a name already present leaves the set as it was, so repeated denials store the same
      // set.
      denied.add(permissionName(permission));
      Type writeType = (new StringSetWriteTypeToken()).type;
      this.store.put(StoreKey.DENIED_PERMISSIONS, denied, writeType);
      // If the permission does not pass the check, the refreshed list now shows it as DENIED.
      this.refreshPermissionStates();
   }

   @Override
   public final void refresh() {
      int next = sCounter + 47;
      sIndex = next % 128;
      if (next % 2 != 0) {
         // Both branches reload the store before states are recomputed from it.
         this.store.reload();
      } else {
         this.store.reload();
         ((PermissionRepository) null).hashCode();
      }

      this.refreshPermissionStates();

      next = sIndex + 9;
      sCounter = next % 128;
      if (next % 2 != 0) {
         int trap = 9 / 0;
      }
   }

   private static String permissionName(Permission permission) {
      int next = sCounter + 63;
      sIndex = next % 128;
      // Maps by ordinal: 0 gives WRITE_EXTERNAL_STORAGE, 1 gives ACCESS_FINE_LOCATION, and any
      // other ordinal throws NoWhenBranchMatchedException, so a new Permission constant needs a
      // branch here.
      int ordinal = permission.ordinal();
      String name;
      if (ordinal != 0) {
         next = sCounter + 101;
         sIndex = next % 128;
         if (ordinal != 1) {
            throw new NoWhenBranchMatchedException();
         }

         next = sCounter + 51;
         sIndex = next % 128;
         if (next % 2 == 0) {
            int trap = 82 / 0;
         }

         name = "android.permission.ACCESS_FINE_LOCATION";
      } else {
         name = "android.permission.WRITE_EXTERNAL_STORAGE";
      }

      next = sCounter + 79;
      sIndex = next % 128;
      return name;
   }

   private final PermissionState computeState(Permission permission) {
      int next = sCounter + 39;
      sIndex = next % 128;
      String name = permissionName(permission);
      PermissionStatus status;
      // A nonzero check result leads to DENIED or NOT_GRANTED; zero leads to GRANTED.
      if (ColorResolver.checkPermission(this.context, name) != 0) {
         Type readType = (new StringSetTypeToken()).type;
         HashSet<String> denied = (HashSet<String>) this.store.get(StoreKey.DENIED_PERMISSIONS, readType);
         if (denied != null) {
            next = sCounter + 111;
            sIndex = next % 128;
            // Example: a permission that fails the check and is named in the stored set gives
            // DENIED; one missing from the set, or with no set stored, gives NOT_GRANTED.
            if (denied.contains(permissionName(permission))) {
               status = PermissionStatus.DENIED;
               next = sIndex + 117;
               sCounter = next % 128;
            } else {
               status = PermissionStatus.NOT_GRANTED;
            }
         } else {
            status = PermissionStatus.NOT_GRANTED;
         }
      } else {
         Type readType = (new StringSetTypeToken()).type;
         HashSet<String> denied = (HashSet<String>) this.store.get(StoreKey.DENIED_PERMISSIONS, readType);
         if (denied != null) {
            // Dropping the name means that if the check later fails, the permission shows as
            // NOT_GRANTED rather than DENIED.
            denied.remove(permissionName(permission));
         }

         Type writeType = (new StringSetWriteTypeToken()).type;
         // This write happens on every granted check, so each refresh writes the store once per
         // granted permission.
         this.store.put(StoreKey.DENIED_PERMISSIONS, denied, writeType);
         status = PermissionStatus.GRANTED;
         next = sCounter + 93;
         sIndex = next % 128;
      }

      decodeString(17 - MotionEvent.axisFromString(""), new int[]{
            1148460903, -1551579841, -945954353, 1027368882, 898231749, -851161824, -1037884196, -745087042,
            -1149961691, 1474607939
      }).intern();
      return new PermissionState(permission, status);
   }

   private final void refreshPermissionStates() {
      // States are built in Permission.values() order, so the comparison below matches them
      // element by element in that order.
      List<PermissionState> states = new ArrayList<>();
      Permission[] permissions = Permission.values();
      int count = permissions.length;
      int next = sCounter + 69;
      sIndex = next % 128;
      for (int i = 0; i < count; i++) {
         states.add(this.computeState(permissions[i]));
      }

      // Current value, or null while nothing has been set yet
      Object current = this.permissionStates.getValue();
      if (current != null) {
         next = sCounter + 29;
         sIndex = next % 128;
         if (next % 2 == 0) {
            int length = ((Object[]) null).length;
         }
      } else {
         current = null;
      }

      // areEqual is a null-aware equals, so whether a new list is posted depends on
      // PermissionState's equals.
      if (!Intrinsics.areEqual((List) current, states)) {
         next = sIndex + 117;
         sCounter = next % 128;
         this.permissionStates.postValue(states);
      }
   }

   // Decrypts an encoded string two ints (four chars) at a time with the key table
   private static String decodeString(int length, int[] data) {
      try {
         int next = sCounter + 73;
         sIndex = next % 128;
         char[] block;
         char[] output;
         int[] keys;
         int index;
         // The parity of sCounter + 73 picks the branch. In the odd branch each int yields two
         // chars, so 10 ints give 20 output chars and length trims the result.
         if (next % 2 == 0) {
            block = new char[5];
            output = new char[data.length - 0];
            keys = (int[]) sKeys.clone();
            index = 1;
         } else {
            block = new char[4];
            output = new char[data.length << 1];
            keys = (int[]) sKeys.clone();
            index = 0;
         }

         while (index < data.length) {
            int step = sIndex + 73;
            sCounter = step % 128;
            // Each int is split into its high and low 16 bits, so two ints fill the four-char
            // block that decrypt works on in place.
            block[0] = (char) (data[index] >> 16);
            block[1] = (char) data[index];
            block[2] = (char) (data[index + 1] >> 16);
            block[3] = (char) data[index + 1];
            BlockCipher.decrypt(block, keys, false);
            // position is index * 2 because each int gives two chars; index 2 writes output[4] to
            // output[7].
            int position = index << 1;
            output[position] = block[0];
            output[position + 1] = block[1];
            output[position + 2] = block[2];
            output[position + 3] = block[3];
            index += 2;
         }

         // Throws StringIndexOutOfBoundsException if length exceeds the output size.
         return new String(output, 0, length);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // As in the other rethrow, the erased cast throws the original throwable unchanged.
      throw (T) thrown;
   }

   public static final class ViewState {
      public List<ViewState> children;
      public View view;
      public int state;
      public int visibility;
      public boolean visible;
      public RadialMenuView.OverlayLayer overlayLayer;
      public float progress;
      public float radius;
      public int order;
      public boolean enabled;
      public float weight;

      private ViewState() {
      }

      /**
       * The state argument is ignored and state is set to 1. The view's alpha is read and written
       * back, so its appearance does not change.
       */
      public ViewState(View view, int state) {
         this.view = view;
         this.state = 1;
         this.visible = true;
         this.progress = this.progress;
         float origAlpha = view != null ? view.getAlpha() : 1.0F;
         View current = this.view;
         if (current != null) {
            current.setAlpha(origAlpha);
         }

      }
   }
}
