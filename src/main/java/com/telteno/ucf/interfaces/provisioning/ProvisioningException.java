package com.telteno.ucf.interfaces.provisioning;

/**
 * Thrown if the service cannot be provisioned.
 */
public final class ProvisioningException extends Exception {
    /**
     * It carries no message or cause; the exception type alone signals that provisioning failed.
     */
    public ProvisioningException() {
        super();
    }
}
