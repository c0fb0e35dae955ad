package com.galdedor.android.bean.greenbean;

/**
 * A cached province (greenDAO entity, table GREEN_ADDRESS_BEAN). isChecked marks the province
 * picked on the address screen.
 */
public class GreenAddressBean {
    private Long id;
    private String name;
    private boolean isChecked;

    /**
     * Parameters follow field declaration order; the DAO builds each row read through it.
     */
    public GreenAddressBean(Long id, String name, boolean isChecked) {
        this.id = id;
        this.name = name;
        this.isChecked = isChecked;
    }

    public GreenAddressBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
