package app.core;

import java.util.concurrent.CountDownLatch;

// Вспомогательный класс LatchResult
public final class LatchResult implements TaskContinuation {

    private CountDownLatch latch; // Защелка для синхронизации

    private LatchResult() {
    }

    // Конструктор с защелкой
    public LatchResult(CountDownLatch latch) {
        this.latch = latch;
    }

    // Передаёт защелку в LatchWaiter
    @Override
    public final Object invoke(TaskResult task) {
        Object write = LatchWaiter.release(latch);
        return write;
    }
}
