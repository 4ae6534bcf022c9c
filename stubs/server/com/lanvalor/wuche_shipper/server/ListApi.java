package com.lanvalor.wuche_shipper.server;

/**
 * The stand-in server's endpoints of messages, comments, company members, waybill statistics and invoice requests.
 */
class ListApi {
    static void register(StubServer server) {
    }
}
