package app.core;

/** The field name writer as some generated adapters name it. */
public interface ResultCallback5 extends FieldNameWriter {
}
