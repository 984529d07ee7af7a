/*
 * Represents one stored procedure as a code-container item backed by a StoredProcedureSO, with a
 * StoredProceduresCtrBO as parent. The delete command reads the parent's current item list and
 * shows every entry sharing a selected procedure's attributes 1 and 3. It then removes the
 * selected containers through this item's SO and refreshes the parent on success. The first
 * column's label joins name, group number and owner.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.dlg.DeleteObjectsDialog;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.StoredProcedureProperties;
import com.sybase.aseplugin.so.StoredProcedureSO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class StoredProcedureBO extends ASEBaseCodeContainer {

	/**
	 * Shared by all instances, and reused by StoredProceduresCtrBO for its creation-menu entries.
	 */
	public static final ImageIcon PROC_ICON =
		new ImageIcon(ASEImages.getStoredProcedureSmallImage());

	public StoredProcedureBO(StoredProcedureSO sto, final StoredProceduresCtrBO parent) {
		super(parent, sto, PROC_ICON);
		setTitleImage(MessageText.getString("MSG_ADD_STORED_PROCEDURE"), ASEImages.getStoredProcedureSmallImage());
		setMenuToolTipText(MessageText.getString("EDIT_MENU_SAVE_PROCEDURE"),
							Support.getMnemonic("EDIT_MNEM_SAVE_PROCEDURE"),
							MessageText.getString("EDIT_TTIP_SAVE_PROCEDURE"),
							"procedure-name");
	}

	public ASEBasePropertiesDialog2 getPropertiesDialog() {
		return new StoredProcedureProperties((StoredProcedureSO)getSO(), getParent());
	}

	public void onCommand(JFrame hostFrame, int id, Enumeration selectedItems, int commandContext) {
		switch ( id ) {
			case 106:
				// sos holds exactly the selected containers, which are what gets removed;
				// uncheckedSos holds the parent-list items shown in the confirmation dialog.
				ArrayList sos = new ArrayList(), uncheckedSos = new ArrayList();

				Vector containers = ((StoredProceduresCtrBO)getParent()).getItemsAsVector();
				Object selObjName = null, selObjCreator = null, oneObjName = null, oneObjCreator = null;
				String oneObjNameStr = null;

				// Display strings already scanned, so selecting the same procedure twice does not
				// list its matches twice.
				Vector storedStrings = new Vector();
				while ( selectedItems.hasMoreElements() ) {
					ASEBaseCodeContainer cont = (ASEBaseCodeContainer)selectedItems.nextElement();
					sos.add(cont);

					// Only attributes 1 and 3 are compared, so parent entries that differ in any
					// other attribute are all collected.
					selObjName = cont.getAttribute(1);
					selObjCreator = cont.getAttribute(3);

					oneObjNameStr = cont.toString();

					if ( storedStrings.contains(oneObjNameStr) ) {
						continue;
					}

					// collect every listed item with the same name and creator as the selected one
					for ( int i = 0; i < containers.size(); i++) {
						ASEBaseItem2 bItem = (ASEBaseItem2)containers.elementAt(i);

						oneObjName = bItem.getAttribute(1);
						oneObjCreator = bItem.getAttribute(3);

						// Items lacking either attribute can never match and are skipped before
						// equals is called.
						if (oneObjName == null || oneObjCreator == null) {
							continue;
						}
						if (oneObjName.equals(selObjName) &&
							oneObjCreator.equals(selObjCreator)) {
							uncheckedSos.add(bItem);
						}
					}
					if ( !storedStrings.contains(oneObjNameStr) ) {
						storedStrings.add(oneObjNameStr);
					}
				}
				DeleteObjectsDialog destDlg = new DeleteObjectsDialog(Support.createDialogSupport(hostFrame),
					MessageText.getString("DNAME_STOREDPROCEDURE"),
					uncheckedSos);

				boolean accept = destDlg.show();

				// Only an accepted dialog removes anything; cancelling leaves the list untouched.
				if (accept) {
					boolean success = true;
					try {
						((StoredProcedureSO)getSO()).remove(sos.toArray());
					} catch(SQLException e) {
						// On failure, success takes whatever showDetailsError returns, and the
						// parent is refreshed only when it is true.
						success = Support.showDetailsError(getClass(), MessageText.toString(e), e);
					}
					if(success) {
						getParent().refresh();
					}
					Support.getViewerSupport().endWait();
				}
				break;

			default:
				super.onCommand(hostFrame, id, selectedItems, commandContext);
		}
	}

	public String getDisplayName(int nColumn) {
		if (nColumn == 0) {
			StoredProcedureSO sp = (StoredProcedureSO) getSO();
			String name = sp.getName();
			String owner = sp.getOwner();
			String groupNumber = sp.getGroupNumber();
			// For name p1, group 1 and owner dbo the label is p1;1 (dbo); other columns use the
			// inherited label.
			return new StringBuffer().append(name).append(";")
									 .append(groupNumber).append(" (")
									 .append(owner).append(")").toString();

		}
		return super.getDisplayName(nColumn);
	}
}
