package app.core;

/**
 * States of the in-app purchase flow, from inactive through purchasing to ready, plus four error
 * states.
 */
public enum IapState {
    INACTIVE,
    CONNECTING,
    LOADING_PRODUCTS,
    PURCHASING,
    VERIFYING_PURCHASE,
    READY,
    NOT_AVAILABLE,
    ERROR_IAPS_PURCHASE_VERIFICATION_FAILED,
    ERROR_IAPS_PRODUCT_QUERY_FAILED,
    ERROR_PURCHASE_FLOW_FAILURE,
    ERROR_NETWORK;

}
