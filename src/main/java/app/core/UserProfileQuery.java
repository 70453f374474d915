/*
 * Defines the GraphQL query GetUserProfileUuids, which asks getGroup for ownerUuid, myUuids,
 * subscription security, members, children, devices and operatorConfig, and maps the response into
 * a tree of immutable value classes. The outer class gives a consumer of sa the operation name, a
 * fixed identifier string, the collapsed query text, an empty-variables object and a fresh
 * DataMapper. Reading starts in DataMapper, which hands off to GetGroupMapper, and that mapper
 * fans out to one mapper per nested object or list. Each value class reads its fields by position
 * from its own FIELDS array, rejects a null __typename, and caches its hashCode and toString after
 * first use.
 */
package app.core;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.core.rx;
import app.core.rz;
import app.core.sa;
import app.core.sb;
import app.core.sd;
import app.core.se;
import app.core.sf;
import app.core.sg;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;

/**
 * Ties the query text, the operation name and the Data mapper into one sa implementation. It holds
 * no per-request state beyond the final operationVariables reference, so one instance can serve
 * repeated executions.
 */
public final class UserProfileQuery implements sa {
    // Indentation is collapsed so the document is sent on a single line.
    private static String QUERY_DOCUMENT = "query GetUserProfileUuids {\n  getGroup(locale: \"en\") {\n    __typename\n    ownerUuid\n    myUuids {\n      __typename\n      type\n      userUuid\n      profileUuid\n    }\n    subscription {\n      __typename\n      security {\n        __typename\n        trial\n        vpnFeature\n        licenseSize\n        remainingLicenseSize\n        daysLeft\n        expiryDate\n        status\n        defaultAction\n        actionUrls {\n          __typename\n          purchaseUrl\n          helpUrl\n        }\n        upsell {\n          __typename\n          vpn\n        }\n      }\n    }\n    members {\n      __typename\n      profileUuid\n      userUuid\n      profileType\n      deviceUuids\n    }\n    children {\n      __typename\n      profileUuid\n      profileType\n      deviceUuids\n    }\n    devices {\n      __typename\n      deviceUuid\n      deviceTypeCode\n      deviceName\n      security {\n        __typename\n        status\n        licenseUuid\n        licenseShared\n        licenseOwnerUuid\n      }\n    }\n    operatorConfig {\n      __typename\n      familyRulesConfig {\n        __typename\n        enabled\n        platforms {\n          __typename\n          platform\n          enabled\n        }\n        blockUsageForAdults\n      }\n      subuserConfig {\n        __typename\n        ssoAddPersonUrl\n        ssoRemovePersonUrl\n        subuserSupported\n      }\n      finderConfig {\n        __typename\n        enabled\n        supportedPlatforms\n        enabledForExpiredCustomers\n      }\n      phonePrefix\n      smsInvite\n      emailInvite\n      usingFsIdp\n    }\n  }\n}".replaceAll("\\s *", " ");
    /**
     * Shared by all instances through the static field. The returned name matches the operation
     * name written inside QUERY_DOCUMENT, but the two are separate literals, so renaming one does
     * not rename the other.
     */
    private static rx OPERATION_NAME = new rx() {
        @Override
        public final String MediaBrowserCompat$CustomActionResultReceiver() {
            return "GetUserProfileUuids";
        }
    };
    /**
     * Taken once from the static sb.IconCompatParcelizer and handed back unchanged by read(). The
     * query declares no $variables, and the locale argument is written inline as "en", so nothing
     * here varies per call.
     */
    private final sb.aux operationVariables = sb.IconCompatParcelizer;

    /**
     * Value holder for the actionUrls object nested under Security. Only typename is required, and
     * both URL strings may be null when the response omits them.
     */
    public static final class ActionUrls {
        /**
         * Entries are indexed by position in ActionUrlsMapper.read: 0 is __typename, 1 is
         * purchaseUrl and 2 is helpUrl. Reordering this array without changing read would pass
         * values into the wrong constructor slots. The false flag appears only on __typename,
         * which is also the only value the constructor refuses when null.
         */
        static final rz[] FIELDS = {new rz(rz.d.STRING, "__typename", "__typename", null, false, Collections.emptyList()), new rz(rz.d.STRING, "purchaseUrl", "purchaseUrl", null, true, Collections.emptyList()), new rz(rz.d.STRING, "helpUrl", "helpUrl", null, true, Collections.emptyList())};
        /**
         * The three transient volatile fields cache derived values. Because every data field is
         * final, a hash or string computed once stays correct for the object's lifetime. A
         * separate boolean flag is used because a computed hash of exactly 0 could not otherwise
         * be told apart from "not computed yet".
         */
        private transient volatile boolean $hashCode$;
        private transient volatile String $toString$;
        private transient volatile int hashCode;
        final String helpUrl;
        final String purchaseUrl;
        final String typename;

        /**
         * The instance method required by sf only forwards to the static read. SecurityMapper
         * calls that static read directly from its callback, without creating an ActionUrlsMapper.
         */
        public static final class ActionUrlsMapper implements sf {
            @Override
            public final Object IconCompatParcelizer(sd responseReader) {
                return read(responseReader);
            }

            public static ActionUrls read(sd responseReader) {
                // Reads three strings in FIELDS order and builds the object in one step. If the
                // response gives no __typename, the constructor throws NullPointerException and
                // the whole read fails instead of yielding a partial object.
                return new ActionUrls(responseReader.IconCompatParcelizer(ActionUrls.FIELDS[0]), responseReader.IconCompatParcelizer(ActionUrls.FIELDS[1]), responseReader.IconCompatParcelizer(ActionUrls.FIELDS[2]));
            }
        }

        /**
         * The first argument becomes typename and must not be null. The next two become
         * purchaseUrl and helpUrl and are stored as given, null included.
         */
        public ActionUrls(String str, String str2, String str3) {
            if (str != null) {
                this.typename = str;
                this.purchaseUrl = str2;
                this.helpUrl = str3;
                return;
            }
            // Reached only when str is null, so the check runs before any field is assigned and no
            // half-built object escapes.
            throw new NullPointerException("__typename == null");
        }

        @Override
        public final String toString() {
            // Builds the string on first call and reuses it afterwards. Two threads may race and
            // both build it, but they produce equal strings, and the volatile write makes either
            // result visible.
            if (this.$toString$ == null) {
                StringBuilder builder = new StringBuilder();
                builder.append("ActionUrls{__typename=");
                builder.append(this.typename);
                builder.append(", purchaseUrl=");
                builder.append(this.purchaseUrl);
                builder.append(", helpUrl=");
                builder.append(this.helpUrl);
                builder.append("}");
                this.$toString$ = builder.toString();
            }
            return this.$toString$;
        }

        @Override
        public final boolean equals(Object obj) {
            // The identity check returns early, and the instanceof test also returns false for
            // null.
            if (obj == this) {
                return true;
            }
            if (obj instanceof ActionUrls) {
                ActionUrls actionUrls = (ActionUrls) obj;
                // typename is compared with a plain equals call because the constructor guarantees
                // it is non-null. The optional URLs use a null-safe form in which two nulls count
                // as equal.
                return this.typename.equals(actionUrls.typename)
                        && (this.purchaseUrl == null ? actionUrls.purchaseUrl == null : this.purchaseUrl.equals(actionUrls.purchaseUrl))
                        && (this.helpUrl == null ? actionUrls.helpUrl == null : this.helpUrl.equals(actionUrls.helpUrl));
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // The flag is read before the cached int. Once true, the hash field already holds the
            // final value.
            if (!this.$hashCode$) {
                // Each step XORs in one field's hash and multiplies by 1000003; a null field adds
                // 0. For example, with typename "ActionUrls" and both URLs null, the result is ((h
                // ^ 1000003) * 1000003) * 1000003 ^ 0, where h is the typename hash. int overflow
                // wraps silently and throws nothing.
                int hashCode2 = (this.typename.hashCode() ^ 1000003) * 1000003;
                hashCode2 = (hashCode2 ^ (this.purchaseUrl == null ? 0 : this.purchaseUrl.hashCode())) * 1000003;
                this.hashCode = hashCode2 ^ (this.helpUrl == null ? 0 : this.helpUrl.hashCode());
                // The flag is set only after hashCode is written. A thread that sees true through
                // the volatile read is therefore guaranteed to see the stored hash, not the
                // default 0.
                this.$hashCode$ = true;
            }
            return this.hashCode;
        }
    }

    /**
     * Value holder for one entry of the children list under getGroup. It has the same shape as
     * Member except that it has no userUuid.
     */
    public static final class Child {
        /**
         * Index 3 is a list field, read with a separate reader call; indexes 0 to 2 are plain
         * strings. The array order must match the argument order used in ChildMapper.read.
         */
        static final rz[] FIELDS = {new rz(rz.d.STRING, "__typename", "__typename", null, false, Collections.emptyList()), new rz(rz.d.STRING, "profileUuid", "profileUuid", null, true, Collections.emptyList()), new rz(rz.d.STRING, "profileType", "profileType", null, true, Collections.emptyList()), new rz(rz.d.LIST, "deviceUuids", "deviceUuids", null, true, Collections.emptyList())};
        private transient volatile boolean $hashCode$;
        private transient volatile String $toString$;
        final List<String> deviceUuids;
        private transient volatile int hashCode;
        final String profileType;
        final String profileUuid;
        final String typename;

        public static final class ChildMapper implements sf {
            @Override
            public final Object IconCompatParcelizer(sd responseReader) {
                return read(responseReader);
            }

