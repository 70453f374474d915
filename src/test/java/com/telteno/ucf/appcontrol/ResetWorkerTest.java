package com.telteno.ucf.appcontrol;

import static com.telteno.ms.elisa.yritystietoturva.StartTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.telteno.ms.elisa.yritystietoturva.StartTest;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.AppControl;
import app.core.AppControlViewModel;

/**
 * The nightly reset of app control's daily time: when app control goes on, its time limiter
 * queues ResetWorker for one minute past the next midnight; at that hour the worker runs and
 * the next night's reset is queued.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ResetWorkerTest.DeviceWithTestWork.class)
public class ResetWorkerTest {

    /** StartTest's device, with a WorkManager whose work a test runs (set up before the app's own). */
    public static class DeviceWithTestWork extends StartTest.DeviceApplication {
        @Override
        public void onCreate() {
            WorkManagerTestInitHelper.initializeTestWorkManager(this,
                    new androidx.work.Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
            super.onCreate();
        }
    }

    @Test
    public void resetRunsAtItsHourAndQueuesTheNextOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppControlViewModel engine = (AppControlViewModel) GlobalContext.get().getKoin().<AppControl>get(
                JvmClassMappingKt.getKotlinClass(AppControl.class), null, null);
        // the family rules turn app control on; it runs once the device lets it watch the apps
        engine.setApplicationControlEnabled(true);
        settle();
        engine.setActive(true);
        settle();

        WorkInfo queued = resetWork(app);
        assertEquals(WorkInfo.State.ENQUEUED, queued.getState());
        assertEquals(1, queued.getTags().stream().filter(tag -> tag.equals(ResetWorker.class.getName())).count());

        List<WorkInfo.State> states = new ArrayList<>();
        WorkManager.getInstance(app).getWorkInfoByIdLiveData(queued.getId()).observeForever(info -> {
            if (info != null) {
                states.add(info.getState());
            }
        });
        settle();
        WorkManagerTestInitHelper.getTestDriver(app).setInitialDelayMet(queued.getId());
        settle();
        System.out.println("reset: states " + states);
        assertTrue(states.toString(), states.contains(WorkInfo.State.SUCCEEDED));
        WorkInfo next = resetWork(app);
        assertNotEquals(queued.getId(), next.getId());
        assertEquals(WorkInfo.State.ENQUEUED, next.getState());
    }

    private static WorkInfo resetWork(Application app) throws Exception {
        List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork("action_reset_app_times").get();
        assertEquals(1, infos.size());
        return infos.get(0);
    }
}
