/*
 * Shows database permissions as a grid of state icons and writes changes back through the
 * permission objects. Each fill method reads a column bit mask from the first entry, builds the
 * headings, and adds one table row per entry: the entry's name followed by one icon per enabled
 * column. Where a second list is given, each entry is first paired with its group, public or
 * same-named counterpart. A fill records in _choiceoflist which kind of list is shown, along with
 * _currPermList or _currCommand, and onClickedCell and savePermission both branch on that record,
 * so a fill has to come before clicks or a save. A click asks the object for its next state and
 * swaps the icon, and savePermission later has each object apply its own SQL.
 */
package com.sybase.aseplugin.util.perm;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.SOItemInterface;

import java.sql.SQLException;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JDialog;

/**
 * Keeps the table and the objects behind its rows in step: row i of a permission grid shows
 * element i of _currPermList, which is how a click finds the object to change.
 */
public class JPermissionGrid {
	/**
	 * The single table that every fill method clears or adds rows to; getTable hands it out for
	 * display.
	 */
	JPermissionTable _permTable = new JPermissionTable();

	/**
	 * The list1 of the last permission fill that had entries. onClickedCell indexes it by row and
	 * savePermission walks all of it.
	 */
	private Vector _currPermList;
	/**
	 * Command object of the last fillUserCommand or fillGroupCommand; it is read only when
	 * _choiceoflist is 10 or 11.
	 */
	private SyCommand _currCommand;
	// 1-9: permission lists (user, group, role, table, procedure, view, ESP, encryption key, column),
	// 10-11: user and group command lists
	private int _choiceoflist;

	/**
	 * Icons are built once per grid, and the same instances are placed in every cell that shows
	 * that state.
	 */
	private Icon _icoGrant = new ImageIcon(ASEImages.getGrantImage());
	private Icon _icoWithGrant = new ImageIcon(ASEImages.getWithGrantImage());
	private Icon _icoEmpty = new ImageIcon(ASEImages.getEmptyImage());
	private Icon _icoRevokeWithCascade = new ImageIcon(ASEImages.getRevokeWithCascadeImage());
	private Icon _icoRevoke = new ImageIcon(ASEImages.getRevokeImage());

	/**
	 * Group variants, used for states 6-10 in the one-argument lookup, or when the group side of a
	 * pair is granted.
	 */
	private Icon _icoGrantGroup = new ImageIcon(ASEImages.getGrantGroupImage());
	private Icon _icoWithGrantGroup = new ImageIcon(ASEImages.getWithGrantGroupImage());
	private Icon _icoEmptyGroup = new ImageIcon(ASEImages.getEmptyGroupImage());
	private Icon _icoRevokeWithCascadeGroup = new ImageIcon(ASEImages.getRevokeWithCascadeGroupImage());
	private Icon _icoRevokeGroup = new ImageIcon(ASEImages.getRevokeGroupImage());

	private JDialog _parentFrame;

	public JPermissionGrid(JDialog f) {
		_parentFrame = f;
	}

	// states 1-5: grant, with grant, empty, revoke with cascade, revoke; 6-10: the same inherited from a group
	public Icon getAppropriateIcon(int permVal) {

		// Each state maps to exactly one icon. Any value outside 1-10, including 0, gives null,
		// and callers put that null into the cell as it is.
		if (permVal == 1)
			return _icoGrant;
		else if (permVal == 2)
			return _icoWithGrant;
		else if (permVal == 3)
			return _icoEmpty;
		else if (permVal == 4)
			return _icoRevokeWithCascade;
		else if (permVal == 5)
			return _icoRevoke;
		else if (permVal == 6)
			return _icoGrantGroup;
		else if (permVal == 7)
			return _icoWithGrantGroup;
		else if (permVal == 8)
			return _icoEmptyGroup;
		else if (permVal == 9)
			return _icoRevokeWithCascadeGroup;
		else if (permVal == 10)
			return _icoRevokeGroup;
		else
			return null;
	}

	/**
	 * Combines the object's own state (permVal, 1-5) with the state of the group or public entry
	 * it inherits from (permVal2). For example, (2, 1) gives _icoWithGrantGroup and (2, 3) gives
	 * _icoWithGrant.
	 */
	public Icon getAppropriateIcon(int permVal, int permVal2) {
		// a granted state on the group side shows the group variant of the icon
		if (permVal2 == 1) {
			if (permVal == 1)
				return _icoGrantGroup;
			else if (permVal == 2)
				return _icoWithGrantGroup;
			else if (permVal == 3)
				return _icoEmptyGroup;
			else if (permVal == 4)
				return _icoRevokeWithCascadeGroup;
			else if (permVal == 5)
				return _icoRevokeGroup;
		} else {
			// Any permVal2 other than 1 takes this branch, which is why the public case passes 3.
			if (permVal == 1)
				return _icoGrant;
			else if (permVal == 2)
				return _icoWithGrant;
			else if (permVal == 3)
				return _icoEmpty;
			else if (permVal == 4)
				return _icoRevokeWithCascade;
			else if (permVal == 5)
				return _icoRevoke;
		}

		// Reached only when permVal is outside 1-5, whatever permVal2 is.
		return null;
	}

