package com.lanvalor.wuche_shipper.personal_center.carrier_group;

import java.util.List;

/**
 * Reply of VEHICLE_TEAM_URL: a page of carrier groups.
 */
public class CarrierGroupBean {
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
        private String code;
        private String name;
        private String driverNames;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getDriverNames() {
            return driverNames;
        }
    }
}
