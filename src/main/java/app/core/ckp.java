package app.core;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;

/**
 * protobuf-lite's GeneratedMessageLite under its obfuscated name: each scrambled member is handed
 * on to the real one. The generated messages take the method to invoke as a number (b), if_ is
 * GeneratedMessageLite.Builder and aux DefaultInstanceBasedParser.
 */
public abstract class ckp<M extends ckp<M, B>, B extends ckp.if_<M, B>> extends GeneratedMessageLite<M, B> {

    /** dynamicMethod, with the method as its number in b */
    protected abstract Object read(int method, Object arg0, Object arg1);

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        return read(method.ordinal() + 1, arg0, arg1);
    }

    /** registerDefaultInstance */
    protected static <T extends GeneratedMessageLite<?, ?>> void RemoteActionCompatParcelizer(Class<T> clazz, T defaultInstance) {
        registerDefaultInstance(clazz, defaultInstance);
    }

    /** newMessageInfo */
    protected static Object RemoteActionCompatParcelizer(MessageLite defaultInstance, String info, Object[] objects) {
        return newMessageInfo(defaultInstance, info, objects);
    }

    /** emptyProtobufList */
    protected static <E> Internal.ProtobufList<E> onStop() {
        return emptyProtobufList();
    }

    /** mutableCopy */
    protected static <E> Internal.ProtobufList<E> IconCompatParcelizer(Internal.ProtobufList<E> list) {
        return mutableCopy(list);
    }

    /** createBuilder */
    @SuppressWarnings("unchecked")
    protected final B onSupportActionModeStarted() {
        return (B) createBuilder();
    }

    /** GeneratedMessageLite.MethodToInvoke, each as its ordinal plus one */
    public static final class b {
        public static final int MediaBrowserCompat$CustomActionResultReceiver = MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal() + 1;
        public static final int IconCompatParcelizer = MethodToInvoke.NEW_BUILDER.ordinal() + 1;
        public static final int RemoteActionCompatParcelizer = MethodToInvoke.BUILD_MESSAGE_INFO.ordinal() + 1;
        public static final int MediaDescriptionCompat = MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal() + 1;
        public static final int MediaBrowserCompat$MediaItem = MethodToInvoke.GET_PARSER.ordinal() + 1;
        public static final int write = MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal() + 1;
        public static final int read = MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal() + 1;

        /** MethodToInvoke.values() */
        public static MethodToInvoke[] MediaBrowserCompat$CustomActionResultReceiver() {
            return MethodToInvoke.values();
        }
    }

    /** GeneratedMessageLite.Builder */
    public abstract static class if_<M extends ckp<M, B>, B extends if_<M, B>> extends GeneratedMessageLite.Builder<M, B> {
        protected if_(M defaultInstance) {
            super(defaultInstance);
        }

        /** copyOnWriteInternal */
        protected final void ImmLeaksCleaner() {
            copyOnWriteInternal();
        }

        /** build */
        public final M ComponentActivity$2() {
            return build();
        }
    }

    /** GeneratedMessageLite.DefaultInstanceBasedParser */
    public static final class aux<T extends GeneratedMessageLite<T, ?>> extends GeneratedMessageLite.DefaultInstanceBasedParser<T> implements cmg<T> {
        public aux(T defaultInstance) {
            super(defaultInstance);
        }
    }
}
