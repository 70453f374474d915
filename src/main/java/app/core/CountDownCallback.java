package app.core;

import com.google.firebase.iid.FirebaseInstanceId;
import java.util.concurrent.CountDownLatch;
import app.core.deo;
import app.core.dep;

public final class CountDownCallback implements deo {

    
    private CountDownLatch latch;

    private CountDownCallback() {
    }

    public CountDownCallback(CountDownLatch latch) {
        this.latch = latch;
    }
    @Override
    public final void IconCompatParcelizer(dep task) {
        CountDownLatch latch = this.latch;
        FirebaseInstanceId.read(latch);
    }
}
