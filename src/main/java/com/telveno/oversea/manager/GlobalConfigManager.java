/*
 * Loads key-value settings once from the app's assets and answers server-address lookups from
 * them. initialize must run before getInstance, which returns null until then, and each call to
 * initialize replaces the instance. If the file cannot be read, the error is logged and the
 * settings stay empty, so getServerHost returns null and getHost returns its argument unchanged.
 */
package com.telveno.oversea.manager;

import android.content.Context;
import android.net.Uri;

import com.telveno.oversea.utils.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 全局配置：从 assets/config.properties 读取服务器地址。
 * server_host 是默认服务器；以主机名为键的行把代码里写定的主机指向另一个地址。
 */
public class GlobalConfigManager {
    private static final String CONFIG_FILE = "config.properties";
    private static GlobalConfigManager sInstance;
    private final Properties mConfig = new Properties();

    private GlobalConfigManager(Context context) {
        try (InputStream in = context.getAssets().open(CONFIG_FILE)) {
            mConfig.load(in);
        } catch (IOException e) {
            LogUtils.e("GlobalConfigManager", "cannot read " + CONFIG_FILE + ": " + e.getMessage());
        }
    }

    public static void initialize(Context context) {
        sInstance = new GlobalConfigManager(context.getApplicationContext());
    }

    public static GlobalConfigManager getInstance() {
        return sInstance;
    }

    public String getServerHost() {
        return mConfig.getProperty("server_host");
    }

    /**
     * 配置中有该主机时返回配置的地址，否则原样返回
     */
    public String getHost(String host) {
        // Only the host part of the URL is the key, and a configured value replaces the whole
        // argument, not just its host; a bare name with no scheme parses with a null host and is
        // returned as given.
        String name = Uri.parse(host).getHost();
        return name == null ? host : mConfig.getProperty(name, host);
    }
}
