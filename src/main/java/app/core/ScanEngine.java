/*
 * Turns a file into hash lookup items, and turns scored items back into a scan verdict.
 * createEntry sorts a readable file into an EICAR, APK or rule-matched entry, or returns null.
 * packagesFor builds the hash items that entry should be looked up by. Once those items carry
 * scores, scan picks the list or APK evaluation by entry type. Any detection writes its name and
 * kind into the supplied Infection through fillInfection. isFinal tells which results end the scan
 * of an item.
 */
package app.core;

import app.core.FilterRules.FilterRule;
import app.core.ScanInitTask.ScanConfig;
import android.text.TextUtils;

import com.telteno.ufo.Infection;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

public class ScanEngine {
    public ScanConfig config;

    public ScanEngine() {
    }

    /**
     * Lower-cases using the root locale and strips the platform prefix, e.g.
     * "android.permission.SEND_SMS" becomes "send_sms".
     */
    private static String normalize(String permission) {
        // Locale.ROOT keeps the lower-casing the same on every device; a Turkish default locale,
        // for example, would turn "I" into a dotless i and break the prefix match.
        String normalized = permission.toLowerCase(Locale.ROOT);

        try {
            if (normalized.startsWith("android.permission.")) {
                normalized = normalized.substring("android.permission.".length());
            }
        } catch (IndexOutOfBoundsException e) {
            ;
        }

        return normalized;
    }

    /**
     * Collects at most 512 items: the whole-file hash, then signature digests, then entry hashes,
     * then extra hashes when the setting is on. Each loop checks the running total, so a file with
     * 1 hash and 600 digests stops at 512 items and adds no entry hashes.
     */
    private static ArrayList<ScanItem.PackageScanInfo> collectApkItems(ApkFile apkFile) {
        ArrayList<ScanItem.PackageScanInfo> items = new ArrayList<>();
        // A null hash is skipped, but it still counts for nothing toward the 512 cap, so the
        // digests may then fill all 512 slots.
        String hash = apkFile.getHash();
        if (hash != null) {
            items.add(new ScanItem.PackageScanInfo(hash));
        }

        // An APK that could not be parsed contributes only its whole-file hash.
        if (!apkFile.unparsed) {
            Set<ApkFile.SignatureInfo> signatures = apkFile.getSignatures();
            if (signatures != null) {
                Iterator<ApkFile.SignatureInfo> signatureIterator = signatures.iterator();

                while(signatureIterator.hasNext() && items.size() < 512) {
                    ApkFile.SignatureInfo signature = signatureIterator.next();
                    items.add(new ScanItem.PackageScanInfo(signature.digest));
                }
            }

            Set<String> entryHashes = apkFile.getEntryHashes();
            if (entryHashes != null) {
                Iterator<String> entryIterator = entryHashes.iterator();

                while(entryIterator.hasNext() && items.size() < 512) {
                    String entryHash = entryIterator.next();
                    ScanItem.PackageScanInfo entryItem = new ScanItem.PackageScanInfo(entryHash);
                    items.add(entryItem);
                }
            }

            // Extra hashes are collected only while this setting is true, and only after the
            // signature and entry hashes have been added.
            if (UltralightSettings.getInstance().getBoolean("ULSETT_z40")) {
                Set<String> extraHashes = apkFile.getExtraHashes();
                if (extraHashes != null) {
                    Iterator<String> extraIterator = extraHashes.iterator();

                    while(extraIterator.hasNext() && items.size() < 512) {
                        String extraHash = extraIterator.next();
                        ScanItem.PackageScanInfo extraItem = new ScanItem.PackageScanInfo(extraHash);
                        items.add(extraItem);
                    }
                }
            }
        }

        return items;
    }

    /**
     * Returns a new list each time, which is empty for a null entry and for any type other than
     * APK or ONLINE_PRECOGNIZED.
     */
    public static ArrayList<ScanItem.PackageScanInfo> packagesFor(FileEntry entry) {
        if (entry == null) {
            return new ArrayList<>();
        } else if (entry.getType() == FileEntry.Verdict.APK) {
            return collectApkItems((ApkFile)entry);
        } else if (entry.getType() != FileEntry.Verdict.ONLINE_PRECOGNIZED) {
            return new ArrayList<>();
        } else {
            // A precognized entry is looked up by its own hash alone, as a single item.
            ArrayList<ScanItem.PackageScanInfo> items = new ArrayList<>();
            String hash = entry.getHash();
            ScanItem.PackageScanInfo item = new ScanItem.PackageScanInfo(hash);
            items.add(item);
            return items;
        }
    }

