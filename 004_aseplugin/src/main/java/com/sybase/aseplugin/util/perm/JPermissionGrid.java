/*
 * Fills a JPermissionTable with one row per permission object, or one row per command in command
 * grids, turns clicks on its cells into the next permission state, and writes the edited states
 * back through applySQL. Each list fill records the kind of list it shows in _choiceoflist and
 * keeps the list in _currPermList; the command fills keep their command in _currCommand.
 * onClickedCell and savePermission then cast the stored objects by that kind, so they act on
 * whatever the last fill stored. Headings come from a column bit mask read from the first object.
 * Every state cell is an icon chosen from numeric permission states by one of the
 * getAppropriateIcon overloads.
 */
package com.sybase.aseplugin.util.perm;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.aseplugin.sql.ASConnection;

import java.sql.SQLException;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JDialog;

/**
 * contains the methods that are required to work with a JPermissionTable
 */
public class JPermissionGrid {
	/**
	 * The single table that every fill writes rows into and that onClickedCell updates; it is
	 * created once in the constructor and never replaced.
	 */
	JPermissionTable	_permTable;

	/**
	 * The list given to the last non-empty list fill. Its order matches the table's row order, and
	 * onClickedCell relies on that when it uses a row index as a list index.
	 */
	private Vector		_currPermList;

	/**
	 * The command shown by the last command fill; it is used instead of _currPermList when
	 * _choiceoflist is 10 or 11.
	 */
	private SyCommand	_currCommand;

	// Choiceoflist  1 for User ; 2 for Group ; 3 for Role ;
	// 			     4 for Table ; 5 for Procedure ; 6 for View ;
	// 			     7 for ESP ; 8 for Encryption key ; 9 for column;
	// 			     10 for User Command ; 11 for Group Command
	private int			_choiceoflist;

	// Icons for the various permission states
	private Icon		_icoGrant;
	private Icon		_icoWithGrant;
	private Icon		_icoEmpty;
	private Icon		_icoRevokeWithCascade;
	private Icon		_icoRevoke;
	/**
	 * The group variants are returned when the group-side state equals 1, or directly for action
	 * codes 6 to 10.
	 */
	private Icon		_icoGrantGroup;
	private Icon		_icoWithGrantGroup;
	private Icon		_icoEmptyGroup;
	private Icon		_icoRevokeWithCascadeGroup;
	private Icon		_icoRevokeGroup;

	private ASConnection _asconn;

	/**
	 * Builds the empty table and loads all ten icons once, so every fill and click reuses the same
	 * Icon objects. The second ImageIcon argument becomes that icon's description string.
	 */
	public JPermissionGrid(JDialog owner, ASConnection asconn) {
		_asconn = asconn;
		_permTable = new JPermissionTable();

		// Cache the icons that indicate various permissions
		_icoGrant = new ImageIcon(ASEImages.getGrantImage(), "GRANT");
		_icoWithGrant = new ImageIcon(ASEImages.getWithGrantImage(),
				"GRANT_WITH_GRANT");
		_icoEmpty = new ImageIcon(ASEImages.getEmptyImage(), "NONE");
		_icoRevokeWithCascade = new ImageIcon(ASEImages
				.getRevokeWithCascadeImage(), "REVOKE_CASCADE");
		_icoRevoke = new ImageIcon(ASEImages.getRevokeImage(), "REVOKE");
		_icoGrantGroup = new ImageIcon(ASEImages.getGrantGroupImage(),
				"GRANT_GROUP");
		_icoWithGrantGroup = new ImageIcon(ASEImages.getWithGrantGroupImage(),
				"GRANT_WITH_GRANT_GROUP");
		_icoEmptyGroup = new ImageIcon(ASEImages.getEmptyGroupImage(),
				"NONE_GROUP");
		_icoRevokeWithCascadeGroup = new ImageIcon(ASEImages
				.getRevokeWithCascadeGroupImage(), "REVOKE_CASCADE_GROUP");
		_icoRevokeGroup = new ImageIcon(ASEImages.getRevokeGroupImage(),
				"REVOKE_GROUP");
	}

	// Gets the appropriate icon this is single icon display
	public Icon getAppropriateIcon(int iAction) {
		// Action codes 1 to 5 give the plain icons and 6 to 10 give the group icons in the same
		// order. For example, 7 gives the grant-with-grant group icon. Any code outside 1 to 10
		// gives null, which callers such as onClickedCell pass to the table as is.
		if (iAction == 1)
			return _icoGrant;
		if (iAction == 2)
			return _icoWithGrant;
		if (iAction == 3)
			return _icoEmpty;
		if (iAction == 4)
			return _icoRevokeWithCascade;
		if (iAction == 5)
			return _icoRevoke;
		if (iAction == 6)
			return _icoGrantGroup;
		if (iAction == 7)
			return _icoWithGrantGroup;
		if (iAction == 8)
			return _icoEmptyGroup;
		if (iAction == 9)
			return _icoRevokeWithCascadeGroup;
		if (iAction == 10)
			return _icoRevokeGroup;

		return null;
	}

	// Gets the appropriate icon that indicates an individual-type
	// permission or the special case of group-type permission
	public Icon getAppropriateIcon(int iIndividual, int iGroup) {
		// Only a group state of exactly 1 selects the group variant; any other value, such as the
		// 3 passed for public, falls to the plain icons. Example: (2, 1) gives the
		// grant-with-grant group icon, and (2, 0) gives the plain grant-with-grant icon.
		if (iGroup == 1)
		{
			if (iIndividual == 1)
				return _icoGrantGroup;
			if (iIndividual == 2)
				return _icoWithGrantGroup;
			if (iIndividual == 3)
				return _icoEmptyGroup;
			if (iIndividual == 4)
				return _icoRevokeWithCascadeGroup;
			if (iIndividual == 5)
				return _icoRevokeGroup;
		}
		else
		{
			// iGroup refers to PERM
			if (iIndividual == 1)
				return _icoGrant;
			if (iIndividual == 2)
				return _icoWithGrant;
			if (iIndividual == 3)
				return _icoEmpty;
			if (iIndividual == 4)
				return _icoRevokeWithCascade;
			if (iIndividual == 5)
				return _icoRevoke;
		}

		// Individual states outside 1 to 5 reach this line and give null, whatever the group state
		// is.
		return null;
	}

