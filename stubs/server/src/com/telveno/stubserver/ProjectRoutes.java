// Part of the stand-in back-end server (see StubServer): service projects, immigration services, countries, appointments.
package com.telveno.stubserver;

class ProjectRoutes {

    static void register(StubServer s) {
    }
}
