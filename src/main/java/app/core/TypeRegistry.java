package app.core;

/**
 * The codes the job table and the status callbacks use: a job's status code (t1.c2: 0 queued,
 * 1 running, 2 done, 3 ended early), a job's result and the names of the file results.
 */
final class TypeRegistry {
    static final TypeRegistry ids = new TypeRegistry();
    static final TypeRegistry instance = TypeRegistry.ids;

    private TypeRegistry() {
    }

    final int register(BackgroundTask task) {
        switch(task.state) {
            case IN_PROGRESS: {
                return 1;
            }
            case COMPLETED: {
                return 2;
            }
            case CANCELLED: {
                return 3;
            }
            default: {
                return 0;
            }
        }
    }

    /**
     * A job's result: 0, or the error code that ended it (100 generic, 101 not found, 103
     * cancelled, ...).
     */
    final int describeJob(ScanTask task) {
        return task.errorCode;
    }

    final String describe(int fileResult) {
        switch(fileResult) {
            case 1: {
                return "Clean";
            }
            case 2: {
                return "Malware";
            }
            case 3: {
                return "Potentially unwanted";
            }
            case 4: {
                return "Cancelled";
            }
            case 5: {
                return "Error";
            }
            case 6: {
                return "Skipped";
            }
            default: {
                return "Unknown";
            }
        }
    }
}