	/**
	 * Builds the column headings from a bit mask. The name column always comes first, and each set
	 * bit adds one heading in the order 1, 2, 4, 8, 16, 32, 128, 64, 256. Mask 9 gives name, select,
	 * update. The fill methods append cells in this same bit order, so a change in one place must
	 * be matched in the other.
	 */
	public void setHeading(int choiceofcol) {
		Vector svHead = new Vector();

		svHead.addElement(ASEUtils.getString("DISP_NAME_TEXT"));
		if ((choiceofcol & 1) == 1)
			svHead.addElement(ASEUtils.getString("MSG_SEL"));

		if ((choiceofcol & 2) == 2)
			svHead.addElement(ASEUtils.getString("MSG_INS"));

		if ((choiceofcol & 4) == 4)
			svHead.addElement(ASEUtils.getString("MSG_DEL"));

		if ((choiceofcol & 8) == 8)
			svHead.addElement(ASEUtils.getString("MSG_UPD"));

		if ((choiceofcol & 16) == 16)
			svHead.addElement(ASEUtils.getString("MSG_EXECUTE"));

		if ((choiceofcol & 32) == 32)
			svHead.addElement(ASEUtils.getString("MSG_REF"));

		if ((choiceofcol & 128) == 128)
			svHead.addElement(ASEUtils.getString("MSG_DECRYPT")); 

		if ((choiceofcol & 64) == 64)
			svHead.addElement(ASEUtils.getString("MSG_ALTER_ENCRYPTION_KEY"));

		if ((choiceofcol & 256) == 256)
			svHead.addElement(ASEUtils.getString("MSG_TRANSFER"));

		// setColumnHeadings takes an Object array, so the Vector is copied into an array of the
		// same length.
		Object heading[] = new Object[svHead.size()];

		for (int i = 0; i < svHead.size(); i++)
			heading[i] = (String) svHead.elementAt(i);

		_permTable.setColumnHeadings(heading);
	}

	/**
	 * Shows users: one row per UserPermission. Each cell combines the user's own state with the
	 * state of the group entry whose ID equals the user's GID.
	 */
	public void fillUserList(Vector svInfo, Vector vecPerm) {
		Vector svTemp = null;
		Vector vecTemp = null;
		// Old rows are removed first so the new list is never mixed with rows from the previous
		// fill.
		if (_permTable.getRowCount() > 0) {
			_permTable.clear();
		}

		// If there are no elements return back
		if (svInfo.size() == 0) {
			// Returning here leaves _choiceoflist and _currPermList as the previous fill set them.
			return;
		}
		_choiceoflist = 1;
		_currPermList = svInfo;

		// The column mask is read from the first element only, so every element is treated as
		// sharing it, and setHeading builds the headings from it.
		UserPermission tmp = (UserPermission) svInfo.elementAt(0);

		int choiceofcol = tmp.getChoiceOfCol();
		setHeading(choiceofcol);

		for (int i = 0; i < svInfo.size(); i++) {
			UserPermission permobj = (UserPermission) svInfo.elementAt(i);
			svTemp = new Vector();

			// getGID gives the user's group ID, which is compared below with each
			// GroupPermission's getID.
			int perObjUid = permobj.getGID();

			for (int j = 0; j < vecPerm.size(); j++) {
				GroupPermission grpobj = (GroupPermission) vecPerm
						.elementAt(j);
				int GPermId = grpobj.getID();

				// The name and cells are appended once for each group entry with this ID. A single
				// match yields one name plus one cell per set bit, which is the width the headings
				// expect.
				if (perObjUid == GPermId) {
					permobj.setGroupPermissionObject(grpobj);
					svTemp.addElement(permobj.getName());

					// The cells follow the bit order setHeading uses, with 128 before 64, so each
					// icon lands under its heading. Example: mask 5 appends select and then
					// delete.
					if ((choiceofcol & 1) == 1) {
						svTemp.addElement(getAppropriateIcon(permobj
								.getSelectPermissionState(), grpobj
								.getSelectPermissionState()));
					}

					if ((choiceofcol & 2) == 2) {
						svTemp.addElement(getAppropriateIcon(permobj
								.getInsertPermissionState(), grpobj
								.getInsertPermissionState()));
					}

					if ((choiceofcol & 4) == 4) {
						svTemp.addElement(getAppropriateIcon(permobj
								.getDeletePermissionState(), grpobj
								.getDeletePermissionState()));
					}

					if ((choiceofcol & 8) == 8) {
						svTemp.addElement(getAppropriateIcon(permobj
								.getUpdatePermissionState(), grpobj
								.getUpdatePermissionState()));
					}

					if ((choiceofcol & 16) == 16) {
						svTemp.addElement(getAppropriateIcon(permobj
								.getExecutePermissionState(), grpobj
								.getExecutePermissionState()));
					}

					if ((choiceofcol & 32) == 32) {
						svTemp.addElement(getAppropriateIcon(permobj
								.getReferencePermissionState(), grpobj
								.getReferencePermissionState()));
					}

					if ((choiceofcol & 128) == 128)
					{ // GRANT DECRYPT COLUMN
						svTemp.addElement(getAppropriateIcon(permobj.getDecryptPermissionState(), grpobj.getDecryptPermissionState()));
					}

					if ((choiceofcol & 64) == 64)
					{// GRANT ALTER ENCRYPTION KEY
						svTemp.addElement(getAppropriateIcon(permobj.getAlterEncryptionKeyPermissionState(), grpobj.getAlterEncryptionKeyPermissionState()));
					}

					if ((choiceofcol & 256) == 256) 
						svTemp.addElement(getAppropriateIcon(permobj.getTransferPermissionState(), grpobj.getTransferPermissionState()));
				}
			}

			// addRow takes an Object array, so the row Vector is copied into one element by
			// element.
			Object saValue[] = new Object[svTemp.size()];

			for (int count = 0; count < svTemp.size(); count++) {
				saValue[count] = svTemp.elementAt(count);
			}
			_permTable.addRow(saValue);
		}
	}

