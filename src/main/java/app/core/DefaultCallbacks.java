/*
 * Callbacks stub whose onStatus ignores the status; subclasses override it.
 */
package app.core;

public class DefaultCallbacks extends CallbacksStub {
  @Override
  public void onStatus(int status) {
  }
}
