/*
 * Dictionary reply, where data is a list of groups and each group holds a dictList of entries that
 * each have a name and a code.
 */
package com.lanvalor.wuche_shipper.home.send_goods;

import java.util.List;

/**
 * Reply of DICT_URL: one group of entries per requested dictionary type.
 */
public class DictBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<DictListBean> dictList;

        public List<DictListBean> getDictList() {
            return dictList;
        }
    }

    public static class DictListBean {
        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}
