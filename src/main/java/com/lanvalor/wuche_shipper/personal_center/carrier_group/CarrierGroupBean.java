/*
 * A paged reply typed through PageBean, whose records are carrier groups. Each record has a code,
 * a name and the drivers' names already joined into one string.
 */
package com.lanvalor.wuche_shipper.personal_center.carrier_group;

import com.lanvalor.wuche_shipper.common.PageBean;

/**
 * Reply of VEHICLE_TEAM_URL: a page of carrier groups.
 */
public class CarrierGroupBean extends PageBean<CarrierGroupBean.RecordsBean> {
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
