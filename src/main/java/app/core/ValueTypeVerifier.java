package app.core;

final class ValueTypeVerifier implements EnumVerifier {
 static final EnumVerifier INSTANCE = new ValueTypeVerifier();
            private ValueTypeVerifier() {
            }
            @Override
            public final boolean isInRange(int i) {
                return ConfigProto.FlagValue.ValueType.forNumber(i) != null;
            }
        }