	/**
	 * Shows groups: one row per GroupPermission. Each cell combines the group's state with a
	 * PublicPermission state.
	 */
	public void fillGroupList(Vector svInfo, Vector vecPermPublic) {
		Vector svTemp = null;
		Vector vecTemp = null;
		if (_permTable.getRowCount() > 0) {
			_permTable.clear();
		}

		// If there are no elements return back
		if (svInfo.size() == 0) {
			return;
		}
		_choiceoflist = 2;
		_currPermList = svInfo;

		GroupPermission tmp = (GroupPermission) svInfo.elementAt(0);

		int choiceofcol = tmp.getChoiceOfCol();
		setHeading(choiceofcol);

		for (int i = 0; i < svInfo.size(); i++) {
			GroupPermission permobj = (GroupPermission) svInfo.elementAt(i);
			svTemp = new Vector();

			// Unlike the user fill, there is no ID test. Every entry of vecPermPublic is used, and
			// each pass attaches it and appends the name and a full set of cells, so one public
			// entry gives one row of the heading width.
			for (int j = 0; j < vecPermPublic.size(); j++) {
				PublicPermission publicobj = (PublicPermission) vecPermPublic
						.elementAt(j);

				{
					// With several public entries, the last one attached is the one that stays on
					// the group object.
					permobj.setPublicPermissionObject(publicobj);
					svTemp.addElement(permobj.getName());

					if ((choiceofcol & 1) == 1) {
						svTemp.addElement(getAppropriateIcon(permobj
								.getSelectPermissionState(), publicobj
								.getSelectPermissionState()));
					}

					if ((choiceofcol & 2) == 2) {
						svTemp.addElement(getAppropriateIcon(permobj
								.getInsertPermissionState(), publicobj
								.getInsertPermissionState()));
					}

					if ((choiceofcol & 4) == 4) {
						svTemp.addElement(getAppropriateIcon(permobj
								.getDeletePermissionState(), publicobj
								.getDeletePermissionState()));
					}

					if ((choiceofcol & 8) == 8) {
						svTemp.addElement(getAppropriateIcon(permobj
								.getUpdatePermissionState(), publicobj
								.getUpdatePermissionState()));
					}

					if ((choiceofcol & 16) == 16) {
						svTemp.addElement(getAppropriateIcon(permobj
								.getExecutePermissionState(), publicobj
								.getExecutePermissionState()));
					}

					if ((choiceofcol & 32) == 32) {
						svTemp.addElement(getAppropriateIcon(permobj
								.getReferencePermissionState(), publicobj
								.getReferencePermissionState()));
					}

					if ((choiceofcol & 128) == 128)
					{ // GRANT DECRYPT COLUMN
						svTemp.addElement(getAppropriateIcon(permobj.getDecryptPermissionState(), publicobj.getDecryptPermissionState()));
					}
					if ((choiceofcol & 64) == 64)
					{ // GRANT ALTER ENCRYPTION KEY
						svTemp.addElement(getAppropriateIcon(permobj.getAlterEncryptionKeyPermissionState(), publicobj.getAlterEncryptionKeyPermissionState()));
					}

					if ((choiceofcol & 256) == 256)
						svTemp.addElement(getAppropriateIcon(permobj.getTransferPermissionState(), publicobj.getTransferPermissionState()));
				}
			}

			Object saValue[] = new Object[svTemp.size()];

			for (int count = 0; count < svTemp.size(); count++) {
				saValue[count] = svTemp.elementAt(count);
			}
			_permTable.addRow(saValue);
		}
	}

	/**
	 * Shows roles with no second list. Each cell uses the single-argument overload, so a role's
	 * state code is read directly as an action code from 1 to 10 and may select a plain or a group
	 * icon.
	 */
	public void fillRoleList(Vector svInfo) {
		Vector svTemp = null;
		if (_permTable.getRowCount() > 0) {
			_permTable.clear();
		}

		// If there are no elements return back
		if (svInfo.size() == 0) {
			return;
		}
		_choiceoflist = 3;
		_currPermList = svInfo;

		RolePermission tmp = (RolePermission) svInfo.elementAt(0);

		int choiceofcol = tmp.getChoiceOfCol();
		setHeading(choiceofcol);

		for (int i = 0; i < svInfo.size(); i++) {
			RolePermission permobj = (RolePermission) svInfo.elementAt(i);
			svTemp = new Vector();

			svTemp.addElement(permobj.getName());

			// The same bit order as setHeading keeps each cell under its heading.
			if ((choiceofcol & 1) == 1) {
				svTemp.addElement(getAppropriateIcon(permobj
						.getSelectPermissionState()));
			}

			if ((choiceofcol & 2) == 2) {
				svTemp.addElement(getAppropriateIcon(permobj
						.getInsertPermissionState()));
			}

			if ((choiceofcol & 4) == 4) {
				svTemp.addElement(getAppropriateIcon(permobj
						.getDeletePermissionState()));
			}

			if ((choiceofcol & 8) == 8) {
				svTemp.addElement(getAppropriateIcon(permobj
						.getUpdatePermissionState()));
			}

			if ((choiceofcol & 16) == 16) {
				svTemp.addElement(getAppropriateIcon(permobj
						.getExecutePermissionState()));
			}

			if ((choiceofcol & 32) == 32) {
				svTemp.addElement(getAppropriateIcon(permobj
						.getReferencePermissionState()));
			}

			if ((choiceofcol & 128) == 128)
			{ // GRANT DECRYPT COLUMN
				svTemp.addElement(getAppropriateIcon(permobj.getDecryptPermissionState()));
			}

			if ((choiceofcol & 64) == 64)
			{ // GRANT ALTER ENCRYPTION KEY
				svTemp.addElement(getAppropriateIcon(permobj.getAlterEncryptionKeyPermissionState()));
			}

			if ((choiceofcol & 256) == 256)
				svTemp.addElement(getAppropriateIcon(permobj.getTransferPermissionState()));

			Object saValue[] = new Object[svTemp.size()];

			for (int count = 0; count < svTemp.size(); count++) {
				saValue[count] = svTemp.elementAt(count);
			}
			_permTable.addRow(saValue);
		}
	}

