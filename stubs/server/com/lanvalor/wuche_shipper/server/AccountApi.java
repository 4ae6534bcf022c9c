package com.lanvalor.wuche_shipper.server;

/**
 * The stand-in server's endpoints of balances, certification, OCR, dictionaries and the unloading confirmation.
 */
class AccountApi {
    static void register(StubServer server) {
    }
}
