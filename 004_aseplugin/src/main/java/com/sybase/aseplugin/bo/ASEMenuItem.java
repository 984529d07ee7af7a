package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.central.DefaultSCMenuItem;

import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.KeyStroke;

/**
 * A menu item with a type, localized text and an optional mnemonic, icon and accelerator. Items
 * sort by their display name.
 */
public class ASEMenuItem
    extends DefaultSCMenuItem
    implements Comparable
{
    public static final ImageIcon PROPERTIES_ICON =
            new ImageIcon(ASEImages.getPropertiesImage());
    public static final ImageIcon DELETE_ICON =
            new ImageIcon(ASEImages.getDeleteImage());
    public static final ImageIcon DISCONNECT_ICON =
        new ImageIcon(ASEImages.getDisconnectImage());

    public static final ImageIcon CONNECT_ICON =
        new ImageIcon(ASEImages.getConnectImage());
    public static final ImageIcon COPY_ICON =
        new ImageIcon(ASEImages.getCopySmallImage());
    public static final ImageIcon PASTE_ICON =
        new ImageIcon(ASEImages.getPasteSmallImage());
    public static final ImageIcon CUT_ICON =
        new ImageIcon(ASEImages.getCutSmallImage());
        
    // item types: 1 separator, 2 plain item, 3 radio button, 4 check box
    protected int _itemType = 1;
    /**
     * Display name. It may be _text with the mnemonic appended.
     */
    protected String _name = null;
    protected boolean _selected = false;
    protected boolean _enabled = true;
    private String _text;   // localized menu text without mnemonic
    private ImageIcon _icon; // the icon, if there is one, in this menu item


    /**
     * Assumes the role is available, so no extra hint is added.
     */
    public static ASEMenuItem getDDLGenMenuItem()
    {
        return getDDLGenMenuItem(true);
    }

    public static ASEMenuItem getDDLGenMenuItem(boolean isRoleLlfAvailable)
    {
        String text = ASEUtils.getString("CONTEXT_MENU_GENERATE_DDL_TEXT");
        String hint = ASEUtils.getString("CONTEXT_MENU_GENERATE_DDL_HINT");

        if(!isRoleLlfAvailable)
        {
            // Without the role, an extra message is appended to the hint.
            hint += ASEUtils.getString("CONTEXT_MENU_GENERATE_DDL_MORE_NO_ROLE_HINT");
        }

        return new ASEMenuItem(3031, text, hint,
                Support.getMnemonic("GENERATE_DDL_MNEM"));
    }

    public static ASEMenuItem getEditMenuItem(int commandId)
    {
        String text = ASEUtils.getString("CONTEXT_MENU_EDIT_TEXT");
        String hint = ASEUtils.getString("CONTEXT_MENU_EDIT_HINT");

        return new ASEMenuItem(commandId, text, hint, Support.getMnemonic("EDIT_MNEM"));
    }

    /**
     * The plain Delete entry (12.5.4 form).
     */
    public static ASEMenuItem getDeleteMenuItem()
    {
        String text = ASEUtils.getString("CONTEXT_MENU_DELETE_TEXT");
        String hint = ASEUtils.getString("CONTEXT_MENU_DELETE_HINT");

        return new ASEMenuItem(106, text, hint, Support.getMnemonic("DELETE_MNEM"), DELETE_ICON);
    }

    public static ASEMenuItem getDeleteMenuItem(
                String text, String hint, char mnem, boolean enabled,
                String helpDisabledHint)
    {
        // Command 106 is handled as delete in ArticleBO.onCommand. When the item is disabled,
        // helpDisabledHint is appended to the hint so it shows the reason.
        ASEMenuItem mi = new ASEMenuItem(106,
            text, hint + (enabled ? "" : helpDisabledHint),
            mnem, DELETE_ICON);
        mi.setEnabled(enabled);
        return mi;
    }

    public static ASEMenuItem getPropertiesMenuItem()
    {
        String text = ASEUtils.getString("CONTEXT_MENU_PROPERTIES_TEXT");
        String hint = ASEUtils.getString("CONTEXT_MENU_PROPERTIES_HINT");

        return new ASEMenuItem(107, text, hint,
                Support.getMnemonic("PROPERTIES_MNEM"), PROPERTIES_ICON);
    }

    public static ASEMenuItem getCopyMenuItem()
    {
        String text = ASEUtils.getString("CONTEXT_MENU_COPY_TEXT");
        String hint = ASEUtils.getString("CONTEXT_MENU_COPY_HINT");
        
        return new ASEMenuItem(102, text, hint,
        		Support.getMnemonic("CONTEXT_MENU_COPY_MNEM"), COPY_ICON);
    }
    
    public static ASEMenuItem getPasteMenuItem()
    {
    	String text = ASEUtils.getString("CONTEXT_MENU_PASTE_TEXT");
        String hint = ASEUtils.getString("CONTEXT_MENU_PASTE_HINT");
        
        return new ASEMenuItem(103, text, hint,
        		Support.getMnemonic("CONTEXT_MENU_PASTE_MNEM"), PASTE_ICON);
    }

    public static ASEMenuItem getCutMenuItem()
    {
    	String text = ASEUtils.getString("CONTEXT_MENU_CUT_TEXT");
        String hint = ASEUtils.getString("CONTEXT_MENU_CUT_HINT");
        
        return new ASEMenuItem(101, text, hint,
        		Support.getMnemonic("CONTEXT_MENU_CUT_MNEM"), CUT_ICON);
    }

    // for separator instantiation only
    public ASEMenuItem()
    {
    }
    /**
     * Plain item with no mnemonic; char 0 means none.
     */
    public ASEMenuItem(int id, String name, String hint)
    {
        this(2, id, name, hint,
             (char)0, false, null, null);
    }

    /**
     * Main constructor for plain menu items.
     * If there is a suitable mnemonic specified, it will also be added to the
     * specified name.
     */
    public ASEMenuItem(int id, String name, String hint, char mnemonic)
    {
        this(2, id, name, hint, mnemonic,
             false, null, null);
    }

    /**
     * Constructor adding an icon for plain menu items.
     * If there is a suitable mnemonic specified, it will also be added to the
     * specified name.
     */
    public ASEMenuItem(int id, String name, String hint, char mnemonic,
                        ImageIcon icon)
    {
        this(2, id, name, hint, mnemonic,
             false, icon, null);
    }

    /**
     * Constructor with item type and mnemonic.
     * If there is a suitable mnemonic specified, it will also be added to the
     * specified name.
     */
    public ASEMenuItem(int type, int id, String name, String hint, char mnemonic)
    {
        this(type, id, name, hint, mnemonic, false, null, null);
    }
    
    /**
     * Constructor with icon and accelerator for plain menu items, without
     * a mnemonic.
     */
    public ASEMenuItem(int id, String name, String hint, ImageIcon icon,
                        KeyStroke key)
    {
        this(2, id, name, hint, (char)0, false, icon, key);
    }

    /**
     * Using this constructor, you can specify an accelerator for checkbox
     * and radiobox menu items.
     */
    public ASEMenuItem(int type, int id, String name, String hint,
                       char mnemonic, boolean selected, 
                       ImageIcon icon, KeyStroke accelerator)
    {
        super(type, name, hint, id, selected);

        // These two are fixed in DefaultSCMenuItem, which isn't
        // really suitable for our use: this is the only way to do this.
        _itemType = type;
        _name = name;

        _text = name; // The localized label without mnemonic is given here.

        // getJMenuItem reads these fields when it builds the Swing item. _enabled keeps its
        // default of true.
        _selected = selected;
        _icon = icon;

        _setNameAndMnemonic(name, mnemonic); // _name gets adjusted

        // A null accelerator leaves the item without one. getJMenuItem applies only a non-null
        // one.
        setAccelerator(accelerator);
    }

    public void setSelected(boolean selected)
    {
        _selected = selected;
    }

    public void setEnabled(boolean en)
    {
        _enabled = en;
    }

    public boolean isSeparator()
    {
        // Type 1 is a separator, which is also what the no-argument constructor produces.
        return _itemType == 1;
    }

    public String getName()
    {
        return _name;
    }

    public ImageIcon getIcon()
    {
        return _icon;
    }

    /**
     * Builds the Swing menu item for this item's type, or returns null
     * for separators and unknown types.
     */
    public JMenuItem getJMenuItem()
    {
        JMenuItem jmi;

        // Type 2 is a plain item, the only type that shows the icon. Type 3 is a radio button and
        // type 4 a check box.
        if (_itemType == 2) {
            if (_icon == null) {
                jmi = new JMenuItem(_name);
            } else {
                jmi = new JMenuItem(_name, _icon);
            }
        } else if (_itemType == 3) {
            jmi = new JRadioButtonMenuItem(_name);
        } else if (_itemType == 4) {
            jmi = new JCheckBoxMenuItem(_name);
        } else {
            return null;
        }

        // State is copied when the item is built. Later calls to setSelected or setEnabled do not
        // change a JMenuItem built earlier.
        jmi.setSelected(_selected);
        jmi.setEnabled(_enabled);

        if (_mnemonic != 0) {
            jmi.setMnemonic(_mnemonic);
        }

        if (_accelerator != null) {
            jmi.setAccelerator(_accelerator);
        }

        return jmi;
    }

    /**
     * Sets this item's name to the specified name, adding the mnemonic if
     * one was set previously.
     *
     * @param name  The name of the item that appears in the menu.
     */
    public void setName(String name)
    {
        // _text keeps the label without the mnemonic, so later mnemonic changes rebuild the name
        // from the plain text.
        _text = name;

        _setNameAndMnemonic(name, getMnemonic());
    }

    public void setMnemonic(int keyCode)
    {
        // Rebuilds from _text rather than _name, so a mnemonic already appended is not appended
        // again.
        _setNameAndMnemonic(_text, keyCode);
    }

    public void setMnemonic(char mnemonic)
    {
        _setNameAndMnemonic(_text, mnemonic);
    }

    private void _setNameAndMnemonic(String text, int mnemonic)
    {
        // Appends the mnemonic only when the text is non-null, the mnemonic is non-zero and the
        // text does not already contain it. Otherwise the text is used unchanged.
        if (text != null
           && mnemonic != 0
           && !Support.containsMnemonic(text, mnemonic)) {
            _name = Support.appendMnemonic(text, mnemonic);
        } else {
            _name = text;
        }

        // A mnemonic of 0 keeps any mnemonic already set in the superclass.
        if (mnemonic != 0) {
            super.setMnemonic(mnemonic);
        }
    }
    
    /**
     * Creates a new instance of an ASEMenuItem with all of this object's
     * attributes except its hint text, to which is appended the provided
     * suffix.
     *
     * @param hintSuffix  A string to be appended to this object's hint text
     *
     * @return  a new instance of an ASEMenuItem
     */
    public ASEMenuItem duplicate(String hintSuffix)
    {
        // Passes _name, which may already carry the mnemonic. Whether it is appended again depends
        // on the containsMnemonic check in _setNameAndMnemonic.
        ASEMenuItem mi = new ASEMenuItem(_itemType, 
            getCommandId(), _name, getHintText() + hintSuffix,
            (char) getMnemonic(), _selected, _icon, getAccelerator());

        return mi;
    }

    public String toString() 
    {
        return getName();
    }

    public int compareTo(Object object) 
    {
        // Orders by display name, including any appended mnemonic text. A null argument throws
        // NullPointerException.
        return toString().compareTo(object.toString());
    }
}
