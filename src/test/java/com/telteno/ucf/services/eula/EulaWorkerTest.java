package com.telteno.ucf.services.eula;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import io.reactivex.Observer;
import io.reactivex.observers.DisposableObserver;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.AsyncResult;
import app.core.EulaRepository;
import app.core.UserAgentBuilder;

/** EulaRepository.init() enqueues EulaWorker; its fetched version ends up stored and accepted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EulaWorkerTest {

    @Test
    public void initFetchesTheLatestEulaVersionAndAcceptsIt() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        WorkManagerTestInitHelper.initializeTestWorkManager(context,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());

        // The worker only speaks https: a local server with a throw-away certificate for 127.0.0.1.
        File store = File.createTempFile("eula", ".p12");
        store.delete();
        new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keyalg", "RSA",
                "-alias", "local", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12",
                "-keystore", store.getPath(), "-storepass", "secret").inheritIO().start().waitFor();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, "secret".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "secret".toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keys);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/version.json", exchange -> {
            byte[] body = "{\"version\":\"2.0\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        SSLSocketFactory oldFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
        try {
            EulaRepository eula = new EulaRepository(context,
                    "https://127.0.0.1:" + server.getAddress().getPort() + "/version.json",
                    new UserAgentBuilder(context, "test", "tenant"));
            eula.init();

            WorkInfo queued = WorkManager.getInstance(context).getWorkInfosForUniqueWork("key_action_name").get().get(0);
            assertEquals(WorkInfo.State.ENQUEUED, queued.getState());
            WorkManagerTestInitHelper.getTestDriver(context).setAllConstraintsMet(queued.getId());
            shadowOf(Looper.getMainLooper()).idle();

            WorkInfo done = WorkManager.getInstance(context).getWorkInfoById(queued.getId()).get();
            assertEquals(WorkInfo.State.SUCCEEDED, done.getState());
            assertEquals("2.0", done.getOutputData().getString("key_eula_version"));
            assertEquals("2.0", eula.getLatestEulaVersion());
            assertEquals("2.0", eula.getAcceptedEulaVersion());
        } finally {
            HttpsURLConnection.setDefaultSSLSocketFactory(oldFactory);
            server.stop(0);
            store.delete();
        }
    }

    // A refresh made while an earlier one waits for the network: KEEP keeps the earlier work, and
    // both callers get its result, each once (a later refresh's result goes to the later caller).
    @Test
    public void refreshWhileAnEarlierOneWaitsGetsTheResult() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        WorkManagerTestInitHelper.initializeTestWorkManager(context,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        // nothing listens there, so the fetch ends as a failure
        EulaRepository eula = new EulaRepository(context, "https://127.0.0.1:9/version.json",
                new UserAgentBuilder(context, "test", "tenant"));
        List<AsyncResult<String>> first = new ArrayList<>();
        List<AsyncResult<String>> second = new ArrayList<>();
        List<AsyncResult<String>> third = new ArrayList<>();
        eula.refreshLatestEulaVersion(collect(first));
        eula.refreshLatestEulaVersion(collect(second));
        shadowOf(Looper.getMainLooper()).idle();

        WorkInfo queued = WorkManager.getInstance(context).getWorkInfosForUniqueWork("key_action_name").get().get(0);
        WorkManagerTestInitHelper.getTestDriver(context).setAllConstraintsMet(queued.getId());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, first.size());
        assertEquals(1, second.size());
        assertTrue(second.get(0) instanceof AsyncResult.ErrorResult);

        eula.refreshLatestEulaVersion(collect(third));
        shadowOf(Looper.getMainLooper()).idle();
        WorkInfo later = WorkManager.getInstance(context).getWorkInfosForUniqueWork("key_action_name").get().get(0);
        WorkManagerTestInitHelper.getTestDriver(context).setAllConstraintsMet(later.getId());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, third.size());
        assertEquals(1, first.size());
        assertEquals(1, second.size());
    }

    private static Observer<AsyncResult<String>> collect(List<AsyncResult<String>> results) {
        return new DisposableObserver<AsyncResult<String>>() {
            @Override
            public void onNext(AsyncResult<String> result) {
                results.add(result);
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onComplete() {
            }
        };
    }
}
