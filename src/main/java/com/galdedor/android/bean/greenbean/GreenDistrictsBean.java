package com.galdedor.android.bean.greenbean;

/**
 * A cached city (greenDAO entity, table GREEN_DISTRICTS_BEAN) with the name of its province.
 */
public class GreenDistrictsBean {
    private Long id;
    private String provinceName;
    private String name;
    private String citycode;

    /**
     * Parameters follow field declaration order; the DAO builds each row read through it.
     */
    public GreenDistrictsBean(Long id, String provinceName, String name, String citycode) {
        this.id = id;
        this.provinceName = provinceName;
        this.name = name;
        this.citycode = citycode;
    }

    public GreenDistrictsBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }
}
