/*
 * Holds two shared Apollo response fetchers: DEFAULT reads the cache first and falls back to the
 * network, and NETWORK always fetches from the network.
 */
package app.core;

import com.apollographql.apollo.fetcher.ApolloResponseFetchers;
import com.apollographql.apollo.fetcher.ResponseFetcher;

public final class FetcherFactories {
  public static final ResponseFetcher DEFAULT = ApolloResponseFetchers.CACHE_FIRST;
  public static final ResponseFetcher NETWORK = ApolloResponseFetchers.NETWORK_ONLY;
}
