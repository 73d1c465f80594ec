// Part of the stand-in back-end server (see StubServer): information channels, articles, search, sharing.
package com.telveno.stubserver;

class InfoRoutes {

    static void register(StubServer s) {
    }
}