	/**
	 * Returns the same table instance for the grid's whole life; the fills change its contents,
	 * not the instance.
	 */
	public JPermissionTable getTable() {
		return _permTable;
	}

	/**
	 * Advances the permission in the clicked cell to its next state and redraws that cell with the
	 * matching icon.
	 */
	public void onClickedCell(int row, int col) {
		SyPermission tmpPer = null;
		SyCommand tmpCmd = null;

		// Column 0 holds the name, which has no state to change.
		if (col == 0) {
			return;
		}

		// The casts check that the stored list holds the kind recorded in _choiceoflist; a
		// mismatch throws ClassCastException. With the starting kind 0 nothing is picked, and the
		// click does nothing.
		if (_choiceoflist == 1) {
			// The row index is used as the list index because each list fill adds its rows in list
			// order.
			tmpPer = (UserPermission) _currPermList.elementAt(row);
		} else if (_choiceoflist == 2) {
			tmpPer = (GroupPermission) _currPermList.elementAt(row);
		} else if (_choiceoflist == 3) {
			tmpPer = (RolePermission) _currPermList.elementAt(row);
		} else if (_choiceoflist == 4) {
			tmpPer = (TablePermission) _currPermList.elementAt(row);
		} else if (_choiceoflist == 5) {
			tmpPer = (ProcedurePermission) _currPermList.elementAt(row);
		} else if (_choiceoflist == 6) {
			tmpPer = (ViewPermission) _currPermList.elementAt(row);
		} else if (_choiceoflist == 7) {
			tmpPer = (ESPPermission) _currPermList.elementAt(row);
		} else if (_choiceoflist == 8) {
			tmpPer = (EncryptionKeyPermission) _currPermList.elementAt(row);
		} else if (_choiceoflist == 9) {
			tmpPer = (ColumnPermission) _currPermList.elementAt(row);
		} else if (_choiceoflist == 10) {
			tmpCmd = (UserCommand) _currCommand;
		} else if (_choiceoflist == 11) {
			tmpCmd = (GroupCommand) _currCommand;
		}

		if (tmpPer != null) {
			// The column's heading text tells the permission object which permission was clicked.
			// The returned action code then picks the icon through the single-argument overload.
			int action = tmpPer.getNextState(_permTable.getColumnName(col));
			_permTable.setValueAt(getAppropriateIcon(action), row, col);
		} else if (tmpCmd != null) {
			// Command grids keep the command name in column 0 and the status in column 1, so the
			// name is read from the row and the new icon always goes to column 1.
			int action = tmpCmd
					.getNextState((String) _permTable.getValueAt(row, 0));
			_permTable.setValueAt(getAppropriateIcon(action), row, 1);
		}
	}

	/**
	 * Writes every permission of the current list, or the current command, through applySQL.
	 * Returns false after reporting an SQLException, and true otherwise.
	 */
	public boolean savePermission(SOItemInterface soItem, String user) {
		try {
			SyPermission tmpPer = null;
			SyCommand tmpCmd = null;

			// No list has been filled for a list kind, including the starting kind 0, so there is
			// nothing to save and the call counts as a success.
			if (_choiceoflist >= 0 && _choiceoflist < 10
					&& _currPermList == null) {
				return true;
			}

			// Kinds 1 to 9 hold a list; kinds 10 and 11 hold a single command.
			if (_choiceoflist < 10) {
				// Apply each permission object of the current list
				for (int i = 0; i < _currPermList.size(); i++) {
					if (_choiceoflist == 1) {
						tmpPer = (UserPermission) _currPermList.elementAt(i);
					} else if (_choiceoflist == 2) {
						tmpPer = (GroupPermission) _currPermList.elementAt(i);
					} else if (_choiceoflist == 3) {
						tmpPer = (RolePermission) _currPermList.elementAt(i);
					} else if (_choiceoflist == 4) {
						tmpPer = (TablePermission) _currPermList.elementAt(i);
					} else if (_choiceoflist == 5) {
						tmpPer = (ProcedurePermission) _currPermList
								.elementAt(i);
					} else if (_choiceoflist == 6) {
						tmpPer = (ViewPermission) _currPermList.elementAt(i);
					} else if (_choiceoflist == 7) {
						tmpPer = (ESPPermission) _currPermList.elementAt(i);
					} else if (_choiceoflist == 8) {
						tmpPer = (EncryptionKeyPermission) _currPermList
								.elementAt(i);
					} else if (_choiceoflist == 9) {
						tmpPer = (ColumnPermission) _currPermList.elementAt(i);
					}

					// Objects are applied in list order. If one throws, the loop stops, and the
					// objects before it have already run their SQL.
					tmpPer.applySQL(soItem, user);
				}
			} else {
				if (_choiceoflist == 10) {
					tmpCmd = (UserCommand) _currCommand;
				} else if (_choiceoflist == 11) {
					tmpCmd = (GroupCommand) _currCommand;
				}
				// _currCommand is set together with kinds 10 and 11 by the command fills, so
				// tmpCmd refers to that command here.
				tmpCmd.applySQL(soItem, user);
			}
		} catch (SQLException e) {
			// The error is shown with the item's connection and this class before false is
			// returned, so callers only need to check the boolean.
			Support.showDetailsError(soItem.getConnection(), this.getClass(), e
					.getMessage(), e);
			return false;
		}
		return true;
	}

