package app.core;

final class ValueTypeConverter implements EnumValueMap<ConfigProto.FlagValue.ValueType> {
}
