package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.wiz.TriggerWizard;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.aseplugin.so.TriggerSO;
import com.sybase.aseplugin.so.TriggersCtrSO;
import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import javax.swing.JFrame;

public class TriggersCtrBO extends ASEBaseContainer2 {

	/**
	 * "%" means no filter. Any other value in either field makes getItems pass both names to the
	 * container SO and leave out the add items.
	 */
	private String _creatorName = "%"; //$NON-NLS-1$

	private String _triggerName = "%"; //$NON-NLS-1$

	public TriggersCtrBO(TableBO p) {
		super(MessageText.getString("DNAME_TRIGGERS"), p); //$NON-NLS-1$
		setSortBeginIndex(2);
	}

	public SCMenu getCreationMenu() {
		// System tables get no creation menu. This check runs before the cache lookup, so a cached
		// menu is never returned for them.
		if (((TableSO) getSO()).isSystemTable()) {
			return null;
		}

		// If _creationMenu has already been created, return it.
		if (_creationMenu != null) {
			return _creationMenu;
		}
		_creationMenu = new DefaultSCMenu();

		String strMenu;
		String strTip;
		char mnemonic;

		// Add the "Add Trigger using Wizard..." menu item
		strMenu = new MessageText(
				MessageText.getString("CREATION_MENU_NEW_TRIGGER"), //$NON-NLS-1$
				MessageText.getString("MSG_USE_WIZARD_POSTFIX")).toString(); //$NON-NLS-1$
		strTip = MessageText.getString("CREATION_HINT_NEW_TRIGGER_WIZ"); //$NON-NLS-1$
		mnemonic = Support.getMnemonic("CREATION_MNEM_NEW_TRIGGER_WIZ"); //$NON-NLS-1$
		// The IDs 3060 and 3061 must match the cases in onCommand and the commands given to the
		// template items in getItems and getWizTemplateBO.
		ASEMenuItem item = new ASEMenuItem(3060,
				strMenu, strTip, mnemonic, TriggerBO.TRIGGER_ICON);
		_creationMenu.addItem(item);

		// Add the "Add Trigger using Template..." menu item
		strMenu = new MessageText(
				MessageText.getString("CREATION_MENU_NEW_TRIGGER"), //$NON-NLS-1$
				MessageText.getString("MSG_USE_TEMPLATE_POSTFIX")).toString(); //$NON-NLS-1$
		strTip = MessageText.getString("CREATION_HINT_NEW_TRIGGER_TMP"); //$NON-NLS-1$
		mnemonic = Support.getMnemonic("CREATION_MNEM_NEW_TRIGGER_TMP"); //$NON-NLS-1$
		item = new ASEMenuItem(3061, strMenu, strTip,
				mnemonic, TriggerBO.TRIGGER_ICON);
		_creationMenu.addItem(item);
		return _creationMenu;
	}

	public void onCommand(JFrame frame, int actionID, Enumeration items,
			int type) {
		TableSO parentSO = (TableSO) getSO();
		TriggerSO trigSO;
		TriggerBO bo;

		// Only 3060 and 3061 are handled. Other IDs are ignored here and are not passed to the
		// superclass.
		switch (actionID) {
		case 3060:
			// Show the trigger wizard
			trigSO = new TriggerSO(getConnection(), parentSO);
			// A new TriggerSO on this table is made for every command, so nothing carries over
			// between wizard runs.
			TriggerWizTemplateBO.showDialog(frame, new TriggerWizard(trigSO,
					this), true);
			break;
		case 3061:
			// Open the editor with the trigger template
			trigSO = new TriggerSO(getConnection(), parentSO);
			// The template path fills the SQL text from the SO's template and opens the editor
			// directly, without a wizard. The new TriggerBO is not added to this container's
			// items.
			trigSO.setSQLText(trigSO.getTemplateText());
			bo = new TriggerBO(trigSO, this);
			bo.showEditor();
			break;
		}
	}

