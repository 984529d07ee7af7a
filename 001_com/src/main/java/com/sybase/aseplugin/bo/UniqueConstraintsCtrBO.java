package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.aseplugin.so.UniqueConstraintSO;
import com.sybase.aseplugin.so.UniqueConstraintsCtrSO;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Vector;

/**
 * Represents a list of UniqueConstraint(s) for a table.
 */
public class UniqueConstraintsCtrBO extends ASEBaseContainer2 {

	/** Name of the constraint provided by the client for filtering */
	private String _uniqueConstraintName = "%";

	/** Constructor */
	public UniqueConstraintsCtrBO(TableBO p) {
		super(MessageText.getString("DNAME_UNIQUECONSTRAINTS"), p, p.getSO());
	}

	public ASEBaseHeader[] getHeadings() {
		ASEBaseHeader headers[] = new ASEBaseHeader[] {
				new ASEBaseHeader(MessageText.getString("DISP_NAME_TEXT"),
						0, 170),
				new ASEBaseHeader(MessageText.getString("DISP_TYPE_TEXT"),
						1, 125) };
		return headers;
	}

	public void setFilterCriteria(String uniqueConstraintName) {
		_uniqueConstraintName = uniqueConstraintName;
	}

	/**
	 * Returns a wizard template viewFactory 
	 */
	public AddWizTemplateBO2 getWizTemplateBO() {
		// The table comes from the parent, which must be a TableBO. Each call creates a new
		// constraint object bound to that table for the wizard.
		TableSO tableSO = (TableSO) ((TableBO) getParent()).getSO();
		UniqueConstraintSO uniqueConstraintSO = new UniqueConstraintSO(getConnection(),
				"", tableSO); // $NON-NLS-1$
		return new UniqueConstraintWizTemplateBO(uniqueConstraintSO, this);
	}

	/**
	 * Returns the list of unique constraints
	 */
	public Vector getItems(int phase) throws SQLException {
		TableSO so = (TableSO) ((TableBO) getParent()).getSO();
		UniqueConstraintsCtrSO ctrSO = new UniqueConstraintsCtrSO(
				getConnection(), so);

		Vector items = new Vector();

		// For system tables there is no wizard item and no filter, so every constraint is listed.
		if (!so.isSystemTable()) {
			// add the wizard only when no filters specified and the database is not read-only
			if (_uniqueConstraintName.equals("%")
					&& !so.getDatabaseSO().getOption(
						"DB_OP_READ_ONLY")) {
				items.addElement(getWizTemplateBO());
			} else {
				// This branch runs when a name filter is set or the database is read-only. A
				// read-only database with no filter passes "%" here.
				ctrSO.setFilterCriteria(_uniqueConstraintName);
			}
		}
		// A null result leaves only the wizard item, or nothing. If open throws, the reset below
		// is skipped and the filter remains for the next call.
		Vector list = (Vector) ctrSO.open(1);
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				items.addElement(new UniqueConstraintBO(
						(UniqueConstraintSO) list.elementAt(i), this));
			}
		}

		// Reset to defaults
		_uniqueConstraintName = "%";

		return items;
	}

	public SCMenu getCreationMenu() {
		// do not allow adding to system tables
		if (((TableSO) ((TableBO) getParent()).getSO()).isSystemTable()) {
			return null;
		}

		if (_creationMenu != null) {
			return _creationMenu;
		}

		_creationMenu = new ASEMenu();

		String strMenu;
		strMenu = MessageText.getString("MSG_UNI_CONSTRAINT");
		String strHint = MessageText
				.getString("CREATION_HINT_NEW_UNIQUE_CONSTRAINT");
		char displayMnemonic = Support
				.getMnemonic("CREATION_MNEM_NEW_UNIQUE_CONSTRAINT");
		ASEMenuItem item = new ASEMenuItem(3060,
				strMenu, strHint, displayMnemonic,
				UniqueConstraintBO.ICON_UNIQUE_KEY);
		_creationMenu.addItem(item);
		return _creationMenu;
	}
}
