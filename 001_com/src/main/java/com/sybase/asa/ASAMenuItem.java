package com.sybase.asa;

import com.sybase.central.DefaultSCMenuItem;

import java.awt.event.KeyEvent;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;

/**
 * Represents a basic ASA menu item
 * 
 * @see ASAMenu
 */
public class ASAMenuItem extends DefaultSCMenuItem {

    /**
     * The default constructor.
     *
     * Note: this constructor is for subclasses only. For a menu group, use
     * <CODE>ASAMenu</CODE>.
     *
     */
    public ASAMenuItem() {
    }

    /**
     * Constructor.
     *
     * @param cmdId the command id of the button.
     * @param name  the name of the menu/menu item.
     * @param hint  text description of the menu/menu item in a status pane.
     */
    public ASAMenuItem(int cmdId, String name, String hint) {
        // '\0' equals KeyEvent.VK_UNDEFINED (0), so no mnemonic is appended to the name.
        this(2, cmdId, name, hint, '\0', false);
    }

    /**
     * Constructor.
     *
     * @param cmdId the command id of the button.
     * @param name  the name of the menu/menu item.
     * @param hint  text description of the menu/menu item in a status pane.
     * @param mnemonic the key (character) which represents this button of the
     *        menu.
     */
    public ASAMenuItem(int cmdId, String name, String hint, char mnemonic) {
        this(2, cmdId, name, hint, mnemonic);
    }

    /**
     * Constructor.
     *
     * @param itemType the item type: 2 for a button, 3 for a radio button,
     *        4 for a check box
     * @param cmdId the command id of the button.
     * @param name  the name of the menu/menu item.
     * @param hint  text description of the menu/menu item in a status pane.
     * @param mnemonic the key (character) which represents this button of the
     *        menu.
     */
    public ASAMenuItem(int itemType, int cmdId, String name, String hint, char mnemonic) {
        this(itemType, cmdId, name, hint, mnemonic, false);
    }

    /**
     * Constructor.
     *
     * @param itemType the item type: 2 for a button, 3 for a radio button,
     *        4 for a check box
     * @param cmdId the command id of the button.
     * @param name  the name of the menu/menu item.
     * @param hint  text description of the menu/menu item in a status pane.
     * @param mnemonic the key (character) which represents this button of the
     *        menu.
     * @param selected the initial state of the button (checked or not)
     */
    public ASAMenuItem(int itemType, int cmdId, String name, String hint, char mnemonic, boolean selected) {
        super(itemType, name, hint, cmdId, selected);

        _itemType = itemType;
        _name = name;
        // _text keeps the name as given while _name may gain a mnemonic marker, so later mnemonic
        // changes start from the plain text.
        _text = name; // must keep the original name
        _selected = selected;
        // This runs after the fields are set, so _name is replaced by its decorated form.
        _setNameAndMnemonic(name, mnemonic);
    }

    /**
     * Sets the state of the item (checked or not).  Only valid when the
     * button is a radio button or a check box.
     *
     * @param selected <CODE>true</CODE> for selecting the button, <CODE>false</CODE>
     *        otherwise.
     */
    public void setSelected(boolean selected) {
        // The value is only stored and takes effect in the next item built by getJMenuItem.
        _selected = selected;
    }

    /**
     * Sets the 'on/off' state of the menu item
     *
     * @param enabled <CODE>true</CODE> for turning the button on, <CODE>false</CODE>
     *           otherwise.
     */
    public void setEnabled(boolean enabled) {
        _enabled = enabled;
    }

    /**
     * Returns the name of the menu item.
     */
    public String getName() {
        // The returned name may include the appended mnemonic, unlike the name passed in.
        return _name;
    }

    /**
     * Returns a <CODE>JMenuItem</CODE> instance of the menu item object.
     * 
     * @return  an instance of <CODE>JMenuItem</CODE> that represents 
     *          this <CODE>ASAMenuItem</CODE>, or null for an unknown item type
     */
    public JMenuItem getJMenuItem() {
        // The no-argument constructor leaves _itemType at 1, which falls to the null branch.
        JMenuItem item = null;

        // 2: button, 3: radio button, 4: check box
        if (_itemType == 2) {
            item = new JMenuItem(_name);
        }
        else if (_itemType == 3) {
            item = new JRadioButtonMenuItem(_name);
        }
        else if (_itemType == 4) {
            item = new JCheckBoxMenuItem(_name);
        }
        else {
            return null;
        }

        // Each call builds a new Swing item from the current state; items built earlier are not
        // updated.
        item.setSelected(_selected);
        item.setEnabled(_enabled);
        if (_mnemonic != KeyEvent.VK_UNDEFINED) {
            item.setMnemonic(_mnemonic);
        }
        if (_accelerator != null) {
            item.setAccelerator(_accelerator);
        }

        return item;
    }

    /**
     * Sets the name of this menu item
     * 
     * @param name the name of this menu item.
     */
    public void setName(String name) {
        // Keeping the plain name means a later mnemonic change decorates it afresh instead of
        // decorating an already decorated name.
        _text = name; // must keep the original name
        _setNameAndMnemonic(name, getMnemonic());
    }

    /**
     * Sets the mnemonic of this menu item.
     * 
     * @param mnemonic the mnemonic of this menu item.
     */
    public void setMnemonic(int mnemonic) {
        _setNameAndMnemonic(_text, mnemonic);
    }

    /**
     * Sets the mnemonic of this menu item.
     * 
     * @param mnemonic the mnemonic of this menu item.
     */
    public void setMnemonic(char mnemonic) {
        _setNameAndMnemonic(_text, mnemonic);
    }

    private void _setNameAndMnemonic(String text, int mnemonic) {
        // The mnemonic is appended only when it is defined and not already in the text, so
        // repeated calls do not stack markers.
        if ((text != null) && (mnemonic != KeyEvent.VK_UNDEFINED) && !ASASupport.containsMnemonic(text, mnemonic)) {
            _name = ASASupport.appendMnemonic(text, mnemonic);
        }
        else {
            _name = text;
        }
        // The mnemonic is stored in the superclass even when the name is left unchanged.
        super.setMnemonic(mnemonic);
    }

    protected int _itemType = 1;
    protected String _name = null;
    private String _text;
    protected boolean _selected = false;
    protected boolean _enabled = true;
}
