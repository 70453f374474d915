package app.core;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Apollo's Operation under its obfuscated name. IF is Operation.Data and aux is
 * Operation.Variables; the parse and compose members hand on to Apollo's own helpers.
 */
public interface sb extends Operation<sb.IF, Object, sb.aux> {
    /** Operation.EMPTY_VARIABLES. */
    aux IconCompatParcelizer = new aux();

    @Override
    default Response<Object> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
    }

    @Override
    default Response<Object> parse(ByteString byteString, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
        return parse(new Buffer().write(byteString), scalarTypeAdapters);
    }

    @Override
    default Response<Object> parse(BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    default Response<Object> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    default ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
    }

    @Override
    default ByteString composeRequestBody(ScalarTypeAdapters scalarTypeAdapters) {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
    }

    @Override
    default ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    /** Operation.Data: marshaller() is MediaBrowserCompat$CustomActionResultReceiver(). */
    interface IF extends Operation.Data {
        se MediaBrowserCompat$CustomActionResultReceiver();

        @Override
        default ResponseFieldMarshaller marshaller() {
            return MediaBrowserCompat$CustomActionResultReceiver();
        }
    }

    /** Operation.Variables: valueMap() is IconCompatParcelizer() and marshaller() is write(). */
    class aux extends Operation.Variables {
        public Map<String, Object> IconCompatParcelizer() {
            return Collections.emptyMap();
        }

        public rt write() {
            return writer -> { };
        }

        @Override
        public final Map<String, Object> valueMap() {
            return IconCompatParcelizer();
        }

        @Override
        public final InputFieldMarshaller marshaller() {
            return write();
        }
    }
}
