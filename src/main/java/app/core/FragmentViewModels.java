package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Helpers for the events that view models hand to their fragments.
 */
public final class FragmentViewModels {
    private FragmentViewModels() {
    }

    /**
     * Hands an event on by its kind: content not yet handled to onContent, content already
     * handled to onEmpty, any other event to onOther.
     */
    public static <T> Object fold(Event<T> event, Function1<? super T, ?> onContent, Function1<? super Event<T>, ?> onOther, Function0<?> onEmpty) {
        if (event instanceof Event.Content) {
            T content = event.getIfNotHandled();
            return content != null ? onContent.invoke(content) : onEmpty.invoke();
        }
        return onOther.invoke(event);
    }
}
