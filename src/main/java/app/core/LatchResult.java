package app.core;

import com.google.android.gms.tasks.Continuation;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

// Вспомогательный класс LatchResult
public final class LatchResult implements Continuation {

    private CountDownLatch latch; // Защелка для синхронизации

    private LatchResult() {
    }

    // Конструктор с защелкой
    public LatchResult(CountDownLatch latch) {
        this.latch = latch;
    }

    // Передаёт защелку в LatchWaiter
    @Override
    public final Object then(Task task) {
        Object write = LatchWaiter.release(latch);
        return write;
    }
}
