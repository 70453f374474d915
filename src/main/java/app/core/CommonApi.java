/*
 * Static registry wiring the Common.API descriptor to its client builder and client key, plus the
 * ServiceApi implementation that issues status checks.
 */
package app.core;

import com.google.android.gms.common.api.Api;

public final class CommonApi {
  public static final Api<Object> API;
  public static final Api.ClientKey<CommonServiceClient> CLIENT_KEY =
      new Api.ClientKey<>();
  public static final ServiceApi API_IMPL;

  static {
    ClientBuilder clientBuilder = new ClientBuilder();
    API = new Api<>("Common.API", clientBuilder, CLIENT_KEY);
    API_IMPL = new CommonApiImpl();
  }
}
