package app.core;

import app.core.edt;
import app.core.efg;
import app.core.io_2;
import app.core.j;

public final class ViewModelInitializer extends LambdaBase implements edt {
                  private io_2 owner;
                  private j.aux extras;
                  private edt factoryProducer;

                  @Override
                  public final Object invoke() {
                                    io_2 ownerProducer = this.owner;
                                    j.aux extrasProducer = this.extras;
                                    edt factory = this.factoryProducer;
                                    return androidx.appcompat.R.if_.RemoteActionCompatParcelizer(ownerProducer, efg.MediaBrowserCompat$CustomActionResultReceiver(OpenLinkViewModel.class), extrasProducer, factory);
                  }

                  public ViewModelInitializer(io_2 owner, j.aux extras, edt factoryProducer) {
                                    // Zero matches invoke taking no arguments.
                                    super(0);
                                    this.owner = owner;
                                    this.extras = extras;
                                    this.factoryProducer = factoryProducer;
                  }
}
