/*
 * Supplies Gson with hand-written type adapters for a fixed set of model classes from the license,
 * settings, schema, registration, product and error payloads. Gson calls create once for each type
 * it needs an adapter for. When the Gson instance uses identity field naming, the raw type is
 * compared against each known class in turn, and the first exact match returns a new adapter. Each
 * adapter is built with the same Gson instance and the same two static tables. For any other type
 * or naming strategy the method returns null, so Gson moves on to its remaining factories.
 */
package app.core;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.FieldNamingPolicy;
import com.telteno.ucf.interfaces.avenue.ProvisionSublicense;
import com.telteno.ucf.interfaces.browser.SafeSearchSetting;
import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues;
import com.telteno.ucf.interfaces.cosmos.CosmosSchema;
import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON;
import com.telteno.ucf.interfaces.ents.EntsRegistrationJSON;
import com.telteno.ucf.services.avenue.AvenueManager;
import com.telteno.ucf.services.cosmos.CosmosManager;

/**
 * Adapter factory for customized creation of
 * service specific json type adapters.
 */
public final class TypeAdapterFactory2 implements TypeAdapterFactory {

    /**
     * Built once when the class is initialised. This same reference goes to every adapter the
     * factory creates, whichever Gson instance asked, so all adapters share one map.
     */
    private static final TokenCodeMap TOKEN_CODE_MAP = new TokenCodeMap();
    /**
     * Like the map above, this one instance is shared by every adapter the factory returns. No
     * branch ever creates a second table.
     */
    private static final StringTable STRING_TABLE = new StringTable();