	public ASEBaseHeader[] getHeadings() {
		ASEBaseHeader nameHeader = new ASEBaseHeader(MessageText
				.getString("DISP_NAME_TEXT"), //$NON-NLS-1$
				1, 170);

		ASEBaseHeader creatorHeader = new ASEBaseHeader(MessageText
				.getString("DISP_CREATOR_TEXT"), //$NON-NLS-1$
				4, 70);

		ASEBaseHeader creationHeader = new ASEBaseHeader(MessageText
				.getString("DISP_CREATION_DATE_TEXT"), //$NON-NLS-1$
				5, 140, 2);

		ASEBaseHeader eventHeader = new ASEBaseHeader(MessageText
				.getString("DISP_EVENTS_TEXT"), //$NON-NLS-1$
				2, 80);

		ASEBaseHeader enabledHeader = new ASEBaseHeader(MessageText
				.getString("DISP_ENABLED_TEXT"), //$NON-NLS-1$
				3, 80);

		ASEBaseHeader headings[];

		// This is a string comparison done character by character: "11.9" sorts before "12.0" and
		// "15.0" after it. Only servers at or above "12.0" get the Enabled column.
		if (getConnection().getServerVersion().compareTo("12.0") < 0) {
			headings = new ASEBaseHeader[] { nameHeader, eventHeader,
					creatorHeader, creationHeader };
		} else {
			headings = new ASEBaseHeader[] { nameHeader, eventHeader,
					enabledHeader, creatorHeader, creationHeader };
		}

		return headings;
	}

	public int getAttributes() {
		return -5;
	}

	/**
	 * The second argument sets the trigger-name filter. Both values last only until the next
	 * getItems that completes.
	 */
	public void setFilterCriteria(String creatorName, String tablName) {
		_creatorName = creatorName;
		_triggerName = tablName;
	}

	/**
	 * This wizard item uses command 3060. getItems lists it first, followed by the template item
	 * with 3061.
	 */
	public AddWizTemplateBO2 getWizTemplateBO() {
		TableSO parentSO = (TableSO) getSO();
		TriggerSO trigSO = new TriggerSO(getConnection(), parentSO);

		return new TriggerWizTemplateBO(trigSO, this, MessageText
				.getString("MSG_ADD_TRIGGER") //$NON-NLS-1$
				+ MessageText.getString("MSG_USE_WIZARD_POSTFIX"), //$NON-NLS-1$
				3060);
	}

	/**
	 * Returns the list of triggers, preceded by the "Add Trigger using Wizard..."
	 * and "Add Trigger using Template..." items if required.
	 */
	@Override
	public Vector getItems(int phase) throws SQLException {
		TableSO parentSO = (TableSO) getSO();
		TriggersCtrSO ctrSO = new TriggersCtrSO(getConnection(), parentSO);

		Vector items = new Vector();

		// Add "Add Trigger using Wizard..." and "Add Trigger using Template..."
		// when no filter criteria is set and the database is not read-only.
		if (!parentSO.isSystemTable()) {
			// The add items appear only when both filters are "%" and the database is not
			// read-only. Otherwise the filters are passed to the container SO. For system tables,
			// neither happens, so the listing is unfiltered.
			if (_creatorName.equals("%") && _triggerName.equals("%")
					&& !parentSO.getDatabaseSO().getOption(
						"DB_OP_READ_ONLY")) {
				items.add(getWizTemplateBO());

				TriggerSO trigSO = new TriggerSO(getConnection(), parentSO);
				items.addElement(new TriggerWizTemplateBO(trigSO, this,
						MessageText.getString("MSG_ADD_TRIGGER") //$NON-NLS-1$
								+ MessageText
										.getString("MSG_USE_TEMPLATE_POSTFIX"), //$NON-NLS-1$
						3061));
			} else {
				ctrSO.setFilterCriteria(_creatorName, _triggerName);
			}
		}
		// If open throws SQLException, the reset below is skipped and the filters stay in effect
		// for the next call.
		List<TriggerSO> so = (List<TriggerSO>) ctrSO.open(1);
		for (TriggerSO trigSO : so) {
			items.add(new TriggerBO(trigSO, this));
		}

		// Reset parameters for the next "refresh" or "insert/delete/change".
		_creatorName = "%"; //$NON-NLS-1$
		_triggerName = "%"; //$NON-NLS-1$

		return items;
	}
}
