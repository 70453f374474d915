package app.core;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public final class ReportCoordinator {
    public ReportBuilder reportBuilder;
    public ReportStore reportStore;
    private ReportSender reportSender;
    public EventLog eventLog;
    public SessionMetadata metadata;

    private ReportCoordinator() {}

    public ReportCoordinator(ReportBuilder reportBuilder, ReportStore reportStore, ReportSender reportSender,
            EventLog eventLog, SessionMetadata metadata) {
        this.reportBuilder = reportBuilder;
        this.reportStore = reportStore;
        this.reportSender = reportSender;
        this.eventLog = eventLog;
        this.metadata = metadata;
    }

    // Turns key/value pairs into report entries, sorted by the entry comparator.
    public static List<CrashReport.KeyValue> toSortedEntries(Map<String, String> map) {
        ArrayList list = new ArrayList<>();
        list.ensureCapacity(map.size());
        for (Map.Entry<String, String> entry : map.entrySet()) {
            list.add(CrashReport.KeyValue.builder().key(entry.getKey())
                    .value(entry.getValue()).build());
        }
        Collections.sort(list, KeyOrder.comparator());
        return list;
    }

    public final void finalizeSessions(long timestamp, String currentSessionId) {
        ReportStore store = reportStore;
        SessionDirs.ExcludeFilter filter = new SessionDirs.ExcludeFilter(currentSessionId);
        List sessionDirs = ReportStore.listSessionDirs(store.sessionsDir, filter);
        Collections.sort(sessionDirs, ReportStore.SESSION_ORDER);
        // Only the first eight sessions in that order are kept; the rest are deleted.
        if (sessionDirs.size() > 8) {
            for (File stale : (List<File>) sessionDirs.subList(8, sessionDirs.size())) {
                ReportStore.deleteRecursively(stale);
            }
            sessionDirs = sessionDirs.subList(0, 8);
        }
        for (File sessionDir : (List<File>) sessionDirs) {
            DebugLog.get();
            sessionDir.getName();
            List eventFiles = ReportStore.listEventFiles(sessionDir, ReportStore.EVENT_FILE_FILTER);
            if (!eventFiles.isEmpty()) {
                Collections.sort(eventFiles);
                List events = new ArrayList<>();
                // Set once any successfully read event file is named "event..._".
                boolean flagged = false;
                for (File eventFile : (List<File>) eventFiles) {
                    try {
                        events.add(ReportJson.parseEvent(ReportStore.readText(eventFile)));
                        if (!flagged) {
                            String name = eventFile.getName();
                            flagged = name.startsWith("event") && name.endsWith("_");
                        }
                    } catch (IOException e) {
                        DebugLog.get();
                    }
                }
                if (events.isEmpty()) {
                    DebugLog.get();
                    sessionDir.getName();
                } else {
                    String userId = null;
                    File userFile = new File(sessionDir, "user");
                    if (userFile.isFile()) {
                        try {
                            userId = ReportStore.readText(userFile);
                        } catch (IOException e) {
                            DebugLog.get();
                            sessionDir.getName();
                        }
                    }
                    File reportFile = new File(sessionDir, "report");
                    File targetDir = flagged ? store.flaggedReportsDir : store.reportsDir;
                    try {
                        CrashReport report = ReportJson.parseReport(ReportStore.readText(reportFile))
                                .withSessionEnd(timestamp, flagged, userId)
                                .withEvents(new ReadOnlyList<CrashReport.Session.Event>(events));
                        CrashReport.Session session = report.session();
                        if (session != null) {
                            ReportStore.writeText(new File(ReportStore.prepareDir(targetDir), session.identifier()),
                                    ReportJson.toJson(report));
                        }
                    } catch (IOException e) {
                        DebugLog.get();
                    }
                }
            } else {
                DebugLog.get();
                sessionDir.getName();
            }
            ReportStore.deleteRecursively(sessionDir);
        }
        store.cleanUp();
    }

    public final void clearReports() {
        reportStore.deleteAllReports();
    }

    public final AsyncResult<Void> sendReports(Executor executor, SendPolicy policy) {
        if (policy == SendPolicy.NONE) {
            DebugLog.get();
            reportStore.deleteAllReports();
            CompletedResult<Void> done = new CompletedResult<>();
            done.setResult((Void) null);
            return done;
        }
        List<StoredReport> stored = reportStore.loadReports();
        List pending = new ArrayList<>();
        for (StoredReport entry : stored) {
            CrashReport report = entry.report;
            // Native reports are only sent when every report is allowed.
            if ((report.session() != null ? CrashReport.Type.JAVA
                    : report.nativePayload() != null ? CrashReport.Type.NATIVE : CrashReport.Type.INCOMPLETE) == CrashReport.Type.NATIVE
                    && policy != SendPolicy.ALL) {
                DebugLog.get();
                reportStore.deleteReport(entry.sessionId);
                continue;
            }
            ReportSender sender = reportSender;
            CrashReport toSend = entry.report;
            ResultSource source = new ResultSource<>();
            sender.transport.schedule(new TransportEvent(null, toSend, SendPriority.HIGHEST),
                    new ReportDelivery.Callback(source, entry));
            pending.add(source.result.then(executor, new ReportResults.Handler(this)));
        }
        return AsyncResults.whenAll((Collection) pending);
    }
}
