package com.sybase.aseplugin.so;

/**
 * Holds one configurable password option; minimum, maximum and value are kept as the strings the
 * server returned.
 */
public class PasswordConfigSO {
    private String _name;

    private String _value = "0";

    private String _min;

    private String _max;

    private String _message;

    private boolean _isSelected;

    public PasswordConfigSO(String name, String min, String max,
            String message, boolean isSelected, String value) {
        _name = name;
        _min = min;
        _max = max;
        _message = message;
        _isSelected = isSelected;
        // Replaces the "0" default; getConfigData passes "0" for options that are not selected.
        _value = value;
    }

    /**
     * Returns the name of the password config.
     */
    public String getName() {
        return _name;
    }

    /**
     * Returns the value of the value password config.
     */
    public String getValue() {
        return _value;
    }

    /**
     * Set the value of the password config.
     */
    public void setValue(String val) {
        _value = val;
    }

    /**
     * Returns the minimum valid value for the password config.
     */
    public String getMinimum() {
        return _min;
    }

    /**
     * Returns the maximum valid value for the password config.
     */
    public String getMaximum() {
        return _max;
    }

    /**
     * Returns the additional message, if available, for the password config.
     */
    public String getMessage() {
        return _message;
    }

    /**
     * Returns true if this config is selected; false, otherwise.
     */
    public boolean isSelected() {
        return _isSelected;
    }

    /**
     * Sets the parameter to true to reflect this config has been selected.
     */
    public void setSelected(boolean selected) {
        _isSelected = selected;
    }

}
