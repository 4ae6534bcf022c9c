package com.lanvalor.wuche_shipper.server;

/**
 * The stand-in server's endpoints of common routes, goods sources and carrier groups.
 */
class RouteApi {
    static void register(StubServer server) {
    }
}