            public Child read(sd responseReader) {
                // The strings come from IconCompatParcelizer, and the deviceUuids list comes from
                // MediaBrowserCompat$CustomActionResultReceiver, given FIELDS[3] and a new
                // ChildValueReader for its items. A null __typename makes the constructor throw.
                return new Child(responseReader.IconCompatParcelizer(Child.FIELDS[0]), responseReader.IconCompatParcelizer(Child.FIELDS[1]), responseReader.IconCompatParcelizer(Child.FIELDS[2]), responseReader.MediaBrowserCompat$CustomActionResultReceiver(Child.FIELDS[3], new ChildValueReader()));
            }
        }

        /**
         * The list reference is stored as received, not copied. If that list were changed later, a
         * cached hashCode or toString would no longer reflect its contents.
         */
        public Child(String str, String str2, String str3, List<String> list) {
            if (str != null) {
                this.typename = str;
                this.profileUuid = str2;
                this.profileType = str3;
                this.deviceUuids = list;
                return;
            }
            throw new NullPointerException("__typename == null");
        }

        @Override
        public final String toString() {
            // deviceUuids is appended through the list's own toString, so its format comes from
            // whatever List implementation the reader returned.
            if (this.$toString$ == null) {
                StringBuilder builder = new StringBuilder();
                builder.append("Child{__typename=");
                builder.append(this.typename);
                builder.append(", profileUuid=");
                builder.append(this.profileUuid);
                builder.append(", profileType=");
                builder.append(this.profileType);
                builder.append(", deviceUuids=");
                builder.append(this.deviceUuids);
                builder.append("}");
                this.$toString$ = builder.toString();
            }
            return this.$toString$;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Child) {
                Child child = (Child) obj;
                // deviceUuids uses List.equals, so two lists match only when they hold the same
                // ids in the same order.
                return this.typename.equals(child.typename)
                        && (this.profileUuid == null ? child.profileUuid == null : this.profileUuid.equals(child.profileUuid))
                        && (this.profileType == null ? child.profileType == null : this.profileType.equals(child.profileType))
                        && (this.deviceUuids == null ? child.deviceUuids == null : this.deviceUuids.equals(child.deviceUuids));
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.$hashCode$) {
                // Same chain as the other value classes, over four fields. Because List.hashCode
                // depends on element order, reordered deviceUuids give a different hash.
                int hashCode2 = (this.typename.hashCode() ^ 1000003) * 1000003;
                hashCode2 = (hashCode2 ^ (this.profileUuid == null ? 0 : this.profileUuid.hashCode())) * 1000003;
                hashCode2 = (hashCode2 ^ (this.profileType == null ? 0 : this.profileType.hashCode())) * 1000003;
                this.hashCode = hashCode2 ^ (this.deviceUuids == null ? 0 : this.deviceUuids.hashCode());
                this.$hashCode$ = true;
            }
            return this.hashCode;
        }
    }

    /**
     * Root object of the response, holding only getGroup. It implements sb.IF, which lets the
     * outer read(sb.IF) cast an sb.IF back to Data.
     */
    public static final class Data implements sb.IF {
        static final rz[] FIELDS;
        private transient volatile boolean $hashCode$;
        private transient volatile String $toString$;
        private transient volatile int hashCode;
        final GetGroup getGroup;

        static {
            // The single argument locale = "en" is built with Apollo's UnmodifiableMapBuilder and
            // wrapped again as an unmodifiable map. This mirrors the getGroup(locale: "en")
            // literal in QUERY_DOCUMENT; the two must be edited together to stay in step.
            UnmodifiableMapBuilder arguments = new UnmodifiableMapBuilder<>(1);
            arguments.put("locale", "en");
            Map map = Collections.unmodifiableMap(arguments.build());
            // This is the only FIELDS entry in the file that carries an argument map; every other
            // entry passes null in that position.
            FIELDS = new rz[]{new rz(rz.d.OBJECT, "getGroup", "getGroup", map, true, Collections.emptyList())};
        }

        public static final class DataMapper implements sf {
            /**
             * Built once per DataMapper and reused by the callback below. Because write() creates
             * a new DataMapper on each call, each mapping run gets its own GetGroupMapper and its
             * nested mappers.
             */
            final GetGroup.GetGroupMapper getGroupFieldMapper = new GetGroup.GetGroupMapper();

            @Override
            public final Object IconCompatParcelizer(sd responseReader) {
                // Reads the getGroup object through a callback that receives a nested reader and
                // passes it to GetGroupMapper.read. The result is cast to GetGroup, which matches
                // what that read returns.
                return new Data((GetGroup) responseReader.IconCompatParcelizer(Data.FIELDS[0], new sd.cOn() {
                    @Override
                    public final Object write(sd responseReader) {
                        return DataMapper.this.getGroupFieldMapper.read(responseReader);
                    }
                }));
            }
        }

        /**
         * No null check here, unlike the nested classes: getGroup may be null, and equals,
         * hashCode, toString and the writer below all handle that case.
         */
        public Data(GetGroup getGroup2) {
            this.getGroup = getGroup2;
        }

        @Override
        public final se MediaBrowserCompat$CustomActionResultReceiver() {
            return new se() {
                @Override
                public final void MediaBrowserCompat$CustomActionResultReceiver(sg parcelWriter) {
                    AccountSectionMarshaller groupMarshaller;
                    rz parcelKey = Data.FIELDS[0];
                    // A null getGroup is passed on as a null marshaller instead of being wrapped,
                    // so no AccountSectionMarshaller is ever built around a null group.
                    if (Data.this.getGroup != null) {
                        GetGroup group = Data.this.getGroup;
                        groupMarshaller = new AccountSectionMarshaller(group);
                    } else {
                        groupMarshaller = null;
                    }
                    // The same FIELDS[0] entry used for reading is passed here, so the key for
                    // writing stays in step with the key for reading.
                    parcelWriter.RemoteActionCompatParcelizer(parcelKey, groupMarshaller);
                }
            };
        }