	/**
	 * Column 0 is always the name. Each set bit then adds one column in bit order, except that
	 * 0x80 comes before 0x40, as the fill methods add their cells. For example, choiceOfCol 0x11
	 * gives Name, Select, Execute.
	 * onClickedCell passes the heading text to getNextState, so these message keys decide which
	 * permission a click changes.
	 */
	public void setHeading(int choiceOfCol) {
		Vector list = new Vector();

		// Column 0 is the name in every permission grid, which is why onClickedCell ignores clicks
		// there.
		list.addElement(MessageText.getString("DISP_NAME_TEXT"));

		if ((choiceOfCol & 1) == 1)
			list.addElement(MessageText.getString("MSG_SEL"));

		if ((choiceOfCol & 2) == 2)
			list.addElement(MessageText.getString("MSG_INS"));

		if ((choiceOfCol & 4) == 4)
			list.addElement(MessageText.getString("MSG_DEL"));

		if ((choiceOfCol & 8) == 8)
			list.addElement(MessageText.getString("MSG_UPD"));

		if ((choiceOfCol & 0x10) == 0x10)
			list.addElement(MessageText.getString("MSG_EXECUTE"));

		if ((choiceOfCol & 0x20) == 0x20)
			list.addElement(MessageText.getString("MSG_REF"));

		if ((choiceOfCol & 0x80) == 0x80)
			list.addElement(MessageText.getString("MSG_DECRYPT"));

		if ((choiceOfCol & 0x40) == 0x40)
			list.addElement(MessageText.getString("MSG_ALTER_ENCRYPTION_KEY"));

		// setColumnHeadings is given a plain Object[]; the order of the array is the column order.
		Object[] o = new Object[list.size()];

		for (int i = 0; i < list.size(); i++)
			o[i] = list.elementAt(i);

		_permTable.setColumnHeadings(o);
	}

	/**
	 * list1 holds UserPermission entries and list2 holds GroupPermission entries. Each user is
	 * paired with the group whose getID equals the user's getGID, and the pair decides which icon
	 * variant each cell shows.
	 */
	public void fillUserList(Vector list1, Vector list2) {
		Icon imgIcon = null;
		UserPermission up = null;
		GroupPermission gp = null;

		// Old rows are removed before the empty check. An empty list1 therefore leaves an empty
		// table but keeps _choiceoflist and _currPermList from the previous fill.
		if (_permTable.getRowCount() > 0)
			_permTable.clear();

		if (list1.size() == 0)
			return;

		// Set only once the list is known to be non-empty. onClickedCell and savePermission cast
		// entries according to this value, so it must match the element type of list1.
		_choiceoflist = 1;
		_currPermList = list1;

		// The mask comes from the first entry only, so every user in the list is shown with the
		// first entry's columns.
		up = (UserPermission) list1.elementAt(0);
		int choiceOfCol = up.getChoiceOfCol();
		setHeading(choiceOfCol);

		for (int i = 0; i < list1.size(); i++) {
			up = (UserPermission) list1.elementAt(i);
			Vector list = new Vector();
			int gid = up.getGID();
			// Each matching group appends the name and a full set of icons. A row therefore has
			// the heading's width only when exactly one group matches, and a user whose GID
			// matches no group gets an empty row.
			for (int j = 0; j < list2.size(); j++) {
				gp = (GroupPermission) list2.elementAt(j);
				if (gid == gp.getID()) {
					up.setGroupPermissionObject(gp);
					list.addElement(up.getName());
					// For example, a user Select state of 1 with a group Select state of 1 shows
					// _icoGrantGroup; the same user with a group state of 3 shows _icoGrant.
					if ((choiceOfCol & 1) == 1)
						list.addElement(getAppropriateIcon(up.getSelectPermissionState(), gp.getSelectPermissionState()));

					if ((choiceOfCol & 2) == 2)
						list.addElement(getAppropriateIcon(up.getInsertPermissionState(), gp.getInsertPermissionState()));

					if ((choiceOfCol & 4) == 4)
						list.addElement(getAppropriateIcon(up.getDeletePermissionState(), gp.getDeletePermissionState()));

					if ((choiceOfCol & 8) == 8)
						list.addElement(getAppropriateIcon(up.getUpdatePermissionState(), gp.getUpdatePermissionState()));

					if ((choiceOfCol & 0x10) == 0x10)
						list.addElement(getAppropriateIcon(up.getExecutePermissionState(), gp.getExecutePermissionState()));

					if ((choiceOfCol & 0x20) == 0x20)
						list.addElement(getAppropriateIcon(up.getReferencePermissionState(), gp.getReferencePermissionState()));

					if ((choiceOfCol & 0x80) == 0x80)
						list.addElement(getAppropriateIcon(up.getDecryptPermissionState(), gp.getDecryptPermissionState()));

					if ((choiceOfCol & 0x40) == 0x40)
						list.addElement(getAppropriateIcon(up.getAlterEncryptionKeyPermissionState(),
								gp.getAlterEncryptionKeyPermissionState()));
				}
			}

			Object[] o = new Object[list.size()];

			for (int k = 0; k < list.size(); k++)
				o[k] = list.elementAt(k);

			// Exactly one row is added per list1 entry, even an empty row, which keeps row indexes
			// equal to _currPermList indexes for onClickedCell.
			_permTable.addRow(o);
		}
	}

