/*
 * Single-method interface that takes one String; implementations decide what storeCosmosData does
 * with it.
 */
package app.core;

public interface MessageSink {
    void storeCosmosData(String message);
}
