/*
 * Builds an Apollo interceptor from the given logger.
 */
package app.core;

import com.apollographql.apollo.api.internal.ApolloLogger;
import com.apollographql.apollo.interceptor.ApolloInterceptor;

public interface FetcherFactory {
  ApolloInterceptor create(ApolloLogger request);
}
