package app.core;

import com.telteno.ucf.interfaces.cosmos.CosmosMergedValues;
import com.telteno.ucf.interfaces.cosmos.CosmosSchema;

import java.util.Date;

import io.reactivex.Observer;

public interface CosmosClient extends SettingsCallback {
    Date getLastSync();

    void setAutoSync(boolean autoSync);

    void setSchemaId(String schemaId);

    void subscribeMergedValues(Observer<AsyncResult<CosmosMergedValues>> emitter);

    void subscribeSchema(Observer<AsyncResult<CosmosSchema>> emitter);

    void sync();

    void update(String key, String value);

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
