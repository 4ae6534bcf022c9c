package com.lanvalor.wuche_shipper.home.send_goods.goods;

import com.lanvalor.wuche_shipper.common.PageBean;

/**
 * A page of goods names.
 */
public class GoodsNameBean extends PageBean<GoodsNameBean.RecordsBean> {
    public static class RecordsBean {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
