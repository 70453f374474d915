/*
 * Defines four lite protocol buffer message types: a ConfigRequest holding a list of FlagSets, a
 * FlagSet with a name, a version and a list of FlagValues, a FlagValue with a key, a type tag and
 * fields for string, number, boolean and nested statement values, and a ConfigResponse holding a
 * ConfigRequest and a list of FlagValues. Each message class creates and registers its default
 * instance in a static block. The runtime then drives it through invokeMethod, which maps a method
 * constant through MethodSwitch.INDEX to a case. Builders start from that default instance, and
 * each class creates its parser lazily.
 */
package app.core;

import com.google.protobuf.Internal;

public final class ConfigProto {
    
    
    /*
    * Container of flag sets.
    */
    public static final class ConfigRequest extends
        LiteMessage<ConfigRequest, ConfigRequest.Builder> {
       
        /**
         * Built and registered once during class initialization; invokeMethod cases 3 and 4 and
         * every Builder reuse this same object.
         */
        private static final ConfigRequest DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new ConfigRequest();
            LiteMessage.registerDefaultInstance(ConfigRequest.class, DEFAULT_INSTANCE);
        }
        
        private Internal.ProtobufList<FlagSet> entries_;
        
        /**
         * Starts with an empty list so a fresh or default message never holds a null repeated
         * field.
         */
        private ConfigRequest() {
            entries_ = emptyProtobufList();
        }
        
