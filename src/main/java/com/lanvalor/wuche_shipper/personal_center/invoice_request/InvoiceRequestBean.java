/*
 * A paged reply typed through PageBean whose records are waybills to invoice. Each record has
 * string fields plus a check flag that the app changes itself.
 */
package com.lanvalor.wuche_shipper.personal_center.invoice_request;

import com.lanvalor.wuche_shipper.common.PageBean;

/**
 * Reply of INVOICE_REQUEST_URL: a page of waybills to invoice. check ("1"/"0") is the local tick.
 */
public class InvoiceRequestBean extends PageBean<InvoiceRequestBean.RecordsBean> {
    public static class RecordsBean {
        private String code;
        private String goodsName;
        private String shipperDeliveryFee;
        private String gmtCreate;
        private String check;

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

        public String getCheck() {
            return check;
        }

        /**
         * This setter changes the record in place and triggers no redraw, so the adapter must be
         * notified before the list shows the new tick.
         */
        public void setCheck(String check) {
            this.check = check;
        }
    }
}
