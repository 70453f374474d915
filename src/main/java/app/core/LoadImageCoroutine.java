/*
 * A two-argument suspend lambda that loads a URL into an ImageView with Picasso. invoke builds a
 * fresh copy through create and runs invokeSuspend on it straight away. invokeSuspend has no
 * suspension points, so it finishes in one step and returns Unit.
 */
package app.core;

import android.net.Uri;
import android.widget.ImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Lambda;

final class LoadImageCoroutine extends SuspendLambda implements TwoArgFunction<Object, Object, Object> {
    private String url;
    private ImageView view;

    LoadImageCoroutine(String url, ImageView view, Continuation continuation) {
        super(2, continuation);
        this.url = url;
        this.view = view;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // If the coroutine resumes with a failed result, that exception is rethrown before any
            // loading starts.
            if (result instanceof kotlin.Result.Failure) {
                throw ((kotlin.Result.Failure) result).exception;
            }
            Picasso factory = Picasso.get();
            String path = this.url;
            RequestCreator request;
            // A null path is passed to Picasso as a null Uri. A blank path such as "  " is
            // rejected with IllegalArgumentException before Uri.parse is reached.
            if (path == null) {
                request = factory.load((Uri) null);
            } else {
                if (path.trim().length() == 0) {
                    throw new IllegalArgumentException("Path must not be empty.");
                }
                Uri uri = Uri.parse(path);
                request = factory.load(uri);
            }
            // With a null callback, the caller is never notified whether the load succeeded or
            // failed.
            request.into(this.view, null);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkParameterIsNotNull(completion, "completion");
        return ((LoadImageCoroutine) (Continuation) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> completion) {
        Intrinsics.checkParameterIsNotNull(completion, "completion");
        // url and view are copied into the new instance, so each invocation runs on its own object
        // bound to the new completion.
        return (Continuation<Unit>) (Continuation) new LoadImageCoroutine(this.url, this.view, completion);
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
