package app.core;

import com.google.firebase.iid.FirebaseInstanceId;
import app.core.dtp;

public final class InstanceIdRefreshTask implements Runnable {
  private dtp controller;
  private FirebaseInstanceId instanceId;

  private InstanceIdRefreshTask() {}

  public InstanceIdRefreshTask(dtp controller, FirebaseInstanceId instanceId) {
    super();
    this.controller = controller;
    this.instanceId = instanceId;
  }

  @Override
  public final void run() {
    final dtp controller = this.controller;
    FirebaseInstanceId instanceId = this.instanceId;
    if (controller.write.IconCompatParcelizer()) {
      instanceId.MediaMetadataCompat();
    }

  }
}
