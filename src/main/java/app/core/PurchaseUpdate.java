package app.core;

/**
 * A change of the state of the current in-app purchase.
 */
public enum PurchaseUpdate {
    NONE,
    PENDING,
    ACKNOWLEDGED,
    COMPLETED
}
