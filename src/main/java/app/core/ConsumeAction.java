/*
 * A one-argument callback that cancels the held Apollo call once the result sink reports done;
 * otherwise nothing happens, and it always returns Unit.
 */
package app.core;

import kotlin.Unit;

import com.apollographql.apollo.ApolloCall;

public final class ConsumeAction extends LambdaBase implements OneArgFunction {
  private ApolloCall call;
  private ResultSink sink;

  @Override
  public final Object invoke(Object arg) {
    if (this.sink.isDone()) {
      this.call.cancel();
    }

    return Unit.INSTANCE;
  }

  public ConsumeAction(ApolloCall call, ResultSink sink) {
    super(1);
    this.call = call;
    this.sink = sink;
  }
}
