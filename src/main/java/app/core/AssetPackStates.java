/*
 * Holds a total download size and a map from pack name to PackState, built from a service Bundle
 * by create(). create() makes one PackState per name in "pack_names" from the same Bundle, adds a
 * fixed entry for each removed name, then reads "total_bytes_to_download". equals, hashCode and
 * toString use just these two values.
 */
package app.core;

import android.os.Bundle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AssetPackStates {
  private long totalBytes;
  Map<String, PackState> packStates;

  public static app.core.AssetPackStates create(Bundle extras, Handler2 handler,
      List<String> remove, PackStatusListener packStatusListener) {
    // Copy the packs out of the bundle.
    List<String> packNames =
        extras.getStringArrayList("pack_names");
    // Fill in the states of the received packs.
    Map<String, PackState> packStates = new HashMap<>();
    for (int i = 0, packCount = packNames.size(); i < packCount; i++) {
      String name = packNames.get(i);
      packStates.put(name, PackState
          .create(extras, name, handler, packStatusListener));
    }

    // Fill in the pack states for removed packs.
    for (int i = 0, removedCount = remove.size(); i < removedCount; i++) {
      String name = remove.get(i);
      packStates.put(name,
          new PackState(name, 4, 0, 0L, 0L, (int) Math.rint(0.0)));
    }
    // Read total bytes to download from the bundle.
    long totalBytesToDownload = extras.getLong("total_bytes_to_download");
    return new app.core.AssetPackStates(totalBytesToDownload, packStates);
  }

  private AssetPackStates(long totalBytes, Map<String, PackState> packStates) {
    this();
    this.totalBytes = totalBytes;
    this.packStates = packStates;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof app.core.AssetPackStates)) {
      return false;
    }
    app.core.AssetPackStates assetPackStates = (app.core.AssetPackStates) obj;
    return totalBytes == assetPackStates.totalBytes
        && packStates.equals(assetPackStates.packStates);
  }

  @Override
  public final int hashCode() {
    long totalBytes = this.totalBytes;
    // XORs the long's upper and lower halves, mixes the result with 1000003, then XORs in the
    // map's hash, so equal objects get equal hashes.
    return ((((int) (totalBytes ^ totalBytes >>> 32)) ^ 1000003) * 1000003)
        ^ packStates.hashCode();
  }

  @Override
  public final String toString() {
    long totalBytes = this.totalBytes;
    String obj = String.valueOf(packStates);
    // 61 covers the fixed text (41 chars) plus the 20 characters of the longest long; it is only a
    // starting capacity.
    StringBuilder sb = new StringBuilder(obj.length() + 61);
    sb.append("AssetPackStates{totalBytes=");
    sb.append(totalBytes);
    sb.append(", packStates=");
    sb.append(obj);
    sb.append("}");
    return sb.toString();
  }

  public AssetPackStates() {}
}
