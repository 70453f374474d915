package app.core;

import java.io.IOException;

import com.apollographql.apollo.api.internal.InputFieldWriter;

/**
 * Apollo's InputFieldWriter under its obfuscated name: each scrambled member is handed on to the
 * writer it wraps. aux is InputFieldWriter.ListWriter and iF ListItemWriter. The generated
 * callers declare no IOException, so the writer's is passed on unchecked.
 */
public final class rv {
    private final InputFieldWriter writer;

    rv(InputFieldWriter writer) {
        this.writer = writer;
    }

    /** writeList */
    public void write(String fieldName, aux listWriter) {
        try {
            writer.writeList(fieldName, listWriter);
        } catch (IOException e) {
            throw rv.<RuntimeException>passOn(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E passOn(Throwable e) throws E {
        throw (E) e;
    }

    /** InputFieldWriter.ListWriter: write(ListItemWriter) is MediaBrowserCompat$CustomActionResultReceiver(rv.iF). */
    public interface aux extends InputFieldWriter.ListWriter {
        void MediaBrowserCompat$CustomActionResultReceiver(iF writer);

        @Override
        default void write(InputFieldWriter.ListItemWriter writer) {
            MediaBrowserCompat$CustomActionResultReceiver(new iF(writer));
        }
    }

    /** InputFieldWriter.ListItemWriter */
    public static final class iF {
        private final InputFieldWriter.ListItemWriter writer;

        iF(InputFieldWriter.ListItemWriter writer) {
            this.writer = writer;
        }

        /** writeString */
        public void IconCompatParcelizer(String value) {
            try {
                writer.writeString(value);
            } catch (IOException e) {
                throw rv.<RuntimeException>passOn(e);
            }
        }
    }
}
