/*
 * Stores each ComponentName it is given as the value of the componentName live data on its
 * observer's view model, then returns ebh.read.
 */
package app.core;

import android.content.ComponentName;

import app.core.ebh;
import app.core.edu;
import app.core.eez;

final class ComponentNameSetter extends eez implements edu {
  private ComponentNameObserver resultObserver;

  @Override
  public final Object invoke(Object value) {
      ComponentName it = (ComponentName)value;
      this.resultObserver.viewModel.componentName.setValue(it);
      return ebh.read;
  }

  ComponentNameSetter(ComponentNameObserver resultObserver) {
      super(1);
      this.resultObserver = resultObserver;
  }

}
