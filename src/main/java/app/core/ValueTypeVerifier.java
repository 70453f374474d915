/*
 * Accepts an enum number only when ValueType.forNumber recognizes it, so 0 to 4 pass and every
 * other number fails; one shared instance serves all callers.
 */
package app.core;

import com.google.protobuf.Internal;

final class ValueTypeVerifier implements Internal.EnumVerifier {
 static final Internal.EnumVerifier INSTANCE = new ValueTypeVerifier();
            private ValueTypeVerifier() {
            }
            @Override
            public final boolean isInRange(int i) {
                return ConfigProto.FlagValue.ValueType.forNumber(i) != null;
            }
        }
