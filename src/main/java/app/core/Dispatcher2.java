package app.core;

import java.util.concurrent.Executor;

public interface Dispatcher2 {
  /**
   * Starts a fetch for the given options, with the given executor and listener.
   */
  void fetch(Fetcher.FetchOptions request, Executor runnable, Fetcher.FetchListener progressListener);

  void dispose();
}
