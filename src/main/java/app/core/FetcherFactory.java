package app.core;

public interface FetcherFactory {
  /**
   * Creates a fetcher for the given request.
   */
  Fetcher create(Request5 request);
}
