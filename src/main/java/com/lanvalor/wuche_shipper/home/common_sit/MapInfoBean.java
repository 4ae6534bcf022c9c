/*
 * A picked map point with its nearest city's name and code and the typed address, passed as the
 * Serializable "bean" extra both into and out of ChooseAddressActivity.
 */
package com.lanvalor.wuche_shipper.home.common_sit;

import java.io.Serializable;

/**
 * A point picked on the map, with its city and address.
 */
public class MapInfoBean implements Serializable {
    /**
     * Defaults to 0, which ChooseAddressActivity reads as no point picked; longitude works the
     * same way.
     */
    private double latitude;
    private double longitude;
    private String cityName;
    private String cityCode;
    private String site;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }
}
