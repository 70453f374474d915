package app.core;

import android.content.Intent;
import com.google.firebase.messaging.EnhancedIntentService;
import app.core.deo;
import app.core.dep;

public final class ServiceIntentCommand implements deo {
  private EnhancedIntentService service;
  private Intent intent;

  private ServiceIntentCommand() {}

  public ServiceIntentCommand(EnhancedIntentService service, Intent intent) {
    super();
    this.service = service;
    this.intent = intent;
  }

  @Override
  public final void IconCompatParcelizer(dep task) {
    this.service.write(this.intent);
  }
}