        private static volatile MessageParser<ConfigRequest> PARSER;
        @Override
        protected final Object invokeMethod(int i, Object obj, Object obj2) {
            // The runtime passes a method constant i, and INDEX[i - 1] turns it into a case
            // number. So i must lie between 1 and the number of method types or the array lookup
            // throws, and a slot MethodSwitch left at 0 falls to default and throws
            // UnsupportedOperationException.
            switch (MethodSwitch.INDEX[i - 1]) {
                case 1:
                    return new ConfigRequest();
                case 2:
                    return new Builder();
                case 3:
                    return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", FlagSet.class});
                case 4:
                    return DEFAULT_INSTANCE;
                case 5: {
                    // Double-checked locking: the unlocked read of the volatile field serves the
                    // common case, and the second read under the class lock keeps two racing
                    // threads from each creating a parser. The volatile write then publishes a
                    // fully built parser to other threads.
                    MessageParser<ConfigRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (ConfigRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new LiteMessage.DefaultParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case 6:
                    // Every message of this type reports itself as initialized, and case 7 returns
                    // null without recording anything.
                    return (byte) 1;
                case 7:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }
         /**
          * Seeded with the default instance; invokeMethod case 2 is where new builders are
          * created.
          */
         public static final class Builder extends
            LiteMessage.MessageBuilder<ConfigRequest, Builder> {
             private Builder() {
                 super(DEFAULT_INSTANCE);
             }
        }
        
        
    }
    
    /*
    * A set of Flags.
    */
    public static final class FlagSet extends 
            LiteMessage<FlagSet, FlagSet.Builder> {
        private String name_;
        private int version_;
        private Internal.ProtobufList<FlagValue> flags_;
        private static final FlagSet DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new FlagSet();
            LiteMessage.registerDefaultInstance(FlagSet.class, DEFAULT_INSTANCE);
        }
        /**
         * name_ and flags_ are set here so neither is null, while version_ keeps the int default
         * of 0.
         */
        private FlagSet() {
            name_ = "";
            flags_ = emptyProtobufList();
        }
        private static volatile MessageParser<FlagSet> PARSER;
        @Override
        protected final Object invokeMethod(int i, Object obj, Object obj2) {
            // Same dispatch as ConfigRequest, with the parser lock taken on FlagSet.class instead.
            switch (MethodSwitch.INDEX[i - 1]) {
                case 1:
                    return new FlagSet();
                case 2:
                    return new Builder();
                case 3:
                    return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", FlagValue.class});
                case 4:
                    return DEFAULT_INSTANCE;
                case 5: {
                    MessageParser<FlagSet> parser = PARSER;
                    if (parser == null) {
                        synchronized (FlagSet.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new LiteMessage.DefaultParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case 6:
                    return (byte) 1;
                case 7:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }
        public static final class Builder extends
                LiteMessage.MessageBuilder<FlagSet, Builder> {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
    }
    
     public static final class FlagValue extends
            LiteMessage<FlagValue, FlagValue.Builder> {
        private int bitField;
        private String key_;
        private int type_;
        private String stringValue_;
        private double numberValue_;
        private boolean booleanValue_;
        /**
         * Holds nested FlagValue messages, so a statement value can contain further values to any
         * depth.
         */
        private Internal.ProtobufList<FlagValue> statementValue_;
        private long storageIndex_;
        /**
         * Valid type options.
         */
        public static enum ValueType
                implements Internal.EnumLite {
            /**
             * These constructor arguments fix the numbers 0 to 4; forNumber repeats the same
             * mapping, so a new constant needs a matching case there or the verifier will reject
             * its number.
             */
            UNKNOWN(0),
            STRING(1),
            NUMBER(2),
            BOOLEAN(3),
            STATEMENT(4);
            private final int value;
            @Override
            public final int getNumber() {
                return this.value;
            }
            /**
             * Returns null for numbers outside 0 to 4, for example 7, instead of throwing; the
             * verifier treats that null as out of range.
             */
            public static ValueType forNumber(int i) {
                switch(i) {
                    case 0:
                        return UNKNOWN;
                    case 1:
                        return STRING;
                    case 2:
                        return NUMBER;
                    case 3:
                        return BOOLEAN;
                    case 4:
                        return STATEMENT;
                    default:
                        return null;
                }
            }
            private static final Internal.EnumLiteMap<ValueType> converter = new ValueTypeConverter();
            public static Internal.EnumVerifier verifier() {
                return ValueTypeVerifier.INSTANCE;
            }
            @Override
            public final String toString() {
                // Joins the class name, the hex identity hash, the numeric value and the constant
                // name with nothing between them, so unlike the default enum text it is not just
                // the name.
                return "" + getClass().getName() + "" + Integer.toHexString(System.identityHashCode(this))
                        + "" + value + "" + name() + "";
            }
            private ValueType(int i) {
                this.value = i;
            }
        }
        private static final FlagValue DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new FlagValue();
            LiteMessage.registerDefaultInstance(FlagValue.class, DEFAULT_INSTANCE);
        }
        /**
         * key_ and stringValue_ start non-null and the statement list starts empty, while the
         * other fields keep Java defaults, so type_ starts at 0, which forNumber maps to UNKNOWN.
         */
        private FlagValue() {
            key_ = "";
            stringValue_ = "";
            statementValue_ = emptyProtobufList();
        }
        private static volatile MessageParser<FlagValue> PARSER;
        @Override
        protected final Object invokeMethod(int i, Object obj, Object obj2) {
            switch (MethodSwitch.INDEX[i - 1]) {
                case 1:
                    return new FlagValue();
                case 2:
                    return new Builder();
                case 3:
                    // The info objects include ValueType.verifier(), whose isInRange accepts only
                    // the numbers 0 to 4.
                    return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ValueType.verifier(), "", "", "", "", "", FlagValue.class, ""});
                case 4:
                    return DEFAULT_INSTANCE;
                case 5: {
                    MessageParser<FlagValue> parser = PARSER;
                    if (parser == null) {
                        synchronized (FlagValue.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new LiteMessage.DefaultParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case 6:
                    return (byte) 1;
                case 7:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }
        public static final class Builder extends
                LiteMessage.MessageBuilder<FlagValue, Builder> {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }
        }
     }
    public static final class ConfigResponse extends
            LiteMessage<ConfigResponse, ConfigResponse.Builder> {
         private int bitField;
        private ConfigRequest request_;
        /**
         * Size of this list can vary from one to all the flags in the set.
         */
        private Internal.ProtobufList<FlagValue> flags_;
        private static final ConfigResponse DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new ConfigResponse();
            LiteMessage.registerDefaultInstance(ConfigResponse.class, DEFAULT_INSTANCE);
        }
        /**
         * Only the flag list is initialized here; request_ stays null until a value is set.
         */
        private ConfigResponse() {
            flags_ = emptyProtobufList();
        }
        private static volatile MessageParser<ConfigResponse> PARSER;
        @Override
        protected final Object invokeMethod(int i, Object obj, Object obj2) {
            // Same dispatch and lazy parser creation as the other messages, locked on
            // ConfigResponse.class.
            switch (MethodSwitch.INDEX[i - 1]) {
                case 1:
                    return new ConfigResponse();
                case 2:
                    return new Builder();
                case 3:
                    return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FlagValue.class, ""});
                case 4:
                    return DEFAULT_INSTANCE;
                case 5: {
                    MessageParser<ConfigResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (ConfigResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new LiteMessage.DefaultParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case 6:
                    return (byte) 1;
                case 7:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }
        /**
         * Package-private accessor through which the Builder constructor reaches the same default
         * instance that case 4 returns.
         */
        static ConfigResponse defaultInstance() {
            return DEFAULT_INSTANCE;
        }
        public static final class Builder extends
                LiteMessage.MessageBuilder<ConfigResponse, Builder> {
            private Builder() {
                super(defaultInstance());
            }
        }
    }
    
}
