package app.core;

import com.google.android.gms.tasks.Continuation;

import com.google.android.gms.tasks.Task;

// Вспомогательный класс: ResultHandler
public final class SendResultHandler implements Continuation {
    private ReportSender reportSender; // Отправитель отчетов

    // Конструктор класса ResultHandler
    private SendResultHandler() {
    }

    SendResultHandler(ReportSender sender) {
        reportSender = sender;
    }

    // Обработка результата задачи
    @Override
    public final Object then(Task task) {
        ReportSender sender = reportSender;
        boolean success;
        if (task.isSuccessful()) {
            PendingReport report = (PendingReport) task.getResult();
            Diagnostics.getInstance();
            String r = report.id;
            sender.reports.remove(report.id);
            success = true;
        } else {
            Diagnostics.getInstance();
            task.getException();
            success = false;
        }
        return success;
    }
}