	/**
	 * This method gets the appropriate icon for a permission. If fPublic is
	 * set, the plain individual permission icon is returned regardless of the
	 * group state; otherwise the icon is chosen from both the individual and
	 * the group state.
	 */
	public Icon getAppropriateIcon(int iIndividual, int iGroup,
			boolean fPublic) {
		// 3 is passed only because it differs from 1; any group value other than 1 gives the plain
		// icon. Example: fPublic true with states (1, 1) gives the plain grant icon, not the group
		// one.
		if (fPublic)
			return getAppropriateIcon(iIndividual, 3);

		return getAppropriateIcon(iIndividual, iGroup);
	}

	// This gets called to Fill in table list
	public void fillTableList(Vector svInfo, Vector vecPermPublic,
			SOItemInterface soItf) {
		Vector svTemp = null;
		Vector vecTemp = null;
		if (_permTable.getRowCount() > 0) {
			_permTable.clear();
		}

		// If there are no elements return back
		if (svInfo.size() == 0) {
			return;
		}
		// Kind 4 tells onClickedCell and savePermission to treat _currPermList as TablePermission
		// objects.
		_choiceoflist = 4;
		_currPermList = svInfo;

		TablePermission tmp = (TablePermission) svInfo.elementAt(0);

		int choiceofcol = tmp.getChoiceOfcol();
		setHeading(choiceofcol);

		for (int i = 0; i < svInfo.size(); i++) {
			TablePermission permobj = (TablePermission) svInfo.elementAt(i);
			svTemp = new Vector();

			String permObjName = permobj.getName();
			boolean fPublic;
			// fPublic is true when the selected item's name is exactly public, compared
			// case-sensitively. The comparison entries are then ignored, and only the row's own
			// states choose the icons. The value is the same on every pass of the loop.
			fPublic = (soItf.getName().compareTo("public") == 0);

			// Rows are paired with vecPermPublic entries by exact name equality. A row gets its
			// name and cells only from an entry with the same name.
			for (int j = 0; j < vecPermPublic.size(); j++) {
				TablePermission grpobj = (TablePermission) vecPermPublic
						.elementAt(j);
				String GroupName = grpobj.getName();

				if (GroupName.compareTo(permObjName) == 0) {
					permobj.setGroupPermissionObject(grpobj);// Set PublicObj
					svTemp.addElement(permobj.getName());

					// The table grid appends cells for bits 1, 2, 4, 8, 32, 128 and 256, in
					// setHeading's order.
					if ((choiceofcol & 1) == 1) {
						svTemp.addElement(getAppropriateIcon(permobj
								.getSelectPermissionState(), grpobj
								.getSelectPermissionState(), fPublic));
					}

					if ((choiceofcol & 2) == 2) {
						svTemp.addElement(getAppropriateIcon(permobj
								.getInsertPermissionState(), grpobj
								.getInsertPermissionState(), fPublic));
					}

					if ((choiceofcol & 4) == 4) {
						svTemp.addElement(getAppropriateIcon(permobj
								.getDeletePermissionState(), grpobj
								.getDeletePermissionState(), fPublic));
					}

					if ((choiceofcol & 8) == 8) {
						svTemp.addElement(getAppropriateIcon(permobj
								.getUpdatePermissionState(), grpobj
								.getUpdatePermissionState(), fPublic));
					}

					if ((choiceofcol & 32) == 32) {
						svTemp.addElement(getAppropriateIcon(permobj
								.getReferencePermissionState(), grpobj
								.getReferencePermissionState(), fPublic));
					}

					if ((choiceofcol & 128) == 128)
					{ // GRANT DECRYPT COLUMN
						svTemp.addElement(getAppropriateIcon(permobj.getDecryptPermissionState(), grpobj.getDecryptPermissionState(), fPublic));
					}

					if ((choiceofcol & 256) == 256)
						svTemp.addElement(getAppropriateIcon(permobj.getTransferPermissionState(), grpobj.getTransferPermissionState(), fPublic));
				}
			}

			Object saValue[] = new Object[svTemp.size()];

			for (int count = 0; count < svTemp.size(); count++) {
				saValue[count] = svTemp.elementAt(count);
			}
			_permTable.addRow(saValue);
		}
	}

	// This gets called to Fill in procedurelist
	public void fillProcedureList(Vector svInfo, Vector vecPublic,
			SOItemInterface soItf) {
		Vector svTemp = null;
		Vector vecTemp = null;

		if (_permTable.getRowCount() > 0) {
			_permTable.clear();
		}

		// If there are no elements return back
		if (svInfo.size() == 0) {
			return;
		}
		// Kind 5. A procedure row has only the name and, when bit 16 is set, the execute cell.
		_choiceoflist = 5;
		_currPermList = svInfo;

		ProcedurePermission tmp = (ProcedurePermission) svInfo.elementAt(0);

		int choiceofcol = tmp.getChoiceOfCol();
		setHeading(choiceofcol);

		for (int i = 0; i < svInfo.size(); i++) {
			ProcedurePermission permobj = (ProcedurePermission) svInfo
					.elementAt(i);
			svTemp = new Vector();

			String permObjName = permobj.getName();
			boolean fPublic;
			// This is the same public test as in the table fill; when it is true, the execute icon
			// depends only on the procedure's own state.
			fPublic = (soItf.getName().compareTo("public") == 0);

			for (int j = 0; j < vecPublic.size(); j++) {
				ProcedurePermission grpobj = (ProcedurePermission) vecPublic
						.elementAt(j);
				String GroupName = grpobj.getName();

				// Entries are paired by identical name, as in the table fill.
				if (GroupName.compareTo(permObjName) == 0) {
					permobj.setGroupPermissionObject(grpobj);// Set PublicObj

					svTemp.addElement(permobj.getName());

					if ((choiceofcol & 16) == 16) {
						svTemp.addElement(getAppropriateIcon(permobj
								.getExecutePermissionState(), grpobj
								.getExecutePermissionState(), fPublic));
					}
				}
			}

			Object saValue[] = new Object[svTemp.size()];

			for (int count = 0; count < svTemp.size(); count++) {
				saValue[count] = svTemp.elementAt(count);
			}

			_permTable.addRow(saValue);
		}
	}

