package app.core;

import app.core.des;
import app.core.dtp;
import app.core.duc;

public final class VpnTimestampResetCallback implements des {
  private dtp controller;

  private VpnTimestampResetCallback() {}

  public VpnTimestampResetCallback(dtp controller) {
    super();
    this.controller = controller;
  }

  @Override
  public final void MediaBrowserCompat$CustomActionResultReceiver(Object result) {
    dtp controller = this.controller;
    duc token = (duc) result;
    if (controller.write.IconCompatParcelizer() && token.write.write() != null && !token.read()) {
      token.IconCompatParcelizer(0L);
    }

  }
}
