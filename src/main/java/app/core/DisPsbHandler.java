package app.core;

import com.telteno.ucf.interfaces.dis.DisPsbStatusUpstream;

import java.util.List;

public interface DisPsbHandler {
    void setSubscribed(String id, boolean subscribed);

    void dispatch(String value);

    void dispatch(List<DisPsbStatusUpstream> list);

    void register();
}
