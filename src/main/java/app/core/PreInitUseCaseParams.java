/*
 * Bundles the inputs for a pre-initialisation step: log tag, build type and version, customization
 * name, log-dump types and address, the current app version and the external and internal file
 * directories. The constructor passes each string argument, with its name, to the same Intrinsics
 * check before storing it. The two flags loggingEnabled and logDumpEnabled are fixed to true by
 * their initializers on every instance. toString and hashCode cover all eleven fields, while
 * equals compares the nine set by the constructor.
 */
package app.core;

public final class PreInitUseCaseParams {
    /**
     * Both boolean fields are set by initializer, not by the constructor, so no caller can make
     * them false; equals does not compare them.
     */
    final boolean loggingEnabled = true;
    final String logTag;
    final String buildType;
    final String buildVersion;
    final String customizationName;
    final boolean logDumpEnabled = true;
    final String logDumpTypes;
    final String logDumpEmail;
    /**
     * The only constructor argument that is a primitive, and so the only one compared with == in
     * equals and added to the hash without a null check.
     */
    final int currentAppVersion;
    final String externalFilesDir;
    final String internalFilesDir;

    public PreInitUseCaseParams(String logTag, String buildType, String buildVersion, String customizationName, String logDumpTypes, String logDumpEmail, int currentAppVersion, String externalFilesDir, String internalFilesDir) {
        Intrinsics.IconCompatParcelizer((Object) logTag, "logTag");
        Intrinsics.IconCompatParcelizer((Object) buildType, "buildType");
        Intrinsics.IconCompatParcelizer((Object) buildVersion, "buildVersion");
        Intrinsics.IconCompatParcelizer((Object) customizationName, "customizationName");
        Intrinsics.IconCompatParcelizer((Object) logDumpTypes, "logDumpTypes");
        Intrinsics.IconCompatParcelizer((Object) logDumpEmail, "logDumpEmail");
        Intrinsics.IconCompatParcelizer((Object) externalFilesDir, "externalFilesDir");
        Intrinsics.IconCompatParcelizer((Object) internalFilesDir, "internalFilesDir");
        this.logTag = logTag;
        this.buildType = buildType;
        this.buildVersion = buildVersion;
        this.customizationName = customizationName;
        this.logDumpTypes = logDumpTypes;
        this.logDumpEmail = logDumpEmail;
        this.currentAppVersion = currentAppVersion;
        this.externalFilesDir = externalFilesDir;
        this.internalFilesDir = internalFilesDir;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreInitUseCaseParams)) {
            return false;
        }
        PreInitUseCaseParams preInitUseCaseParams = (PreInitUseCaseParams) obj;
        // Each string pair goes through the same two-argument Intrinsics call, in declaration
        // order with currentAppVersion compared directly, and && stops at the first mismatch.
        return Intrinsics.MediaBrowserCompat$CustomActionResultReceiver((Object) this.logTag, (Object) preInitUseCaseParams.logTag) && Intrinsics.MediaBrowserCompat$CustomActionResultReceiver((Object) this.buildType, (Object) preInitUseCaseParams.buildType) && Intrinsics.MediaBrowserCompat$CustomActionResultReceiver((Object) this.buildVersion, (Object) preInitUseCaseParams.buildVersion) && Intrinsics.MediaBrowserCompat$CustomActionResultReceiver((Object) this.customizationName, (Object) preInitUseCaseParams.customizationName) && Intrinsics.MediaBrowserCompat$CustomActionResultReceiver((Object) this.logDumpTypes, (Object) preInitUseCaseParams.logDumpTypes) && Intrinsics.MediaBrowserCompat$CustomActionResultReceiver((Object) this.logDumpEmail, (Object) preInitUseCaseParams.logDumpEmail) && this.currentAppVersion == preInitUseCaseParams.currentAppVersion && Intrinsics.MediaBrowserCompat$CustomActionResultReceiver((Object) this.externalFilesDir, (Object) preInitUseCaseParams.externalFilesDir) && Intrinsics.MediaBrowserCompat$CustomActionResultReceiver((Object) this.internalFilesDir, (Object) preInitUseCaseParams.internalFilesDir);
    }

    @Override
    public final int hashCode() {
        String str = this.logTag;
        int i = 0;
        // A null string field contributes 0 to the hash through these guards.
        int hashCode = str != null ? str.hashCode() : 0;
        String str2 = this.buildType;
        int hashCode2 = str2 != null ? str2.hashCode() : 0;
        String str3 = this.buildVersion;
        int hashCode3 = str3 != null ? str3.hashCode() : 0;
        String str4 = this.customizationName;
        int hashCode4 = str4 != null ? str4.hashCode() : 0;
        String str5 = this.logDumpTypes;
        int hashCode5 = str5 != null ? str5.hashCode() : 0;
        String str6 = this.logDumpEmail;
        int hashCode6 = str6 != null ? str6.hashCode() : 0;
        int i2 = this.currentAppVersion;
        String str7 = this.externalFilesDir;
        int hashCode7 = str7 != null ? str7.hashCode() : 0;
        String str8 = this.internalFilesDir;
        if (str8 != null) {
            i = str8.hashCode();
        }
        // loggingEnabled is always true and contributes 1 * 31
        hashCode += 31;
        // The constant 1 in the chain is logDumpEnabled's true value, placed in field order
        // between customizationName and logDumpTypes. Each step multiplies by 31 and adds the next
        // field, and int overflow wraps without error.
        return (((((((((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + 1) * 31) + hashCode5) * 31) + hashCode6) * 31) + i2) * 31) + hashCode7) * 31) + i;
    }

    @Override
    public final String toString() {
        // Both fixed flags are printed, so the text always shows loggingEnabled=true and
        // logDumpEnabled=true.
        return "PreInitUseCaseParams(loggingEnabled=" + this.loggingEnabled + ", logTag=" + this.logTag + ", buildType=" + this.buildType + ", buildVersion=" + this.buildVersion + ", customizationName=" + this.customizationName + ", logDumpEnabled=" + this.logDumpEnabled + ", logDumpTypes=" + this.logDumpTypes + ", logDumpEmail=" + this.logDumpEmail + ", currentAppVersion=" + this.currentAppVersion + ", externalFilesDir=" + this.externalFilesDir + ", internalFilesDir=" + this.internalFilesDir + ")";
    }
}