    /**
     * Only CANCELLED, CLEAN, INFECTED and INFECTED_PUA are final, so UNKNOWN and UNKNOWN_PARTIAL
     * leave the item open.
     */
    public static boolean isFinal(UltraLightScanner.ScanResult result) {
        return result == UltraLightScanner.ScanResult.CANCELLED || result == UltraLightScanner.ScanResult.CLEAN || result == UltraLightScanner.ScanResult.INFECTED || result == UltraLightScanner.ScanResult.INFECTED_PUA;
    }

    /**
     * Returns null when the file is missing, is not a regular file or is unreadable, or when no
     * check and no filter rule matches it.
     */
    protected static FileEntry createEntry(File file, boolean checkFileType, List<FilterRule> entries) {
        if (entries != null) {
            entries.size();
            file.getPath();
            Iterator<FilterRule> iterator = entries.iterator();

            while(iterator.hasNext()) {
                FilterRule entry = iterator.next();
                String key = entry.key;
            }
        }

        // Without type checking, every path becomes an ApkFile, and no existence check is made.
        // The unparsed flag is set when the file cannot be parsed.
        if (!checkFileType) {
            boolean parsable = ApkFileChecker.canParse(file);
            return new ApkFile(file, !parsable);
        } else {
            FileEntry fileEntry;
            if (file.exists() && file.isFile() && file.canRead()) {
                // The EICAR test is made before the APK test, so a file that passes both becomes
                // an EicarTestFile.
                if (ApkFileChecker.isEicar(file)) {
                    fileEntry = new EicarTestFile(file);
                } else if (ApkFileChecker.isApk(file)) {
                    boolean parsable = ApkFileChecker.canParse(file);
                    fileEntry = new ApkFile(file, !parsable);
                } else if (entries != null && entries.size() > 0) {
                    fileEntry = ApkFileChecker.findMatch(file, entries);
                } else {
                    fileEntry = null;
                }
            } else {
                fileEntry = null;
            }

            return fileEntry;
        }
    }

    /**
     * The hash must be non-null and at least 10 characters long, because the fallback name always
     * takes its first 10 characters and substring throws otherwise.
     */
    public static void fillInfection(Infection infection, String hash, String name, boolean malware) {
        if (name != null) {
            name = name.trim();
        }

        if (name != null && !"".equals(name)) {
            String sha1Placeholder = "\\[[sS][hH][aA]1\\]";
            // The placeholder match ignores case. For example, "Trojan.[Sha1]" with hash
            // "0123456789abcdef" becomes "Trojan.0123456789".
            name = name.replaceAll(sha1Placeholder, hash.substring(0, 10));
            // a name that still holds an unresolved placeholder is discarded
            if (name.matches(".*\\[.*\\].*")) {
                name = null;
            }
        }

        // An empty name, a missing name, or a name still holding brackets falls back to a generic
        // malware or application name built the same way.
        if (name == null || "".equals(name)) {
            name = malware ? "Trojan:Android/Generic.[sha1]!Online" : "Application:Android/Generic.[sha1]!Online";
            name = name.replaceAll("\\[[sS][hH][aA]1\\]", hash.substring(0, 10));
        }

        // Kind 1 marks malware and kind 2 marks a potentially unwanted application.
        int type = malware ? 1 : 2;
        infection.name = name;
        infection.kind = type;
    }

    /**
     * Decides whether a score-2 hit is excused by the APK's permissions. It is refused when any
     * normalized permission fully matches any non-empty rule in the JSON array.
     */
    private static boolean isAllowed(int score, Set<String> permissions, String rules) {
        // Any score other than 2 is never excused.
        if (score != 2) {
            return false;
        } else if (TextUtils.isEmpty(rules)) {
            return true;
        } else if (permissions == null) {
            return true;
        } else if (permissions.isEmpty()) {
            return true;
        } else {
            try {
                // Each rule is a regular expression, lower-cased before use, that must match the
                // whole normalized permission. For example, rule "send_.*" matches
                // "android.permission.SEND_SMS" after it is normalized to "send_sms", so the hit
                // is refused.
                JSONArray ruleArray = new JSONArray(rules);

                nextRule:
                for(int index = 0; index < ruleArray.length(); ++index) {
                    String rule = ruleArray.get(index).toString().toLowerCase(Locale.ROOT);
                    if (!TextUtils.isEmpty(rule)) {
                        Iterator<String> iterator = permissions.iterator();

                        // Walks the permissions until one matches this rule. When they run out
                        // without a match, control moves on to the next rule.
                        do {
                            if (!iterator.hasNext()) {
                                continue nextRule;
                            }
                        } while(!normalize(iterator.next()).matches(rule));

                        // A single matching permission is enough to refuse the hit.
                        return false;
                    }
                }

                return true;
            } catch (JSONException e) {
                // Rules that are not a valid JSON array refuse the hit.
                return false;
            }
        }
    }

