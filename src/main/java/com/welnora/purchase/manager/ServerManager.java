/*
 * Resolves the API base address through a single instance that a holder class creates on first
 * use.
 */
package com.welnora.purchase.manager;

import com.welnora.purchase.utils.SharedPreferencesUtils;
import com.welnora.purchase.utils.StringUtils;

public class ServerManager {
    public static final String BASE_URL = "https://purchase-api.example";
    public static final String TEST_BASE_URL = "http://purchase-api-test.example";

    private ServerManager() {
    }

    /**
     * Returns the address stored by SharedPreferencesUtils, or BASE_URL when StringUtils reports
     * the stored value empty.
     */
    public String getCurrentVersionBaseUrl() {
        String serverAddress = SharedPreferencesUtils.getBaseUrl();
        if (StringUtils.isEmpty(serverAddress)) {
            return BASE_URL;
        }
        return serverAddress;
    }

    public static ServerManager getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static ServerManager instance = new ServerManager();
    }
}
