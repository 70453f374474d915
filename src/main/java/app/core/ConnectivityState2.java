package app.core;

public interface ConnectivityState2
{

    public abstract void addListener(Listener listener);

    public abstract void addObserver(Observer observer);

    public abstract String getName();

    public abstract String getStatus();

    public abstract boolean isActive();

    public abstract boolean isConnected();

    public abstract boolean isEnabled();

    public abstract void setActive(boolean flag);

    public abstract void setCallback(Callback callback);

    public abstract void setEnabled(boolean flag);

    public abstract void setLabel(String s);

    public abstract void setName(String s);

    interface Callback
    {

        public abstract void onUpdate();
    }


    interface Observer
    {

        public abstract void onChanged();
    }


    interface Listener
    {
    }

}
