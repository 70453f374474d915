/*
 * Controller contract taking event type strings through two calls, report and emit.
 */
package app.core;

public interface EventSink extends BaseController {
    void report(String type);

    void emit(String type);
}
