// Part of the stand-in back-end server (see StubServer): main screen, home tab, class tab, filter drawer.
package com.telveno.stubserver;

class HomeRoutes {

    static void register(StubServer s) {
    }
}
