/*
 * Models a two-level area list: each province holds a name and a list of cities, and each city
 * holds a name and a code.
 */
package com.galdedor.android.bean;

import java.util.List;

/**
 * One province of comm/area/get with its cities.
 */
public class AddressBean {
    private String name;
    /**
     * A reply without this key leaves it null rather than an empty list.
     */
    private List<DistrictsBean> districts;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<DistrictsBean> getDistricts() {
        return districts;
    }

    public void setDistricts(List<DistrictsBean> districts) {
        this.districts = districts;
    }

    /**
     * One city of a province.
     */
    public static class DistrictsBean {
        private String name;
        /**
         * Kept as text, so the code stays exactly as sent.
         */
        private String code;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