	/**
	 * list1 holds GroupPermission entries and list2 holds PublicPermission entries. Unlike
	 * fillUserList there is no ID match: every public entry is paired with every group.
	 */
	public void fillGroupList(Vector list1, Vector list2) {
		Icon imgIcon = null;
		GroupPermission gp = null;
		PublicPermission pp = null;

		if (_permTable.getRowCount() > 0)
			_permTable.clear();

		if (list1.size() == 0)
			return;

		_choiceoflist = 2;
		_currPermList = list1;

		gp = (GroupPermission) list1.elementAt(0);
		int choiceOfCol = gp.getChoiceOfCol();
		setHeading(choiceOfCol);

		for (int i = 0; i < list1.size(); i++) {
			gp = (GroupPermission) list1.elementAt(i);
			Vector list = new Vector();

			// Each public entry appends a name and a full set of icons. The row has the heading's
			// width only when list2 holds exactly one entry, and an empty list2 gives an empty
			// row.
			for (int j = 0; j < list2.size(); j++) {
				pp = (PublicPermission) list2.elementAt(j);
				gp.setPublicPermissionObject(pp);
				list.addElement(gp.getName());

				if ((choiceOfCol & 1) == 1)
					list.addElement(getAppropriateIcon(gp.getSelectPermissionState(), pp.getSelectPermissionState()));

				if ((choiceOfCol & 2) == 2)
					list.addElement(getAppropriateIcon(gp.getInsertPermissionState(), pp.getInsertPermissionState()));

				if ((choiceOfCol & 4) == 4)
					list.addElement(getAppropriateIcon(gp.getDeletePermissionState(), pp.getDeletePermissionState()));

				if ((choiceOfCol & 8) == 8)
					list.addElement(getAppropriateIcon(gp.getUpdatePermissionState(), pp.getUpdatePermissionState()));

				if ((choiceOfCol & 0x10) == 0x10)
					list.addElement(getAppropriateIcon(gp.getExecutePermissionState(), pp.getExecutePermissionState()));

				if ((choiceOfCol & 0x20) == 0x20)
					list.addElement(getAppropriateIcon(gp.getReferencePermissionState(), pp.getReferencePermissionState()));

				if ((choiceOfCol & 0x80) == 0x80)
					list.addElement(getAppropriateIcon(gp.getDecryptPermissionState(), pp.getDecryptPermissionState()));

				if ((choiceOfCol & 0x40) == 0x40)
					list.addElement(getAppropriateIcon(gp.getAlterEncryptionKeyPermissionState(),
							pp.getAlterEncryptionKeyPermissionState()));
			}

			Object[] o = new Object[list.size()];

			for (int k = 0; k < list.size(); k++)
				o[k] = list.elementAt(k);

			_permTable.addRow(o);
		}
	}

	/**
	 * Roles have no second list, so each state goes through the one-argument lookup, where states
	 * 6-10 already stand for the group variants.
	 */
	public void fillRoleList(Vector list1) {
		Icon imgIcon = null;
		RolePermission rp = null;

		if (_permTable.getRowCount() > 0)
			_permTable.clear();

		if (list1.size() == 0)
			return;

		_choiceoflist = 3;
		_currPermList = list1;

		rp = (RolePermission) list1.elementAt(0);
		int choiceOfCol = rp.getChoiceOfCol();
		setHeading(choiceOfCol);

		// Every role gets a name cell plus its icons, unlike the paired fills, where a row can
		// come out empty.
		for (int i = 0; i < list1.size(); i++) {
			rp = (RolePermission) list1.elementAt(i);
			Vector list = new Vector();

			list.addElement(rp.getName());
			if ((choiceOfCol & 1) == 1)
				list.addElement(getAppropriateIcon(rp.getSelectPermissionState()));

			if ((choiceOfCol & 2) == 2)
				list.addElement(getAppropriateIcon(rp.getInsertPermissionState()));

			if ((choiceOfCol & 4) == 4)
				list.addElement(getAppropriateIcon(rp.getDeletePermissionState()));

			if ((choiceOfCol & 8) == 8)
				list.addElement(getAppropriateIcon(rp.getUpdatePermissionState()));

			if ((choiceOfCol & 0x10) == 0x10)
				list.addElement(getAppropriateIcon(rp.getExecutePermissionState()));

			if ((choiceOfCol & 0x20) == 0x20)
				list.addElement(getAppropriateIcon(rp.getReferencePermissionState()));

			if ((choiceOfCol & 0x80) == 0x80)
				list.addElement(getAppropriateIcon(rp.getDecryptPermissionState()));

			if ((choiceOfCol & 0x40) == 0x40)
				list.addElement(getAppropriateIcon(rp.getAlterEncryptionKeyPermissionState()));

			Object[] o = new Object[list.size()];

			for (int j = 0; j < list.size(); j++)
				o[j] = list.elementAt(j);

			_permTable.addRow(o);
		}
	}

