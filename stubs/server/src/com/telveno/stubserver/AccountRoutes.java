// Part of the stand-in back-end server (see StubServer): accounts: check codes, login, register, passwords, bind, log out.
package com.telveno.stubserver;

class AccountRoutes {

    static void register(StubServer s) {
    }
}
