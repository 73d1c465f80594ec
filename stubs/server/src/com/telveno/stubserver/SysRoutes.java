// Part of the stand-in back-end server (see StubServer): version check and the start-up ad.
package com.telveno.stubserver;

import com.alibaba.fastjson.JSONObject;

class SysRoutes {

    static void register(StubServer s) {
        // the newest of the stored releases of the asked platform
        s.route("sys/ovslatestversion", p -> {
            JSONObject newest = null;
            for (Object o : s.list("versions")) {
                JSONObject v = (JSONObject) o;
                if (v.getString("platform").equals(p.getOrDefault("version", "Android"))
                        && (newest == null || v.getIntValue("version_num") > newest.getIntValue("version_num"))) {
                    newest = v;
                }
            }
            return newest == null ? StubServer.fail("没有版本信息") : StubServer.ok(newest);
        });
        // the ad that is on now, if any
        s.route("index/ad_screen", p -> {
            JSONObject ad = s.find("ads", "on", "true");
            return StubServer.ok(ad);
        });
    }
}
