package app.core;

/**
 * The avatar loading use case ("loadImageUseCase"): puts a user's avatar into its ImageView
 * through the ImageLoader.
 */
public final class DeviceRepository {
    private final ImageLoader imageLoader;

    public DeviceRepository(ImageLoader imageLoader) {
        Intrinsics.checkParameterIsNotNull(imageLoader, "imageLoader");
        this.imageLoader = imageLoader;
    }

    public final void load(AvatarLoadRequest request) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        this.imageLoader.load(request.avatarUrl, request.imageView);
    }

    public final void loadAvatar(AvatarLoadRequest request) {
        load(request);
    }

    /** load under the name the subscription screen calls. */
    public final void execute(AvatarLoadRequest request) {
        load(request);
    }
}
