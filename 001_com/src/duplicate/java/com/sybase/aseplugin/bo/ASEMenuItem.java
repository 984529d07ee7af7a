/*
 * Builds the Swing menu items used in context and creation menus. The static factories look up a
 * label and hint by resource key, add a mnemonic, and pair them with a command id and an optional
 * shared icon. Each constructor records the item type, label, selection state and icon, then
 * merges the mnemonic into the label. getJMenuItem later turns that stored state into a new Swing
 * item of the matching kind. _text keeps the label as given, while _name holds the label that is
 * displayed, so setName and setMnemonic can rebuild the display label from _text.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.central.DefaultSCMenuItem;
import com.sybase.central.viewer.ScjImages;

import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.JRadioButtonMenuItem;

public class ASEMenuItem extends DefaultSCMenuItem {
	/**
	 * These icons are built once when the class loads and are shared by every item that uses them,
	 * so a factory call never creates a new ImageIcon.
	 */
	public final static ImageIcon PROPERTIES_ICON = new ImageIcon(ScjImages.getProperties());

	public final static ImageIcon DELETE_ICON = new ImageIcon(ScjImages.getDelete());

	public final static ImageIcon DISCONNECT_ICON = new ImageIcon(ScjImages.getDisconnect());

	/*
	 * ==================================================================== Public static methods:
	 */

	public static ASEMenuItem getDDLGenMenuItem() {
		// Text and hint are looked up on every call, so each factory call returns a new,
		// independent item.
		String name = MessageText.getString("CONTEXT_MENU_GENERATE_DDL_TEXT");
		String hint = MessageText.getString("CONTEXT_MENU_GENERATE_DDL_HINT");

		return new ASEMenuItem(3031, name, hint, Support.getMnemonic("GENERATE_DDL_MNEM"));
	}

	/**
	 * Unlike the other factories, this one takes its command id from the caller.
	 */
	public static ASEMenuItem getEditMenuItem(int cmd) {
		String name = MessageText.getString("CONTEXT_MENU_EDIT_TEXT");
		String hint = MessageText.getString("CONTEXT_MENU_EDIT_HINT");
		return new ASEMenuItem(cmd, name, hint, Support.getMnemonic("EDIT_MNEM"));
	}

	public static ASEMenuItem getDeleteMenuItem() {
		String name = MessageText.getString("CONTEXT_MENU_DELETE_TEXT");
		String hint = MessageText.getString("CONTEXT_MENU_DELETE_HINT");

		// The command id 106 matches the delete case in ArticleBO.onCommand, and 107 below matches
		// its properties case.
		return new ASEMenuItem(106, name, hint, Support.getMnemonic("DELETE_MNEM"), DELETE_ICON);
	}

	public static ASEMenuItem getPropertiesMenuItem() {
		String name = MessageText.getString("CONTEXT_MENU_PROPERTIES_TEXT");
		String hint = MessageText.getString("CONTEXT_MENU_PROPERTIES_HINT");

		return new ASEMenuItem(107, name, hint, Support.getMnemonic("PROPERTIES_MNEM"),
				PROPERTIES_ICON);
	}

	/*
	 * ==================================================================== Constructors:
	 */
	public ASEMenuItem() {
	}

	/**
	 * The three- to five-argument constructors all delegate to the seven-argument one, filling in
	 * type 2 (action), mnemonic 0 (none), not selected and no icon wherever these are not given.
	 */
	public ASEMenuItem(int cmd, String name, String hintHelp) {

		this(2, cmd, name, hintHelp, (char) 0, false, null);
	}

	public ASEMenuItem(int cmd, String name, String hintHelp, char mnemonic) {

		this(2, cmd, name, hintHelp, mnemonic, false, null);
	}

	public ASEMenuItem(int cmd, String name, String hintHelp, char mnemonic, ImageIcon icon) {
		this(2, cmd, name, hintHelp, mnemonic, false, icon);
	}

	public ASEMenuItem(int type, int cmd, String name, String hintHelp, char mnemonic) {

		this(type, cmd, name, hintHelp, mnemonic, false, null);
	}

	public ASEMenuItem(int type, int cmd, String name, String hintHelp, char mnemonic, boolean selected,
			ImageIcon icon) {

		// The superclass receives the raw name. The fields below are what getJMenuItem reads
		// later, and _text keeps the undecorated label so that setMnemonic can rebuild from it.
		super(type, name, hintHelp, cmd, selected);
		_itemType = type;
		_name = name;
		_text = name;
		_selected = selected;
		_icon = icon;

		// Overwrites the _name set above with the label that includes the mnemonic. A mnemonic of
		// 0 leaves the name unchanged.
		_setNameAndMnemonic(name, mnemonic);
	}

	/**
	 * These setters only change fields that getJMenuItem reads, so they affect items built after
	 * the call, not Swing items already returned.
	 */
	public void setSelected(boolean value) {

		_selected = value;
	}

	public void setEnabled(boolean value) {

		_enabled = value;
	}

	public String getName() {
		return _name;
	}

	/**
	 * Builds a new Swing item on every call, choosing its class from _itemType. Only action items
	 * carry the icon. Any other type, including the default 1 left by the no-argument constructor,
	 * returns null.
	 */
	public JMenuItem getJMenuItem() {

		JMenuItem item = null;

		// item types: 2 = action, 3 = radio button, 4 = check box
		if (_itemType == 2) {
			if (_icon == null) {
				item = new JMenuItem(_name);
			} else {
				item = new JMenuItem(_name, _icon);
			}
		} else if (_itemType == 3) {

			item = new JRadioButtonMenuItem(_name);
		} else if (_itemType == 4) {

			item = new JCheckBoxMenuItem(_name);
		}

		if (item == null) {
			return null;
		}

		item.setSelected(_selected);
		item.setEnabled(_enabled);

		// A mnemonic of 0 means none, so it is not passed to Swing.
		if (_mnemonic != 0) {
			item.setMnemonic(_mnemonic);
		}

		if (_accelerator != null) {
			item.setAccelerator(_accelerator);
		}

		return item;
	}

	/**
	 * Stores the new raw label, then decorates it again with the mnemonic already set.
	 */
	public void setName(String name) {
		_text = name;
		_setNameAndMnemonic(name, this.getMnemonic());
	}

	/**
	 * Both overloads keep the current raw label and change only the mnemonic; the char version is
	 * widened to int.
	 */
	public void setMnemonic(int mnemonic) {
		_setNameAndMnemonic(_text, mnemonic);
	}

	public void setMnemonic(char mnemonic) {
		_setNameAndMnemonic(_text, mnemonic);
	}

	/**
	 * The label is kept as is when Support.containsMnemonic finds the mnemonic in it; otherwise
	 * _name becomes the result of appendMnemonic. A null name or mnemonic 0 stores the name
	 * unchanged. In every case the mnemonic, even 0, is also passed to the superclass.
	 */
	private void _setNameAndMnemonic(String name, int mnemonic) {
		if (name != null && mnemonic != 0) {
			if (!Support.containsMnemonic(name, mnemonic)) {
				_name = Support.appendMnemonic(name, mnemonic);
			} else {
				_name = name;
			}
		} else {
			_name = name;
		}

		super.setMnemonic(mnemonic);
	}

	/**
	 * The default of 1 survives only the no-argument constructor; every other constructor
	 * overwrites it.
	 */
	protected int _itemType = 1;
	protected String _name = null;
	protected boolean _selected = false;
	protected boolean _enabled = true;
	private String _text;
	private ImageIcon _icon;
}
