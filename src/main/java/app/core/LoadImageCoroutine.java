package app.core;

import android.net.Uri;
import android.widget.ImageView;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

final class LoadImageCoroutine extends Lambda implements TwoArgFunction {
    private String url;
    private ImageView view;

    LoadImageCoroutine(String url, ImageView view, Continuation2 continuation) {
        super(continuation);
        this.url = url;
        this.view = view;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            if (result instanceof Failure) {
                throw ((Failure) result).exception;
            }
            RequestFactory factory = RequestFactory.create();
            String path = this.url;
            Request request;
            if (path == null) {
                request = new Request(factory, null);
            } else {
                if (path.trim().length() == 0) {
                    throw new IllegalArgumentException("Path must not be empty.");
                }
                Uri uri = Uri.parse(path);
                request = new Request(factory, uri);
            }
            request.into(this.view, null);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        Continuation2 completion = (Continuation2) continuation;
        Intrinsics.checkParameterIsNotNull(completion, "completion");
        return ((LoadImageCoroutine) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation2<Unit> create(Object scope, Continuation2<?> completion) {
        Intrinsics.checkParameterIsNotNull(completion, "completion");
        return (Continuation2<Unit>) (Continuation2) new LoadImageCoroutine(this.url, this.view, completion);
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
