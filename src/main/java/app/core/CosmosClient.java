package app.core;

import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues;
import com.telteno.ucf.interfaces.cosmos.CosmosSchema;

import java.util.Date;

import io.reactivex.Observer;

public interface CosmosClient extends SettingsCallback {
    void retrieveSettings(boolean forced);

    void writeSettings(String settingValues, String eventName);

    void setTenantId(String newTenantId);

    void subscribeValues(Observer<AsyncResult<CosmosMergedValues>> observer);

    void reset();

    Date getLastSettingsCheckDate();

    void migrateLegacySettings(UpgradeInfo upgradeInfo);

    @Override
    default void onUpgradeInfo(VpnStateListener upgradeInfo) {
        migrateLegacySettings((UpgradeInfo) upgradeInfo);
    }

    default Date getLastSync() {
        return getLastSettingsCheckDate();
    }

    default void setAutoSync(boolean autoSync) {
        retrieveSettings(autoSync);
    }

    default void setSchemaId(String schemaId) {
        setTenantId(schemaId);
    }

    default void subscribeMergedValues(Observer<AsyncResult<CosmosMergedValues>> emitter) {
        subscribeValues(emitter);
    }

    void subscribeSchema(Observer<AsyncResult<CosmosSchema>> emitter);

    default void sync() {
        retrieveSettings(false);
    }

    default void update(String key, String value) {
        writeSettings(value, key);
    }

    /** subscribeMergedValues under the names the app-control and browsing-protection engines use. */
    default void setCallback(Observer<AsyncResult<CosmosMergedValues>> observer) {
        subscribeMergedValues(observer);
    }

    default void observe(Observer<AsyncResult<CosmosMergedValues>> observer) {
        subscribeMergedValues(observer);
    }

    /** subscribeSchema under the name the VPN protection subscriber uses. */
    default void subscribe(Observer<AsyncResult<CosmosSchema>> observer) {
        subscribeSchema(observer);
    }

    /** update with the value first, as VpnTimestampUploadUseCase writes its payload. */
    default void write(String value, String key) {
        update(key, value);
    }
}
