package com.lanvalor.wuche_shipper.server;

/**
 * The stand-in server's endpoints of the login area: branches, phone checks, SMS codes, login, the forgotten-password reset and its uploads.
 */
class LoginApi {
    static void register(StubServer server) {
    }
}