	// This gets called to Fill in viewlist
	public void fillViewList(Vector svInfo, Vector vecPermPublic,
			SOItemInterface soItf) {
		Vector svTemp = null;
		Vector vecTemp = null;
		if (_permTable.getRowCount() > 0) {
			_permTable.clear();
		}

		// If there are no elements return back
		if (svInfo.size() == 0) {
			return;
		}
		// Kind 6. A view row carries select, insert, delete, update, decrypt and transfer cells,
		// each only when its bit is set.
		_choiceoflist = 6;
		_currPermList = svInfo;

		ViewPermission tmp = (ViewPermission) svInfo.elementAt(0);

		int choiceofcol = tmp.getChoiceOfCol();
		setHeading(choiceofcol);

		for (int i = 0; i < svInfo.size(); i++) {
			ViewPermission permobj = (ViewPermission) svInfo.elementAt(i);
			svTemp = new Vector();

			String permObjName = permobj.getName();
			boolean fPublic;
			// When the selected item is public, the comparison entry's states are ignored.
			fPublic = (soItf.getName().compareTo("public") == 0);

			for (int j = 0; j < vecPermPublic.size(); j++) {
				ViewPermission grpobj = (ViewPermission) vecPermPublic
						.elementAt(j);
				String GroupName = grpobj.getName();

				if (GroupName.compareTo(permObjName) == 0) {
					permobj.setGroupPermissionObject(grpobj);// Set PublicObj

					svTemp.addElement(permobj.getName());

					if ((choiceofcol & 1) == 1) {
						svTemp.addElement(getAppropriateIcon(permobj
								.getSelectPermissionState(), grpobj
								.getSelectPermissionState(), fPublic));
					}

					if ((choiceofcol & 2) == 2) {
						svTemp.addElement(getAppropriateIcon(permobj
								.getInsertPermissionState(), grpobj
								.getInsertPermissionState(), fPublic));
					}

					if ((choiceofcol & 4) == 4) {
						svTemp.addElement(getAppropriateIcon(permobj
								.getDeletePermissionState(), grpobj
								.getDeletePermissionState(), fPublic));
					}

					if ((choiceofcol & 8) == 8) {
						svTemp.addElement(getAppropriateIcon(permobj
								.getUpdatePermissionState(), grpobj
								.getUpdatePermissionState(), fPublic));
					}

					if ((choiceofcol & 128) == 128)
					{ // GRANT DECRYPT COLUMN
						svTemp.addElement(getAppropriateIcon(permobj.getDecryptPermissionState(), grpobj.getDecryptPermissionState(), fPublic));
					}

					if ((choiceofcol & 256) == 256)
						svTemp.addElement(getAppropriateIcon(permobj.getTransferPermissionState(), grpobj.getTransferPermissionState(), fPublic));
				}
			}

			Object saValue[] = new Object[svTemp.size()];

			for (int count = 0; count < svTemp.size(); count++) {
				saValue[count] = svTemp.elementAt(count);
			}

			_permTable.addRow(saValue);
		}
	}

	// This gets called to Fill in esplist
	public void fillESPList(Vector svInfo, Vector vecPublic,
			SOItemInterface soItf) {
		Vector svTemp = null;
		Vector vecTemp = null;
		if (_permTable.getRowCount() > 0) {
			_permTable.clear();
		}

		// If there are no elements return back
		if (svInfo.size() == 0) {
			return;
		}
		// Kind 7. Like a procedure row, an ESP row has only the name and an execute cell for bit
		// 16.
		_choiceoflist = 7;
		_currPermList = svInfo;

		ESPPermission tmp = (ESPPermission) svInfo.elementAt(0);

		int choiceofcol = tmp.getChoiceOfCol();
		setHeading(choiceofcol);

		for (int i = 0; i < svInfo.size(); i++) {
			ESPPermission permobj = (ESPPermission) svInfo.elementAt(i);
			svTemp = new Vector();

			String permObjName = permobj.getName();
			boolean fPublic;
			fPublic = (soItf.getName().compareTo("public") == 0);

			for (int j = 0; j < vecPublic.size(); j++) {
				ESPPermission grpobj = (ESPPermission) vecPublic.elementAt(j);
				String GroupName = grpobj.getName();

				// The ESP row is paired with the entry that has the same name; its execute state
				// is shown only when fPublic is false.
				if (GroupName.compareTo(permObjName) == 0) {
					permobj.setGroupPermissionObject(grpobj);// Set PublicObj

					svTemp.addElement(permobj.getName());

					if ((choiceofcol & 16) == 16) {
						svTemp.addElement(getAppropriateIcon(permobj
								.getExecutePermissionState(), grpobj
								.getExecutePermissionState(), fPublic));
					}
				}
			}

			Object saValue[] = new Object[svTemp.size()];

			for (int count = 0; count < svTemp.size(); count++) {
				saValue[count] = svTemp.elementAt(count);
			}

			_permTable.addRow(saValue);
		}
	}

