package app.core;

import java.util.List;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseWriter;

/**
 * Apollo's ResponseWriter under its obfuscated name: each scrambled member is handed on to the
 * writer it wraps. aux is ResponseWriter.ListWriter and If ListItemWriter.
 */
public final class sg {
    private final ResponseWriter writer;

    sg(ResponseWriter writer) {
        this.writer = writer;
    }

    /** writeString */
    public void IconCompatParcelizer(ResponseField field, String value) {
        writer.writeString(field, value);
    }

    /** writeCustom */
    public void IconCompatParcelizer(rz.cOn field, Object value) {
        writer.writeCustom(field.field, value);
    }

    /** writeInt */
    public void read(ResponseField field, Integer value) {
        writer.writeInt(field, value);
    }

    /** writeBoolean */
    public void MediaBrowserCompat$CustomActionResultReceiver(ResponseField field, Boolean value) {
        writer.writeBoolean(field, value);
    }

    /** writeObject */
    public void RemoteActionCompatParcelizer(ResponseField field, ResponseFieldMarshaller marshaller) {
        writer.writeObject(field, marshaller);
    }

    /** writeList */
    public void MediaBrowserCompat$CustomActionResultReceiver(ResponseField field, List values, aux listWriter) {
        writer.writeList(field, values, listWriter);
    }

    /** ResponseWriter.ListWriter: write(List, ListItemWriter) is read(List, sg.If). */
    public interface aux extends ResponseWriter.ListWriter<Object> {
        void read(List items, If writer);

        @Override
        default void write(List<?> items, ResponseWriter.ListItemWriter writer) {
            read(items, new If(writer));
        }
    }

    /** ResponseWriter.ListItemWriter */
    public static final class If {
        private final ResponseWriter.ListItemWriter writer;

        If(ResponseWriter.ListItemWriter writer) {
            this.writer = writer;
        }

        /** writeString */
        public void write(String value) {
            writer.writeString(value);
        }

        /** writeObject */
        public void write(ResponseFieldMarshaller marshaller) {
            writer.writeObject(marshaller);
        }
    }
}
