package com.lanvalor.wuche_shipper.home.send_goods.designated_driver;

import java.util.List;

/**
 * Reply of CARRIER_GROUP_DRIVER_URL: a page of drivers. select ("1"/"0") is set by AddDriverAdapter.
 */
public class DriverBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }
    }

    public static class RecordsBean {
        private String partyCode;
        private String name;
        private String phone;
        private String select;

        public String getPartyCode() {
            return partyCode;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getSelect() {
            return select;
        }

        public void setSelect(String select) {
            this.select = select;
        }
    }
}
