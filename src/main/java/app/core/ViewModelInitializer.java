package app.core;

import app.core.edt;
import app.core.efg;
import androidx.lifecycle.LifecycleOwner;
import app.core.j;

public final class ViewModelInitializer extends LambdaBase implements edt {
                  private LifecycleOwner owner;
                  private j.aux extras;
                  private edt factoryProducer;

                  @Override
                  public final Object invoke() {
                                    LifecycleOwner ownerProducer = this.owner;
                                    j.aux extrasProducer = this.extras;
                                    edt factory = this.factoryProducer;
                                    return androidx.appcompat.R.if_.RemoteActionCompatParcelizer(ownerProducer, efg.MediaBrowserCompat$CustomActionResultReceiver(OpenLinkViewModel.class), extrasProducer, factory);
                  }

                  public ViewModelInitializer(LifecycleOwner owner, j.aux extras, edt factoryProducer) {
                                    // Zero matches invoke taking no arguments.
                                    super(0);
                                    this.owner = owner;
                                    this.extras = extras;
                                    this.factoryProducer = factoryProducer;
                  }
}
