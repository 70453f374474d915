package app.core;

/**
 * Supplies primary text, secondary text and a count. Listeners receive the count through
 * onCountChanged.
 */
public interface ControlStatusProvider {

    public interface ControlStatusListener {
        void onCountChanged(int count);
    }

    String getPrimaryText();

    int getCount();

    String getSecondaryText();

    void setEnabled(boolean enabled);
}
