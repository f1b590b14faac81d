package com.mobfox.sdk.networking;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the MobFox ad SDK (an ad service, not rebuilt here): extra parameters of a request,
 * written as its query string.
 */
public final class MobfoxRequestParams {

    private final Map<String, String> params = new LinkedHashMap<>();

    public void setParam(String name, String value) {
        this.params.put(name, value);
    }

    /**
     * The stand-in's own: the query string of a request for this inventory hash.
     */
    public String toQuery(String inventoryHash) {
        StringBuilder query = new StringBuilder("s=" + inventoryHash);
        for (Map.Entry<String, String> param : this.params.entrySet()) {
            query.append('&').append(param.getKey()).append('=').append(param.getValue());
        }
        return query.toString();
    }
}
