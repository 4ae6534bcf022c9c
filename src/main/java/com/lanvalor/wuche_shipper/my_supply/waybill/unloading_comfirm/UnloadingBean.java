package com.lanvalor.wuche_shipper.my_supply.waybill.unloading_comfirm;

/**
 * Reply of UNLOADING_CONFIRM_URL for one waybill: what the unloading confirmation shows.
 */
public class UnloadingBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String driverName;
        private String driverPhone;
        private String carGrad;
        private String unloadWeight;
        private String lastUnloadingTime;
        private String quantity;
        private String cargoUnit;

        public String getDriverName() {
            return driverName;
        }

        public String getDriverPhone() {
            return driverPhone;
        }

        public String getCarGrad() {
            return carGrad;
        }

        public String getUnloadWeight() {
            return unloadWeight;
        }

        public String getLastUnloadingTime() {
            return lastUnloadingTime;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getCargoUnit() {
            return cargoUnit;
        }
    }
}
