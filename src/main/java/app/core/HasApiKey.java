/*
 * Lets an object expose the ApiKey for its Api options type.
 */
package app.core;

import com.google.android.gms.common.api.Api;

public interface HasApiKey<O extends Api.ApiOptions> {
    ApiKey<O> getApiKey();
}
