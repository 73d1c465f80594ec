// Part of the stand-in back-end server (see StubServer): my-service tab and the user centre.
package com.telveno.stubserver;

class UserRoutes {

    static void register(StubServer s) {
    }
}
