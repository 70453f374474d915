package app.core;

public final class FetcherFactories {
  /**
   * Each is one shared instance, created when this class is loaded.
   */
  public static final FetcherFactory DEFAULT = new DefaultFetcherFactory();
  public static final FetcherFactory NETWORK = new NetworkFetcherFactory();
}
