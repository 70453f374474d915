package app.core;

/** The OpenVPN management channel's events as the SDK sees them. */
public final class ManagementChannel {
    private ManagementChannel() {
    }

    public interface ManagementListener {
        /** The management connection failed; doMgmtConnect tells whether it is tried again. */
        void onManagementFailed(boolean doMgmtConnect, String message);

        /** The credentials changed; doCredRequest tells whether new ones are asked for. */
        void onCredentialsChange(boolean doCredRequest);
    }
}
