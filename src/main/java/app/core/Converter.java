package app.core;

public interface Converter<I, O>
{
    O convert(final I input);
}
