/*
 * Declares a dispatcher that fetches an interceptor request on a given executor, reports through a
 * callback, and can be disposed.
 */
package app.core;

import java.util.concurrent.Executor;

import com.apollographql.apollo.interceptor.ApolloInterceptor;

public interface Dispatcher2 {
  void fetch(ApolloInterceptor.InterceptorRequest request, Executor runnable, ApolloInterceptor.CallBack progressListener);

  void dispose();
}
