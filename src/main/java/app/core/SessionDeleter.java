package app.core;

import java.io.File;

/**
 * Deletes a session's cached file, and for statuses 5 and 6 also its asset pack directory.
 */
public final class SessionDeleter implements Producer {
    private SessionRegistry.ConfigBuilder config;
    private int sessionId;

    private SessionDeleter() {
    }

    @Override
    public final Object produce() {
        SessionRegistry.ConfigBuilder config = this.config;
        int sessionId = this.sessionId;
        UpgradeUseCase.Session session = config.getSession(sessionId);
        int status = session.details.status;
        // Only sessions in a terminal state may be deleted.
        if (status != 5 && status != 6 && status != 4) {
            throw new ExtractorException(String.format("Could not safely delete session %d because it is not in a terminal state.",
                    Integer.valueOf(sessionId)), sessionId);
        }
        CacheManager.CacheDirectory cacheDirectory = config.cacheDirectory;
        SessionDetails.Snapshot details = session.details;
        String name = details.name;
        int id = session.id;
        long size = details.size;
        // Checking existence first means an already missing file is skipped instead of
        // deleted.
        if (cacheDirectory.fileFor(name, id, size).exists()) {
            CacheManager.CacheDirectory.delete(cacheDirectory.fileFor(name, id, size));
        }
        // Status 4 keeps the pack directory. Only 5 or 6 removes filesDir/assetpacks/<name>.
        SessionDetails.Snapshot currentDetails = session.details;
        int currentStatus = currentDetails.status;
        if (currentStatus == 5 || currentStatus == 6) {
            CacheManager.CacheDirectory packDirectory = config.cacheDirectory;
            String packName = currentDetails.name;
            if (new File(new File(packDirectory.applicationContext.getFilesDir(), "assetpacks"), packName).exists()) {
                CacheManager.CacheDirectory.delete(new File(new File(packDirectory.applicationContext.getFilesDir(),
                        "assetpacks"), packName));
            }
        }
        return null;
    }

    public SessionDeleter(SessionRegistry.ConfigBuilder config, int sessionId) {
        this.config = config;
        this.sessionId = sessionId;
    }
}
