package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.wiz.ASEBaseWizardDialog2;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.aseplugin.table.TableEditor;

import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * Add Table Template viewFactory producing a table editor
 */
class UserTableEditorTemplateBO extends AddWizTemplateBO2 {

	private TableSO _so;
	private UserTablesCtrBO _parent;

	/** Constructor */
	public UserTableEditorTemplateBO(TableSO so, UserTablesCtrBO p) {
		super(so, p, MessageText.getString("MSG_ADD_TABLE"),
				new ImageIcon(ASEImages.getAddTableImage()));
		_so = so;
		_parent = p;
	}

	/** No wizard; the table editor is used instead */
	public ASEBaseWizardDialog2 getWizardDialog() {
		// There is no wizard dialog. The table editor is opened from onCommand instead.
		return null;
	}

	/**
	 * Handles the opening of editors
	 */
	public void onCommand(JFrame smsFrame, int type, Enumeration items,
			int detailViewID) {
		// Every command, whatever its type or items, opens the table editor on a new TableBO that
		// wraps the same TableSO.
		TableEditor.showFrame(new TableBO(_parent, _so, TableBO.TABLE_ICON),
				1);
	}

	/**
	 * Returns the display name for position 1, an empty string otherwise.
	 */
	public String getDisplayName(int position) {
		// Only position 1 shows the name. Other positions get an empty string, not null.
		return (position == 1) ? (_displayName) : ""; //$NON-NLS-1$
	}

}
