package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.TriggerProperties;
import com.sybase.aseplugin.so.TriggerSO;
import com.sybase.central.DefaultSCMenu;
import com.sybase.central.DefaultSCMenuItem2;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class TriggerBO extends ASEBaseCodeContainer {

	/** The Trigger icon. */
	public final static ImageIcon TRIGGER_ICON = new ImageIcon(
			ASEImages.getTriggerSmallImage());

	/** The ContextMenu CMD ENABLE command ID */
	public final static int CMD_ENABLE = 3001;

	/** The ContextMenu CMD DISABLE command ID */
	public final static int CMD_DISABLE = 3002;

	public TriggerBO(TriggerSO trigSO, TriggersCtrBO p) {
		super(p, trigSO, TRIGGER_ICON);
		setTitleImage(MessageText.getString("MSG_ADD_TRIGGER"), ASEImages.getTriggerSmallImage());
		this.setMenuToolTipText(
				MessageText.getString("EDIT_MENU_SAVE_TRIGGER"), Support.getMnemonic("EDIT_MNEM_SAVE_TRIGGER"), MessageText.getString("EDIT_TTIP_SAVE_TRIGGER"), "trigger_name"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * The menu is built once and cached in _contextMenu. A cached menu keeps the enable/disable
	 * item chosen on the first build, even if the trigger's state changes later on this object.
	 */
	public SCMenu getContextMenu() {
		// If contextMenu has already been created, return it.
		if (_contextMenu != null) {
			return _contextMenu;
		}

		_contextMenu = new DefaultSCMenu();

		// Check to see if this is an system-table
		TriggerSO trigSO = (TriggerSO) getSO();
		// Triggers on system tables get only the Properties item. DDL generation, enable/disable
		// and delete are added only for other tables.
		if (!trigSO.getTable().isSystemTable()) {
			_contextMenu.addItem(ASEMenuItem.getDDLGenMenuItem());
			_contextMenu.addItem(new DefaultSCMenuItem2());

			// Add the "enable/disable" menu item
			int actionID;
			String text, hint;
			char mnemonic;

			// The menu offers the opposite of the current state: an enabled trigger gets Disable
			// and a disabled one gets Enable.
			if (trigSO.getEnabled()) {
				actionID = CMD_DISABLE;
				text = MessageText.getString("CONTEXT_MENU_DISABLE_TEXT");
				hint = MessageText.getString("CONTEXT_MENU_DISABLE_TRIGGER_HINT");
				mnemonic = Support.getMnemonic("CONTEXT_MENU_DISABLE_MNEM");
			} else {
				actionID = CMD_ENABLE;
				text = MessageText.getString("CONTEXT_MENU_ENABLE_TEXT");
				hint = MessageText.getString("CONTEXT_MENU_ENABLE_TRIGGER_HINT");
				mnemonic = Support.getMnemonic("CONTEXT_MENU_ENABLE_MNEM");
			}
			ASEMenuItem item = new ASEMenuItem(actionID, text, hint, mnemonic);
			_contextMenu.addItem(item);

			_contextMenu.addItem(ASEMenuItem.getDeleteMenuItem());
		}

		// Add the "Properties..." menu item
		_contextMenu.addItem(ASEMenuItem.getPropertiesMenuItem());
		return _contextMenu;
	}

	public void onCommand(JFrame frame, int actionID, Enumeration items,
			int type) {
		TriggerSO triggerSO = (TriggerSO) getSO();

		switch (actionID) {
		case CMD_ENABLE:
		case CMD_DISABLE:

			// Enable/disable the trigger
			try {
				// CMD_ENABLE passes true and CMD_DISABLE passes false. The parent is refreshed
				// only if enable does not throw.
				triggerSO.enable(actionID == CMD_ENABLE);
				// Force the parent to be refreshed
				((TriggersCtrBO) getParent()).refresh();
			} catch (SQLException ex) {
				Support.showDetailsError(getClass(), MessageText.toString(ex),
						ex);
			}
			break;

		// Open the trigger in the editor
		case 3030:
			showEditor();
			break;

		// Command IDs not handled above go to the superclass, including the standard delete and
		// properties items.
		default:
			// Let the super viewFactory deal with the other commands
			super.onCommand(frame, actionID, items, type);
			break;
		}
	}

	/**
	 * Gets the property sheet for this object
	 */
	public ASEBasePropertiesDialog2 getPropertiesDialog() {
		return new TriggerProperties((TriggerSO) getSO(),
				(TriggersCtrBO) getParent());
	}

}
