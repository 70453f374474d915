package app.core;

import androidx.lifecycle.LiveData;

import app.core.ebh;
import app.core.eex;
import kotlin.Unit;

/**
 * Task that reads the current value of the service's accepted live data once and returns it as a
 * Boolean.
 */
public final class EulaAcceptedCheckAction extends LiveDataTask {
   private final EulaService eula;

   public EulaAcceptedCheckAction(EulaService eula) {
      super();
      eex.IconCompatParcelizer(eula, "eula");
      this.eula = eula;
   }

   @Override
   public final Object execute(Object parameters) {
      eex.IconCompatParcelizer((Unit)parameters, "parameters");
      Object value = this.eula.accepted().getValue();
      // A live data that holds no value yet gives null here, and null is reported as false rather
      // than passed on.
      Boolean accepted = (Boolean)(value == null ? null : value);
      return accepted != null ? accepted : false;
   }
}
