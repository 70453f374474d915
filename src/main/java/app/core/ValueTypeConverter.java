/*
 * Maps enum numbers to ValueType constants through forNumber, giving null for unknown numbers.
 */
package app.core;

import com.google.protobuf.Internal;

final class ValueTypeConverter implements Internal.EnumLiteMap<ConfigProto.FlagValue.ValueType> {
    @Override
    public final ConfigProto.FlagValue.ValueType findValueByNumber(int number) {
        return ConfigProto.FlagValue.ValueType.forNumber(number);
    }
}