	public JPermissionTable getTable() {
		return _permTable;
	}

	/**
	 * Column 0 holds names and is never toggled. row is used directly as an index into
	 * _currPermList, so rows must stay in the order the fill added them.
	 */
	public void onClickedCell(int row, int col) {
		SyPermission syPerm = null;
		SyCommand syCmd = null;

		if (col == 0)
			return;

		// set the appropriate permission object
		if (_choiceoflist == 1)
			syPerm = (UserPermission) _currPermList.elementAt(row);
		else if (_choiceoflist == 2)
			syPerm = (GroupPermission) _currPermList.elementAt(row);
		else if (_choiceoflist == 3)
			syPerm = (RolePermission) _currPermList.elementAt(row);
		else if (_choiceoflist == 4)
			syPerm = (TablePermission) _currPermList.elementAt(row);
		else if (_choiceoflist == 5)
			syPerm = (ProcedurePermission) _currPermList.elementAt(row);
		else if (_choiceoflist == 6)
			syPerm = (ViewPermission) _currPermList.elementAt(row);
		else if (_choiceoflist == 7)
			syPerm = (ESPPermission) _currPermList.elementAt(row);
		else if (_choiceoflist == 8)
			syPerm = (EncryptionKeyPermission) _currPermList.elementAt(row);
		else if (_choiceoflist == 9)
			syPerm = (ColumnPermission) _currPermList.elementAt(row);
		else if (_choiceoflist == 10)
			syCmd = (UserCommand) _currCommand;
		else if (_choiceoflist == 11)
			syCmd = (GroupCommand) _currCommand;

		// Before any fill, _choiceoflist is 0, neither object is set, and the click changes
		// nothing.
		if (syPerm != null) { // set the next appropriate icon
			// The returned state, 1-10, goes through the one-argument lookup, so states 6-10 come
			// back as group variants in the clicked cell.
			int state = syPerm.getNextState(_permTable.getColumnName(col));
			_permTable.setValueAt(getAppropriateIcon(state), row, col);
		} else if (syCmd != null) { // set the next appropriate icon
			// For commands, the value in column 0 of the row is one of the SyCommand column names
			// added by the command fills, and it names the command to toggle. The icon always goes
			// to column 1, whatever column other than 0 was clicked.
			int state = syCmd.getNextState((String) _permTable.getValueAt(row, 0));
			_permTable.setValueAt(getAppropriateIcon(state), row, 1);
		}
	}

	/**
	 * Has each permission object, or the single command object, apply its own SQL with soii and
	 * shortName. It returns true on success or when nothing has been filled, and false after
	 * reporting an SQLException.
	 */
	public boolean savePermission(SOItemInterface soii, String shortName) {
		SyPermission sp = null;
		SyCommand sc = null;

		try {
			// Before any fill, _choiceoflist is 0 and _currPermList is null, so this returns true
			// without touching the database.
			if ((_choiceoflist >= 0 && _choiceoflist < 10) && (_currPermList == null))
				return true;

			if (_choiceoflist < 10) {
				// Entries apply in list order and the first SQLException ends the loop. Entries
				// before it have already been applied and later ones have not.
				for (int i = 0; i < _currPermList.size(); i++) {
					if (_choiceoflist == 1)
						sp = (UserPermission) _currPermList.elementAt(i);
					else if (_choiceoflist == 2)
						sp = (GroupPermission) _currPermList.elementAt(i);
					else if (_choiceoflist == 3)
						sp = (RolePermission) _currPermList.elementAt(i);
					else if (_choiceoflist == 4)
						sp = (TablePermission) _currPermList.elementAt(i);
					else if (_choiceoflist == 5)
						sp = (ProcedurePermission) _currPermList.elementAt(i);
					else if (_choiceoflist == 6)
						sp = (ViewPermission) _currPermList.elementAt(i);
					else if (_choiceoflist == 7)
						sp = (ESPPermission) _currPermList.elementAt(i);
					else if (_choiceoflist == 8)
						sp = (EncryptionKeyPermission) _currPermList.elementAt(i);
					else if (_choiceoflist == 9)
						sp = (ColumnPermission) _currPermList.elementAt(i);

					sp.applySQL(soii, shortName);
				}
			} else {
				if (_choiceoflist == 10)
					sc = (UserCommand) _currCommand;
				else if (_choiceoflist == 11)
					sc = (GroupCommand) _currCommand;

				sc.applySQL(soii, shortName);
			}
			return true;
		} catch (SQLException e) {
			Support.showDetailsError(this.getClass(), e.getMessage(), e);
			return false;
		}
	}

