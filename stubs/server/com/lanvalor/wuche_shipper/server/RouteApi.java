package com.lanvalor.wuche_shipper.server;

/**
 * The stand-in server's endpoints of common routes.
 */
class RouteApi {
    static void register(StubServer server) {
    }
}
