package com.lanvalor.wuche_shipper.server;

/**
 * The stand-in server's endpoints of goods sources and carrier groups.
 */
class TeamApi {
    static void register(StubServer server) {
    }
}