	/**
	 * Used by the fills that pair entries by name and by fillGroupCommand. isPublic is true when
	 * the edited item's name is exactly "public".
	 */
	public Icon getAppropriateIcon(int permVal1, int permVal2, boolean isPublic) {
		// the public group shows its own states without group variants
		if (isPublic) {
			// Passing 3 forces the non-group branch: (1, 1, true) gives _icoGrant, while (1, 1,
			// false) gives _icoGrantGroup.
			return getAppropriateIcon(permVal1, 3);
		} else
			return getAppropriateIcon(permVal1, permVal2);
	}

	/**
	 * list1 and list2 hold TablePermission entries, paired by exact name match (compareTo == 0).
	 * soii is the edited item, whose name decides the public case. Only mask bits 1, 2, 4, 8, 0x20
	 * and 0x80 produce cells here.
	 */
	public void fillTableList(Vector list1, Vector list2, SOItemInterface soii) {
		Icon imgIcon = null;
		TablePermission tp = null;
		TablePermission tptemp = null;

		if (_permTable.getRowCount() > 0)
			_permTable.clear();

		if (list1.size() == 0)
			return;

		_choiceoflist = 4;
		_currPermList = list1;

		tp = (TablePermission) list1.elementAt(0);
		int choiceOfcol = tp.getChoiceOfcol();
		setHeading(choiceOfcol);

		for (int i = 0; i < list1.size(); i++) {
			tp = (TablePermission) list1.elementAt(i);
			Vector list = new Vector();
			String tbl = tp.getName();

			// This depends only on soii, so it is the same for every row of one fill.
			// String.compareTo is case-sensitive, so only the exact name "public" counts.
			boolean isPublicGroup = ((soii.getName().compareTo("public") == 0));

			// As in fillUserList, a table matching no list2 entry gets an empty row, and one
			// matching several entries gets repeated sets of cells.
			for (int j = 0; j < list2.size(); j++) {
				tptemp = (TablePermission) list2.elementAt(j);
				if (tptemp.getName().compareTo(tbl) == 0) {
					tp.setGroupPermissionObject(tptemp);
					list.addElement(tp.getName());
					if ((choiceOfcol & 1) == 1)
						list.addElement(getAppropriateIcon(tp.getSelectPermissionState(), tptemp.getSelectPermissionState(),
								isPublicGroup));

					if ((choiceOfcol & 2) == 2)
						list.addElement(getAppropriateIcon(tp.getInsertPermissionState(), tptemp.getInsertPermissionState(),
								isPublicGroup));

					if ((choiceOfcol & 4) == 4)
						list.addElement(getAppropriateIcon(tp.getDeletePermissionState(), tptemp.getDeletePermissionState(),
								isPublicGroup));

					if ((choiceOfcol & 8) == 8)
						list.addElement(getAppropriateIcon(tp.getUpdatePermissionState(), tptemp.getUpdatePermissionState(),
								isPublicGroup));

					if ((choiceOfcol & 0x20) == 0x20)
						list.addElement(getAppropriateIcon(tp.getReferencePermissionState(),
								tptemp.getReferencePermissionState(), isPublicGroup));

					if ((choiceOfcol & 0x80) == 0x80)
						list.addElement(getAppropriateIcon(tp.getDecryptPermissionState(), tptemp.getDecryptPermissionState(),
								isPublicGroup));
				}
			}

			Object[] o = new Object[list.size()];

			for (int k = 0; k < list.size(); k++)
				o[k] = list.elementAt(k);

			_permTable.addRow(o);
		}
	}

	/**
	 * Procedures pair by exact name, as tables do, but only the Execute bit 0x10 produces a cell,
	 * so a row holds a name and at most one icon.
	 */
	public void fillProcedureList(Vector list1, Vector list2, SOItemInterface soii) {
		Icon imgIcon = null;
		ProcedurePermission pp = null;
		ProcedurePermission pptemp = null;

		if (_permTable.getRowCount() > 0)
			_permTable.clear();

		if (list1.size() == 0)
			return;

		_choiceoflist = 5;
		_currPermList = list1;

		pp = (ProcedurePermission) list1.elementAt(0);
		int choiceOfCol = pp.getChoiceOfCol();

		setHeading(choiceOfCol);

		for (int i = 0; i < list1.size(); i++) {
			pp = (ProcedurePermission) list1.elementAt(i);
			Vector list = new Vector();
			String proc = pp.getName();

			boolean isPublicGroup = ((soii.getName().compareTo("public") == 0));

			for (int j = 0; j < list2.size(); j++) {
				pptemp = (ProcedurePermission) list2.elementAt(j);
				if (pptemp.getName().compareTo(proc) == 0) {
					pp.setGroupPermissionObject(pptemp);
					list.addElement(pp.getName());
					if ((choiceOfCol & 0x10) == 0x10)
						list.addElement(getAppropriateIcon(pp.getExecutePermissionState(), pptemp.getExecutePermissionState(),
								isPublicGroup));
				}
			}

			Object[] o = new Object[list.size()];

			for (int k = 0; k < list.size(); k++)
				o[k] = list.elementAt(k);

			_permTable.addRow(o);
		}
	}

