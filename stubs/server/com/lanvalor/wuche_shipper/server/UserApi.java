package com.lanvalor.wuche_shipper.server;

/**
 * The stand-in server's endpoints of the user area: user info, avatar, password, phone, account cancellation, feedback.
 */
class UserApi {
    static void register(StubServer server) {
    }
}
