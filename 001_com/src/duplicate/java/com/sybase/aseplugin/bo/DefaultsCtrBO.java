/*
 * Lists the defaults of one database and creates new ones. Each listing uses a fresh container
 * object. When no filter is set and the database is writable, a wizard entry and a template entry
 * come first; otherwise the creator and name filters are passed on and then cleared. Commands 3060
 * and 3061 are shared by those entries and by the cached creation menu. They open either the
 * default wizard or an editor prefilled with template SQL.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.wiz.DefaultWizard;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.DefaultSO;
import com.sybase.aseplugin.so.DefaultsCtrSO;
import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JFrame;

public class DefaultsCtrBO extends ASEBaseContainer2 {

	private DatabaseBO _dbBO;
	/**
	 * Both filters use "%" for no filter; setFilterCriteria must be called before getItems, which
	 * clears them again after one listing.
	 */
	private String _creatorName = "%";
	private String _defaultName = "%";

	public DefaultsCtrBO(DatabaseBO dbBO) {
		super(MessageText.getString("DNAME_DEFAULTS"), dbBO, dbBO.getSO());
		_dbBO = dbBO;
		// Sorting starts at index 2, past the two template entries that getItems puts first when
		// the listing is unfiltered.
		setSortBeginIndex(2);
	}

	public ASEBaseHeader[] getHeadings() {
		// The columns read indexes 1, 3 and 4 of each item; only the creation date column passes
		// an extra argument, 2.
		ASEBaseHeader name = new ASEBaseHeader(
				MessageText.getString("DISP_NAME_TEXT"), 1, 170);

		ASEBaseHeader creator = new ASEBaseHeader(
				MessageText.getString("DISP_CREATOR_TEXT"), 3, 70);
		
		ASEBaseHeader cdate = new ASEBaseHeader(
				MessageText.getString("DISP_CREATION_DATE_TEXT"), 4, 140, 2);

		return new ASEBaseHeader[] { name, creator,cdate };
	}

	public int getAttributes() {
		return -5;
	}

	public void setFilterCriteria(String creatorN,String defaultN) {
		_creatorName = creatorN;
		_defaultName = defaultN;
	}

	public AddWizTemplateBO2 getWizTemplateBO() {
		DatabaseSO db = (DatabaseSO) _dbBO.getSO();
		DefaultSO defaultSO = new DefaultSO(getConnection(), "", db);
		// This entry carries command 3060 for the wizard; getItems adds a second entry with 3061
		// for the template editor.
		return new DefaultWizTemplateBO(defaultSO, this, MessageText.getString("MSG_ADD_DEFAULT")
				+ MessageText.getString("MSG_USE_WIZARD_POSTFIX"), 3060); 
	}

	public Vector getItems(int flags) throws SQLException {
		DatabaseSO db = (DatabaseSO) _dbBO.getSO();
		DefaultsCtrSO so = new DefaultsCtrSO(getConnection(), db);
		Vector items = new Vector();
		
		// display the add default templates only if no creator or
		// default name filter is set, and the database is not read only
		if (_creatorName.equals("%") && _defaultName.equals("%") && 
			!db.getOption("DB_OP_READ_ONLY")){
			items.addElement(getWizTemplateBO());
			DefaultSO defaultSO = new DefaultSO(getConnection(), "", db);
			items.addElement(new DefaultWizTemplateBO(defaultSO, this, MessageText.getString("MSG_ADD_DEFAULT")
					+ MessageText.getString("MSG_USE_TEMPLATE_POSTFIX"), 3061)); 
		}else{
			// Filtered listings skip the templates and hand both patterns to the container object.
			so.setFilterCriteria(_creatorName, _defaultName);
		}
		Vector defaults = (Vector) so.open(1);
		// A null result from open leaves only whatever templates were added above.
		if (defaults != null) {
			for (int i = 0; i < defaults.size(); i++)
				items.addElement(new DefaultBO((DefaultSO) defaults
						.elementAt(i), this));
		}
		// Resetting here makes any filter good for one listing only.
		_creatorName = "%";
		_defaultName = "%";
		return items;
	}

	public SCMenu getCreationMenu() {
		if (_creationMenu != null){
			return _creationMenu; //cached
		}
		_creationMenu = new DefaultSCMenu();
		String popupTitle;
		String popupMsg;
		ASEMenuItem item;

		// Both menu titles join the same base text with a different postfix, matching the labels
		// that getItems gives the two template entries.
		popupTitle = (new MessageText(
				MessageText.getString("CREATION_MENU_NEW_DEFAULT"), MessageText
						.getString("MSG_USE_WIZARD_POSTFIX"))).toString();
		popupMsg = MessageText.getString("CREATION_HINT_NEW_DEFAULT_WIZ");

		item = new ASEMenuItem(3060, popupTitle, popupMsg, Support
				.getMnemonic("CREATION_MNEM_NEW_DEFAULT_WIZ"),
				DefaultBO.DEFAULT_ICON);
		_creationMenu.addItem(item);

		popupTitle = (new MessageText(
				MessageText.getString("CREATION_MENU_NEW_DEFAULT"), MessageText
						.getString("MSG_USE_TEMPLATE_POSTFIX")))
				.toString();
		popupMsg = MessageText.getString("CREATION_HINT_NEW_DEFAULT_TMP");

		item = new ASEMenuItem(3061, popupTitle, popupMsg, Support
				.getMnemonic("CREATION_MNEM_NEW_DEFAULT_TMP"),
				DefaultBO.DEFAULT_ICON);
		_creationMenu.addItem(item);
		return _creationMenu;
	}

	public void onCommand(JFrame parent, int commandID, Enumeration selection,
			int viewType) {
		DatabaseSO db = (DatabaseSO) _dbBO.getSO();
		// 3061 creates a default object with a null name, fills its SQL with the template text and
		// opens it in an editor; 3060 opens the wizard. Other ids are not handled here and are not
		// passed to the base class.
		if (commandID == 3061) {
			DefaultSO defaultSO = new DefaultSO(getConnection(), null, db);
			defaultSO.setSQLText(defaultSO.getTemplateText());
			(new DefaultBO(defaultSO, this)).showEditor();
		} else if (commandID == 3060) {
			DefaultSO defaultSO = new DefaultSO(getConnection(), null, db);
			DefaultWizTemplateBO.showDialog(parent, new DefaultWizard(defaultSO, this), true );
		}
	}
}