	/**
	 * Views pair by exact name, and only bits 1, 2, 4 and 8 produce cells.
	 */
	public void fillViewList(Vector list1, Vector list2, SOItemInterface soii) {
		Icon imgIcon = null;
		ViewPermission rp = null;
		ViewPermission rptemp = null;

		if (_permTable.getRowCount() > 0)
			_permTable.clear();

		if (list1.size() == 0)
			return;

		_choiceoflist = 6;
		_currPermList = list1;

		rp = (ViewPermission) list1.elementAt(0);
		int choiceOfCol = rp.getChoiceOfCol();
		setHeading(choiceOfCol);

		for (int i = 0; i < list1.size(); i++) {
			rp = (ViewPermission) list1.elementAt(i);
			Vector list = new Vector();
			String tbl = rp.getName();

			boolean isPublicGroup = ((soii.getName().compareTo("public") == 0));

			for (int j = 0; j < list2.size(); j++) {
				rptemp = (ViewPermission) list2.elementAt(j);
				if (rptemp.getName().compareTo(tbl) == 0) {
					rp.setGroupPermissionObject(rptemp);
					list.addElement(rp.getName());
					if ((choiceOfCol & 1) == 1)
						list.addElement(getAppropriateIcon(rp.getSelectPermissionState(), rptemp.getSelectPermissionState(),
								isPublicGroup));

					if ((choiceOfCol & 2) == 2)
						list.addElement(getAppropriateIcon(rp.getInsertPermissionState(), rptemp.getInsertPermissionState(),
								isPublicGroup));

					if ((choiceOfCol & 4) == 4)
						list.addElement(getAppropriateIcon(rp.getDeletePermissionState(), rptemp.getDeletePermissionState(),
								isPublicGroup));

					if ((choiceOfCol & 8) == 8)
						list.addElement(getAppropriateIcon(rp.getUpdatePermissionState(), rptemp.getUpdatePermissionState(),
								isPublicGroup));
				}
			}

			Object[] o = new Object[list.size()];

			for (int k = 0; k < list.size(); k++)
				o[k] = list.elementAt(k);

			_permTable.addRow(o);
		}
	}

	/**
	 * ESP entries pair by exact name and, like procedures, only bit 0x10 produces a cell.
	 */
	public void fillESPList(Vector list1, Vector list2, SOItemInterface soii) {
		Icon imgIcon = null;
		ESPPermission rp = null;
		ESPPermission rptemp = null;

		if (_permTable.getRowCount() > 0)
			_permTable.clear();

		if (list1.size() == 0)
			return;

		_choiceoflist = 7;
		_currPermList = list1;

		rp = (ESPPermission) list1.elementAt(0);
		int choiceOfCol = rp.getChoiceOfCol();
		setHeading(choiceOfCol);

		for (int i = 0; i < list1.size(); i++) {
			rp = (ESPPermission) list1.elementAt(i);
			Vector list = new Vector();
			String tbl = rp.getName();

			boolean isPublicGroup = ((soii.getName().compareTo("public") == 0));

			for (int j = 0; j < list2.size(); j++) {
				rptemp = (ESPPermission) list2.elementAt(j);
				if (rptemp.getName().compareTo(tbl) == 0) {
					rp.setGroupPermissionObject(rptemp);
					list.addElement(rp.getName());
					if ((choiceOfCol & 0x10) == 0x10)
						list.addElement(getAppropriateIcon(rp.getExecutePermissionState(), rptemp.getExecutePermissionState(),
								isPublicGroup));

				}
			}

			Object[] o = new Object[list.size()];

			for (int k = 0; k < list.size(); k++)
				o[k] = list.elementAt(k);

			_permTable.addRow(o);
		}
	}

	/**
	 * Encryption keys pair by exact name. Only bits 1 and 0x40 produce cells, in that order, to
	 * match the heading order from setHeading.
	 */
	public void fillEncryptionKeyList(Vector list1, Vector list2, SOItemInterface soii) {
		Icon imgIcon = null;
		EncryptionKeyPermission ekp = null;
		EncryptionKeyPermission ekptemp = null;

		if (_permTable.getRowCount() > 0)
			_permTable.clear();

		if (list1.size() == 0)
			return;

		_choiceoflist = 8;
		_currPermList = list1;

		ekp = (EncryptionKeyPermission) list1.elementAt(0);
		int choiceOfCol = ekp.getChoiceOfCol();
		setHeading(choiceOfCol);

		for (int i = 0; i < list1.size(); i++) {
			ekp = (EncryptionKeyPermission) list1.elementAt(i);
			Vector list = new Vector();
			String tbl = ekp.getName();

			boolean isPublicGroup = ((soii.getName().compareTo("public") == 0));

			for (int j = 0; j < list2.size(); j++) {
				ekptemp = (EncryptionKeyPermission) list2.elementAt(j);
				if (ekptemp.getName().compareTo(tbl) == 0) {
					ekp.setGroupPermissionObject(ekptemp);
					list.addElement(ekp.getName());
					if ((choiceOfCol & 1) == 1)
						list.addElement(getAppropriateIcon(ekp.getSelectPermissionState(), ekptemp.getSelectPermissionState(),
								isPublicGroup));

					if ((choiceOfCol & 0x40) == 0x40)
						list.addElement(getAppropriateIcon(ekp.getAlterEncryptionKeyPermissionState(),
								ekptemp.getAlterEncryptionKeyPermissionState(), isPublicGroup));

				}
			}

			Object[] o = new Object[list.size()];

			for (int k = 0; k < list.size(); k++)
				o[k] = list.elementAt(k);

			_permTable.addRow(o);
		}
	}

