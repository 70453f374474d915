package app.core;

import androidx.lifecycle.LiveData;

import com.telteno.ucf.interfaces.antivirus.ScanHistoryData;

import java.util.List;

import app.core.ebh;
import app.core.edt;
import app.core.edu;
import app.core.eex;
import app.core.eez;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

public final class ScanHistoryViewModel2 extends ViewModel {
    private static int counterA = 1;
    private static char[] encoded;
    private static int counterB;
    final MediatorLiveData<List<ScanHistoryData.ScanHistoryJob>> scanHistoryJobs;
    private final ScanHistoryRequest scanHistoryUseCase;
    final NavigateAction navigateManuallyUseCase;
    final AnalyticsTracker tracking;
    /** The history's jobs; the same LiveData as scanHistoryJobs. */
    final MediatorLiveData<List<ScanHistoryData.ScanHistoryJob>> jobs;
    /** The same tracker as tracking. */
    final AnalyticsTracker analytics;
    /** The same use case as navigateManuallyUseCase. */
    final NavigateAction navigation;

    static {
        initEncoded();
        int i = counterA + 37;
        counterB = i % 128;
        int parity = i % 2;
    }

    public ScanHistoryViewModel2(ScanHistoryRequest getScanHistoryUseCase, ScanController3 observeScanStatusUseCase,
                                 NavigateAction navigateManuallyUseCase, AnalyticsTracker tracking) {
        eex.IconCompatParcelizer(getScanHistoryUseCase, "getScanHistoryUseCase");
        eex.IconCompatParcelizer(observeScanStatusUseCase, "observeScanStatusUseCase");
        eex.IconCompatParcelizer(navigateManuallyUseCase, "navigateManuallyUseCase");
        eex.IconCompatParcelizer(tracking, "tracking");
        this.scanHistoryUseCase = getScanHistoryUseCase;
        this.navigateManuallyUseCase = navigateManuallyUseCase;
        this.tracking = tracking;
        MediatorLiveData<List<ScanHistoryData.ScanHistoryJob>> scanHistoryJobs = new MediatorLiveData<List<ScanHistoryData.ScanHistoryJob>>();
        this.scanHistoryJobs = scanHistoryJobs;
        this.jobs = scanHistoryJobs;
        this.analytics = tracking;
        this.navigation = navigateManuallyUseCase;
        decodeString(new byte[]{0, 1, 0, 0, 1, 0, 0, 1, 0, 1, 0, 1, 0, 0, 0, 0, 1, 1, 1, 1, 0, 0, 1}, new int[]{0, 23, 0, 19}, false).intern();
        LiveData liveData = (LiveData) observeScanStatusUseCase.statusLiveData;
        scanHistoryJobs.addSource(liveData, new ScanStatusObserver(this));
        observeScanStatusUseCase.start(ebh.read);
        loadScanHistory();
    }

    private final void loadScanHistory() {
        // Publishes the loaded scan history jobs.
        final class HistoryCallback extends eez implements edu {
            private ScanHistoryViewModel2 viewModel;

            HistoryCallback(ScanHistoryViewModel2 viewModel) {
                super(1);
                this.viewModel = viewModel;
            }

            @Override
            public final Object invoke(Object result) {
                ScanHistoryData data = (ScanHistoryData) result;
                eex.IconCompatParcelizer(data, "it");
                viewModel.scanHistoryJobs.setValue(data.getScanHistoryData());
                return ebh.read;
            }
        }
        androidx.appcompat.R.if_.IconCompatParcelizer(
                this.scanHistoryUseCase.execute(ebh.read),
                (edu) (new HistoryCallback(this)),
                (edu) (NoOpErrorHandlerAux.INSTANCE),
                (edt) (NoOpAction2.INSTANCE));
        int i = counterA + 113;
        counterB = i % 128;
        int parity = i % 2;
    }

    public static final void reloadHistory(ScanHistoryViewModel2 obj) {
        try {
            int i = counterA + 73;
            counterB = i % 128;
            int parity = i % 2;
            obj.loadScanHistory();
            try {
                int j = counterB + 125;
                counterA = j % 128;
                int parity2 = j % 2;
            } catch (Exception e) {
                throw e;
            }
        } catch (Exception e) {
            throw e;
        }
    }

    // Builds a string from a slice of the encoded table: bit expansion, rotation, optional reversal and offset.
    private static String decodeString(byte[] flags, int[] params, boolean reverse) {
        try {
            int index = 0;
            int offset = params[0];
            int length = params[1];
            int subtract = params[2];
            int rotate = params[3];
            char[] temp = encoded;
            char[] buffer = new char[length];
            System.arraycopy(temp, offset, buffer, 0, length);
            if (flags != null) {
                temp = new char[length];
                char prev = '\u0000';
                for (int i = 0; i < length; ++i) {
                    int j = counterB + 85;
                    counterA = j % 128;
                    int xor = j % 2;
                    int check = (xor == 0 ? 41 : 27);
                    if (check != 27? flags[i] == 1 : flags[i] == 1) {
                        temp[i] = (char)((buffer[i] << '\u0001') + 1 - prev);
                    } else {
                        temp[i] = (char)((buffer[i] << '\u0001') - prev);
                    }
                    prev = temp[i];
                }
                buffer = temp;
            }
            if (rotate > 0) {
                temp = new char[length];
                System.arraycopy(buffer, 0, temp, 0, length);
                int split = length - rotate;
                System.arraycopy(temp, 0, buffer, split, rotate);
                System.arraycopy(temp, rotate, buffer, 0, split);
            }
            Exception e;
            if (reverse) {
                temp = new char[length];
                for (int i = 0; i < length; ) {
                    try {
                        int j = counterA;
                        int k = j + 65;
                        int l = k % 128;
                        counterB = l;
                        int m = (k % 2 != 0? 1 : 0);
                        if (m != 0) {
                            temp[i] = buffer[(length >>> i) / 0];
                            i += 10;
                        } else {
                            temp[i] = buffer[length - i - 1];
                            ++i;
                        }
                    } catch (Exception ex) {
                        throw ex;
                    }
                }
                buffer = temp;
            }
            if (subtract > 0) {
                int j = counterB + 55;
                counterA = j % 128;
                int k = j % 2;
                while (index < length) {
                    try {
                        int l = counterA;
                        int m = l + 109;
                        int n = m % 128;
                        counterB = n;
                        int mod = m % 2;
                        buffer[index] -= params[2];
                        ++index;
                    } catch (Exception ex) {
                        throw ex;
                    }
                }
            }
            String result = new String(buffer);
            int j = counterA + 95;
            counterB = j % 128;
            if (j % 2 != 0) {
                try {
                    ScanHistoryViewModel2 obj = null;
                    obj.hashCode();
                } catch (Throwable ex) {
                    throw ex;
                }
            }
            return result;
        } catch (Throwable ex) {
            throw ex;
        }
    }

    static void initEncoded() {
        encoded = new char[]{')', '[', 'l', 't', 'p', 'p', '`', 'Z', 'n', 's', 'e', '_', 'g', 'n', 'b', '^', 'i', 'd', 'h', '_', '[', 'b', 'g'};
    }
}
