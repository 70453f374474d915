package app.core;

import app.core.edt;
import app.core.eex;
import app.core.eez;
import app.core.it;

final class DefaultStateFactory extends eez implements edt {
   public static final DefaultStateFactory INSTANCE = new DefaultStateFactory();

   @Override
   public final Object invoke() {
      it state = new it<>();
      Boolean initial = Boolean.FALSE;
      eex.IconCompatParcelizer(state, "$this$default");
      state.read(initial);
      return state;
   }

   DefaultStateFactory() {
      super(0);
   }
}
