package com.telteno.ucf.interfaces.provisioning;

/**
 * Service state definitions
 */
public enum ServiceState {
    /**
     * The service that is expired
     */
    Expired,
    /**
     * The service that is valid
     */
    Valid,
    /**
     * The service that is in a trial
     */
    Trial,
    /**
     * The service that is subscribed
     */
    Subscribed,
    /**
     * The service that is resigned
     */
    Resigned,
    /**
     * Constants have no explicit values, so ordinal() follows declaration order, and Undefined
     * sits between Resigned and Free.
     */
    Undefined,
    /**
     * The valid, free, service provision
     */
    Free;
}
