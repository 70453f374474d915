/*
 * Turns a ComponentResolver into its resolved component, using the holder given at construction.
 */
package app.core;

import com.telteno.browser.R;

final class WriteAction implements Transform {
  private R.EmptyHolder holder;

  WriteAction(R.EmptyHolder holder) {
    this.holder = holder;
  }

  @Override
  public final Object transform(Object it) {
    return ((ComponentResolver) it).resolve(holder);
  }
}
