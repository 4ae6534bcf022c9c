package com.lanvalor.wuche_shipper.my_supply.waybill.other_fee;

import java.io.Serializable;

/**
 * One extra fee of a waybill; extraPayType 0 is income, 1 expense.
 */
public class OtherBean implements Serializable {
    private String extraFeeName;
    private String extraFeeType;
    private String extraFeeAmount;
    private String extraFeeRemark;
    private int extraPayType;

    public String getExtraFeeName() {
        return extraFeeName;
    }

    public void setExtraFeeName(String extraFeeName) {
        this.extraFeeName = extraFeeName;
    }

    public String getExtraFeeType() {
        return extraFeeType;
    }

    public void setExtraFeeType(String extraFeeType) {
        this.extraFeeType = extraFeeType;
    }

    public String getExtraFeeAmount() {
        return extraFeeAmount;
    }

    public void setExtraFeeAmount(String extraFeeAmount) {
        this.extraFeeAmount = extraFeeAmount;
    }

    public String getExtraFeeRemark() {
        return extraFeeRemark;
    }

    public void setExtraFeeRemark(String extraFeeRemark) {
        this.extraFeeRemark = extraFeeRemark;
    }

    public int getExtraPayType() {
        return extraPayType;
    }

    public void setExtraPayType(int extraPayType) {
        this.extraPayType = extraPayType;
    }
}