    /**
     * Each cast is unchecked because the compiler cannot relate the concrete adapter to T. The
     * raw-type equality test just before each return is the only thing that makes the cast
     * correct.
     */
    @SuppressWarnings({"unchecked"})
    @Override
    public final <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> typeToken) {
        // The comparison uses reference equality with the enum constant. A Gson built with any
        // other FieldNamingPolicy, or with a custom FieldNamingStrategy, skips every branch and
        // gets null for all of these types. That Gson then falls back to whatever adapter its
        // other factories or reflection provide.
        if (gson.fieldNamingStrategy() == FieldNamingPolicy.IDENTITY) {
            // Matching uses == on the raw class, so only the exact class qualifies. Subclasses and
            // interfaces it implements fall through to null. For a parameterised token such as a
            // generic wrapper, getRawType drops the type arguments before the comparison.
            if (typeToken.getRawType() == CosmosMergedValues.Common.BrowsingProtection.class) {
                return (TypeAdapter<T>) new BrowsingProtectionTypeAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            // LicenseStatus is nested inside License.Service, which has its own branch further
            // down. A nested type gets its own adapter only through its own exact-match branch; an
            // outer class's adapter does not cover it.
            if (typeToken.getRawType() == DoormanServicesJSON.License.Service.LicenseStatus.class) {
                return (TypeAdapter<T>) new LicenseStatusTypeAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            // Quota and its nested QuotaDay are matched separately, as are Time and Curfew. A Gson
            // lookup for QuotaDay skips this branch and is caught only by the QuotaDay check lower
            // in the chain.
            if (typeToken.getRawType() == CosmosMergedValues.Common.Time.Quota.class) {
                return (TypeAdapter<T>) new QuotaAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            if (typeToken.getRawType() == DoormanServicesJSON.LicenseClientData.Features.Vpn.class) {
                return (TypeAdapter<T>) new VpnFeatureTypeAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            if (typeToken.getRawType() == DoormanServicesJSON.AllowedApis.Ucfvpn.class) {
                return (TypeAdapter<T>) new DoormanUcfvpnAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            // CurfewDay sits between Curfew and CurfewDay.Range, and each of the three is matched
            // separately. If one of those checks were removed, that class alone would lose its
            // custom adapter while the others kept theirs.
            if (typeToken.getRawType() == CosmosMergedValues.Common.Time.Curfew.CurfewDay.class) {
                return (TypeAdapter<T>) new CurfewDayAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            if (typeToken.getRawType() == CosmosMergedValues.Common.Applications.Control.class) {
                return (TypeAdapter<T>) new ControlTypeAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            // Several model classes share the simple name TrackingProtection, BrowsingProtection
            // or Enabled but live under different outer classes. Each check uses the fully
            // qualified nested class, so the two TrackingProtection types map to different
            // adapters.
            if (typeToken.getRawType() == CosmosSchema.Common.Properties.VpnProtection.VpnProperties.TrackingProtection.class) {
                return (TypeAdapter<T>) new TrackingProtectionAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            // The order of these checks does not affect the result. Exact equality means at most
            // one branch can match a given class, so a new branch may be added anywhere inside the
            // identity-policy block.
            if (typeToken.getRawType() == CosmosSchema.Common.Properties.VpnProtection.VpnProperties.class) {
                return (TypeAdapter<T>) new VpnPropertiesTypeAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            // Example: a token for CosmosMergedValues.Common.Time returns a TimeTypeAdapter here.
            // A token for a subclass of Time does not equal Time.class and, unless it has its own
            // branch, reaches the final null.
            if (typeToken.getRawType() == CosmosMergedValues.Common.Time.class) {
                return (TypeAdapter<T>) new TimeTypeAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            if (typeToken.getRawType() == DoormanServicesJSON.LicenseClientData.class) {
                return (TypeAdapter<T>) new LicenseClientDataTypeAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            if (typeToken.getRawType() == DoormanServicesJSON.License.class) {
                return (TypeAdapter<T>) new LicenseTypeAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            if (typeToken.getRawType() == CosmosSchema.Common.Properties.VpnProtection.VpnProperties.Enabled.class) {
                return (TypeAdapter<T>) new VpnPropertiesEnabledAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            // CosmosValues is nested in CosmosManager, a service class rather than one of the
            // interface model packages. It is still matched the same way as every other type.
            if (typeToken.getRawType() == CosmosManager.CosmosValues.class) {
                return (TypeAdapter<T>) new CosmosValuesAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            if (typeToken.getRawType() == CosmosMergedValues.Android.UISettings.Xiaomi.class) {
                return (TypeAdapter<T>) new XiaomiTypeAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            // SafeSearchSetting is a top-level class, so no outer class qualifies it. Like every
            // adapter here, it receives the Gson instance, so any adapter lookups it makes for its
            // field types come back through this same factory.
            if (typeToken.getRawType() == SafeSearchSetting.class) {
                return (TypeAdapter<T>) new SafeSearchSettingTypeAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            if (typeToken.getRawType() == EntsRegistrationJSON.Credentials.class) {
                return (TypeAdapter<T>) new CredentialsTypeAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            // ErrorDetail, ErrorEnvelope, ProductResponse, ProductJson and PurchaseResponse are
            // named without an import. They therefore resolve to classes in this package, as do
            // all the adapter classes constructed here.
            if (typeToken.getRawType() == ErrorDetail.class) {
                return (TypeAdapter<T>) new ErrorDetailAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            if (typeToken.getRawType() == CosmosSchema.Common.Properties.VpnProtection.VpnProperties.TrackingProtection.TrackingProtectionProperties.class) {
                return (TypeAdapter<T>) new TrackingProtectionPropertiesAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            if (typeToken.getRawType() == CosmosMergedValues.Android.ActivityMonitor.class) {
                return (TypeAdapter<T>) new ActivityMonitorTypeAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            // HttpsEnabled and the various Enabled types are leaf classes deep in the schema tree.
            // Each is listed on its own line, because an adapter for an enclosing properties class
            // does not extend to them.
            if (typeToken.getRawType() == CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties.HttpsEnabled.class) {
                return (TypeAdapter<T>) new HttpsEnabledTypeAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            if (typeToken.getRawType() == DoormanServicesJSON.AllowedApis.class) {
                return (TypeAdapter<T>) new AllowedApisTypeAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            if (typeToken.getRawType() == DoormanServicesJSON.AllowedApis.Api.class) {
                return (TypeAdapter<T>) new DoormanAllowedApiAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            if (typeToken.getRawType() == DoormanServicesJSON.AllowedApis.Push.class) {
                return (TypeAdapter<T>) new DoormanPushAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            if (typeToken.getRawType() == CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties.Enabled.class) {
                return (TypeAdapter<T>) new EnabledTypeAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            if (typeToken.getRawType() == DoormanServicesJSON.License.Service.Dis2License.class) {
                return (TypeAdapter<T>) new Dis2LicenseTypeAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            // Android is matched on its own, and its nested ActivityMonitor, Chrome, UISettings,
            // Xiaomi and SafeBrowsingSettings types each have separate branches elsewhere in the
            // chain.
            if (typeToken.getRawType() == CosmosMergedValues.Android.class) {
                return (TypeAdapter<T>) new AndroidTypeAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            // The top-level CosmosSchema and its nested Common, Properties and VpnProtection types
            // each map to a distinct adapter. The whole schema tree goes through custom adapters,
            // level by level, when Gson resolves field types.
            if (typeToken.getRawType() == CosmosSchema.class) {
                return (TypeAdapter<T>) new CosmosSchemaTypeAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            if (typeToken.getRawType() == CosmosMergedValues.Common.class) {
                return (TypeAdapter<T>) new CommonTypeAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            if (typeToken.getRawType() == CosmosMergedValues.Common.Vpn.class) {
                return (TypeAdapter<T>) new VpnAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            if (typeToken.getRawType() == DoormanServicesJSON.AllowedApis.Dis2.class) {
                return (TypeAdapter<T>) new DoormanDis2Adapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            if (typeToken.getRawType() == CosmosMergedValues.Common.ProfileManagement.class) {
                return (TypeAdapter<T>) new ProfileManagementAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            if (typeToken.getRawType() == CosmosMergedValues.Common.Time.Quota.QuotaDay.class) {
                return (TypeAdapter<T>) new QuotaDayAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            // ProvisionSublicenseContainer is matched separately from the ProvisionSublicense
            // interface type and from its own nested SublicenseError. A field declared as any one
            // of the three gets only that class's adapter.
            if (typeToken.getRawType() == AvenueManager.ProvisionSublicenseContainer.class) {
                return (TypeAdapter<T>) new ProvisionSublicenseAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            if (typeToken.getRawType() == CosmosMergedValues.Common.Time.Curfew.CurfewDay.Range.class) {
                return (TypeAdapter<T>) new CurfewRangeAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            if (typeToken.getRawType() == CosmosMergedValues.Common.TrackingProtection.class) {
                return (TypeAdapter<T>) new TrackingProtectionTypeAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            if (typeToken.getRawType() == EntsRegistrationJSON.class) {
                return (TypeAdapter<T>) new EntsRegistrationJsonAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            if (typeToken.getRawType() == DoormanServicesJSON.LicenseClientData.Features.class) {
                return (TypeAdapter<T>) new FeaturesTypeAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            if (typeToken.getRawType() == DoormanServicesJSON.class) {
                return (TypeAdapter<T>) new DoormanServicesTypeAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            if (typeToken.getRawType() == CosmosMergedValues.Common.Applications.class) {
                return (TypeAdapter<T>) new ApplicationsAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            if (typeToken.getRawType() == CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.class) {
                return (TypeAdapter<T>) new BrowsingProtectionAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            if (typeToken.getRawType() == AvenueManager.ProvisionSublicenseContainer.SublicenseError.class) {
                return (TypeAdapter<T>) new SublicenseErrorAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            // The declared type matters here, because Gson looks up adapters by declared or
            // requested type. A value requested as ProvisionSublicense uses this adapter even if
            // the runtime object is some implementing class.
            if (typeToken.getRawType() == ProvisionSublicense.class) {
                return (TypeAdapter<T>) new ProvisionSublicenseTypeAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            if (typeToken.getRawType() == ProductResponse.class) {
                return (TypeAdapter<T>) new ProductResponseAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            // CosmosMergedValues is the top-level merged-settings class. Its nested Common and
            // Android types, and the types below them, are all listed individually in this chain.
            if (typeToken.getRawType() == CosmosMergedValues.class) {
                return (TypeAdapter<T>) new CosmosMergedValuesTypeAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            if (typeToken.getRawType() == DoormanServicesJSON.License.Service.class) {
                return (TypeAdapter<T>) new LicenseServiceTypeAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            if (typeToken.getRawType() == ErrorEnvelope.class) {
                return (TypeAdapter<T>) new ErrorEnvelopeAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            if (typeToken.getRawType() == CosmosMergedValues.Common.Time.Curfew.class) {
                return (TypeAdapter<T>) new CurfewAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            if (typeToken.getRawType() == CosmosSchema.Common.Properties.VpnProtection.VpnProperties.TrackingProtection.TrackingProtectionProperties.Enabled.class) {
                return (TypeAdapter<T>) new TrackingProtectionEnabledAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            // ProductJson and ProductResponse are separate classes with separate adapters.
            // Changing one adapter's format leaves the other unaffected.
            if (typeToken.getRawType() == ProductJson.class) {
                return (TypeAdapter<T>) new ProductJsonAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            if (typeToken.getRawType() == CosmosSchema.Common.class) {
                return (TypeAdapter<T>) new CosmosCommonAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            if (typeToken.getRawType() == CosmosMergedValues.Common.VpnProtection.class) {
                return (TypeAdapter<T>) new VpnProtectionAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            if (typeToken.getRawType() == DoormanServicesJSON.AllowedApis.Cosmos.class) {
                return (TypeAdapter<T>) new CosmosTypeAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            if (typeToken.getRawType() == CosmosMergedValues.Common.Content.class) {
                return (TypeAdapter<T>) new ContentTypeAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            if (typeToken.getRawType() == CosmosMergedValues.Android.UISettings.class) {
                return (TypeAdapter<T>) new UISettingsTypeAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            if (typeToken.getRawType() == CosmosMergedValues.Common.Applications.Control.ControlApp.class) {
                return (TypeAdapter<T>) new ControlAppTypeAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            // Timestamp is nested in Common.Vpn, which has its own VpnAdapter above, and it is
            // matched only here.
            if (typeToken.getRawType() == CosmosMergedValues.Common.Vpn.Timestamp.class) {
                return (TypeAdapter<T>) new TimestampTypeAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            if (typeToken.getRawType() == CosmosSchema.Common.Properties.class) {
                return (TypeAdapter<T>) new PropertiesTypeAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            if (typeToken.getRawType() == CosmosSchema.Common.Properties.VpnProtection.VpnProperties.BrowsingProtection.BrowsingProtectionProperties.class) {
                return (TypeAdapter<T>) new BrowsingProtectionPropertiesTypeAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            if (typeToken.getRawType() == PurchaseResponse.class) {
                return (TypeAdapter<T>) new PurchaseAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            if (typeToken.getRawType() == CosmosMergedValues.Android.SafeBrowsingSettings.class) {
                return (TypeAdapter<T>) new SafeBrowsingSettingsTypeAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            if (typeToken.getRawType() == CosmosMergedValues.Android.ActivityMonitor.Chrome.class) {
                return (TypeAdapter<T>) new ChromeTypeAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            if (typeToken.getRawType() == CosmosSchema.Common.Properties.VpnProtection.class) {
                return (TypeAdapter<T>) new CosmosVpnProtectionAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
            if (typeToken.getRawType() == DoormanServicesJSON.AllowedApis.Fate.class) {
                // This is the last exact-match test. A class added to the model packages gets no
                // custom adapter until a branch like these is added inside the identity-policy
                // block.
                return (TypeAdapter<T>) new DoormanFateAdapter(gson, TOKEN_CODE_MAP, STRING_TABLE);
            }
        }
        // Per the Gson factory contract, null means this factory does not handle the type. Gson
        // then asks the next registered factory, which also covers every type when the naming
        // strategy is not IDENTITY.
        return null;
    }
}
