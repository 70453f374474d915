/*
 * Callback that receives one int through onValue, with no result.
 */
package app.core;

public interface IntListener {
    public void onValue(int value);
}
