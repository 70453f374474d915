/*
 * Receives an AssetPackExtractionService through one method once it is ready.
 */
package app.core;

import com.google.android.play.core.assetpacks.AssetPackExtractionService;

public interface ExtractionServiceCallback {
  void onServiceReady(AssetPackExtractionService assetPackExtractionService);
}
