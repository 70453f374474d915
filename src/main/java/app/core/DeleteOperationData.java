package app.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Progress of a delete over infected files: the state of the whole operation and the state of
 * each file path or package name.
 */
public final class DeleteOperationData {
    public OperationState state;
    public Map<String, FileState> files;

    public DeleteOperationData() {
        this(OperationState.IDLE, new HashMap<>());
    }

    public DeleteOperationData(OperationState state, Map<String, FileState> files) {
        this.state = state;
        this.files = files;
    }

    /**
     * State of the whole delete operation.
     */
    public enum OperationState {
        IDLE,
        PENDING,
        IN_PROGRESS,
        PARTIAL,
        FAILED,
        COMPLETED
    }

    /**
     * The per-file state as the Java callers name it; its values are the FileState constants.
     */
    public interface FileStatus {
        FileState PENDING = FileState.PENDING;
        FileState IN_PROGRESS = FileState.IN_PROGRESS;
        FileState SUCCESS = FileState.SUCCESS;
        FileState ERROR = FileState.ERROR;
        FileState PERMISSION_ERROR = FileState.PERMISSION_ERROR;
    }

    /**
     * Delete state of one infected file path or package name.
     */
    public enum FileState implements FileStatus {
        PENDING,
        IN_PROGRESS,
        SUCCESS,
        ERROR,
        PERMISSION_ERROR
    }
}
