package app.core;

import java.util.List;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseReader;

/**
 * Apollo's ResponseReader under its obfuscated name: each scrambled member is handed on to the
 * reader it wraps. cOn is ResponseReader.ObjectReader, aux ListReader and iF ListItemReader.
 */
public final class sd {
    private final ResponseReader reader;

    sd(ResponseReader reader) {
        this.reader = reader;
    }

    /** readString */
    public String IconCompatParcelizer(ResponseField field) {
        return reader.readString(field);
    }

    /** readInt */
    public Integer write(ResponseField field) {
        return reader.readInt(field);
    }

    /** readBoolean */
    public Boolean read(ResponseField field) {
        return reader.readBoolean(field);
    }

    /** readCustomType */
    public <T> T read(rz.cOn field) {
        return reader.readCustomType(field.field);
    }

    /** readObject */
    public <T> T IconCompatParcelizer(ResponseField field, cOn<T> objectReader) {
        return reader.readObject(field, objectReader);
    }

    /** readList */
    public <T> List<T> MediaBrowserCompat$CustomActionResultReceiver(ResponseField field, aux<T> listReader) {
        return reader.readList(field, listReader);
    }

    /** ResponseReader.ObjectReader: read(ResponseReader) is write(sd). */
    public interface cOn<T> extends ResponseReader.ObjectReader<T> {
        T write(sd reader);

        @Override
        default T read(ResponseReader reader) {
            return write(new sd(reader));
        }
    }

    /** ResponseReader.ListReader: read(ListItemReader) is read(sd.iF). */
    public interface aux<T> extends ResponseReader.ListReader<T> {
        T read(iF reader);

        @Override
        default T read(ResponseReader.ListItemReader reader) {
            return read(new iF(reader));
        }
    }

    /** ResponseReader.ListItemReader */
    public static final class iF {
        private final ResponseReader.ListItemReader reader;

        iF(ResponseReader.ListItemReader reader) {
            this.reader = reader;
        }

        /** readString */
        public String IconCompatParcelizer() {
            return reader.readString();
        }

        /** readObject */
        public <T> T read(cOn<T> objectReader) {
            return reader.readObject(objectReader);
        }
    }
}
