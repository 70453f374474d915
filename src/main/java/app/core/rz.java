package app.core;

import java.util.List;
import java.util.Map;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarType;

/**
 * Apollo's ResponseField under its obfuscated name. d holds the ResponseField.Type constants the
 * generated code names, aux is ResponseField.Condition and cOn a custom-scalar field, which carries
 * the real ResponseField.CustomTypeField for the reader and writer.
 */
public class rz extends ResponseField {

    public rz(ResponseField.Type type, String responseName, String fieldName, Map<String, ?> arguments, boolean optional, List<? extends ResponseField.Condition> conditions) {
        // a null argument map or condition list is an empty one, as in ResponseField's forX factories
        super(type, responseName, fieldName, arguments == null ? java.util.Collections.<String, Object>emptyMap() : arguments, optional,
                conditions == null ? java.util.Collections.<ResponseField.Condition>emptyList() : conditions);
    }

    /** ResponseField.Type */
    public static final class d {
        public static final ResponseField.Type STRING = ResponseField.Type.STRING;
        public static final ResponseField.Type INT = ResponseField.Type.INT;
        public static final ResponseField.Type BOOLEAN = ResponseField.Type.BOOLEAN;
        public static final ResponseField.Type OBJECT = ResponseField.Type.OBJECT;
        public static final ResponseField.Type LIST = ResponseField.Type.LIST;
    }

    /** ResponseField.Condition */
    public static class aux extends ResponseField.Condition {
    }

    /** ResponseField.CustomTypeField */
    public static final class cOn extends rz {
        final ResponseField.CustomTypeField field;

        public cOn(String responseName, String fieldName, Map<String, ?> arguments, boolean optional, ScalarType scalarType, List<? extends ResponseField.Condition> conditions) {
            super(ResponseField.Type.CUSTOM, responseName, fieldName, arguments, optional, conditions);
            this.field = new ResponseField.CustomTypeField(responseName, fieldName,
                    arguments == null ? java.util.Collections.<String, Object>emptyMap() : arguments, optional,
                    conditions == null ? java.util.Collections.<ResponseField.Condition>emptyList() : conditions, scalarType);
        }
    }
}