    // Scores 90-100 are malware, 10-89 are PUA, 0-9 and 101 are clean.
    static ScanVerdict evaluateList(List<ScanItem.PackageScanInfo> items, Infection infection) {
        // The first item whose score lies in one of the bands decides the verdict, so for scores
        // [-1, 95] the second item gives INFECTED. Scores outside every band, such as -1 or 150,
        // are skipped.
        for (ScanItem.PackageScanInfo item : items) {
            int score = item.score;
            if (score >= 90 && score <= 100) {
                fillInfection(infection, item.hash, item.detectionName, true);
                return new ScanVerdict(UltraLightScanner.ScanResult.INFECTED, ScanVerdict.VerdictLevel.NORMAL);
            }

            if (score >= 10 && score <= 89) {
                fillInfection(infection, item.hash, item.detectionName, false);
                return new ScanVerdict(UltraLightScanner.ScanResult.INFECTED_PUA, ScanVerdict.VerdictLevel.NORMAL);
            }

            if (score >= 0 && score <= 9 || score == 101) {
                // Score 101 is clean but carries the _101 level, which callers can tell apart from
                // an ordinary clean result.
                if (score == 101) {
                    return new ScanVerdict(UltraLightScanner.ScanResult.CLEAN, ScanVerdict.VerdictLevel._101);
                }

                return new ScanVerdict(UltraLightScanner.ScanResult.CLEAN, ScanVerdict.VerdictLevel.NORMAL);
            }
        }

        // An empty list, or one with no score in any band, gives UNKNOWN.
        return new ScanVerdict(UltraLightScanner.ScanResult.UNKNOWN, ScanVerdict.VerdictLevel.NORMAL);
    }

