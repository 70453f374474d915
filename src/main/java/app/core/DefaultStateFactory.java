/*
 * Produces live state seeded with FALSE; the single shared INSTANCE still returns a new
 * MutableLiveData on every invoke.
 */
package app.core;

import app.core.edt;
import app.core.eex;
import app.core.eez;
import androidx.lifecycle.MutableLiveData;

final class DefaultStateFactory extends eez implements edt {
   public static final DefaultStateFactory INSTANCE = new DefaultStateFactory();

   @Override
   public final Object invoke() {
      MutableLiveData state = new MutableLiveData<>();
      Boolean initial = Boolean.FALSE;
      eex.IconCompatParcelizer(state, "$this$default");
      // postValue delivers FALSE on the main thread later, not at once.
      state.postValue(initial);
      return state;
   }

   DefaultStateFactory() {
      super(0);
   }
}