	/**
	 * Columns pair by exact name. The mask comes from getChoiceOfcol(soii), which is given the
	 * edited item, and only bits 1, 8, 0x20 and 0x80 produce cells.
	 */
	public void fillColumnList(Vector list1, Vector list2, SOItemInterface soii) {
		Icon imgIcon = null;
		ColumnPermission cp = null;
		ColumnPermission cptemp = null;

		if (_permTable.getRowCount() > 0)
			_permTable.clear();

		if (list1.size() == 0)
			return;

		_choiceoflist = 9;
		_currPermList = list1;

		cp = (ColumnPermission) list1.elementAt(0);
		int choiceOfcol = cp.getChoiceOfcol(soii);
		setHeading(choiceOfcol);

		for (int i = 0; i < list1.size(); i++) {
			cp = (ColumnPermission) list1.elementAt(i);
			Vector list = new Vector();
			String col = cp.getName();

			boolean isPublicGroup = ((soii.getName().compareTo("public") == 0));

			for (int j = 0; j < list2.size(); j++) {
				cptemp = (ColumnPermission) list2.elementAt(j);
				if (cptemp.getName().compareTo(col) == 0) {
					cp.setGroupPermissionObject(cptemp);
					list.addElement(cp.getName());
					if ((choiceOfcol & 1) == 1)
						list.addElement(getAppropriateIcon(cp.getSelectPermissionState(), cptemp.getSelectPermissionState(),
								isPublicGroup));

					if ((choiceOfcol & 8) == 8)
						list.addElement(getAppropriateIcon(cp.getUpdatePermissionState(), cptemp.getUpdatePermissionState(),
								isPublicGroup));

					if ((choiceOfcol & 0x20) == 0x20)
						list.addElement(getAppropriateIcon(cp.getReferencePermissionState(),
								cptemp.getReferencePermissionState(), isPublicGroup));

					if ((choiceOfcol & 0x80) == 0x80)
						list.addElement(getAppropriateIcon(cp.getDecryptPermissionState(), cptemp.getDecryptPermissionState(),
								isPublicGroup));
				}
			}

			Object[] o = new Object[list.size()];

			for (int k = 0; k < list.size(); k++)
				o[k] = list.elementAt(k);

			_permTable.addRow(o);
		}
	}

	/**
	 * choiceOfCol is not read here. A command grid always has exactly two columns, the command
	 * name and its state icon, which the two command fills rely on when they add two-value rows.
	 */
	public void setCommandHeading(int choiceOfCol) {
		Vector list = new Vector();

		list.addElement(MessageText.getString("DISP_COMMAND_TEXT"));
		list.addElement(MessageText.getString("DISP_STATUS_TEXT"));

		Object[] o = new Object[list.size()];

		for (int i = 0; i < list.size(); i++)
			o[i] = list.elementAt(i);

		_permTable.setColumnHeadings(o);
	}

