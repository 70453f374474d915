package app.core;

import android.content.Context;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;


import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import io.reactivex.subjects.PublishSubject;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.core.edt;
import app.core.eex;
import app.core.eez;
import app.core.efc;
import app.core.efg;
import kotlin.reflect.KProperty1;

public final class PackageMonitor {
    private static char[] cipherTable;
    private static char cipherKey;
    private static int branchSeed = 1;
    private static int branchState;
    private boolean registered;
    private final Context context;
    public final PublishSubject<AsyncResult<PackageEvent>> events;
    private final Lazy receiver$delegate;

    static {
        initCipherTable();
        KProperty1 receiverProperty = (KProperty1) efg.write(new efc(efg.MediaBrowserCompat$CustomActionResultReceiver(PackageMonitor.class),
                "onPackageModifierReceiver",
                "getOnPackageModifierReceiver()Lcom/example/ucf/appcontrol/packagemodifier/OnPackageModifierReceiver;"));
        int next = branchSeed + 29;
        branchState = next % 128;
        // Opaque branch: throws when the counter is odd.
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    // Lazily creates the receiver that publishes package changes to the events subject.
    private static final class ReceiverInitializer extends eez implements edt {
        private static int decodeState;
        private static int decodeSeed = 1;
        private static int maxFillBits = 138;
        private PackageMonitor packageMonitor;

        ReceiverInitializer(PackageMonitor packageMonitor) {
            super(0);
            this.packageMonitor = packageMonitor;
        }

        @Override
        public final Object invoke() {
            int rotation = 12 - TextUtils.getCapsMode("", 0, 0);
            int offset = 236 - TextUtils.indexOf("", '0', 0, 0);
            long uptimeMillis = SystemClock.uptimeMillis();
            maskString(rotation, offset, 23 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                    new char[]{}, true).intern();
            PackageChangeReceiver result = new PackageChangeReceiver(PackageMonitor.access$getEvents$p(this.packageMonitor));
            int next = decodeState + 95;
            decodeSeed = next % 128;
            return result;
        }

        // Decodes an obfuscated string: shifts each char, then optionally rotates and reverses the result.
        private static String maskString(int rotation, int offset, int length, char[] chars, boolean reverse) {
            if (chars.length == 0) {
                // the hidden string is empty in this source
                return "";
            }
            char[] result = new char[length];
            int index = 0;
            while (index < length) {
                int next = decodeSeed + 55;
                decodeState = next % 128;
                if (next % 2 != 0) {
                    result[index] = (char) (offset >>> chars[index]);
                    result[index] <<= maxFillBits;
                    index += 115;
                    continue;
                }
                result[index] = (char) (chars[index] + offset);
                result[index] -= maxFillBits;
                index++;
            }
            if (rotation > 0) {
                char[] origin = new char[length];
                System.arraycopy(result, 0, origin, 0, length);
                int split = length - rotation;
                System.arraycopy(origin, 0, result, split, rotation);
                System.arraycopy(origin, rotation, result, 0, split);
            }
            if (reverse) {
                char[] reversed = new char[length];
                int next = decodeState + 79;
                decodeSeed = next % 128;
                for (int i = 0; i < length; i++) {
                    reversed[i] = result[length - i - 1];
                }
                int after = decodeSeed + 9;
                decodeState = after % 128;
                result = reversed;
            }
            return new String(result);
        }
    }

    public PackageMonitor(Context context) {
        eex.IconCompatParcelizer(context, "context");
        this.context = context;
        PublishSubject<AsyncResult<PackageEvent>> create = PublishSubject.create();
        eex.MediaBrowserCompat$CustomActionResultReceiver(create, "PublishSubject.create()");
        this.events = create;
        edt initializer = (edt) new ReceiverInitializer(this);
        eex.write(initializer, "initializer");
        this.receiver$delegate = (Lazy) LazyKt.lazy(initializer);
    }

    public static final PublishSubject access$getEvents$p(PackageMonitor monitor) {
        int next = branchSeed + 15;
        branchState = next % 128;
        PublishSubject subject = monitor.events;
        // Opaque branches: both throw a NullPointerException when their counter takes the other parity.
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int after = branchState + 27;
        branchSeed = after % 128;
        if (after % 2 == 0) {
            ((PackageMonitor) null).superHashCode();
            return subject;
        }
        return subject;
    }

    public final synchronized void setRegistered(boolean value) {
        if (this.registered == value) {
            unmaskString(View.MeasureSpec.getSize(0) + 22, new char[]{},
                    (byte) (TextUtils.indexOf("", "", 0, 0) + 62)).intern();
        } else {
            if (value) {
                IntentFilter filter = new IntentFilter();
                filter.addDataScheme("package");
                filter.addAction("android.intent.action.PACKAGE_ADDED");
                filter.addAction("android.intent.action.PACKAGE_CHANGED");
                filter.addAction("android.intent.action.PACKAGE_REMOVED");
                filter.addAction("android.intent.action.PACKAGE_REPLACED");
                this.context.registerReceiver((PackageChangeReceiver) this.receiver$delegate.getValue(), filter);
            } else {
                this.context.unregisterReceiver((PackageChangeReceiver) this.receiver$delegate.getValue());
            }
            this.registered = value;
        }
    }

    // Decodes an obfuscated string pairwise through the cipher table.
    private static String unmaskString(int length, char[] chars, byte shift) {
        if (chars != null && chars.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        char[] table = cipherTable;
        char key = cipherKey;
        char[] result = new char[length];
        if (length % 2 != 0) {
            length--;
            result[length] = (char) (chars[length] - shift);
        }
        if (length > 1) {
            for (int i = 0; i < length; i += 2) {
                branchSeed = (branchState + 61) % 128;
                char first = chars[i];
                int i2 = i + 1;
                char second = chars[i2];
                if (first == second) {
                    branchState = (branchSeed + 9) % 128;
                    result[i] = (char) (first - shift);
                    result[i2] = (char) (second - shift);
                    branchState = (branchSeed + 17) % 128;
                } else {
                    int rowOf = CipherGrid.rowOf(first, key);
                    int columnOf = CipherGrid.columnOf(first, key);
                    int rowOf2 = CipherGrid.rowOf(second, key);
                    int columnOf2 = CipherGrid.columnOf(second, key);
                    if (columnOf == columnOf2) {
                        int nextRow = CipherGrid.indexOf(rowOf, key);
                        int nextRow2 = CipherGrid.indexOf(rowOf2, key);
                        result[i] = table[CipherGrid.charAt(nextRow, columnOf, key)];
                        result[i2] = table[CipherGrid.charAt(nextRow2, columnOf2, key)];
                    } else if (rowOf == rowOf2) {
                        branchSeed = (branchState + 75) % 128;
                        int nextColumn = CipherGrid.indexOf(columnOf, key);
                        int nextColumn2 = CipherGrid.indexOf(columnOf2, key);
                        result[i] = table[CipherGrid.charAt(rowOf, nextColumn, key)];
                        result[i2] = table[CipherGrid.charAt(rowOf2, nextColumn2, key)];
                    } else {
                        result[i] = table[CipherGrid.charAt(rowOf, columnOf2, key)];
                        result[i2] = table[CipherGrid.charAt(rowOf2, columnOf, key)];
                        branchState = (branchSeed + 35) % 128;
                    }
                }
            }
        }
        return new String(result);
    }

    static void initCipherTable() {
        cipherTable = new char[]{};
        cipherKey = '\u0004';
    }

    public static final class TelemetryReport {
        private long apk;
        private long flash;
        private long jar;
        private long javaSource;
        private long jpeg;
        public long malware;
        public Date date;
        public long scannedOnApiCall;
        public long emptyInfections;
        public long scannedOnInstall;
        public long scannedOnIdle;
        private long eicar;
        public long scannedOnReboot;
        private long typeHash68735;
        public long scannedOnMemcardInsert;
        private long gif;
        private long typeHash2549;
        private long pdf;
        private long otherType;
        private long png;
        private long mediaFtyp;
        public UUID uuid;
        public Date startTime;
        public NetworkStats lorsp;
        public KarmaSdkStats karmaSdk;
        public ScanboxStats scanbox;
        public MindStats mind;
        public Doorman.Stats doorman;
        public ScanVerdicts.Counts scanVerdicts;
        public ClockFactory.Snapshot idleScan;
        public Auth waitHist;
        /** Set when the report is handed out for upload (TelemetryManager.beginReport). */
        public Date endTime;

        private TelemetryReport() {
        }

        public TelemetryReport(UUID uuid, Date startTime) {
            this();
            this.uuid = uuid;
            this.startTime = (Date) startTime.clone();
            this.lorsp = new NetworkStats();
            this.karmaSdk = new KarmaSdkStats();
            this.scanbox = new ScanboxStats();
            this.mind = new MindStats();
            this.doorman = new Doorman.Stats();
            this.scanVerdicts = new ScanVerdicts.Counts();
            this.idleScan = new ClockFactory.Snapshot();
            this.waitHist = new Auth();
        }

        private static TelemetryReport fromJson(String jsonStr) {
            JSONTokener tokener = new JSONTokener(jsonStr);
            JSONObject base;
            try {
                base = (JSONObject) tokener.nextValue();
            } catch (JSONException exception) {
                exception.getMessage();
                return null;
            }
            boolean isTelemetry;
            try {
                isTelemetry = base.getString("type").equals("ul-telemetry-v5");
            } catch (JSONException exception) {
                exception.getMessage();
                return null;
            }
            if (!isTelemetry) {
                return null;
            }
            DateFormat df = new SimpleDateFormat("", Locale.US);
            df.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date startTime;
            try {
                startTime = df.parse(base.getString("start_time"));
            } catch (ParseException exception) {
                exception.getMessage();
                return null;
            } catch (JSONException exception) {
                exception.getMessage();
                return null;
            }
            UUID uuid = UUID.fromString(base.optString("uuid", UUID.randomUUID().toString()));
            TelemetryReport report;
            try {
                report = new TelemetryReport(uuid, startTime);
                report.scannedOnInstall = base.getLong("scanned_files_on_install");
                report.scannedOnIdle = base.getLong("scanned_files_on_idle");
                report.scannedOnMemcardInsert = base.getLong("scanned_files_on_memcard_insert");
                report.scannedOnApiCall = base.getLong("scanned_files_on_apicall");
                report.scannedOnReboot = base.getLong("scanned_files_on_reboot");
                JSONObject infections = base.getJSONObject("infections");
                report.malware = infections.getLong("malware");
                report.emptyInfections = infections.getLong("");
                ScanVerdicts.Counts counts = report.scanVerdicts;
                JSONObject jsonObject = base.getJSONObject("scan_verdicts");
                counts.cacheClean = jsonObject.getLong("cache_clean");
                counts.cache101 = jsonObject.getLong("cache_101");
                counts.cacheNoDetection = jsonObject.getLong("cache_no_detection");
                counts.cacheDetection = jsonObject.getLong("cache_detection");
                counts.orspClean = jsonObject.getLong("orsp_clean");
                counts.orsp101 = jsonObject.getLong("orsp_101");
                counts.orspDetection = jsonObject.getLong("orsp_detection");
                counts.karmaClean = jsonObject.getLong("karma_clean");
                counts.karma101 = jsonObject.getLong("karma_101");
                counts.karmaDetection = jsonObject.getLong("karma_detection");
                counts.scanboxDetection = jsonObject.getLong("scanbox_detection");
                counts.scanboxNoDetection = jsonObject.getLong("scanbox_no_detection");
                counts.scanboxTooLarge = jsonObject.getLong("scanbox_too_large");
                counts.scanboxIdleSizeExceeded = jsonObject.getLong("scanbox_idle_size_exceeded");
                NetworkStats network = report.lorsp;
                JSONObject jsonObject2 = base.getJSONObject("lorsp_frs");
                network.queries = jsonObject2.getLong("queries");
                network.txBytes = jsonObject2.getLong("tx_bytes");
                network.rxBytes = jsonObject2.getLong("rx_bytes");
                network.errors = jsonObject2.getLong("errors");
                network.timeouts = jsonObject2.getLong("timeouts");
                network.rttHistogram.parseJson(jsonObject2.getJSONObject(""));
                KarmaSdkStats sdk = report.karmaSdk;
                jsonObject2 = base.getJSONObject("karma_sdk");
                sdk.IconCompatParcelizer = jsonObject2.getLong("files_scanned");
                sdk.write = jsonObject2.getLong("queries");
                sdk.MediaBrowserCompat$CustomActionResultReceiver = jsonObject2.getLong("errors");
                sdk.RemoteActionCompatParcelizer = jsonObject2.getLong("initialization_errors");
                sdk.MediaBrowserCompat$SearchResultReceiver.parseJson(jsonObject2.getJSONObject(""));
                sdk.read.parseJson(jsonObject2.getJSONObject("error_codes"));
                ScanboxStats scanbox = report.scanbox;
                JSONObject jsonObject3 = base.getJSONObject("scanbox");
                ProviderRegistry totals = scanbox.totals;
                totals.totalQueries = jsonObject3.getLong("total_queries");
                totals.txBytes = jsonObject3.getLong("tx_bytes");
                totals.rxBytes = jsonObject3.getLong("rx_bytes");
                totals.totalErrors = jsonObject3.getLong("total_errors");
                totals.timeouts = jsonObject3.getLong("timeouts");
                totals.skeletonQueries = jsonObject3.getLong("skeleton_queries");
                scanbox.sizes.parseJson(jsonObject3.getJSONObject(""));
                ErrorSummary summary = scanbox.errorSummary;
                JSONObject jsonObject4 = jsonObject3.getJSONObject("error_summary");
                summary.cancelled = jsonObject4.getLong("cancelled");
                summary.cantConnect = jsonObject4.getLong("cant_connect");
                summary.serverNotTrusted = jsonObject4.getLong("server_not_trusted");
                summary.noContent = jsonObject4.getLong("no_content");
                summary.unexpected100 = jsonObject4.getLong("unexpected_100");
                summary.unexpectedClose = jsonObject4.getLong("unexpected_close");
                summary.malformedReply = jsonObject4.getLong("malformed_reply");
                summary.readTimeout = jsonObject4.getLong("read_timeout");
                summary.scanReturnedError = jsonObject4.getLong("scan_returned_error");
                HttpStatusCounts statusCounts = scanbox.returnCodes;
                jsonObject2 = jsonObject3.getJSONObject("return_codes");
                statusCounts.code100 = jsonObject2.getLong("100");
                statusCounts.code200 = jsonObject2.getLong("200");
                statusCounts.code202 = jsonObject2.getLong("202");
                statusCounts.code204 = jsonObject2.getLong("204");
                statusCounts.code399 = jsonObject2.getLong("399");
                statusCounts.code400 = jsonObject2.getLong("400");
                statusCounts.code401 = jsonObject2.getLong("401");
                statusCounts.code408 = jsonObject2.getLong("408");
                statusCounts.code413 = jsonObject2.getLong("413");
                statusCounts.code429 = jsonObject2.getLong("429");
                statusCounts.code503 = jsonObject2.getLong("503");
                statusCounts.code5xx = jsonObject2.getLong("");
                statusCounts.codeUnknown = jsonObject2.getLong("unknown");
                MindStats reader = report.mind;
                jsonObject2 = base.getJSONObject("mind");
                ClientStats clientStats = reader.write;
                clientStats.totalQueries = jsonObject2.getLong("total_queries");
                clientStats.txBytes = jsonObject2.getLong("tx_bytes");
                clientStats.rxBytes = jsonObject2.getLong("rx_bytes");
                clientStats.totalErrors = jsonObject2.getLong("total_errors");
                clientStats.timeouts = jsonObject2.getLong("timeouts");
                clientStats.skeletonQueries = jsonObject2.getLong("skeleton_queries");
                reader.IconCompatParcelizer.parseJson(jsonObject2.getJSONObject(""));
                FailureStats failureStats = reader.MediaBrowserCompat$CustomActionResultReceiver;
                JSONObject jsonObject5 = jsonObject2.getJSONObject("error_summary");
                failureStats.cancelled = jsonObject5.getLong("cancelled");
                failureStats.cantConnect = jsonObject5.getLong("cant_connect");
                failureStats.serverNotTrusted = jsonObject5.getLong("server_not_trusted");
                failureStats.noContent = jsonObject5.getLong("no_content");
                failureStats.expired = jsonObject5.getLong("expired");
                failureStats.unexpectedClose = jsonObject5.getLong("unexpected_close");
                failureStats.malformedReply = jsonObject5.getLong("malformed_reply");
                failureStats.readTimeout = jsonObject5.getLong("read_timeout");
                failureStats.scanReturnedError = jsonObject5.getLong("scan_returned_error");
                com.google.android.gms.common.R.IF iF = failureStats.malformedReplyDetails;
                jsonObject5 = jsonObject5.getJSONObject("malformed_reply_details");
                iF.MediaBrowserCompat$MediaItem = jsonObject5.getLong("preview_empty");
                iF.MediaDescriptionCompat = jsonObject5.getLong("preview_no_action_no_result");
                iF.MediaBrowserCompat$ItemReceiver = jsonObject5.getLong("preview_not_json");
                iF.MediaBrowserCompat$CustomActionResultReceiver = jsonObject5.getLong("final_empty");
                iF.write = jsonObject5.getLong("final_no_result");
                iF.IconCompatParcelizer = jsonObject5.getLong("final_has_action_no_result");
                iF.RemoteActionCompatParcelizer = jsonObject5.getLong("final_has_action_has_result");
                iF.read = jsonObject5.getLong("final_not_json");
                reader.read.parseJson(jsonObject2.getJSONObject("return_codes"));
                Doorman.Stats stats = report.doorman;
                jsonObject2 = base.getJSONObject("doorman");
                stats.queries = jsonObject2.getLong("queries");
                stats.timeouts = jsonObject2.getLong("timeouts");
                stats.errors = jsonObject2.getLong("errors");
                jsonObject3 = jsonObject2.getJSONObject("return_codes");
                stats.code200 = jsonObject3.getLong("200");
                stats.code400 = jsonObject3.getLong("400");
                stats.code401 = jsonObject3.getLong("401");
                stats.code403 = jsonObject3.getLong("403");
                stats.code429 = jsonObject3.getLong("429");
                stats.code5xx = jsonObject3.getLong("");
                stats.codeOther = jsonObject3.getLong("other");
                jsonObject4 = jsonObject2.getJSONObject("query_exceptions");
                stats.socketTimeoutExceptions = jsonObject4.getLong("socket_timeout_exceptions");
                stats.socketExceptions = jsonObject4.getLong("socket_exceptions");
                stats.endOfFileExceptions = jsonObject4.getLong("end_of_file_exceptions");
                stats.keyManagementExceptions = jsonObject4.getLong("key_management_exceptions");
                stats.noSuchAlgorithmExceptions = jsonObject4.getLong("no_such_algorithm_exceptions");
                stats.certificateExceptions = jsonObject4.getLong("certificate_exceptions");
                stats.nullPointerExceptions = jsonObject4.getLong("nullpointer_exceptions");
                stats.otherExceptions = jsonObject4.getLong("other_exceptions");
                jsonObject = base.getJSONObject("idle_scan");
                ClockFactory.Snapshot idleScan = report.idleScan;
                jsonObject2 = jsonObject.getJSONObject("interval_hist");
                idleScan.value0 = jsonObject2.getLong("0");
                idleScan.value28 = jsonObject2.getLong("28");
                idleScan.value52 = jsonObject2.getLong("52");
                idleScan.value76 = jsonObject2.getLong("76");
                idleScan.value124 = jsonObject2.getLong("124");
                idleScan.value172 = jsonObject2.getLong("172");
                Auth waitHist = report.waitHist;
                jsonObject2 = jsonObject.getJSONObject("wait_hist");
                waitHist.bitFlag0 = jsonObject2.getLong("0");
                waitHist.bitFlag1 = jsonObject2.getLong("1");
                waitHist.bitFlag2 = jsonObject2.getLong("2");
                waitHist.bitFlag4 = jsonObject2.getLong("4");
                waitHist.bitFlag8 = jsonObject2.getLong("8");
                waitHist.bitFlag16 = jsonObject2.getLong("16");
            } catch (JSONException exception) {
                exception.getMessage();
                report = null;
            }
            return report;
        }

        public static TelemetryReport load() {
            TelemetryReport tmp = fromJson(UltralightSettings.instance().get("ULSETT_z28"));
            return tmp == null ? new TelemetryReport(UUID.randomUUID(), new Date()) : tmp;
        }

        /** load() under the name TelemetryManager calls. */
        public static TelemetryReport create() {
            return load();
        }

        /** add(ScanRecord) under the name TelemetryManager calls. */
        public final void addScan(ScanRecord scan) {
            add(scan);
        }

        /** add(TelemetryReport) under the name TelemetryManager calls. */
        public final void merge(TelemetryReport report) {
            add(report);
        }

        public final void add(ScanRecord scan) {
            switch (scan.trigger.ordinal()) {
                case 0:
                    scannedOnInstall += 1L;
                    break;
                case 1:
                    scannedOnIdle += 1L;
                    break;
                case 2:
                    scannedOnApiCall += 1L;
                    break;
                case 3:
                    scannedOnMemcardInsert += 1L;
                    break;
                case 4:
                    scannedOnReboot += 1L;
                    break;
                default:
                    break;
            }
            int infection = scan.threatType.ordinal();
            if (infection == 2) {
                malware += 1L;
            } else if (infection == 3) {
                emptyInfections += 1L;
            }
            LorspQueryStats lorspResult = scan.lorspResult;
            if (lorspResult != null) {
                NetworkStats network = lorsp;
                network.queries += lorspResult.queries;
                network.rxBytes += lorspResult.rxBytes;
                network.txBytes += lorspResult.txBytes;
                network.errors += lorspResult.errors;
                network.timeouts += lorspResult.timeouts;
                network.rttHistogram.record(lorspResult.samples);
            }
            KarmaClient.Result karmaResult = scan.karmaResult;
            if (karmaResult != null) {
                KarmaSdkStats sdk = this.karmaSdk;
                sdk.IconCompatParcelizer += 1L;
                sdk.write += karmaResult.queries;
                sdk.MediaBrowserCompat$CustomActionResultReceiver += karmaResult.errors;
                sdk.RemoteActionCompatParcelizer += karmaResult.initializationErrors;
                sdk.MediaBrowserCompat$SearchResultReceiver.record(karmaResult.samples);
                sdk.read.record(karmaResult.errorCodes);
            }
            ScanboxQueryResult scanboxResult = scan.scanboxResult;
            if (scanboxResult != null) {
                ScanboxStats stats = scanbox;
                ProviderRegistry totals = stats.totals;
                totals.totalQueries += scanboxResult.totalQueries;
                totals.txBytes += scanboxResult.txBytes;
                totals.rxBytes += scanboxResult.rxBytes;
                totals.totalErrors += scanboxResult.totalErrors;
                totals.timeouts += scanboxResult.timeouts;
                totals.skeletonQueries += scanboxResult.skeletonQueries;
                totals.perProvider.record(scanboxResult);
                stats.sizes.record(scanboxResult.samples);
                stats.errorSummary.record(scanboxResult);
                HttpStatusCounts codes = stats.returnCodes;
                for (Integer code : scanboxResult.statusCodes) {
                    int value = code.intValue();
                    switch (value) {
                        case -1:
                            break;
                        case 100:
                            codes.code100 += 1L;
                            break;
                        case 200:
                            codes.code200 += 1L;
                            break;
                        case 202:
                            codes.code202 += 1L;
                            break;
                        case 204:
                            codes.code204 += 1L;
                            break;
                        case 399:
                            codes.code399 += 1L;
                            break;
                        case 400:
                            codes.code400 += 1L;
                            break;
                        case 401:
                            codes.code401 += 1L;
                            break;
                        case 408:
                            codes.code408 += 1L;
                            break;
                        case 413:
                            codes.code413 += 1L;
                            break;
                        case 429:
                            codes.code429 += 1L;
                            break;
                        case 503:
                            codes.code503 += 1L;
                            break;
                        default:
                            if (value >= 500 && value <= 599) {
                                codes.code5xx += 1L;
                            } else {
                                codes.codeUnknown += 1L;
                            }
                            break;
                    }
                }
            }
            MindQueryResult mindResult = scan.mindResult;
            if (mindResult != null) {
                MindStats reader = mind;
                ClientStats clientStats = reader.write;
                clientStats.totalQueries += mindResult.totalQueries;
                clientStats.txBytes += mindResult.txBytes;
                clientStats.rxBytes += mindResult.rxBytes;
                clientStats.totalErrors += mindResult.totalErrors;
                clientStats.timeouts += mindResult.timeouts;
                clientStats.skeletonQueries += mindResult.skeletonQueries;
                reader.IconCompatParcelizer.record(mindResult.samples);
                FailureStats failures = reader.MediaBrowserCompat$CustomActionResultReceiver;
                for (MindClient.Error error : mindResult.errorKinds) {
                    switch (error.ordinal()) {
                        case 1:
                            failures.cancelled += 1L;
                            break;
                        case 2:
                            failures.cantConnect += 1L;
                            break;
                        case 3:
                            failures.serverNotTrusted += 1L;
                            break;
                        case 4:
                            failures.noContent += 1L;
                            break;
                        case 5:
                            failures.expired += 1L;
                            break;
                        case 6:
                            failures.unexpectedClose += 1L;
                            break;
                        case 7:
                            failures.malformedReply += 1L;
                            break;
                        case 8:
                            failures.readTimeout += 1L;
                            break;
                        default:
                            break;
                    }
                }
                for (Integer code : mindResult.statusCodes) {
                    int value = code.intValue();
                    if (value >= 400 && value != 401 && value != 413 && value != 429) {
                        failures.scanReturnedError += 1L;
                    }
                }
                com.google.android.gms.common.R.IF details = failures.malformedReplyDetails;
                for (MindClient.MalformedReply reply : mindResult.malformedReplies) {
                    switch (reply.ordinal()) {
                        case 1:
                            details.MediaDescriptionCompat += 1L;
                            break;
                        case 2:
                            details.MediaBrowserCompat$MediaItem += 1L;
                            break;
                        case 3:
                            details.MediaBrowserCompat$ItemReceiver += 1L;
                            break;
                        case 4:
                            details.write += 1L;
                            break;
                        case 5:
                            details.IconCompatParcelizer += 1L;
                            break;
                        case 6:
                            details.RemoteActionCompatParcelizer += 1L;
                            break;
                        case 7:
                            details.MediaBrowserCompat$CustomActionResultReceiver += 1L;
                            break;
                        case 8:
                            details.read += 1L;
                            break;
                        default:
                            break;
                    }
                }
                reader.read.record(mindResult.statusCodes);
            }
            DoormanClient.Result doormanResult = scan.doormanResult;
            if (doormanResult != null) {
                Doorman.Stats stats = doorman;
                stats.queries += doormanResult.queries;
                stats.timeouts += doormanResult.timeouts;
                stats.errors += doormanResult.errors;
                stats.socketTimeoutExceptions += doormanResult.socketTimeoutExceptions;
                stats.socketExceptions += doormanResult.socketExceptions;
                stats.endOfFileExceptions += doormanResult.endOfFileExceptions;
                stats.keyManagementExceptions += doormanResult.keyManagementExceptions;
                stats.noSuchAlgorithmExceptions += doormanResult.noSuchAlgorithmExceptions;
                stats.certificateExceptions += doormanResult.certificateExceptions;
                stats.nullPointerExceptions += doormanResult.nullPointerExceptions;
                stats.otherExceptions += doormanResult.otherExceptions;
                for (Integer code : doormanResult.statusCodes) {
                    int value = code.intValue();
                    switch (value) {
                        case -1:
                            break;
                        case 200:
                            stats.code200 += 1L;
                            break;
                        case 403:
                            stats.code403 += 1L;
                            break;
                        case 429:
                            stats.code429 += 1L;
                            break;
                        case 400:
                            stats.code400 += 1L;
                            break;
                        case 401:
                            stats.code401 += 1L;
                            break;
                        default:
                            if (value >= 500 && value <= 599) {
                                stats.code5xx += 1L;
                            } else {
                                stats.codeOther += 1L;
                            }
                            break;
                    }
                }
            }
            ScanVerdicts.Counts counts = scanVerdicts;
            switch (scan.detectionMode.ordinal()) {
                case 1:
                    counts.cacheClean += 1L;
                    break;
                case 2:
                    counts.cache101 += 1L;
                    break;
                case 3:
                    counts.cacheNoDetection += 1L;
                    break;
                case 4:
                    counts.cacheDetection += 1L;
                    break;
                case 5:
                    counts.orspClean += 1L;
                    break;
                case 6:
                    counts.orsp101 += 1L;
                    break;
                case 7:
                    counts.orspDetection += 1L;
                    break;
                case 8:
                    counts.karmaClean += 1L;
                    break;
                case 9:
                    counts.karma101 += 1L;
                    break;
                case 10:
                    counts.karmaDetection += 1L;
                    break;
                case 11:
                    counts.scanboxDetection += 1L;
                    break;
                case 12:
                    counts.scanboxNoDetection += 1L;
                    break;
                case 13:
                    counts.scanboxTooLarge += 1L;
                    break;
                case 14:
                    counts.scanboxIdleSizeExceeded += 1L;
                    break;
                default:
                    break;
            }
            String fileType = scan.fileType;
            if (fileType != null) {
                String upper = fileType.toUpperCase(Locale.US);
                int index;
                switch (upper.hashCode()) {
                    case -1840868352:
                        index = upper.equals("MEDIA_FTYP") ? 0 : -1;
                        break;
                    case 2549:
                        index = upper.equals("") ? 1 : -1;
                        break;
                    case 65020:
                        index = upper.equals("APK") ? 2 : -1;
                        break;
                    case 68735:
                        index = upper.equals("") ? 3 : -1;
                        break;
                    case 70564:
                        index = upper.equals("GIF") ? 4 : -1;
                        break;
                    case 73211:
                        index = upper.equals("JAR") ? 5 : -1;
                        break;
                    case 79058:
                        index = upper.equals("PDF") ? 6 : -1;
                        break;
                    case 79369:
                        index = upper.equals("PNG") ? 7 : -1;
                        break;
                    case 2269730:
                        index = upper.equals("JAVA") ? 8 : -1;
                        break;
                    case 2283624:
                        index = upper.equals("JPEG") ? 9 : -1;
                        break;
                    case 65964176:
                        index = upper.equals("EICAR") ? 10 : -1;
                        break;
                    case 66975696:
                        index = upper.equals("FLASH") ? 11 : -1;
                        break;
                    default:
                        index = -1;
                        break;
                }
                switch (index) {
                    case 0:
                        // Counted as media and, below, as other type as well.
                        mediaFtyp += 1L;
                        break;
                    case 1:
                        typeHash2549 += 1L;
                        return;
                    case 2:
                        apk += 1L;
                        return;
                    case 3:
                        typeHash68735 += 1L;
                        return;
                    case 4:
                        gif += 1L;
                        return;
                    case 5:
                        jar += 1L;
                        return;
                    case 6:
                        pdf += 1L;
                        return;
                    case 7:
                        png += 1L;
                        return;
                    case 8:
                        javaSource += 1L;
                        return;
                    case 9:
                        jpeg += 1L;
                        return;
                    case 10:
                        eicar += 1L;
                        return;
                    case 11:
                        flash += 1L;
                        return;
                    default:
                        break;
                }
                otherType += 1L;
            }
        }

        public final void save() {
            UltralightSettings settings = UltralightSettings.instance();
            try {
                JSONObject base = new JSONObject();
                base.put("type", "ul-telemetry-v5");
                base.put("uuid", this.uuid.toString());
                DateFormat df = new SimpleDateFormat("", Locale.US);
                df.setTimeZone(TimeZone.getTimeZone("UTC"));
                base.put("start_time", df.format(this.startTime));
                base.put("scanned_files_on_install", this.scannedOnInstall);
                base.put("scanned_files_on_idle", this.scannedOnIdle);
                base.put("scanned_files_on_memcard_insert", this.scannedOnMemcardInsert);
                base.put("scanned_files_on_apicall", this.scannedOnApiCall);
                base.put("scanned_files_on_reboot", this.scannedOnReboot);
                JSONObject infections = new JSONObject();
                infections.put("malware", this.malware);
                infections.put("", this.emptyInfections);
                base.put("infections", infections);
                base.put("scan_verdicts", this.scanVerdicts.toJson());
                base.put("lorsp_frs", this.lorsp.toJson());
                base.put("karma_sdk", this.karmaSdk.read());
                base.put("scanbox", this.scanbox.toJson());
                base.put("mind", this.mind.write());
                base.put("doorman", this.doorman.toJson());
                JSONObject idleScan = new JSONObject();
                idleScan.put("interval_hist", this.idleScan.toJson());
                idleScan.put("wait_hist", this.waitHist.toJson());
                base.put("idle_scan", idleScan);
                settings.put("ULSETT_z28", base.toString(4));
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
        }

        public final void add(TelemetryReport report) {
            this.startTime = report.startTime;
            this.scannedOnInstall += report.scannedOnInstall;
            this.scannedOnIdle += report.scannedOnIdle;
            this.scannedOnMemcardInsert += report.scannedOnMemcardInsert;
            this.scannedOnApiCall += report.scannedOnApiCall;
            this.scannedOnReboot += report.scannedOnReboot;
            this.malware += report.malware;
            this.emptyInfections += report.emptyInfections;
            this.apk += report.apk;
            this.eicar += report.eicar;
            this.typeHash2549 += report.typeHash2549;
            this.typeHash68735 += report.typeHash68735;
            this.jar += report.jar;
            this.jpeg += report.jpeg;
            this.png += report.png;
            this.gif += report.gif;
            this.pdf += report.pdf;
            this.javaSource += report.javaSource;
            this.flash += report.flash;
            this.mediaFtyp += report.mediaFtyp;
            this.otherType += report.otherType;
            NetworkStats thisrsp = this.lorsp;
            NetworkStats otherrsp = report.lorsp;
            thisrsp.queries += otherrsp.queries;
            thisrsp.txBytes += otherrsp.txBytes;
            thisrsp.rxBytes += otherrsp.rxBytes;
            thisrsp.errors += otherrsp.errors;
            thisrsp.timeouts += otherrsp.timeouts;
            thisrsp.rttHistogram.merge(otherrsp.rttHistogram);
            KarmaSdkStats sdk = this.karmaSdk;
            KarmaSdkStats otherSdk = report.karmaSdk;
            sdk.IconCompatParcelizer += otherSdk.IconCompatParcelizer;
            sdk.write += otherSdk.write;
            sdk.MediaBrowserCompat$CustomActionResultReceiver += otherSdk.MediaBrowserCompat$CustomActionResultReceiver;
            sdk.RemoteActionCompatParcelizer += otherSdk.RemoteActionCompatParcelizer;
            sdk.MediaBrowserCompat$SearchResultReceiver.merge(otherSdk.MediaBrowserCompat$SearchResultReceiver);
            sdk.read.merge(otherSdk.read);
            ScanboxStats scanbox = this.scanbox;
            ScanboxStats otherScanbox = report.scanbox;
            ProviderRegistry thisStats = scanbox.totals;
            ProviderRegistry otherStats = otherScanbox.totals;
            thisStats.totalQueries += otherStats.totalQueries;
            thisStats.txBytes += otherStats.txBytes;
            thisStats.rxBytes += otherStats.rxBytes;
            thisStats.totalErrors += otherStats.totalErrors;
            thisStats.timeouts += otherStats.timeouts;
            thisStats.skeletonQueries += otherStats.skeletonQueries;
            thisStats.perProvider.merge(otherStats.perProvider);
            scanbox.sizes.merge(otherScanbox.sizes);
            scanbox.errorSummary.merge(otherScanbox.errorSummary);
            HttpStatusCounts records = scanbox.returnCodes;
            HttpStatusCounts otherRecords = otherScanbox.returnCodes;
            records.code100 += otherRecords.code100;
            records.code200 += otherRecords.code200;
            records.code202 += otherRecords.code202;
            records.code204 += otherRecords.code204;
            records.code399 += otherRecords.code399;
            records.code400 += otherRecords.code400;
            records.code401 += otherRecords.code401;
            records.code408 += otherRecords.code408;
            records.code413 += otherRecords.code413;
            records.code429 += otherRecords.code429;
            records.code503 += otherRecords.code503;
            records.code5xx += otherRecords.code5xx;
            records.codeUnknown += otherRecords.codeUnknown;
            MindStats mind = this.mind;
            MindStats otherMind = report.mind;
            ClientStats mindStats = mind.write;
            ClientStats otherMindStats = otherMind.write;
            mindStats.totalQueries += otherMindStats.totalQueries;
            mindStats.txBytes += otherMindStats.txBytes;
            mindStats.rxBytes += otherMindStats.rxBytes;
            mindStats.totalErrors += otherMindStats.totalErrors;
            mindStats.timeouts += otherMindStats.timeouts;
            mindStats.skeletonQueries += otherMindStats.skeletonQueries;
            mind.IconCompatParcelizer.merge(otherMind.IconCompatParcelizer);
            FailureStats mindFailures = mind.MediaBrowserCompat$CustomActionResultReceiver;
            FailureStats otherMindFailures = otherMind.MediaBrowserCompat$CustomActionResultReceiver;
            mindFailures.cancelled += otherMindFailures.cancelled;
            mindFailures.cantConnect += otherMindFailures.cantConnect;
            mindFailures.serverNotTrusted += otherMindFailures.serverNotTrusted;
            mindFailures.noContent += otherMindFailures.noContent;
            mindFailures.expired += otherMindFailures.expired;
            mindFailures.unexpectedClose += otherMindFailures.unexpectedClose;
            mindFailures.malformedReply += otherMindFailures.malformedReply;
            mindFailures.readTimeout += otherMindFailures.readTimeout;
            mindFailures.scanReturnedError += otherMindFailures.scanReturnedError;
            com.google.android.gms.common.R.IF mindFailDetails = mindFailures.malformedReplyDetails;
            com.google.android.gms.common.R.IF otherMindFailDetails = otherMindFailures.malformedReplyDetails;
            mindFailDetails.MediaBrowserCompat$MediaItem += otherMindFailDetails.MediaBrowserCompat$MediaItem;
            mindFailDetails.MediaDescriptionCompat += otherMindFailDetails.MediaDescriptionCompat;
            mindFailDetails.MediaBrowserCompat$ItemReceiver += otherMindFailDetails.MediaBrowserCompat$ItemReceiver;
            mindFailDetails.MediaBrowserCompat$CustomActionResultReceiver += otherMindFailDetails.MediaBrowserCompat$CustomActionResultReceiver;
            mindFailDetails.write += otherMindFailDetails.write;
            mindFailDetails.IconCompatParcelizer += otherMindFailDetails.IconCompatParcelizer;
            mindFailDetails.RemoteActionCompatParcelizer += otherMindFailDetails.RemoteActionCompatParcelizer;
            mindFailDetails.read += otherMindFailDetails.read;
            mind.read.merge(otherMind.read);
            Doorman.Stats doormen = this.doorman;
            Doorman.Stats otherDoormen = report.doorman;
            doormen.queries += otherDoormen.queries;
            doormen.timeouts += otherDoormen.timeouts;
            doormen.errors += otherDoormen.errors;
            doormen.socketTimeoutExceptions += otherDoormen.socketTimeoutExceptions;
            doormen.socketExceptions += otherDoormen.socketExceptions;
            doormen.endOfFileExceptions += otherDoormen.endOfFileExceptions;
            doormen.keyManagementExceptions += otherDoormen.keyManagementExceptions;
            doormen.noSuchAlgorithmExceptions += otherDoormen.noSuchAlgorithmExceptions;
            doormen.certificateExceptions += otherDoormen.certificateExceptions;
            doormen.nullPointerExceptions += otherDoormen.nullPointerExceptions;
            doormen.otherExceptions += otherDoormen.otherExceptions;
            doormen.code200 += otherDoormen.code200;
            doormen.code400 += otherDoormen.code400;
            doormen.code401 += otherDoormen.code401;
            doormen.code403 += otherDoormen.code403;
            doormen.code429 += otherDoormen.code429;
            doormen.code5xx += otherDoormen.code5xx;
            doormen.codeOther += otherDoormen.codeOther;
            ScanVerdicts.Counts scanbox2 = this.scanVerdicts;
            ScanVerdicts.Counts otherScanVerdicts = report.scanVerdicts;
            scanbox2.cacheClean += otherScanVerdicts.cacheClean;
            scanbox2.cache101 += otherScanVerdicts.cache101;
            scanbox2.cacheNoDetection += otherScanVerdicts.cacheNoDetection;
            scanbox2.cacheDetection += otherScanVerdicts.cacheDetection;
            scanbox2.orspClean += otherScanVerdicts.orspClean;
            scanbox2.orsp101 += otherScanVerdicts.orsp101;
            scanbox2.orspDetection += otherScanVerdicts.orspDetection;
            scanbox2.karmaClean += otherScanVerdicts.karmaClean;
            scanbox2.karma101 += otherScanVerdicts.karma101;
            scanbox2.karmaDetection += otherScanVerdicts.karmaDetection;
            scanbox2.scanboxDetection += otherScanVerdicts.scanboxDetection;
            scanbox2.scanboxNoDetection += otherScanVerdicts.scanboxNoDetection;
            scanbox2.scanboxTooLarge += otherScanVerdicts.scanboxTooLarge;
            scanbox2.scanboxIdleSizeExceeded += otherScanVerdicts.scanboxIdleSizeExceeded;
            ClockFactory.Snapshot idleScan = this.idleScan;
            ClockFactory.Snapshot otherIdleScan = report.idleScan;
            idleScan.value0 += otherIdleScan.value0;
            idleScan.value28 += otherIdleScan.value28;
            idleScan.value52 += otherIdleScan.value52;
            idleScan.value76 += otherIdleScan.value76;
            idleScan.value124 += otherIdleScan.value124;
            idleScan.value172 += otherIdleScan.value172;
            Auth scanstats = this.waitHist;
            Auth otherwaitHist = report.waitHist;
            scanstats.bitFlag0 += otherwaitHist.bitFlag0;
            scanstats.bitFlag1 += otherwaitHist.bitFlag1;
            scanstats.bitFlag2 += otherwaitHist.bitFlag2;
            scanstats.bitFlag4 += otherwaitHist.bitFlag4;
            scanstats.bitFlag8 += otherwaitHist.bitFlag8;
            scanstats.bitFlag16 += otherwaitHist.bitFlag16;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
