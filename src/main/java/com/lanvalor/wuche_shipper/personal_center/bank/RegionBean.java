package com.lanvalor.wuche_shipper.personal_center.bank;

import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Arrays;
import java.util.List;

/**
 * A province, city or county of the region data in assets/regions.json, with the regions under it.
 * Cities also carry their centre, for the map picker.
 */
public class RegionBean {
    private String name;
    private String code;
    /**
     * lat and lng stay 0 for regions that have no centre in the file.
     */
    private double lat;
    private double lng;
    private List<RegionBean> children;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public List<RegionBean> getChildren() {
        return children;
    }

    /** The provinces. */
    public static List<RegionBean> load(Context context) {
        // try-with-resources closes the reader even when parsing throws.
        try (Reader reader = new InputStreamReader(context.getAssets().open("regions.json"), "UTF-8")) {
            // The list is fixed-size, so adding to it or removing from it throws.
            return Arrays.asList(new Gson().fromJson(reader, RegionBean[].class));
        } catch (IOException e) {
            // A missing or unreadable asset throws IllegalStateException, so callers never get an
            // empty list back.
            throw new IllegalStateException(e);
        }
    }
}