    /**
     * Steps run in a fixed order of priority: the primary hash's own score, then
     * permission-excused component hits, then any malware hit, then any unscored item, then any
     * PUA hit. The first step that fires returns the verdict.
     */
    private static ScanEngine.ScanVerdict evaluateApk(ApkFile apkFile, List<ScanItem.PackageScanInfo> items, Infection infection) {
        for (ScanItem.PackageScanInfo item : items) {
            // Changes the caller's items in place: a score of 2 on a hash that is not a component
            // hash becomes 0, so it counts as clean below.
            if (item.score == 2 && !apkFile.hasComponentHash(item.hash)) {
                item.score = 0;
            }
        }

        // the verdict of the package's own hash decides first
        for (ScanItem.PackageScanInfo item : items) {
            // Only the first primary item is looked at. If its score lies in no band (for example
            // -1, or a component hit scored 2), the loop breaks and the later steps decide.
            if (!apkFile.isPrimaryHash(item.hash)) {
                continue;
            }

            int score = item.score;
            if (score >= 0 && score <= 9 || score == 101) {
                if (score == 101) {
                    return new ScanVerdict(UltraLightScanner.ScanResult.CLEAN, ScanVerdict.VerdictLevel._101);
                }

                if (item.mind) {
                    return new ScanVerdict(UltraLightScanner.ScanResult.CLEAN, ScanVerdict.VerdictLevel.MIND);
                }

                return new ScanVerdict(UltraLightScanner.ScanResult.CLEAN, ScanVerdict.VerdictLevel.NORMAL);
            }

            if (score >= 90 && score <= 100) {
                fillInfection(infection, item.hash, item.detectionName, true);
                ScanVerdict.VerdictLevel level = item.mind ? ScanVerdict.VerdictLevel.MIND : ScanVerdict.VerdictLevel.NORMAL;
                return new ScanVerdict(UltraLightScanner.ScanResult.INFECTED, level);
            }

            if (score >= 10 && score <= 89) {
                fillInfection(infection, item.hash, item.detectionName, false);
                ScanVerdict.VerdictLevel level = item.mind ? ScanVerdict.VerdictLevel.MIND : ScanVerdict.VerdictLevel.NORMAL;
                return new ScanVerdict(UltraLightScanner.ScanResult.INFECTED_PUA, level);
            }

            break;
        }

        // If at least one item is a component hash and every such item is excused by isAllowed,
        // which needs score 2, the APK is clean. Checked stays false when no component hash is
        // present, so an empty set never passes here.
        boolean checked = false;
        boolean allAllowed = true;
        for (ScanItem.PackageScanInfo item : items) {
            if (!apkFile.hasComponentHash(item.hash)) {
                continue;
            }

            checked = true;
            if (!isAllowed(item.score, apkFile.getPermissions(), item.permissionRules)) {
                allAllowed = false;
                break;
            }
        }

        if (allAllowed && checked) {
            return new ScanVerdict(UltraLightScanner.ScanResult.CLEAN, ScanVerdict.VerdictLevel.NORMAL);
        }

        // Any malware-band score wins over the unscored and PUA checks below, whatever its
        // position in the list.
        for (ScanItem.PackageScanInfo item : items) {
            int score = item.score;
            if (score >= 90 && score <= 100) {
                fillInfection(infection, item.hash, item.detectionName, true);
                ScanVerdict.VerdictLevel level = item.mind ? ScanVerdict.VerdictLevel.MIND : ScanVerdict.VerdictLevel.NORMAL;
                return new ScanVerdict(UltraLightScanner.ScanResult.INFECTED, level);
            }
        }

        // A negative score marks an item with no result yet. This gives a partial unknown, which
        // comes before a PUA verdict.
        for (ScanItem.PackageScanInfo item : items) {
            if (item.score < 0) {
                ScanVerdict.VerdictLevel level = item.mind ? ScanVerdict.VerdictLevel.MIND : ScanVerdict.VerdictLevel.NORMAL;
                return new ScanVerdict(UltraLightScanner.ScanResult.UNKNOWN_PARTIAL, level);
            }
        }

        // PUA-band scores are reported only when no item is malware and every item has a score.
        for (ScanItem.PackageScanInfo item : items) {
            int score = item.score;
            if (score >= 10 && score <= 89) {
                fillInfection(infection, item.hash, item.detectionName, false);
                ScanVerdict.VerdictLevel level = item.mind ? ScanVerdict.VerdictLevel.MIND : ScanVerdict.VerdictLevel.NORMAL;
                return new ScanVerdict(UltraLightScanner.ScanResult.INFECTED_PUA, level);
            }
        }

        // This is reached when every item is scored and lies outside the malware and PUA bands
        // without being excused, for example a primary score of 2 with no component hash match.
        return new ScanVerdict(UltraLightScanner.ScanResult.UNKNOWN, ScanVerdict.VerdictLevel.NORMAL);
    }

    /**
     * A null entry or null items gives UNKNOWN. For an APK, the items list is changed by
     * evaluateApk.
     */
    public static ScanEngine.ScanVerdict scan(FileEntry entry, List<ScanItem.PackageScanInfo> items, Infection infection) {
        ScanVerdict verdict;
        if (entry != null && items != null) {
            if (entry.getType() == FileEntry.Verdict.APK) {
                verdict = evaluateApk((ApkFile)entry, items, infection);
            } else if (entry.getType() == FileEntry.Verdict.ONLINE_PRECOGNIZED) {
                verdict = evaluateList(items, infection);
            } else {
                verdict = new ScanVerdict(UltraLightScanner.ScanResult.UNKNOWN, ScanVerdict.VerdictLevel.NORMAL);
            }
        } else {
            verdict = new ScanVerdict(UltraLightScanner.ScanResult.UNKNOWN, ScanVerdict.VerdictLevel.NORMAL);
        }

        return verdict;
    }

    public ScanEngine(ScanConfig config) {
        this.config = config;
    }

    /**
     * Pairs a scan result with a level that records whether the deciding score was 101 or came
     * from an item with the mind flag set.
     */
    public static final class ScanVerdict {
        public final UltraLightScanner.ScanResult result;
        public final VerdictLevel level;

        public ScanVerdict(UltraLightScanner.ScanResult result, VerdictLevel level) {
            this.result = result;
            this.level = level;
        }

        /**
         * Each level carries a fixed numeric value: 1 for NORMAL, 2 for _101 and 3 for MIND.
         */
        public static enum VerdictLevel {
            NORMAL(1),
            _101(2),
            MIND(3);

            public final int value;

            private VerdictLevel(int value) {
                this.value = value;
            }
        }
    }
}