        @Override
        public final String toString() {
            if (this.$toString$ == null) {
                StringBuilder builder = new StringBuilder();
                builder.append("Data{getGroup=");
                builder.append(this.getGroup);
                builder.append("}");
                this.$toString$ = builder.toString();
            }
            return this.$toString$;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Data) {
                Data dataVar = (Data) obj;
                // Two Data objects with null getGroup are equal; otherwise equality is
                // GetGroup.equals, which compares the whole nested tree.
                return this.getGroup == null ? dataVar.getGroup == null : this.getGroup.equals(dataVar.getGroup);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.$hashCode$) {
                // With only one field, the hash is not multiplied. For example, a null getGroup
                // gives 0 ^ 1000003 = 1000003, and any non-null group gives its own hash XOR
                // 1000003.
                this.hashCode = (this.getGroup == null ? 0 : this.getGroup.hashCode()) ^ 1000003;
                this.$hashCode$ = true;
            }
            return this.hashCode;
        }
    }

    /**
     * Value holder for one entry of getGroup's devices list, including a nested device-level
     * security object that is mapped to SecurityLicense, not Security.
     */
    public static final class Device {
        /**
         * Index 4 is an object field whose value comes from a callback, while indexes 0 to 3 are
         * plain strings. Index order must follow the constructor's argument order.
         */
        static final rz[] FIELDS = {new rz(rz.d.STRING, "__typename", "__typename", null, false, Collections.emptyList()), new rz(rz.d.STRING, "deviceUuid", "deviceUuid", null, true, Collections.emptyList()), new rz(rz.d.STRING, "deviceTypeCode", "deviceTypeCode", null, true, Collections.emptyList()), new rz(rz.d.STRING, "deviceName", "deviceName", null, true, Collections.emptyList()), new rz(rz.d.OBJECT, "security", "security", null, true, Collections.emptyList())};
        private transient volatile boolean $hashCode$;
        private transient volatile String $toString$;
        private transient volatile int hashCode;
        final String deviceName;
        final String deviceTypeCode;
        final String deviceUuid;
        final SecurityLicense security;
        final String typename;

        public static final class DeviceMapper implements sf {
            @Override
            public final Object IconCompatParcelizer(sd responseReader) {
                return read(responseReader);
            }

            public Device read(sd responseReader) {
                // The four strings are read in index order, then security is read through a
                // callback that calls the static SecurityLicenseMapper.read on the nested reader.
                // The cast to SecurityLicense matches that return type.
                return new Device(responseReader.IconCompatParcelizer(Device.FIELDS[0]), responseReader.IconCompatParcelizer(Device.FIELDS[1]), responseReader.IconCompatParcelizer(Device.FIELDS[2]), responseReader.IconCompatParcelizer(Device.FIELDS[3]), (SecurityLicense) responseReader.IconCompatParcelizer(Device.FIELDS[4], new sd.cOn() {
                    @Override
                    public final Object write(sd responseReader) {
                        return SecurityLicense.SecurityLicenseMapper.read(responseReader);
                    }
                }));
            }
        }

        /**
         * Only str, the typename, is checked. The security argument may be null when the response
         * leaves that object out.
         */
        public Device(String str, String str2, String str3, String str4, SecurityLicense security2) {
            if (str != null) {
                this.typename = str;
                this.deviceUuid = str2;
                this.deviceTypeCode = str3;
                this.deviceName = str4;
                this.security = security2;
                return;
            }
            throw new NullPointerException("__typename == null");
        }

        @Override
        public final String toString() {
            if (this.$toString$ == null) {
                StringBuilder builder = new StringBuilder();
                builder.append("Device{__typename=");
                builder.append(this.typename);
                builder.append(", deviceUuid=");
                builder.append(this.deviceUuid);
                builder.append(", deviceTypeCode=");
                builder.append(this.deviceTypeCode);
                builder.append(", deviceName=");
                builder.append(this.deviceName);
                builder.append(", security=");
                builder.append(this.security);
                builder.append("}");
                this.$toString$ = builder.toString();
            }
            return this.$toString$;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Device) {
                Device device = (Device) obj;
                // The nested security is compared with SecurityLicense.equals, so two devices
                // match only when their license details also match.
                return this.typename.equals(device.typename)
                        && (this.deviceUuid == null ? device.deviceUuid == null : this.deviceUuid.equals(device.deviceUuid))
                        && (this.deviceTypeCode == null ? device.deviceTypeCode == null : this.deviceTypeCode.equals(device.deviceTypeCode))
                        && (this.deviceName == null ? device.deviceName == null : this.deviceName.equals(device.deviceName))
                        && (this.security == null ? device.security == null : this.security.equals(device.security));
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.$hashCode$) {
                int hashCode2 = (this.typename.hashCode() ^ 1000003) * 1000003;
                hashCode2 = (hashCode2 ^ (this.deviceUuid == null ? 0 : this.deviceUuid.hashCode())) * 1000003;
                hashCode2 = (hashCode2 ^ (this.deviceTypeCode == null ? 0 : this.deviceTypeCode.hashCode())) * 1000003;
                hashCode2 = (hashCode2 ^ (this.deviceName == null ? 0 : this.deviceName.hashCode())) * 1000003;
                // The last field is XORed without a trailing multiply, the same closing step used
                // in every hash chain here.
                this.hashCode = hashCode2 ^ (this.security == null ? 0 : this.security.hashCode());
                this.$hashCode$ = true;
            }
            return this.hashCode;
        }
    }

    /**
     * Value holder for operatorConfig.familyRulesConfig: two optional flags and a list of
     * per-platform Platform entries.
     */
    public static final class FamilyRulesConfig {
        /**
         * The BOOLEAN entries at 1 and 3 are read with responseReader.read, which gives a Boolean.
         * The LIST entry at 2 goes through the list reader, and index 0 goes through the string
         * reader.
         */
        static final rz[] FIELDS = {new rz(rz.d.STRING, "__typename", "__typename", null, false, Collections.emptyList()), new rz(rz.d.BOOLEAN, "enabled", "enabled", null, true, Collections.emptyList()), new rz(rz.d.LIST, "platforms", "platforms", null, true, Collections.emptyList()), new rz(rz.d.BOOLEAN, "blockUsageForAdults", "blockUsageForAdults", null, true, Collections.emptyList())};
        private transient volatile boolean $hashCode$;
        private transient volatile String $toString$;
        /**
         * The flags are boxed Booleans, so null (absent) stays distinct from false. Callers that
         * unbox them directly would throw NullPointerException on a null value.
         */
        final Boolean blockUsageForAdults;
        final Boolean enabled;
        private transient volatile int hashCode;
        final List<Platform> platforms;
        final String typename;

        public static final class FamilyRulesConfigMapper implements sf {
            @Override
            public final Object IconCompatParcelizer(sd responseReader) {
                return read(responseReader);
            }

            public FamilyRulesConfig read(sd responseReader) {
                // Platforms come from MediaBrowserCompat$CustomActionResultReceiver with a
                // FamilyRulesConfigMapperReader built around this mapper. The two Booleans are
                // read before and after that list, in FIELDS order.
                return new FamilyRulesConfig(responseReader.IconCompatParcelizer(FamilyRulesConfig.FIELDS[0]), responseReader.read(FamilyRulesConfig.FIELDS[1]), responseReader.MediaBrowserCompat$CustomActionResultReceiver(FamilyRulesConfig.FIELDS[2], new FamilyRulesConfigMapperReader(this)), responseReader.read(FamilyRulesConfig.FIELDS[3]));
            }
        }

        /**
         * Arguments follow FIELDS order: typename, enabled, platforms, blockUsageForAdults.
         * Swapping the two Boolean arguments would still compile, so their order needs care.
         */
        public FamilyRulesConfig(String str, Boolean bool, List<Platform> list, Boolean bool2) {
            if (str != null) {
                this.typename = str;
                this.enabled = bool;
                this.platforms = list;
                this.blockUsageForAdults = bool2;
                return;
            }
            throw new NullPointerException("__typename == null");
        }

        @Override
        public final String toString() {
            if (this.$toString$ == null) {
                StringBuilder builder = new StringBuilder();
                builder.append("FamilyRulesConfig{__typename=");
                builder.append(this.typename);
                builder.append(", enabled=");
                builder.append(this.enabled);
                builder.append(", platforms=");
                builder.append(this.platforms);
                builder.append(", blockUsageForAdults=");
                builder.append(this.blockUsageForAdults);
                builder.append("}");
                this.$toString$ = builder.toString();
            }
            return this.$toString$;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof FamilyRulesConfig) {
                FamilyRulesConfig familyRulesConfig = (FamilyRulesConfig) obj;
                // The platforms lists are compared with List.equals, so equality depends on the
                // order of elements and on Platform.equals.
                return this.typename.equals(familyRulesConfig.typename)
                        && (this.enabled == null ? familyRulesConfig.enabled == null : this.enabled.equals(familyRulesConfig.enabled))
                        && (this.platforms == null ? familyRulesConfig.platforms == null : this.platforms.equals(familyRulesConfig.platforms))
                        && (this.blockUsageForAdults == null ? familyRulesConfig.blockUsageForAdults == null : this.blockUsageForAdults.equals(familyRulesConfig.blockUsageForAdults));
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.$hashCode$) {
                int hashCode2 = (this.typename.hashCode() ^ 1000003) * 1000003;
                hashCode2 = (hashCode2 ^ (this.enabled == null ? 0 : this.enabled.hashCode())) * 1000003;
                hashCode2 = (hashCode2 ^ (this.platforms == null ? 0 : this.platforms.hashCode())) * 1000003;
                this.hashCode = hashCode2 ^ (this.blockUsageForAdults == null ? 0 : this.blockUsageForAdults.hashCode());
                this.$hashCode$ = true;
            }
            return this.hashCode;
        }
    }

    /**
     * Value holder for operatorConfig.finderConfig. It has the same layout as FamilyRulesConfig,
     * but its list holds plain strings.
     */
    public static final class FinderConfig {
        static final rz[] FIELDS = {new rz(rz.d.STRING, "__typename", "__typename", null, false, Collections.emptyList()), new rz(rz.d.BOOLEAN, "enabled", "enabled", null, true, Collections.emptyList()), new rz(rz.d.LIST, "supportedPlatforms", "supportedPlatforms", null, true, Collections.emptyList()), new rz(rz.d.BOOLEAN, "enabledForExpiredCustomers", "enabledForExpiredCustomers", null, true, Collections.emptyList())};
        private transient volatile boolean $hashCode$;
        private transient volatile String $toString$;
        final Boolean enabled;
        final Boolean enabledForExpiredCustomers;
        private transient volatile int hashCode;
        final List<String> supportedPlatforms;
        final String typename;

        public static final class FinderConfigMapper implements sf {
            @Override
            public final Object IconCompatParcelizer(sd responseReader) {
                return read(responseReader);
            }

            public FinderConfig read(sd responseReader) {
                // supportedPlatforms is read as a list with a new FinderValueReader for the items.
                // Both Booleans use responseReader.read, and the typename uses the string reader.
                return new FinderConfig(responseReader.IconCompatParcelizer(FinderConfig.FIELDS[0]), responseReader.read(FinderConfig.FIELDS[1]), responseReader.MediaBrowserCompat$CustomActionResultReceiver(FinderConfig.FIELDS[2], new FinderValueReader()), responseReader.read(FinderConfig.FIELDS[3]));
            }
        }

        /**
         * As in FamilyRulesConfig, the two Boolean parameters differ only by position, so the
         * caller's argument order decides which flag ends up where.
         */
        public FinderConfig(String str, Boolean bool, List<String> list, Boolean bool2) {
            if (str != null) {
                this.typename = str;
                this.enabled = bool;
                this.supportedPlatforms = list;
                this.enabledForExpiredCustomers = bool2;
                return;
            }
            throw new NullPointerException("__typename == null");
        }

        @Override
        public final String toString() {
            if (this.$toString$ == null) {
                StringBuilder builder = new StringBuilder();
                builder.append("FinderConfig{__typename=");
                builder.append(this.typename);
                builder.append(", enabled=");
                builder.append(this.enabled);
                builder.append(", supportedPlatforms=");
                builder.append(this.supportedPlatforms);
                builder.append(", enabledForExpiredCustomers=");
                builder.append(this.enabledForExpiredCustomers);
                builder.append("}");
                this.$toString$ = builder.toString();
            }
            return this.$toString$;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof FinderConfig) {
                FinderConfig finderConfig = (FinderConfig) obj;
                return this.typename.equals(finderConfig.typename)
                        && (this.enabled == null ? finderConfig.enabled == null : this.enabled.equals(finderConfig.enabled))
                        && (this.supportedPlatforms == null ? finderConfig.supportedPlatforms == null : this.supportedPlatforms.equals(finderConfig.supportedPlatforms))
                        && (this.enabledForExpiredCustomers == null ? finderConfig.enabledForExpiredCustomers == null : this.enabledForExpiredCustomers.equals(finderConfig.enabledForExpiredCustomers));
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.$hashCode$) {
                int hashCode2 = (this.typename.hashCode() ^ 1000003) * 1000003;
                hashCode2 = (hashCode2 ^ (this.enabled == null ? 0 : this.enabled.hashCode())) * 1000003;
                hashCode2 = (hashCode2 ^ (this.supportedPlatforms == null ? 0 : this.supportedPlatforms.hashCode())) * 1000003;
                this.hashCode = hashCode2 ^ (this.enabledForExpiredCustomers == null ? 0 : this.enabledForExpiredCustomers.hashCode());
                this.$hashCode$ = true;
            }
            return this.hashCode;
        }
    }

    /**
     * Value holder for the getGroup object, the hub of the response tree. It has two scalar
     * strings, two nested objects, three lists and an operatorConfig object.
     */
    public static final class GetGroup {
        /**
         * Positions are fixed: 0 __typename, 1 ownerUuid, 2 myUuids, 3 subscription, 4 members, 5
         * children, 6 devices, 7 operatorConfig. GetGroupMapper.read addresses each slot by these
         * numbers.
         */
        static final rz[] FIELDS = {new rz(rz.d.STRING, "__typename", "__typename", null, false, Collections.emptyList()), new rz(rz.d.STRING, "ownerUuid", "ownerUuid", null, true, Collections.emptyList()), new rz(rz.d.OBJECT, "myUuids", "myUuids", null, true, Collections.emptyList()), new rz(rz.d.OBJECT, "subscription", "subscription", null, true, Collections.emptyList()), new rz(rz.d.LIST, "members", "members", null, true, Collections.emptyList()), new rz(rz.d.LIST, "children", "children", null, true, Collections.emptyList()), new rz(rz.d.LIST, "devices", "devices", null, true, Collections.emptyList()), new rz(rz.d.OBJECT, "operatorConfig", "operatorConfig", null, true, Collections.emptyList())};
        private transient volatile boolean $hashCode$;
        private transient volatile String $toString$;
        final List<Child> children;
        final List<Device> devices;
        private transient volatile int hashCode;
        final List<Member> members;
        final MyUuids myUuids;
        final OperatorConfig operatorConfig;
        final String ownerUuid;
        final Subscription subscription;
        final String typename;

        /**
         * Holds one mapper instance per nested type that has an instance read. MyUuids is read
         * through its static read instead, so it has no field here.
         */
        public static final class GetGroupMapper implements sf {
            /**
             * These mappers keep nested mappers of their own, such as SecurityMapper inside
             * SubscriptionMapper, and are built once with this GetGroupMapper.
             */
            final Subscription.SubscriptionMapper subscriptionFieldMapper = new Subscription.SubscriptionMapper();
            final Member.MemberMapper memberFieldMapper = new Member.MemberMapper();
            final Child.ChildMapper childFieldMapper = new Child.ChildMapper();
            final Device.DeviceMapper deviceFieldMapper = new Device.DeviceMapper();
            final OperatorConfig.OperatorConfigMapper operatorConfigFieldMapper = new OperatorConfig.OperatorConfigMapper();

            @Override
            public final Object IconCompatParcelizer(sd responseReader) {
                return read(responseReader);
            }

            public GetGroup read(sd responseReader) {
                // Fields are read strictly in index order 0 to 7. Objects use sd.cOn callbacks
                // that pass the nested reader on to the matching mapper. Lists use
                // MediaBrowserCompat$CustomActionResultReceiver with GetGroupMemberMapper,
                // GetGroupChildMapper or GetGroupDeviceMapper, each constructed with this mapper.
                return new GetGroup(responseReader.IconCompatParcelizer(GetGroup.FIELDS[0]), responseReader.IconCompatParcelizer(GetGroup.FIELDS[1]), (MyUuids) responseReader.IconCompatParcelizer(GetGroup.FIELDS[2], new sd.cOn() {
                    @Override
                    public final Object write(sd responseReader) {
                        return MyUuids.MyUuidsMapper.read(responseReader);
                    }
                }), (Subscription) responseReader.IconCompatParcelizer(GetGroup.FIELDS[3], new sd.cOn() {
                    @Override
                    public final Object write(sd responseReader) {
                        // Goes through GetGroupMapper.this to reach the mapper field, because
                        // inside the anonymous class a bare this refers to the callback.
                        return GetGroupMapper.this.subscriptionFieldMapper.read(responseReader);
                    }
                }), responseReader.MediaBrowserCompat$CustomActionResultReceiver(GetGroup.FIELDS[4], new GetGroupMemberMapper(this)), responseReader.MediaBrowserCompat$CustomActionResultReceiver(GetGroup.FIELDS[5], new GetGroupChildMapper(this)), responseReader.MediaBrowserCompat$CustomActionResultReceiver(GetGroup.FIELDS[6], new GetGroupDeviceMapper(this)), (OperatorConfig) responseReader.IconCompatParcelizer(GetGroup.FIELDS[7], new sd.cOn() {
                    @Override
                    public final Object write(sd responseReader) {
                        return GetGroupMapper.this.operatorConfigFieldMapper.read(responseReader);
                    }
                }));
            }
        }

        /**
         * Apart from typename, every argument is stored as given, and null lists are kept as null.
         * An empty list and a missing list are therefore still different values afterwards.
         */
        public GetGroup(String str, String str2, MyUuids myUuids2, Subscription subscription2, List<Member> list, List<Child> list2, List<Device> list3, OperatorConfig operatorConfig2) {
            if (str != null) {
                this.typename = str;
                this.ownerUuid = str2;
                this.myUuids = myUuids2;
                this.subscription = subscription2;
                this.members = list;
                this.children = list2;
                this.devices = list3;
                this.operatorConfig = operatorConfig2;
                return;
            }
            throw new NullPointerException("__typename == null");
        }

        @Override
        public final String toString() {
            if (this.$toString$ == null) {
                StringBuilder builder = new StringBuilder();
                builder.append("GetGroup{__typename=");
                builder.append(this.typename);
                builder.append(", ownerUuid=");
                builder.append(this.ownerUuid);
                builder.append(", myUuids=");
                builder.append(this.myUuids);
                builder.append(", subscription=");
                builder.append(this.subscription);
                builder.append(", members=");
                builder.append(this.members);
                builder.append(", children=");
                builder.append(this.children);
                builder.append(", devices=");
                builder.append(this.devices);
                builder.append(", operatorConfig=");
                builder.append(this.operatorConfig);
                builder.append("}");
                this.$toString$ = builder.toString();
            }
            return this.$toString$;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof GetGroup) {
                GetGroup getGroup = (GetGroup) obj;
                // The chain stops at the first mismatch. Each list comparison cascades into
                // Member, Child or Device equals, which makes comparing two large groups
                // proportional to the whole tree.
                return this.typename.equals(getGroup.typename)
                        && (this.ownerUuid == null ? getGroup.ownerUuid == null : this.ownerUuid.equals(getGroup.ownerUuid))
                        && (this.myUuids == null ? getGroup.myUuids == null : this.myUuids.equals(getGroup.myUuids))
                        && (this.subscription == null ? getGroup.subscription == null : this.subscription.equals(getGroup.subscription))
                        && (this.members == null ? getGroup.members == null : this.members.equals(getGroup.members))
                        && (this.children == null ? getGroup.children == null : this.children.equals(getGroup.children))
                        && (this.devices == null ? getGroup.devices == null : this.devices.equals(getGroup.devices))
                        && (this.operatorConfig == null ? getGroup.operatorConfig == null : this.operatorConfig.equals(getGroup.operatorConfig));
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.$hashCode$) {
                // Every nested hashCode is itself cached, so after the first call a GetGroup hash
                // reuses the children's stored values instead of walking the tree again.
                int hashCode2 = (this.typename.hashCode() ^ 1000003) * 1000003;
                hashCode2 = (hashCode2 ^ (this.ownerUuid == null ? 0 : this.ownerUuid.hashCode())) * 1000003;
                hashCode2 = (hashCode2 ^ (this.myUuids == null ? 0 : this.myUuids.hashCode())) * 1000003;
                hashCode2 = (hashCode2 ^ (this.subscription == null ? 0 : this.subscription.hashCode())) * 1000003;
                hashCode2 = (hashCode2 ^ (this.members == null ? 0 : this.members.hashCode())) * 1000003;
                hashCode2 = (hashCode2 ^ (this.children == null ? 0 : this.children.hashCode())) * 1000003;
                hashCode2 = (hashCode2 ^ (this.devices == null ? 0 : this.devices.hashCode())) * 1000003;
                this.hashCode = hashCode2 ^ (this.operatorConfig == null ? 0 : this.operatorConfig.hashCode());
                this.$hashCode$ = true;
            }
            return this.hashCode;
        }
    }

    /**
     * Value holder for one entry of getGroup's members list. Unlike Child, it also has userUuid.
     */
    public static final class Member {
        /**
         * Indexes 1 to 3 are strings in the order profileUuid, userUuid, profileType, and index 4
         * is the deviceUuids list. Constructor slots follow the same order.
         */
        static final rz[] FIELDS = {new rz(rz.d.STRING, "__typename", "__typename", null, false, Collections.emptyList()), new rz(rz.d.STRING, "profileUuid", "profileUuid", null, true, Collections.emptyList()), new rz(rz.d.STRING, "userUuid", "userUuid", null, true, Collections.emptyList()), new rz(rz.d.STRING, "profileType", "profileType", null, true, Collections.emptyList()), new rz(rz.d.LIST, "deviceUuids", "deviceUuids", null, true, Collections.emptyList())};
        private transient volatile boolean $hashCode$;
        private transient volatile String $toString$;
        final List<String> deviceUuids;
        private transient volatile int hashCode;
        final String profileType;
        final String profileUuid;
        final String typename;
        final String userUuid;

        public static final class MemberMapper implements sf {
            @Override
            public final Object IconCompatParcelizer(sd responseReader) {
                return read(responseReader);
            }

            public Member read(sd responseReader) {
                // The four strings are read by index, then deviceUuids through
                // MediaBrowserCompat$CustomActionResultReceiver with a new ReadValueAdapter for
                // its items.
                return new Member(responseReader.IconCompatParcelizer(Member.FIELDS[0]), responseReader.IconCompatParcelizer(Member.FIELDS[1]), responseReader.IconCompatParcelizer(Member.FIELDS[2]), responseReader.IconCompatParcelizer(Member.FIELDS[3]), responseReader.MediaBrowserCompat$CustomActionResultReceiver(Member.FIELDS[4], new ReadValueAdapter()));
            }
        }

        /**
         * The three middle parameters are all Strings, so swapping them would still compile; they
         * map to profileUuid, userUuid and profileType in that order.
         */
        public Member(String str, String str2, String str3, String str4, List<String> list) {
            if (str != null) {
                this.typename = str;
                this.profileUuid = str2;
                this.userUuid = str3;
                this.profileType = str4;
                this.deviceUuids = list;
                return;
            }
            throw new NullPointerException("__typename == null");
        }

        @Override
        public final String toString() {
            if (this.$toString$ == null) {
                StringBuilder builder = new StringBuilder();
                builder.append("Member{__typename=");
                builder.append(this.typename);
                builder.append(", profileUuid=");
                builder.append(this.profileUuid);
                builder.append(", userUuid=");
                builder.append(this.userUuid);
                builder.append(", profileType=");
                builder.append(this.profileType);
                builder.append(", deviceUuids=");
                builder.append(this.deviceUuids);
                builder.append("}");
                this.$toString$ = builder.toString();
            }
            return this.$toString$;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Member) {
                Member member = (Member) obj;
                return this.typename.equals(member.typename)
                        && (this.profileUuid == null ? member.profileUuid == null : this.profileUuid.equals(member.profileUuid))
                        && (this.userUuid == null ? member.userUuid == null : this.userUuid.equals(member.userUuid))
                        && (this.profileType == null ? member.profileType == null : this.profileType.equals(member.profileType))
                        && (this.deviceUuids == null ? member.deviceUuids == null : this.deviceUuids.equals(member.deviceUuids));
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.$hashCode$) {
                int hashCode2 = (this.typename.hashCode() ^ 1000003) * 1000003;
                hashCode2 = (hashCode2 ^ (this.profileUuid == null ? 0 : this.profileUuid.hashCode())) * 1000003;
                hashCode2 = (hashCode2 ^ (this.userUuid == null ? 0 : this.userUuid.hashCode())) * 1000003;
                hashCode2 = (hashCode2 ^ (this.profileType == null ? 0 : this.profileType.hashCode())) * 1000003;
                this.hashCode = hashCode2 ^ (this.deviceUuids == null ? 0 : this.deviceUuids.hashCode());
                this.$hashCode$ = true;
            }
            return this.hashCode;
        }
    }

    /**
     * Value holder for getGroup.myUuids: a type string plus one user id and one profile id, all
     * optional.
     */
    public static final class MyUuids {
        static final rz[] FIELDS = {new rz(rz.d.STRING, "__typename", "__typename", null, false, Collections.emptyList()), new rz(rz.d.STRING, "type", "type", null, true, Collections.emptyList()), new rz(rz.d.STRING, "userUuid", "userUuid", null, true, Collections.emptyList()), new rz(rz.d.STRING, "profileUuid", "profileUuid", null, true, Collections.emptyList())};
        private transient volatile boolean $hashCode$;
        private transient volatile String $toString$;
        private transient volatile int hashCode;
        final String profileUuid;
        final String type;
        final String typename;
        final String userUuid;

        public static final class MyUuidsMapper implements sf {
            @Override
            public final Object IconCompatParcelizer(sd responseReader) {
                return read(responseReader);
            }

            /**
             * Static, like the other leaf mappers with no nested mapper state. GetGroupMapper's
             * callback calls it directly, without creating a MyUuidsMapper.
             */
            public static MyUuids read(sd responseReader) {
                return new MyUuids(responseReader.IconCompatParcelizer(MyUuids.FIELDS[0]), responseReader.IconCompatParcelizer(MyUuids.FIELDS[1]), responseReader.IconCompatParcelizer(MyUuids.FIELDS[2]), responseReader.IconCompatParcelizer(MyUuids.FIELDS[3]));
            }
        }

        /**
         * Argument order is typename, type, userUuid, profileUuid. This differs from the field
         * declaration order, which has no effect on behavior.
         */
        public MyUuids(String str, String str2, String str3, String str4) {
            if (str != null) {
                this.typename = str;
                this.type = str2;
                this.userUuid = str3;
                this.profileUuid = str4;
                return;
            }
            throw new NullPointerException("__typename == null");
        }

        @Override
        public final String toString() {
            if (this.$toString$ == null) {
                StringBuilder builder = new StringBuilder();
                builder.append("MyUuids{__typename=");
                builder.append(this.typename);
                builder.append(", type=");
                builder.append(this.type);
                builder.append(", userUuid=");
                builder.append(this.userUuid);
                builder.append(", profileUuid=");
                builder.append(this.profileUuid);
                builder.append("}");
                this.$toString$ = builder.toString();
            }
            return this.$toString$;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof MyUuids) {
                MyUuids myUuids = (MyUuids) obj;
                return this.typename.equals(myUuids.typename)
                        && (this.type == null ? myUuids.type == null : this.type.equals(myUuids.type))
                        && (this.userUuid == null ? myUuids.userUuid == null : this.userUuid.equals(myUuids.userUuid))
                        && (this.profileUuid == null ? myUuids.profileUuid == null : this.profileUuid.equals(myUuids.profileUuid));
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.$hashCode$) {
                int hashCode2 = (this.typename.hashCode() ^ 1000003) * 1000003;
                hashCode2 = (hashCode2 ^ (this.type == null ? 0 : this.type.hashCode())) * 1000003;
                hashCode2 = (hashCode2 ^ (this.userUuid == null ? 0 : this.userUuid.hashCode())) * 1000003;
                this.hashCode = hashCode2 ^ (this.profileUuid == null ? 0 : this.profileUuid.hashCode());
                this.$hashCode$ = true;
            }
            return this.hashCode;
        }
    }

    /**
     * Value holder for getGroup.operatorConfig: three nested config objects followed by a
     * phonePrefix string and three optional flags.
     */
    public static final class OperatorConfig {
        /**
         * 0 is __typename, 1 to 3 are the objects familyRulesConfig, subuserConfig and
         * finderConfig, 4 is phonePrefix, and 5 to 7 are the Booleans smsInvite, emailInvite and
         * usingFsIdp. OperatorConfigMapper.read depends on exactly this order.
         */
        static final rz[] FIELDS = {new rz(rz.d.STRING, "__typename", "__typename", null, false, Collections.emptyList()), new rz(rz.d.OBJECT, "familyRulesConfig", "familyRulesConfig", null, true, Collections.emptyList()), new rz(rz.d.OBJECT, "subuserConfig", "subuserConfig", null, true, Collections.emptyList()), new rz(rz.d.OBJECT, "finderConfig", "finderConfig", null, true, Collections.emptyList()), new rz(rz.d.STRING, "phonePrefix", "phonePrefix", null, true, Collections.emptyList()), new rz(rz.d.BOOLEAN, "smsInvite", "smsInvite", null, true, Collections.emptyList()), new rz(rz.d.BOOLEAN, "emailInvite", "emailInvite", null, true, Collections.emptyList()), new rz(rz.d.BOOLEAN, "usingFsIdp", "usingFsIdp", null, true, Collections.emptyList())};
        private transient volatile boolean $hashCode$;
        private transient volatile String $toString$;
        final FamilyRulesConfig familyRulesConfig;
        final FinderConfig finderConfig;
        private transient volatile int hashCode;
        final Boolean smsInvite;
        final Boolean usingFsIdp;
        final String typename;
        final SubuserConfig subuserConfig;
        final String phonePrefix;
        final Boolean emailInvite;

        public static final class OperatorConfigMapper implements sf {
            /**
             * Only the two nested types with an instance read get a mapper field. SubuserConfig is
             * read through its static read.
             */
            final FamilyRulesConfig.FamilyRulesConfigMapper familyRulesConfigFieldMapper = new FamilyRulesConfig.FamilyRulesConfigMapper();
            final FinderConfig.FinderConfigMapper finderConfigFieldMapper = new FinderConfig.FinderConfigMapper();

            @Override
            public final Object IconCompatParcelizer(sd responseReader) {
                return read(responseReader);
            }

            public OperatorConfig read(sd responseReader) {
                // The three object fields each use a callback, then phonePrefix is read as a
                // string and the three flags with responseReader.read. Arguments line up
                // one-to-one with FIELDS indexes 0 to 7.
                return new OperatorConfig(responseReader.IconCompatParcelizer(OperatorConfig.FIELDS[0]), (FamilyRulesConfig) responseReader.IconCompatParcelizer(OperatorConfig.FIELDS[1], new sd.cOn() {
                    @Override
                    public final Object write(sd responseReader) {
                        return OperatorConfigMapper.this.familyRulesConfigFieldMapper.read(responseReader);
                    }
                }), (SubuserConfig) responseReader.IconCompatParcelizer(OperatorConfig.FIELDS[2], new sd.cOn() {
                    @Override
                    public final Object write(sd responseReader) {
                        return SubuserConfig.SubuserConfigMapper.read(responseReader);
                    }
                }), (FinderConfig) responseReader.IconCompatParcelizer(OperatorConfig.FIELDS[3], new sd.cOn() {
                    @Override
                    public final Object write(sd responseReader) {
                        return OperatorConfigMapper.this.finderConfigFieldMapper.read(responseReader);
                    }
                }), responseReader.IconCompatParcelizer(OperatorConfig.FIELDS[4]), responseReader.read(OperatorConfig.FIELDS[5]), responseReader.read(OperatorConfig.FIELDS[6]), responseReader.read(OperatorConfig.FIELDS[7]));
            }
        }

        /**
         * The parameter order is the FIELDS order, not the field declaration order. The three
         * trailing Booleans are assigned to smsInvite, emailInvite and usingFsIdp by position.
         */
        public OperatorConfig(String str, FamilyRulesConfig familyRulesConfig2, SubuserConfig subuserConfig2, FinderConfig finderConfig2, String str2, Boolean bool, Boolean bool2, Boolean bool3) {
            if (str != null) {
                this.typename = str;
                this.familyRulesConfig = familyRulesConfig2;
                this.subuserConfig = subuserConfig2;
                this.finderConfig = finderConfig2;
                this.phonePrefix = str2;
                this.smsInvite = bool;
                this.emailInvite = bool2;
                this.usingFsIdp = bool3;
                return;
            }
            throw new NullPointerException("__typename == null");
        }

        @Override
        public final String toString() {
            if (this.$toString$ == null) {
                StringBuilder builder = new StringBuilder();
                builder.append("OperatorConfig{__typename=");
                builder.append(this.typename);
                builder.append(", familyRulesConfig=");
                builder.append(this.familyRulesConfig);
                builder.append(", subuserConfig=");
                builder.append(this.subuserConfig);
                builder.append(", finderConfig=");
                builder.append(this.finderConfig);
                builder.append(", phonePrefix=");
                builder.append(this.phonePrefix);
                builder.append(", smsInvite=");
                builder.append(this.smsInvite);
                builder.append(", emailInvite=");
                builder.append(this.emailInvite);
                builder.append(", usingFsIdp=");
                builder.append(this.usingFsIdp);
                builder.append("}");
                this.$toString$ = builder.toString();
            }
            return this.$toString$;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof OperatorConfig) {
                OperatorConfig operatorConfig = (OperatorConfig) obj;
                return this.typename.equals(operatorConfig.typename)
                        && (this.familyRulesConfig == null ? operatorConfig.familyRulesConfig == null : this.familyRulesConfig.equals(operatorConfig.familyRulesConfig))
                        && (this.subuserConfig == null ? operatorConfig.subuserConfig == null : this.subuserConfig.equals(operatorConfig.subuserConfig))
                        && (this.finderConfig == null ? operatorConfig.finderConfig == null : this.finderConfig.equals(operatorConfig.finderConfig))
                        && (this.phonePrefix == null ? operatorConfig.phonePrefix == null : this.phonePrefix.equals(operatorConfig.phonePrefix))
                        && (this.smsInvite == null ? operatorConfig.smsInvite == null : this.smsInvite.equals(operatorConfig.smsInvite))
                        && (this.emailInvite == null ? operatorConfig.emailInvite == null : this.emailInvite.equals(operatorConfig.emailInvite))
                        && (this.usingFsIdp == null ? operatorConfig.usingFsIdp == null : this.usingFsIdp.equals(operatorConfig.usingFsIdp));
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.$hashCode$) {
                int hashCode2 = (this.typename.hashCode() ^ 1000003) * 1000003;
                hashCode2 = (hashCode2 ^ (this.familyRulesConfig == null ? 0 : this.familyRulesConfig.hashCode())) * 1000003;
                hashCode2 = (hashCode2 ^ (this.subuserConfig == null ? 0 : this.subuserConfig.hashCode())) * 1000003;
                hashCode2 = (hashCode2 ^ (this.finderConfig == null ? 0 : this.finderConfig.hashCode())) * 1000003;
                hashCode2 = (hashCode2 ^ (this.phonePrefix == null ? 0 : this.phonePrefix.hashCode())) * 1000003;
                hashCode2 = (hashCode2 ^ (this.smsInvite == null ? 0 : this.smsInvite.hashCode())) * 1000003;
                hashCode2 = (hashCode2 ^ (this.emailInvite == null ? 0 : this.emailInvite.hashCode())) * 1000003;
                this.hashCode = hashCode2 ^ (this.usingFsIdp == null ? 0 : this.usingFsIdp.hashCode());
                this.$hashCode$ = true;
            }
            return this.hashCode;
        }
    }

    /**
     * Value holder for one entry of FamilyRulesConfig.platforms, pairing a platform string with an
     * optional enabled flag.
     */
    public static final class Platform {
        static final rz[] FIELDS = {new rz(rz.d.STRING, "__typename", "__typename", null, false, Collections.emptyList()), new rz(rz.d.STRING, "platform", "platform", null, true, Collections.emptyList()), new rz(rz.d.BOOLEAN, "enabled", "enabled", null, true, Collections.emptyList())};
        private transient volatile boolean $hashCode$;
        private transient volatile String $toString$;
        final Boolean enabled;
        private transient volatile int hashCode;
        final String platform;
        final String typename;

        public static final class PlatformMapper implements sf {
            @Override
            public final Object IconCompatParcelizer(sd responseReader) {
                return read(responseReader);
            }

            public static Platform read(sd responseReader) {
                // The typename and platform come from the string reader and enabled from
                // responseReader.read. A missing enabled stays null, not false.
                return new Platform(responseReader.IconCompatParcelizer(Platform.FIELDS[0]), responseReader.IconCompatParcelizer(Platform.FIELDS[1]), responseReader.read(Platform.FIELDS[2]));
            }
        }

        public Platform(String str, String str2, Boolean bool) {
            if (str != null) {
                this.typename = str;
                this.platform = str2;
                this.enabled = bool;
                return;
            }
            throw new NullPointerException("__typename == null");
        }

        @Override
        public final String toString() {
            if (this.$toString$ == null) {
                StringBuilder builder = new StringBuilder();
                builder.append("Platform{__typename=");
                builder.append(this.typename);
                builder.append(", platform=");
                builder.append(this.platform);
                builder.append(", enabled=");
                builder.append(this.enabled);
                builder.append("}");
                this.$toString$ = builder.toString();
            }
            return this.$toString$;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Platform) {
                Platform platform2 = (Platform) obj;
                return this.typename.equals(platform2.typename)
                        && (this.platform == null ? platform2.platform == null : this.platform.equals(platform2.platform))
                        && (this.enabled == null ? platform2.enabled == null : this.enabled.equals(platform2.enabled));
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.$hashCode$) {
                int hashCode2 = (this.typename.hashCode() ^ 1000003) * 1000003;
                hashCode2 = (hashCode2 ^ (this.platform == null ? 0 : this.platform.hashCode())) * 1000003;
                this.hashCode = hashCode2 ^ (this.enabled == null ? 0 : this.enabled.hashCode());
                this.$hashCode$ = true;
            }
            return this.hashCode;
        }
    }

    /**
     * Value holder for subscription.security: trial and feature flags, three Integer counters, an
     * expiry value, status strings and two nested objects.
     */
    public static final class Security {
        /**
         * Index 6 is an rz.cOn built with ColumnType.DATETIME instead of a plain rz.
         * SecurityMapper.read casts this exact slot to rz.cOn, so replacing it with a plain rz
         * would throw ClassCastException at read time.
         */
        static final rz[] FIELDS = {new rz(rz.d.STRING, "__typename", "__typename", null, false, Collections.emptyList()), new rz(rz.d.BOOLEAN, "trial", "trial", null, true, Collections.emptyList()), new rz(rz.d.BOOLEAN, "vpnFeature", "vpnFeature", null, true, Collections.emptyList()), new rz(rz.d.INT, "licenseSize", "licenseSize", null, true, Collections.emptyList()), new rz(rz.d.INT, "remainingLicenseSize", "remainingLicenseSize", null, true, Collections.emptyList()), new rz(rz.d.INT, "daysLeft", "daysLeft", null, true, Collections.emptyList()), new rz.cOn("expiryDate", "expiryDate", null, true, ColumnType.DATETIME, Collections.emptyList()), new rz(rz.d.STRING, "status", "status", null, true, Collections.emptyList()), new rz(rz.d.STRING, "defaultAction", "defaultAction", null, true, Collections.emptyList()), new rz(rz.d.OBJECT, "actionUrls", "actionUrls", null, true, Collections.emptyList()), new rz(rz.d.OBJECT, "upsell", "upsell", null, true, Collections.emptyList())};
        private transient volatile boolean $hashCode$;
        private transient volatile String $toString$;
        final ActionUrls actionUrls;
        final Integer daysLeft;
        final String defaultAction;
        final String expiryDate;
        private transient volatile int hashCode;
        final Integer licenseSize;
        final String status;
        final Upsell upsell;
        final Boolean vpnFeature;
        final Boolean trial;
        final String typename;
        final Integer remainingLicenseSize;

        public static final class SecurityMapper implements sf {
            @Override
            public final Object IconCompatParcelizer(sd responseReader) {
                return read(responseReader);
            }

            public Security read(sd responseReader) {
                // Three reader calls are used by type: IconCompatParcelizer for strings, read for
                // the Booleans at 1 and 2, and write for the INT entries at 3 to 5. expiryDate is
                // read through read((rz.cOn) ...) and cast to String, so whatever that call
                // returns must be a String.
                return new Security(responseReader.IconCompatParcelizer(Security.FIELDS[0]), responseReader.read(Security.FIELDS[1]), responseReader.read(Security.FIELDS[2]), responseReader.write(Security.FIELDS[3]), responseReader.write(Security.FIELDS[4]), responseReader.write(Security.FIELDS[5]), (String) responseReader.read((rz.cOn) Security.FIELDS[6]), responseReader.IconCompatParcelizer(Security.FIELDS[7]), responseReader.IconCompatParcelizer(Security.FIELDS[8]), (ActionUrls) responseReader.IconCompatParcelizer(Security.FIELDS[9], new sd.cOn() {
                    @Override
                    public final Object write(sd responseReader) {
                        return ActionUrls.ActionUrlsMapper.read(responseReader);
                    }
                }), (Upsell) responseReader.IconCompatParcelizer(Security.FIELDS[10], new sd.cOn() {
                    @Override
                    public final Object write(sd responseReader) {
                        return Upsell.UpsellMapper.read(responseReader);
                    }
                }));
            }
        }

        /**
         * The eleven arguments follow FIELDS order. The three Integers map to licenseSize,
         * remainingLicenseSize and daysLeft, and the three trailing Strings map to expiryDate,
         * status and defaultAction.
         */
        public Security(String str, Boolean bool, Boolean bool2, Integer num, Integer num2, Integer num3, String str2, String str3, String str4, ActionUrls actionUrls2, Upsell upsell2) {
            if (str != null) {
                this.typename = str;
                this.trial = bool;
                this.vpnFeature = bool2;
                this.licenseSize = num;
                this.remainingLicenseSize = num2;
                this.daysLeft = num3;
                this.expiryDate = str2;
                this.status = str3;
                this.defaultAction = str4;
                this.actionUrls = actionUrls2;
                this.upsell = upsell2;
                return;
            }
            throw new NullPointerException("__typename == null");
        }

        @Override
        public final String toString() {
            if (this.$toString$ == null) {
                StringBuilder builder = new StringBuilder();
                builder.append("Security{__typename=");
                builder.append(this.typename);
                builder.append(", trial=");
                builder.append(this.trial);
                builder.append(", vpnFeature=");
                builder.append(this.vpnFeature);
                builder.append(", licenseSize=");
                builder.append(this.licenseSize);
                builder.append(", remainingLicenseSize=");
                builder.append(this.remainingLicenseSize);
                builder.append(", daysLeft=");
                builder.append(this.daysLeft);
                builder.append(", expiryDate=");
                builder.append(this.expiryDate);
                builder.append(", status=");
                builder.append(this.status);
                builder.append(", defaultAction=");
                builder.append(this.defaultAction);
                builder.append(", actionUrls=");
                builder.append(this.actionUrls);
                builder.append(", upsell=");
                builder.append(this.upsell);
                builder.append("}");
                this.$toString$ = builder.toString();
            }
            return this.$toString$;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Security) {
                Security security = (Security) obj;
                // Integer fields are compared with equals, not ==, so boxed values outside the
                // small cached range still match by value.
                return this.typename.equals(security.typename)
                        && (this.trial == null ? security.trial == null : this.trial.equals(security.trial))
                        && (this.vpnFeature == null ? security.vpnFeature == null : this.vpnFeature.equals(security.vpnFeature))
                        && (this.licenseSize == null ? security.licenseSize == null : this.licenseSize.equals(security.licenseSize))
                        && (this.remainingLicenseSize == null ? security.remainingLicenseSize == null : this.remainingLicenseSize.equals(security.remainingLicenseSize))
                        && (this.daysLeft == null ? security.daysLeft == null : this.daysLeft.equals(security.daysLeft))
                        && (this.expiryDate == null ? security.expiryDate == null : this.expiryDate.equals(security.expiryDate))
                        && (this.status == null ? security.status == null : this.status.equals(security.status))
                        && (this.defaultAction == null ? security.defaultAction == null : this.defaultAction.equals(security.defaultAction))
                        && (this.actionUrls == null ? security.actionUrls == null : this.actionUrls.equals(security.actionUrls))
                        && (this.upsell == null ? security.upsell == null : this.upsell.equals(security.upsell));
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.$hashCode$) {
                // An eleven-step chain. For example, if every optional field is null, each XOR
                // adds 0 and the result is the typename hash XOR 1000003, then multiplied by
                // 1000003 ten times with int wraparound.
                int hashCode2 = (this.typename.hashCode() ^ 1000003) * 1000003;
                hashCode2 = (hashCode2 ^ (this.trial == null ? 0 : this.trial.hashCode())) * 1000003;
                hashCode2 = (hashCode2 ^ (this.vpnFeature == null ? 0 : this.vpnFeature.hashCode())) * 1000003;
                hashCode2 = (hashCode2 ^ (this.licenseSize == null ? 0 : this.licenseSize.hashCode())) * 1000003;
                hashCode2 = (hashCode2 ^ (this.remainingLicenseSize == null ? 0 : this.remainingLicenseSize.hashCode())) * 1000003;
                hashCode2 = (hashCode2 ^ (this.daysLeft == null ? 0 : this.daysLeft.hashCode())) * 1000003;
                hashCode2 = (hashCode2 ^ (this.expiryDate == null ? 0 : this.expiryDate.hashCode())) * 1000003;
                hashCode2 = (hashCode2 ^ (this.status == null ? 0 : this.status.hashCode())) * 1000003;
                hashCode2 = (hashCode2 ^ (this.defaultAction == null ? 0 : this.defaultAction.hashCode())) * 1000003;
                hashCode2 = (hashCode2 ^ (this.actionUrls == null ? 0 : this.actionUrls.hashCode())) * 1000003;
                this.hashCode = hashCode2 ^ (this.upsell == null ? 0 : this.upsell.hashCode());
                this.$hashCode$ = true;
            }
            return this.hashCode;
        }
    }

    /**
     * Value holder for the security object nested in each Device, separate from the
     * subscription-level Security. It carries a license status, license ids and a shared flag.
     */
    public static final class SecurityLicense {
        static final rz[] FIELDS = {new rz(rz.d.STRING, "__typename", "__typename", null, false, Collections.emptyList()), new rz(rz.d.STRING, "status", "status", null, true, Collections.emptyList()), new rz(rz.d.STRING, "licenseUuid", "licenseUuid", null, true, Collections.emptyList()), new rz(rz.d.BOOLEAN, "licenseShared", "licenseShared", null, true, Collections.emptyList()), new rz(rz.d.STRING, "licenseOwnerUuid", "licenseOwnerUuid", null, true, Collections.emptyList())};
        private transient volatile int hashCode;
        private transient volatile String $toString$;
        private transient volatile boolean $hashCode$;
        final String typename;
        final String status;
        final String licenseUuid;
        final Boolean licenseShared;
        final String licenseOwnerUuid;

        public static final class SecurityLicenseMapper implements sf {
            @Override
            public final Object IconCompatParcelizer(sd responseReader) {
                return read(responseReader);
            }

            public static SecurityLicense read(sd responseReader) {
                // Four strings and one Boolean are read, with read used only for FIELDS[3],
                // licenseShared. The cached value fields are declared in a different order from
                // the other classes, which has no effect.
                return new SecurityLicense(responseReader.IconCompatParcelizer(SecurityLicense.FIELDS[0]), responseReader.IconCompatParcelizer(SecurityLicense.FIELDS[1]), responseReader.IconCompatParcelizer(SecurityLicense.FIELDS[2]), responseReader.read(SecurityLicense.FIELDS[3]), responseReader.IconCompatParcelizer(SecurityLicense.FIELDS[4]));
            }
        }

        public SecurityLicense(String str, String str2, String str3, Boolean bool, String str4) {
            if (str != null) {
                this.typename = str;
                this.status = str2;
                this.licenseUuid = str3;
                this.licenseShared = bool;
                this.licenseOwnerUuid = str4;
                return;
            }
            throw new NullPointerException("__typename == null");
        }

        @Override
        public final String toString() {
            if (this.$toString$ == null) {
                StringBuilder builder = new StringBuilder();
                builder.append("Security1{__typename=");
                builder.append(this.typename);
                builder.append(", status=");
                builder.append(this.status);
                builder.append(", licenseUuid=");
                builder.append(this.licenseUuid);
                builder.append(", licenseShared=");
                builder.append(this.licenseShared);
                builder.append(", licenseOwnerUuid=");
                builder.append(this.licenseOwnerUuid);
                builder.append("}");
                this.$toString$ = builder.toString();
            }
            return this.$toString$;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof SecurityLicense) {
                SecurityLicense securityLicense = (SecurityLicense) obj;
                return this.typename.equals(securityLicense.typename)
                        && (this.status == null ? securityLicense.status == null : this.status.equals(securityLicense.status))
                        && (this.licenseUuid == null ? securityLicense.licenseUuid == null : this.licenseUuid.equals(securityLicense.licenseUuid))
                        && (this.licenseShared == null ? securityLicense.licenseShared == null : this.licenseShared.equals(securityLicense.licenseShared))
                        && (this.licenseOwnerUuid == null ? securityLicense.licenseOwnerUuid == null : this.licenseOwnerUuid.equals(securityLicense.licenseOwnerUuid));
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.$hashCode$) {
                int hashCode2 = (this.typename.hashCode() ^ 1000003) * 1000003;
                hashCode2 = (hashCode2 ^ (this.status == null ? 0 : this.status.hashCode())) * 1000003;
                hashCode2 = (hashCode2 ^ (this.licenseUuid == null ? 0 : this.licenseUuid.hashCode())) * 1000003;
                hashCode2 = (hashCode2 ^ (this.licenseShared == null ? 0 : this.licenseShared.hashCode())) * 1000003;
                this.hashCode = hashCode2 ^ (this.licenseOwnerUuid == null ? 0 : this.licenseOwnerUuid.hashCode());
                this.$hashCode$ = true;
            }
            return this.hashCode;
        }
    }

    /**
     * Value holder for getGroup.subscription, a thin wrapper whose only optional content is the
     * Security object.
     */
    public static final class Subscription {
        static final rz[] FIELDS = {new rz(rz.d.STRING, "__typename", "__typename", null, false, Collections.emptyList()), new rz(rz.d.OBJECT, "security", "security", null, true, Collections.emptyList())};
        private transient volatile boolean $hashCode$;
        private transient volatile String $toString$;
        private transient volatile int hashCode;
        final Security security;
        final String typename;

        public static final class SubscriptionMapper implements sf {
            /**
             * Created once per SubscriptionMapper, so a single GetGroupMapper also keeps a single
             * SecurityMapper for its whole mapping run.
             */
            final Security.SecurityMapper securityFieldMapper = new Security.SecurityMapper();

            @Override
            public final Object IconCompatParcelizer(sd responseReader) {
                return read(responseReader);
            }

            public Subscription read(sd responseReader) {
                // Reads the typename, then the security object through a callback into
                // SecurityMapper.read. The cast to Security matches that method's return type.
                return new Subscription(responseReader.IconCompatParcelizer(Subscription.FIELDS[0]), (Security) responseReader.IconCompatParcelizer(Subscription.FIELDS[1], new sd.cOn() {
                    @Override
                    public final Object write(sd responseReader) {
                        return SubscriptionMapper.this.securityFieldMapper.read(responseReader);
                    }
                }));
            }
        }

        public Subscription(String str, Security security2) {
            if (str != null) {
                this.typename = str;
                this.security = security2;
                return;
            }
            throw new NullPointerException("__typename == null");
        }

        @Override
        public final String toString() {
            if (this.$toString$ == null) {
                StringBuilder builder = new StringBuilder();
                builder.append("Subscription{__typename=");
                builder.append(this.typename);
                builder.append(", security=");
                builder.append(this.security);
                builder.append("}");
                this.$toString$ = builder.toString();
            }
            return this.$toString$;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Subscription) {
                Subscription subscription = (Subscription) obj;
                return this.typename.equals(subscription.typename)
                        && (this.security == null ? subscription.security == null : this.security.equals(subscription.security));
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.$hashCode$) {
                // With one optional field, the chain is a single multiply followed by the closing
                // XOR; a null security contributes 0.
                int hashCode2 = (this.typename.hashCode() ^ 1000003) * 1000003;
                this.hashCode = hashCode2 ^ (this.security == null ? 0 : this.security.hashCode());
                this.$hashCode$ = true;
            }
            return this.hashCode;
        }
    }

    /**
     * Value holder for operatorConfig.subuserConfig: two optional URL strings and a
     * subuserSupported flag.
     */
    public static final class SubuserConfig {
        static final rz[] FIELDS = {new rz(rz.d.STRING, "__typename", "__typename", null, false, Collections.emptyList()), new rz(rz.d.STRING, "ssoAddPersonUrl", "ssoAddPersonUrl", null, true, Collections.emptyList()), new rz(rz.d.STRING, "ssoRemovePersonUrl", "ssoRemovePersonUrl", null, true, Collections.emptyList()), new rz(rz.d.BOOLEAN, "subuserSupported", "subuserSupported", null, true, Collections.emptyList())};
        private transient volatile boolean $hashCode$;
        private transient volatile String $toString$;
        private transient volatile int hashCode;
        final String ssoAddPersonUrl;
        final String ssoRemovePersonUrl;
        final Boolean subuserSupported;
        final String typename;

        public static final class SubuserConfigMapper implements sf {
            @Override
            public final Object IconCompatParcelizer(sd responseReader) {
                return read(responseReader);
            }

            public static SubuserConfig read(sd responseReader) {
                // The two URL strings are read by index after the typename, and the flag with
                // read. Because the mapper is static, OperatorConfigMapper needs no
                // SubuserConfigMapper instance.
                return new SubuserConfig(responseReader.IconCompatParcelizer(SubuserConfig.FIELDS[0]), responseReader.IconCompatParcelizer(SubuserConfig.FIELDS[1]), responseReader.IconCompatParcelizer(SubuserConfig.FIELDS[2]), responseReader.read(SubuserConfig.FIELDS[3]));
            }
        }

        public SubuserConfig(String str, String str2, String str3, Boolean bool) {
            if (str != null) {
                this.typename = str;
                this.ssoAddPersonUrl = str2;
                this.ssoRemovePersonUrl = str3;
                this.subuserSupported = bool;
                return;
            }
            throw new NullPointerException("__typename == null");
        }

        @Override
        public final String toString() {
            if (this.$toString$ == null) {
                StringBuilder builder = new StringBuilder();
                builder.append("SubuserConfig{__typename=");
                builder.append(this.typename);
                builder.append(", ssoAddPersonUrl=");
                builder.append(this.ssoAddPersonUrl);
                builder.append(", ssoRemovePersonUrl=");
                builder.append(this.ssoRemovePersonUrl);
                builder.append(", subuserSupported=");
                builder.append(this.subuserSupported);
                builder.append("}");
                this.$toString$ = builder.toString();
            }
            return this.$toString$;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof SubuserConfig) {
                SubuserConfig subuserConfig = (SubuserConfig) obj;
                return this.typename.equals(subuserConfig.typename)
                        && (this.ssoAddPersonUrl == null ? subuserConfig.ssoAddPersonUrl == null : this.ssoAddPersonUrl.equals(subuserConfig.ssoAddPersonUrl))
                        && (this.ssoRemovePersonUrl == null ? subuserConfig.ssoRemovePersonUrl == null : this.ssoRemovePersonUrl.equals(subuserConfig.ssoRemovePersonUrl))
                        && (this.subuserSupported == null ? subuserConfig.subuserSupported == null : this.subuserSupported.equals(subuserConfig.subuserSupported));
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.$hashCode$) {
                int hashCode2 = (this.typename.hashCode() ^ 1000003) * 1000003;
                hashCode2 = (hashCode2 ^ (this.ssoAddPersonUrl == null ? 0 : this.ssoAddPersonUrl.hashCode())) * 1000003;
                hashCode2 = (hashCode2 ^ (this.ssoRemovePersonUrl == null ? 0 : this.ssoRemovePersonUrl.hashCode())) * 1000003;
                this.hashCode = hashCode2 ^ (this.subuserSupported == null ? 0 : this.subuserSupported.hashCode());
                this.$hashCode$ = true;
            }
            return this.hashCode;
        }
    }

    /**
     * Value holder for security.upsell, with one optional vpn flag.
     */
    public static final class Upsell {
        static final rz[] FIELDS = {new rz(rz.d.STRING, "__typename", "__typename", null, false, Collections.emptyList()), new rz(rz.d.BOOLEAN, "vpn", "vpn", null, true, Collections.emptyList())};
        private transient volatile boolean $hashCode$;
        private transient volatile String $toString$;
        private transient volatile int hashCode;
        final String typename;
        final Boolean vpn;

        public static final class UpsellMapper implements sf {
            @Override
            public final Object IconCompatParcelizer(sd responseReader) {
                return read(responseReader);
            }

            public static Upsell read(sd responseReader) {
                // Reads the typename and the vpn Boolean; an absent vpn stays null.
                return new Upsell(responseReader.IconCompatParcelizer(Upsell.FIELDS[0]), responseReader.read(Upsell.FIELDS[1]));
            }
        }

        public Upsell(String str, Boolean bool) {
            if (str != null) {
                this.typename = str;
                this.vpn = bool;
                return;
            }
            throw new NullPointerException("__typename == null");
        }

        @Override
        public final String toString() {
            if (this.$toString$ == null) {
                StringBuilder builder = new StringBuilder();
                builder.append("Upsell{__typename=");
                builder.append(this.typename);
                builder.append(", vpn=");
                builder.append(this.vpn);
                builder.append("}");
                this.$toString$ = builder.toString();
            }
            return this.$toString$;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Upsell) {
                Upsell upsell = (Upsell) obj;
                return this.typename.equals(upsell.typename)
                        && (this.vpn == null ? upsell.vpn == null : this.vpn.equals(upsell.vpn));
            }
            return false;
        }

        @Override
        public final int hashCode() {
            if (!this.$hashCode$) {
                // For example, vpn = Boolean.TRUE adds 1231 and Boolean.FALSE adds 1237 in the
                // final XOR, so the two flag values hash differently.
                int hashCode2 = (this.typename.hashCode() ^ 1000003) * 1000003;
                this.hashCode = hashCode2 ^ (this.vpn == null ? 0 : this.vpn.hashCode());
                this.$hashCode$ = true;
            }
            return this.hashCode;
        }
    }

    /**
     * Returns the shared static OPERATION_NAME, so every call gives the same rx object.
     */
    @Override
    public final rx MediaBrowserCompat$CustomActionResultReceiver() {
        return OPERATION_NAME;
    }

    /**
     * Returns a fixed constant. It is not computed from QUERY_DOCUMENT at run time, so editing the
     * query text leaves this value unchanged.
     */
    @Override
    public final String RemoteActionCompatParcelizer() {
        return "bb2181b34acea05bebe9e699e3d14b426c1a0dcec75cda59f857ea24327bf57e";
    }

    /**
     * Returns the text after replaceAll("\\s *", " "), where each whitespace character plus the
     * spaces after it becomes one space. For example, "{\n    __typename" turns into "{
     * __typename".
     */
    @Override
    public final String IconCompatParcelizer() {
        return QUERY_DOCUMENT;
    }

    /**
     * Casts without checking. Passing any sb.IF that is not a Data throws ClassCastException here.
     */
    @Override
    public final Object read(sb.IF data) {
        return (Data) data;
    }

    /**
     * Builds a new DataMapper, and with it a new set of nested mappers, on every call instead of
     * sharing one.
     */
    @Override
    public final sf<Data> write() {
        return new Data.DataMapper();
    }

    /**
     * Returns the operationVariables reference chosen at construction, the same object on every
     * call.
     */
    @Override
    public final sb.aux read() {
        return this.operationVariables;
    }
}
