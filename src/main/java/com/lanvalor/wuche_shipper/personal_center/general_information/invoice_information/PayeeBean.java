/*
 * A paged reply typed through PageBean whose records are company members. Each member has a code,
 * a name, a phone and an int staff type.
 */
package com.lanvalor.wuche_shipper.personal_center.general_information.invoice_information;

import com.lanvalor.wuche_shipper.common.PageBean;

import java.io.Serializable;

/**
 * Reply of PAYEE_URL: a page of company members; staffType 2 shipper ... 6 paying agency.
 */
public class PayeeBean extends PageBean<PayeeBean.RecordsBean> {
    /**
     * Serializable, so a record can be put into an Intent or Bundle as an extra.
     */
    public static class RecordsBean implements Serializable {
        private String code;
        private String userName;
        private String phone;
        /**
         * An absent staffType keeps the int default of 0, which lies outside the range listed
         * above.
         */
        private int staffType;

        public String getCode() {
            return code;
        }

        public String getUserName() {
            return userName;
        }

        public String getPhone() {
            return phone;
        }

        public int getStaffType() {
            return staffType;
        }
    }
}