	// This gets called to Fill in Encryptionkeylist
	public void fillEncryptionKeyList(Vector svInfo, Vector vecPublic,
			SOItemInterface soItf) {
		Vector svTemp = null;
		Vector vecTemp = null;
		if (_permTable.getRowCount() > 0) {
			_permTable.clear();
		}

		// If there are no elements return back
		if (svInfo.size() == 0) {
			return;
		}
		// Kind 8. An encryption key row carries the select cell for bit 1 and the
		// alter-encryption-key cell for bit 64.
		_choiceoflist = 8;
		_currPermList = svInfo;

		EncryptionKeyPermission tmp = (EncryptionKeyPermission) svInfo.elementAt(0);

		int choiceofcol = tmp.getChoiceOfCol();
		setHeading(choiceofcol);

		for (int i = 0; i < svInfo.size(); i++) {
			EncryptionKeyPermission permobj = (EncryptionKeyPermission) svInfo.elementAt(i);
			svTemp = new Vector();

			String permObjName = permobj.getName();
			boolean fPublic;
			fPublic = (soItf.getName().compareTo("public") == 0);

			for (int j = 0; j < vecPublic.size(); j++) {
				EncryptionKeyPermission grpobj = (EncryptionKeyPermission) vecPublic.elementAt(j);
				String GroupName = grpobj.getName();

				// A key row is paired with the entry that has the same name, exactly as in the
				// other named fills.
				if (GroupName.compareTo(permObjName) == 0) {
					permobj.setGroupPermissionObject(grpobj);// Set PublicObj

					svTemp.addElement(permobj.getName());

					if ((choiceofcol & 1) == 1) {
						svTemp.addElement(getAppropriateIcon(permobj
								.getSelectPermissionState(), grpobj
								.getSelectPermissionState(), fPublic));
					}

					if ((choiceofcol & 64) == 64)
					{ // GRANT ALTER ENCRYPTION KEY
						svTemp.addElement(getAppropriateIcon(permobj.getAlterEncryptionKeyPermissionState(), grpobj.getAlterEncryptionKeyPermissionState(), fPublic));
					}
				}
			}

			Object saValue[] = new Object[svTemp.size()];

			for (int count = 0; count < svTemp.size(); count++) {
				saValue[count] = svTemp.elementAt(count);
			}

			_permTable.addRow(saValue);
		}
	}

	// This gets called to Fill in Column list
	public void fillColumnList(Vector svInfo, Vector vecPermPublic,
			SOItemInterface soItf) {
		Vector svTemp = null;
		Vector vecTemp = null;
		if (_permTable.getRowCount() > 0) {
			_permTable.clear();
		}

		// If there are no elements return back
		if (svInfo.size() == 0) {
			return;
		}
		// Kind 9, which makes clicks and saves treat the list as ColumnPermission objects.
		_choiceoflist = 9;
		_currPermList = svInfo;

		ColumnPermission tmp = (ColumnPermission) svInfo.elementAt(0);

		// Here the mask is computed with the selected item as an argument, unlike the other list
		// fills, which read it from the object alone.
		int choiceofcol = tmp.getChoiceOfcol(soItf);
		setHeading(choiceofcol);

		for (int i = 0; i < svInfo.size(); i++) {
			ColumnPermission permobj = (ColumnPermission) svInfo.elementAt(i);
			svTemp = new Vector();

			String permObjName = permobj.getName();
			boolean fPublic;
			fPublic = (soItf.getName().compareTo("public") == 0);

			for (int j = 0; j < vecPermPublic.size(); j++) {
				ColumnPermission grpobj = (ColumnPermission) vecPermPublic.elementAt(j);
				String GroupName = grpobj.getName();

				if (GroupName.compareTo(permObjName) == 0) {
					permobj.setGroupPermissionObject(grpobj);// Set PublicObj

					svTemp.addElement(permobj.getName());

					// A column row carries select, update, reference, decrypt and transfer cells,
					// in setHeading's order.
					if ((choiceofcol & 1) == 1) {
						svTemp.addElement(getAppropriateIcon(permobj
								.getSelectPermissionState(), grpobj
								.getSelectPermissionState(), fPublic));
					}

					if ((choiceofcol & 8) == 8) {
						svTemp.addElement(getAppropriateIcon(permobj
								.getUpdatePermissionState(), grpobj
								.getUpdatePermissionState(), fPublic));
					}

					if ((choiceofcol & 32) == 32) {
						svTemp.addElement(getAppropriateIcon(permobj
								.getReferencePermissionState(), grpobj
								.getReferencePermissionState(), fPublic));
					}

					if ((choiceofcol & 128) == 128)
					{ // GRANT DECRYPT COLUMN
						svTemp.addElement(getAppropriateIcon(permobj.getDecryptPermissionState(), grpobj.getDecryptPermissionState(), fPublic));
					}

					if ((choiceofcol & 256) == 256)
						svTemp.addElement(getAppropriateIcon(permobj.getTransferPermissionState(), grpobj.getTransferPermissionState(), fPublic));
				}
			}

			Object saValue[] = new Object[svTemp.size()];

			for (int count = 0; count < svTemp.size(); count++) {
				saValue[count] = svTemp.elementAt(count);
			}

			_permTable.addRow(saValue);
		}
	}

	// The table for command will be different from other grids.
	public void setCommandHeading(int iChoiceOfCol) {
		// The mask is not used: command grids always have exactly two headings, the command text
		// and the status.
		Vector svHead = new Vector();

		svHead.addElement(ASEUtils.getString("DISP_COMMAND_TEXT"));

		svHead.addElement(ASEUtils.getString("DISP_STATUS_TEXT"));

		Object heading[] = new Object[svHead.size()];

		for (int i = 0; i < svHead.size(); i++)
			heading[i] = (String) svHead.elementAt(i);

		_permTable.setColumnHeadings(heading);
	}

