/* Stand-in for the console that loads the plug-in: host API type, written from the plug-in's callers. */
package com.sybase.central;

import java.awt.event.KeyEvent;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.KeyStroke;

/** A menu item of a type: 1 separator, 2 plain item, 3 radio button, 4 check box. */
public class DefaultSCMenuItem implements SCMenuItem {
    protected int _mnemonic = KeyEvent.VK_UNDEFINED;
    protected KeyStroke _accelerator;
    private int _type = 1;
    private String _name;
    private String _hint;
    private int _commandId;
    private boolean _selected;

    /** A separator. */
    public DefaultSCMenuItem() {
    }

    public DefaultSCMenuItem(int type, String name, String hint, int commandId, boolean selected) {
        _type = type;
        _name = name;
        _hint = hint;
        _commandId = commandId;
        _selected = selected;
    }

    public int getCommandId() {
        return _commandId;
    }

    public String getName() {
        return _name;
    }

    public String getHintText() {
        return _hint;
    }

    public int getMnemonic() {
        return _mnemonic;
    }

    public void setMnemonic(int mnemonic) {
        _mnemonic = mnemonic;
    }

    public KeyStroke getAccelerator() {
        return _accelerator;
    }

    public void setAccelerator(KeyStroke accelerator) {
        _accelerator = accelerator;
    }

    public JMenuItem getJMenuItem() {
        JMenuItem item;
        if (_type == 2) {
            item = new JMenuItem(_name);
        } else if (_type == 3) {
            item = new JRadioButtonMenuItem(_name, _selected);
        } else if (_type == 4) {
            item = new JCheckBoxMenuItem(_name, _selected);
        } else {
            return null;
        }
        if (_mnemonic != KeyEvent.VK_UNDEFINED) {
            item.setMnemonic(_mnemonic);
        }
        if (_accelerator != null) {
            item.setAccelerator(_accelerator);
        }
        return item;
    }
}
