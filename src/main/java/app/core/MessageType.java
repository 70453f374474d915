package app.core;

/**
 * Enumerates twelve message kinds covering activation, key acceptance, updates, downloads, remote
 * settings and antitheft exchanges.
 */
public enum MessageType {
    mmtActivate,
    mmtLongKeyActivate,
    mmtUpdate,
    mmtActivateKeyAccept,
    mmtUpdateKeyAccept,
    mmtSoftwareDownload,
    mmtPromotionMessage,
    mmtAntitheftResponseMessage,
    mmtRemoteSettingsDownload,
    mmtRemoteSettingsResponse,
    mmtSendGoogleCloudClientId,
    mmtAntitheftReset
}
