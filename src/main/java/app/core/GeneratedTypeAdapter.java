package app.core;

/** Marks a type adapter generated for one model class. */
public interface GeneratedTypeAdapter extends dwv {
}
