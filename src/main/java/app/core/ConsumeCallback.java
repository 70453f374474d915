/*
 * Adapts an Apollo call callback to a ResultSink, passing each response to onResult and each
 * failure to onError unchanged.
 */
package app.core;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

public final class ConsumeCallback extends ApolloCall.Callback {
  private ResultSink sink;

  public ConsumeCallback(ResultSink sink) {
    this.sink = sink;
  }

  @Override
  public final void onResponse(Response response) {

    this.sink.onResult(response);
  }

  @Override
  public final void onFailure(ApolloException e) {

    this.sink.onError(e);
  }
}
