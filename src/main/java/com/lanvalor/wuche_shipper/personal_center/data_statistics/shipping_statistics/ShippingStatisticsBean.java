/*
 * Maps a waybill list reply: the records of the current page plus a sumObject carrying the fee
 * total. Every record holds its code, goods name, fee and creation time as strings.
 */
package com.lanvalor.wuche_shipper.personal_center.data_statistics.shipping_statistics;

import java.util.List;

/**
 * Reply of WAYBILL_LIST_URL: a page of waybills and the fee total of all matching ones.
 */
public class ShippingStatisticsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;
        /**
         * Take the total from here rather than adding up records, because records holds only one
         * page.
         */
        private SumObjectBean sumObject;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public SumObjectBean getSumObject() {
            return sumObject;
        }
    }

    public static class SumObjectBean {
        private String shipperDeliveryFee;

        public String getShipperDeliveryFee() {
            return shipperDeliveryFee;
        }
    }

    public static class RecordsBean {
        private String code;
        private String goodsName;
        private String shipperDeliveryFee;
        private String gmtCreate;

        public String getCode() {
            return code;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getShipperDeliveryFee() {
            return shipperDeliveryFee;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }
    }
}
