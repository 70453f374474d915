package app.core;

import app.core.ebh;
import app.core.eex;
import kotlin.Unit;

/**
 * Task that marks the EULA as accepted through the service and returns ebh.read; the constructor
 * and execute each pass their argument to eex.IconCompatParcelizer with its name.
 */
public final class EulaAcceptAction extends LiveDataTask {
   private final EulaService eula;

   public EulaAcceptAction(EulaService eula) {
      super();
      eex.IconCompatParcelizer(eula, "eula");
      this.eula = eula;
   }

   @Override
   public final Object execute(Object parameters) {
      eex.IconCompatParcelizer((Unit)parameters, "parameters");
      this.eula.markAccepted();
      return ebh.read;
   }
}
