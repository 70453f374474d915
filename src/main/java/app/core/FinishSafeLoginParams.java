/*
 * Holds the outcome of a safe login as an immutable value: the flow type and finish result are
 * required, while the URL response and error message may be null. Equality, hashing and the text
 * form all cover exactly these four fields.
 */
package app.core;

public final class FinishSafeLoginParams {
    final ProvisioningFlow safeLoginType;
    final WebLoginResult finishType;
    final SafeLoginUrlResponse safeLoginUrlResponse;
    final String errorMessage;

    public FinishSafeLoginParams(ProvisioningFlow safeLoginType, WebLoginResult finishType, SafeLoginUrlResponse safeLoginUrlResponse, String errorMessage) {
        super();
        Intrinsics.checkNotNullParameter(safeLoginType, "safeLoginType");
        Intrinsics.checkNotNullParameter(finishType, "finishType");
        this.safeLoginType = safeLoginType;
        this.finishType = finishType;
        this.safeLoginUrlResponse = safeLoginUrlResponse;
        this.errorMessage = errorMessage;
    }

    /** A result without a response or a message, such as a login the user aborted. */
    public FinishSafeLoginParams(ProvisioningFlow safeLoginType, WebLoginResult finishType) {
        this(safeLoginType, finishType, null, null);
    }

    public FinishSafeLoginParams(ProvisioningFlow safeLoginType, WebLoginResult finishType, SafeLoginUrlResponse safeLoginUrlResponse, String errorMessage, int defaultMask) {
        // Bit 4 of defaultMask discards the given response and bit 8 the given message, and other
        // bits are ignored; a mask of 12 nulls both, while a mask of 4 keeps the message.
        this(safeLoginType, finishType, (defaultMask & 4) != 0 ? (SafeLoginUrlResponse)null : safeLoginUrlResponse, (defaultMask & 8) != 0 ? (String)null : errorMessage);
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference is equal at once; otherwise the other object must be a
        // FinishSafeLoginParams whose four fields each match under Intrinsics.areEqual, and any
        // other type gives false.
        if (this != other) {
            int result;
            label51: {
                if (other instanceof FinishSafeLoginParams) {
                    FinishSafeLoginParams params = (FinishSafeLoginParams)other;
                    if (Intrinsics.areEqual(this.safeLoginType, params.safeLoginType) && Intrinsics.areEqual(this.finishType, params.finishType) && Intrinsics.areEqual(this.safeLoginUrlResponse, params.safeLoginUrlResponse) && Intrinsics.areEqual((Object)this.errorMessage, (Object)params.errorMessage)) {
                        result = 1;
                        break label51;
                    }
                }

                result = 0;
            }

            if (result == 0) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        ProvisioningFlow type = this.safeLoginType;
        int errorHash = 0;
        int typeHash;
        if (type != null) {
            typeHash = type.hashCode();
        } else {
            typeHash = 0;
        }

        WebLoginResult finish = this.finishType;
        int finishHash;
        if (finish != null) {
            finishHash = finish.hashCode();
        } else {
            finishHash = 0;
        }

        SafeLoginUrlResponse response = this.safeLoginUrlResponse;
        int responseHash;
        if (response != null) {
            responseHash = response.hashCode();
        } else {
            responseHash = 0;
        }

        String error = this.errorMessage;
        if (error != null) {
            errorHash = error.hashCode();
        }

        // Each null field counts as 0 and the fold uses factor 31 in int arithmetic that may wrap;
        // for field hashes 1, 2, null and null the result is ((1*31+2)*31+0)*31+0 = 31713.
        return ((typeHash * 31 + finishHash) * 31 + responseHash) * 31 + errorHash;
    }

    @Override
    public final String toString() {
        // StringBuilder writes a null response or message as the text null, so the optional fields
        // never make this throw.
        StringBuilder builder = (new StringBuilder()).append("FinishSafeLoginParams(safeLoginType=").append(this.safeLoginType).append(", finishType=").append(this.finishType).append(", safeLoginUrlResponse=").append(this.safeLoginUrlResponse).append(", errorMessage=");
        String error = this.errorMessage;
        builder = builder.append(error).append(")");
        return builder.toString();
    }
}
