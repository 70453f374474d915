/*
 * Three upsell choices: no action, subscribe, or buy more.
 */
package app.core;

public enum UpsellAction {
    NONE,
    SUBSCRIBE,
    BUY_MORE
}
