package app.core;

import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;

/**
 * Apollo's Query under its obfuscated name: each scrambled member is handed on to the real one.
 */
public interface sa extends sb, Query<sb.IF, Object, sb.aux> {
    /** name() */
    rx MediaBrowserCompat$CustomActionResultReceiver();

    /** operationId() */
    String RemoteActionCompatParcelizer();

    /** queryDocument() */
    String IconCompatParcelizer();

    /** wrapData(Data) */
    Object read(sb.IF data);

    /** responseFieldMapper() */
    sf write();

    /** variables() */
    sb.aux read();

    @Override
    default OperationName name() {
        return MediaBrowserCompat$CustomActionResultReceiver();
    }

    @Override
    default String operationId() {
        return RemoteActionCompatParcelizer();
    }

    @Override
    default String queryDocument() {
        return IconCompatParcelizer();
    }

    @Override
    default Object wrapData(sb.IF data) {
        return read(data);
    }

    @SuppressWarnings("unchecked")
    @Override
    default ResponseFieldMapper<sb.IF> responseFieldMapper() {
        return write();
    }

    @Override
    default sb.aux variables() {
        return read();
    }
}
