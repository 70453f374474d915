package app.core;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON;

import java.util.HashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ServiceRequestHandler extends LambdaBase implements Function1 {
    private static char[] keyTable = {};
    private static char key = '\u0004';
    private AnalyticsObserver analyticsObserver;

    ServiceRequestHandler(AnalyticsObserver analyticsObserver) {
        super(1);
        this.analyticsObserver = analyticsObserver;
    }

    @Override
    public final Object invoke(Object obj) {
        HashMap<String, String> headers;
        DoormanServicesJSON doormanServicesJSON = (DoormanServicesJSON) obj;
        NullCheck.checkNotNull(doormanServicesJSON, "doormanServicesJSON");
        DoormanServicesJSON.AllowedApis.Dis2 dis2 = doormanServicesJSON.getAllowed_apis().getDis2();
        String url = null;
        HashMap<String, String> params = null;
        DoormanServicesJSON.AllowedApis.Api trackUrlApi = dis2 != null ? dis2.getAnalytics() : null;
        String trackUrl = trackUrlApi != null ? trackUrlApi.getServiceUrl() : null;
        decode(15 - (android.os.Process.getThreadPriority(0) + 20 >> 6), new char[]{},
                (byte) (TextUtils.indexOf("", "") + 48)).intern();
        if (trackUrl == null) {
            return Unit.INSTANCE;
        }
        if (this.analyticsObserver.trackingEnabled) {
            DoormanServicesJSON.AllowedApis.Dis2 urlDis2 = doormanServicesJSON.getAllowed_apis().getDis2();
            if (urlDis2 != null) {
                DoormanServicesJSON.AllowedApis.Api urlApi = urlDis2.getAnalytics();
                if (urlApi != null) {
                    url = urlApi.getServiceUrl();
                }
            }
            DoormanServicesJSON.AllowedApis.Dis2 headersDis2 = doormanServicesJSON.getAllowed_apis().getDis2();
            if (headersDis2 != null) {
                DoormanServicesJSON.AllowedApis.Api analytics = headersDis2.getAnalytics();
                if (analytics != null) {
                    headers = analytics.getHeaders();
                } else {
                    headers = null;
                }
            } else {
                headers = null;
            }
            DoormanServicesJSON.AllowedApis.Dis2 paramsDis2 = doormanServicesJSON.getAllowed_apis().getDis2();
            if (paramsDis2 != null) {
                DoormanServicesJSON.AllowedApis.Api analytics2 = paramsDis2.getAnalytics();
                if (analytics2 != null) {
                    params = analytics2.getParams();
                }
            }
            RequestSender.send(url, headers, params);
        } else if (ServiceClient.getInstance(this.analyticsObserver.serviceClient).getBuildEnv() == -1) {
            String tag = decode(15 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), new char[]{},
                    (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 49)).intern();
            FileLogger.log("", tag, "Build env is not set, do nothing.", true);
        } else {
            DoormanServicesJSON.AllowedApis.Dis2 urlDis2 = doormanServicesJSON.getAllowed_apis().getDis2();
            if (urlDis2 != null) {
                DoormanServicesJSON.AllowedApis.Api analytics3 = urlDis2.getAnalytics();
                if (analytics3 != null) {
                    url = analytics3.getServiceUrl();
                }
            }
            DoormanServicesJSON.AllowedApis.Dis2 headersDis2 = doormanServicesJSON.getAllowed_apis().getDis2();
            if (headersDis2 != null) {
                DoormanServicesJSON.AllowedApis.Api analytics4 = headersDis2.getAnalytics();
                if (analytics4 != null) {
                    headers = analytics4.getHeaders();
                } else {
                    headers = null;
                }
            } else {
                headers = null;
            }
            DoormanServicesJSON.AllowedApis.Dis2 paramsDis2 = doormanServicesJSON.getAllowed_apis().getDis2();
            if (paramsDis2 != null) {
                DoormanServicesJSON.AllowedApis.Api analytics5 = paramsDis2.getAnalytics();
                if (analytics5 != null) {
                    params = analytics5.getParams();
                }
            }
            RequestSender.send(url, headers, params);
        }
        return Unit.INSTANCE;
    }

    // Decodes an obfuscated string pairwise through the character grid.
    private static String decode(int length, char[] input, byte offset) {
        if (input.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        char[] table = keyTable;
        char gridKey = key;
        char[] output = new char[length];
        if (length % 2 != 0) {
            length--;
            output[length] = (char) (input[length] - offset);
        }
        if (length > 1) {
            int pos = 0;
            while (pos < length) {
                char first = input[pos];
                int next = pos + 1;
                char second = input[next];
                if (first == second) {
                    output[pos] = (char) (first - offset);
                    output[next] = (char) (second - offset);
                } else {
                    int rowOf = CipherGrid.rowOf(first, gridKey);
                    int colOf = CipherGrid.colOf(first, gridKey);
                    int rowOf2 = CipherGrid.rowOf(second, gridKey);
                    int colOf2 = CipherGrid.colOf(second, gridKey);
                    if (colOf == colOf2) {
                        rowOf = CipherGrid.position(rowOf, gridKey);
                        rowOf2 = CipherGrid.position(rowOf2, gridKey);
                    } else {
                        if (rowOf == rowOf2) {
                            colOf = CipherGrid.position(colOf, gridKey);
                            colOf2 = CipherGrid.position(colOf2, gridKey);
                        } else {
                            int swapped = colOf;
                            colOf = colOf2;
                            colOf2 = swapped;
                        }
                    }
                    output[pos] = table[CipherGrid.index(rowOf, colOf, gridKey)];
                    output[next] = table[CipherGrid.index(rowOf2, colOf2, gridKey)];
                }
                pos += 2;
            }
        }
        return new String(output);
    }
}
