/*
 * A HashMap under its own final type, with no added behaviour.
 */
package app.core;

import java.util.HashMap;

public final class SimpleHashMap<K, V> extends HashMap<K, V> {

}
