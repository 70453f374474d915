package app.core;

import android.util.Log;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ExtractorLooper {
    static final Logging.Logger logger = new Logging.Logger("ExtractorLooper");
    private Configs.ConfigBuilder configBuilder;
    LazyRef<Client> client;
    ReadStage.Handler readStage;
    WriteStage.Handler writeStage;
    VerifyStage.Handler verifyStage;
    PatchStage.Handler patchStage;
    MergeStage.Handler mergeStage;
    CopyStage.Handler copyStage;
    AtomicBoolean active;

    private ExtractorLooper() {}

    public ExtractorLooper(Configs.ConfigBuilder configBuilder, LazyRef<Client> client, ReadStage.Handler readStage,
                           WriteStage.Handler writeStage, VerifyStage.Handler verifyStage, PatchStage.Handler patchStage,
                           MergeStage.Handler mergeStage, CopyStage.Handler copyStage) {
        this.configBuilder = configBuilder;
        this.client = client;
        this.readStage = readStage;
        this.writeStage = writeStage;
        this.verifyStage = verifyStage;
        this.patchStage = patchStage;
        this.mergeStage = mergeStage;
        this.copyStage = copyStage;
        this.active = new AtomicBoolean(false);
    }

    void handleError(int sessionId, Exception error) {
        try {
            Configs.ConfigBuilder builder = configBuilder;
            builder.execute(new ErrorUpdate.Action(builder, sessionId));
            Configs.ConfigBuilder cleanupBuilder = configBuilder;
            cleanupBuilder.execute(new ErrorCleanup.Action(cleanupBuilder, sessionId));
        } catch (TaskException taskError) {
            Logging.Logger logger = ExtractorLooper.logger;
            Object[] args = {error.getMessage()};
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Logging.Logger.log(logger.tag, "Error during error handling: %s", args);
            }
        }
    }
}
