package app.core;

import com.google.protobuf.GeneratedMessageLite;

/**
 * protobuf-lite's GeneratedMessageLite under another name. The generated messages take the method
 * to invoke as a number (MethodType); MessageBuilder is GeneratedMessageLite.Builder and
 * DefaultParser DefaultInstanceBasedParser.
 */
public abstract class LiteMessage<M extends LiteMessage<M, B>, B extends LiteMessage.MessageBuilder<M, B>> extends GeneratedMessageLite<M, B> {

    /** dynamicMethod, with the method as its number in MethodType */
    protected abstract Object invokeMethod(int method, Object arg0, Object arg1);

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        return invokeMethod(method.ordinal() + 1, arg0, arg1);
    }

    /** GeneratedMessageLite.MethodToInvoke, each as its ordinal plus one */
    public static final class MethodType {
        public static final int NEW_INSTANCE = MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal() + 1;
        public static final int NEW_BUILDER = MethodToInvoke.NEW_BUILDER.ordinal() + 1;
        public static final int BUILD_INFO = MethodToInvoke.BUILD_MESSAGE_INFO.ordinal() + 1;
        public static final int GET_DEFAULT_INSTANCE = MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal() + 1;
        public static final int GET_PARSER = MethodToInvoke.GET_PARSER.ordinal() + 1;
        public static final int GET_INITIALIZED = MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal() + 1;
        public static final int SET_INITIALIZED = MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal() + 1;

        public static MethodToInvoke[] values() {
            return MethodToInvoke.values();
        }
    }

    /** GeneratedMessageLite.Builder */
    public abstract static class MessageBuilder<M extends LiteMessage<M, B>, B extends MessageBuilder<M, B>> extends GeneratedMessageLite.Builder<M, B> {
        protected MessageBuilder(M defaultInstance) {
            super(defaultInstance);
        }
    }

    /** GeneratedMessageLite.DefaultInstanceBasedParser */
    public static final class DefaultParser<T extends GeneratedMessageLite<T, ?>> extends GeneratedMessageLite.DefaultInstanceBasedParser<T> implements MessageParser<T> {
        public DefaultParser(T defaultInstance) {
            super(defaultInstance);
        }
    }
}
