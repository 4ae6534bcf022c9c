package com.lanvalor.wuche_shipper.common;

import java.util.List;

/**
 * A server reply that holds one page of rows: {"data":{"records":[...]}}.
 */
public class PageBean<T> {
    private DataBean<T> data;

    public DataBean<T> getData() {
        return data;
    }

    public static class DataBean<T> {
        /**
         * Null, not empty, when the reply has no "records" key.
         */
        private List<T> records;

        public List<T> getRecords() {
            return records;
        }
    }
}
