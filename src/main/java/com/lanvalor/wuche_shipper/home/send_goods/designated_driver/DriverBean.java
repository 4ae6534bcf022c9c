package com.lanvalor.wuche_shipper.home.send_goods.designated_driver;

import com.lanvalor.wuche_shipper.common.PageBean;

/**
 * Reply of CARRIER_GROUP_DRIVER_URL: a page of drivers. select ("1"/"0") is set by AddDriverAdapter.
 */
public class DriverBean extends PageBean<DriverBean.RecordsBean> {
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
