package app.core;

public final class ConsumeAction extends LambdaBase implements OneArgFunction {
  private QueryCall call;
  private ResultSink sink;

  @Override
  public final Object invoke(Object arg) {
    // Runs the query again only once the sink reports it is done; the argument is ignored.
    if (this.sink.isDone()) {
      this.call.execute();
    }

    return Unit.read;
  }

  public ConsumeAction(QueryCall call, ResultSink sink) {
    super(1);
    this.call = call;
    this.sink = sink;
  }
}
