// Part of the stand-in back-end server (see StubServer): experts and questions.
package com.telveno.stubserver;

class ExpertRoutes {

    static void register(StubServer s) {
    }
}
