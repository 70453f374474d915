package app.core;

/**
 * Tells whether the app runs on a Huawei device (BackgroundChecker.isHuaweiNotNexus6P). Callers
 * read the answer as an AsyncResult through runForResult, executeForResult or read.
 */
public final class IsHuaweiDeviceUseCase extends LiveDataTask {

    public IsHuaweiDeviceUseCase() {
    }

    @Override
    public final Object execute(Object parameters) {
        return BackgroundChecker.isHuaweiNotNexus6P();
    }
}