	// This is called to mount the entries in the table for Command permission
	public void fillUserCommand(UserCommand uc, GroupCommand gc) {
		Vector svTemp = null;
		// Command grids use one row per command type instead of one row per object. Each set bit
		// adds a row that holds the command's column name and its icon.
		int iChoiceOfCol = uc.getChoiceOfCol();
		_choiceoflist = 10;
		_currCommand = uc;

		// The group command is attached before the states are read. A gc state equal to 1 selects
		// the group icon variant.
		uc.setGroupCommandObject(gc);
		setCommandHeading(iChoiceOfCol);
		svTemp = new Vector();

		// Each bit pushes a name and then an icon, so svTemp always holds pairs. Example: mask 5
		// gives the database row and then the procedure row.
		if ((iChoiceOfCol & 1) == 1) {
			Icon ico = getAppropriateIcon(uc.getDatabasePermissionState(), gc
					.getDatabasePermissionState());

			svTemp.addElement(SyCommand.DATABASE_COL_NAME);
			svTemp.addElement(ico);
		}

		if ((iChoiceOfCol & 2) == 2) {
			Icon ico = getAppropriateIcon(uc.getDefaultPermissionState(), gc
					.getDefaultPermissionState());

			svTemp.addElement(SyCommand.DEFAULT_COL_NAME);
			svTemp.addElement(ico);
		}

		if ((iChoiceOfCol & 4) == 4) {
			Icon ico = getAppropriateIcon(uc.getProcedurePermissionState(),
					gc.getProcedurePermissionState());

			svTemp.addElement(SyCommand.PROCEDURE_COL_NAME);
			svTemp.addElement(ico);
		}

		if ((iChoiceOfCol & 8) == 8) {
			Icon ico = getAppropriateIcon(uc.getRulePermissionState(), gc
					.getRulePermissionState());

			svTemp.addElement(SyCommand.RULE_COL_NAME);
			svTemp.addElement(ico);
		}

		if ((iChoiceOfCol & 16) == 16) {
			Icon ico = getAppropriateIcon(uc.getTablePermissionState(), gc
					.getTablePermissionState());

			svTemp.addElement(SyCommand.TABLE_COL_NAME);
			svTemp.addElement(ico);
		}

		if ((iChoiceOfCol & 32) == 32) {
			Icon ico = getAppropriateIcon(uc.getViewPermissionState(), gc
					.getViewPermissionState());

			svTemp.addElement(SyCommand.VIEW_COL_NAME);
			svTemp.addElement(ico);
		}

		// Create encryption key.
		if ((iChoiceOfCol & 64) == 64) {
			Icon ico = getAppropriateIcon(uc.getCreateEncryptionKeyPermissionState(), gc.getCreateEncryptionKeyPermissionState());

			svTemp.addElement(SyCommand.CREATE_ENCRYPTION_KEY_COL_NAME);
			svTemp.addElement(ico);
		}

		Object value[] = new Object[svTemp.size()];

		// Each step reads one name and icon pair at positions i and i + 1 and passes them as
		// columns 0 and 1 of a new row.
		for (int i = 0; i < svTemp.size(); i += 2) {
			value[0] = svTemp.elementAt(i);
			value[1] = svTemp.elementAt(i + 1);
			_permTable.addRow(value);
		}
	}

	/**
	 * Shows a group's command permissions against the public command, in the same one-pair-per-row
	 * layout as fillUserCommand.
	 */
	public void fillGroupCommand(GroupCommand gc, PublicCommand pc, SOItemInterface soItf) {
		Vector svTemp = null;

		int iChoiceOfCol = gc.getChoiceOfcol();
		_choiceoflist = 11;
		_currCommand = gc;
		// The public command is attached before any state is read, just as fillUserCommand
		// attaches the group command.
		gc.setPublicCommandObject(pc);

		boolean fPublic;
		// When the selected item is public, the public command's states are ignored, and each icon
		// comes from the group's own state only.
		fPublic = (soItf.getName().compareTo("public") == 0);

		setCommandHeading(iChoiceOfCol);
		svTemp = new Vector();

		// The bits and their row order match fillUserCommand, so both command grids list the same
		// commands in the same positions.
		if ((iChoiceOfCol & 1) == 1) {
			Icon ico = getAppropriateIcon(gc.getDatabasePermissionState(), pc
					.getDatabasePermissionState(), fPublic);

			svTemp.addElement(SyCommand.DATABASE_COL_NAME);
			svTemp.addElement(ico);
		}

		if ((iChoiceOfCol & 2) == 2) {
			Icon ico = getAppropriateIcon(gc.getDefaultPermissionState(), pc
					.getDefaultPermissionState(), fPublic);

			svTemp.addElement(SyCommand.DEFAULT_COL_NAME);
			svTemp.addElement(ico);
		}

		if ((iChoiceOfCol & 4) == 4) {
			Icon ico = getAppropriateIcon(gc.getProcedurePermissionState(), pc
					.getProcedurePermissionState(), fPublic);

			svTemp.addElement(SyCommand.PROCEDURE_COL_NAME);
			svTemp.addElement(ico);
		}

		if ((iChoiceOfCol & 8) == 8) {
			Icon ico = getAppropriateIcon(gc.getRulePermissionState(), pc
					.getRulePermissionState(), fPublic);

			svTemp.addElement(SyCommand.RULE_COL_NAME);
			svTemp.addElement(ico);
		}

		if ((iChoiceOfCol & 16) == 16) {
			Icon ico = getAppropriateIcon(gc.getTablePermissionState(), pc
					.getTablePermissionState(), fPublic);

			svTemp.addElement(SyCommand.TABLE_COL_NAME);
			svTemp.addElement(ico);
		}

		if ((iChoiceOfCol & 32) == 32) {
			Icon ico = getAppropriateIcon(gc.getViewPermissionState(), pc
					.getViewPermissionState(), fPublic);

			svTemp.addElement(SyCommand.VIEW_COL_NAME);
			svTemp.addElement(ico);
		}

		// Create encryption key.
		if ((iChoiceOfCol & 64) == 64) {
			Icon ico = getAppropriateIcon(gc.getCreateEncryptionKeyPermissionState(), pc.getCreateEncryptionKeyPermissionState(), fPublic);

			svTemp.addElement(SyCommand.CREATE_ENCRYPTION_KEY_COL_NAME);
			svTemp.addElement(ico);
		}

		Object value[] = new Object[svTemp.size()];

		// The pairs are unpacked in the same way as in fillUserCommand: the name goes to column 0
		// and the icon to column 1.
		for (int i = 0; i < svTemp.size(); i += 2) {
			value[0] = svTemp.elementAt(i);
			value[1] = svTemp.elementAt(i + 1);
			_permTable.addRow(value);
		}
	}

}
