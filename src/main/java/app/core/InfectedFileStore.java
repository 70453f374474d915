package app.core;

import com.telteno.ucf.interfaces.antivirus.InfectedFile;

import java.util.List;

import io.reactivex.subjects.PublishSubject;

/**
 * Where the infected files found by scans are kept; updates tells each change of them.
 */
public abstract class InfectedFileStore {
    public final PublishSubject<Object> updates = PublishSubject.create();

    public abstract List<InfectedFile> getInfectedFiles();
}
