package com.sybase.asa;

import javax.swing.Icon;

/**
 * ASAIconTextUserData contains userData, not just text and icon
 */
public class ASAIconTextUserData
    extends ASAIconTextData
    implements ASAUserData {

    /**
     * This member holds the user data.
     */
    public Object userData;

    /**
     * Constructs an ASAIconTextUserData with no Icon, no String, and no user
     * data.
     */
    public ASAIconTextUserData() {
        super();
    }

    /**
     * Constructs an ASAIconTextUserData for the given Icon, and a null string,
     * and null user data.
     */
    public ASAIconTextUserData(Icon icon) {
        super(icon);
    }

    /**
     * Constructs an ASAIconTextUserData for the given String, and a null icon,
     * and null user data.
     */
    public ASAIconTextUserData(String text) {
        super(text);
    }

    /**
     * Constructs an ASAIconTextUserData for the given Icon and String, and
     * null user data.
     */
    public ASAIconTextUserData(Icon icon, String text) {
        super(icon, text);
    }

    /**
     * Constructs an ASAIconTextUserData for the given icon, string, and user
     * data object.
     */
    public ASAIconTextUserData(Icon icon, String text, Object userData) {
        super(icon, text);
        // Only this constructor sets user data; the others leave it null until setUserData is
        // called.
        this.userData = userData;
    }

    /** return the UserData object. */
    public Object getUserData() {
        // ASAComboBox.getSelectedUserData returns this value when this object is the selected
        // item.
        return userData;
    }

    /**
     * Use this method to stash any object as the user data object associated
     * with this object.
     */
    public void setUserData(Object userData) {
        // Replaces any earlier value. Null is stored and read back as null.
        this.userData = userData;
    }
}