	/**
	 * Shows one row per command enabled in the user's mask, pairing each user state with the group
	 * command's state through the two-argument lookup. Unlike fillGroupCommand, there is no public
	 * check.
	 */
	public void fillUserCommand(UserCommand uc, GroupCommand gc) {
		int choiceOfCol = uc.getChoiceOfCol();
		_choiceoflist = 10;
		_currCommand = uc;
		uc.setGroupCommandObject(gc);
		setCommandHeading(choiceOfCol);
		Icon icon = null;

		Vector list = new Vector();
		// Each set bit adds a name and then its icon, so the list alternates name and icon. For
		// example, choiceOfCol 0x05 gives [DATABASE_COL_NAME, icon, PROCEDURE_COL_NAME, icon].
		if ((choiceOfCol & 1) == 1) {
			icon = getAppropriateIcon(uc.getDatabasePermissionState(), gc.getDatabasePermissionState());
			list.addElement(SyCommand.DATABASE_COL_NAME);
			list.addElement(icon);
		}

		if ((choiceOfCol & 2) == 2) {
			icon = getAppropriateIcon(uc.getDefaultPermissionState(), gc.getDefaultPermissionState());
			list.addElement(SyCommand.DEFAULT_COL_NAME);
			list.addElement(icon);
		}

		if ((choiceOfCol & 4) == 4) {
			icon = getAppropriateIcon(uc.getProcedurePermissionState(), gc.getProcedurePermissionState());
			list.addElement(SyCommand.PROCEDURE_COL_NAME);
			list.addElement(icon);
		}

		if ((choiceOfCol & 8) == 8) {
			icon = getAppropriateIcon(uc.getRulePermissionState(), gc.getRulePermissionState());
			list.addElement(SyCommand.RULE_COL_NAME);
			list.addElement(icon);
		}

		if ((choiceOfCol & 0x10) == 0x10) {
			icon = getAppropriateIcon(uc.getTablePermissionState(), gc.getTablePermissionState());
			list.addElement(SyCommand.TABLE_COL_NAME);
			list.addElement(icon);
		}

		if ((choiceOfCol & 0x20) == 0x20) {
			icon = getAppropriateIcon(uc.getViewPermissionState(), gc.getViewPermissionState());
			list.addElement(SyCommand.VIEW_COL_NAME);
			list.addElement(icon);
		}

		if ((choiceOfCol & 0x40) == 0x40) {
			icon = getAppropriateIcon(uc.getCreateEncryptionKeyPermissionState(),
					gc.getCreateEncryptionKeyPermissionState());
			list.addElement(SyCommand.CREATE_ENCRYPTION_KEY_COL_NAME);
			list.addElement(icon);
		}

		// entries are stored as name/icon pairs, one row per pair
		Object[] i = new Object[list.size()];
		// k advances by two per pass (once in the body and once in the header), so each pass reads
		// one name and its icon; the 0x05 example yields two rows. The same array is handed to
		// every addRow call, with only slots 0 and 1 rewritten for each pair.
		for (int k = 0; k < list.size(); k++) {
			i[0] = list.elementAt(k);
			i[1] = list.elementAt(k + 1);
			_permTable.addRow(i);
			k++;
		}
	}

	/**
	 * Same layout as fillUserCommand, with the public command as the inherited side and the
	 * three-argument lookup deciding the public case from soii's name.
	 */
	public void fillGroupCommand(GroupCommand gc, PublicCommand pc, SOItemInterface soii) {
		int choiceOfcol = gc.getChoiceOfcol();
		_choiceoflist = 11;
		_currCommand = gc;
		gc.setPublicCommandObject(pc);
		Icon icon = null;

		boolean isPublicGroup = ((soii.getName().compareTo("public") == 0));

		setCommandHeading(choiceOfcol);

		Vector list = new Vector();

		// As in fillUserCommand, each set bit appends a name and its icon, so the list always
		// holds whole pairs.
		if ((choiceOfcol & 1) == 1) {
			icon = getAppropriateIcon(gc.getDatabasePermissionState(), pc.getDatabasePermissionState(), isPublicGroup);
			list.addElement(SyCommand.DATABASE_COL_NAME);
			list.addElement(icon);
		}

		if ((choiceOfcol & 2) == 2) {
			icon = getAppropriateIcon(gc.getDefaultPermissionState(), pc.getDefaultPermissionState(), isPublicGroup);
			list.addElement(SyCommand.DEFAULT_COL_NAME);
			list.addElement(icon);
		}

		if ((choiceOfcol & 4) == 4) {
			icon = getAppropriateIcon(gc.getProcedurePermissionState(), pc.getProcedurePermissionState(), isPublicGroup);
			list.addElement(SyCommand.PROCEDURE_COL_NAME);
			list.addElement(icon);
		}
		if ((choiceOfcol & 8) == 8) {
			icon = getAppropriateIcon(gc.getRulePermissionState(), pc.getRulePermissionState(), isPublicGroup);
			list.addElement(SyCommand.RULE_COL_NAME);
			list.addElement(icon);
		}
		if ((choiceOfcol & 0x10) == 0x10) {
			icon = getAppropriateIcon(gc.getTablePermissionState(), pc.getTablePermissionState(), isPublicGroup);
			list.addElement(SyCommand.TABLE_COL_NAME);
			list.addElement(icon);
		}
		if ((choiceOfcol & 0x20) == 0x20) {
			icon = getAppropriateIcon(gc.getViewPermissionState(), pc.getViewPermissionState(), isPublicGroup);
			list.addElement(SyCommand.VIEW_COL_NAME);
			list.addElement(icon);
		}

		if ((choiceOfcol & 0x40) == 0x40) {
			icon = getAppropriateIcon(gc.getCreateEncryptionKeyPermissionState(),
					pc.getCreateEncryptionKeyPermissionState(), isPublicGroup);
			list.addElement(SyCommand.CREATE_ENCRYPTION_KEY_COL_NAME);
			list.addElement(icon);
		}

		// entries are stored as name/icon pairs, one row per pair
		Object[] i = new Object[list.size()];
		// Same pairwise walk as in fillUserCommand. A mask of 0 leaves the list empty and adds no
		// rows.
		for (int k = 0; k < list.size(); k++) {
			i[0] = list.elementAt(k);
			i[1] = list.elementAt(k + 1);
			_permTable.addRow(i);
			k++;
		}
	}

}
