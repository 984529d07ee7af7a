/*
 * Represents one trigger as an editable code item. Its context menu adds an enable or disable
 * command, chosen from the trigger's current state, only when the owning table allows delete. That
 * command flips the state through the SO and refreshes the parent TriggersCtrBO so the list shows
 * the new status. Command 3030 opens the code editor, and other commands fall to the base code
 * container.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.TriggerProperties;
import com.sybase.aseplugin.so.TriggerSO;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class TriggerBO extends ASEBaseCodeContainer
{
	/**
	 * Command ids for the toggle item; onCommand matches them before delegating, so a base command
	 * with the same id would never reach the base class.
	 */
	public static final int CMD_ENABLE = 3001;
	public static final int CMD_DISABLE = 3002;

	public TriggerBO(TriggerSO trigger_so, TriggersCtrBO parent)
	{
		super(parent, trigger_so, TRIGGER_ICON);
		setTitleImage(ASEUtils.getString("MSG_ADD_TRIGGER"),
			ASEImages.getTriggerSmallImage());

		setMenuToolTipText(ASEUtils.getString("EDIT_MENU_SAVE_TRIGGER"),
			Support.getMnemonic("EDIT_MNEM_SAVE_TRIGGER"),
			ASEUtils.getString("EDIT_TTIP_SAVE_TRIGGER"),
			TriggerSO.TMPL_DEFAULT_NAME);
	}

	public SCMenu getContextMenu()
	{
		ASEMenu menu = new ASEMenu();
		TriggerSO so = (TriggerSO)getSO();
		if(so.getTable().includeDelete())
		{
			int cmd;
			String user_str, desc;
			char mnem;
			// Only the opposite action is offered: an enabled trigger gets Disable, a disabled one
			// gets Enable.
			if(so.getEnabled())
			{
				cmd = CMD_DISABLE;
				desc = ASEUtils.getString("CONTEXT_MENU_DISABLE_TRIGGER_HINT");
				user_str = ASEUtils.getString("CONTEXT_MENU_DISABLE_TEXT");
				mnem = Support.getMnemonic("CONTEXT_MENU_DISABLE_MNEM");
			}
			else
			{
				cmd = CMD_ENABLE;
				desc = ASEUtils.getString("CONTEXT_MENU_ENABLE_TRIGGER_HINT");
				user_str = ASEUtils.getString("CONTEXT_MENU_ENABLE_TEXT");
				mnem = Support.getMnemonic("CONTEXT_MENU_ENABLE_MNEM");
			}
			ASEMenuItem item = new ASEMenuItem(cmd, user_str, desc, mnem);
			// The toggle is shown greyed out, not hidden, when enableDelete is false.
			item.setEnabled(enableDelete());
			menu.addItem(item);
		}

		// A separator is added whether or not the toggle was added, followed by the base class
		// menu items.
		menu.addItem(new ASEMenuItem());
		menu.addItems(super.getContextMenu());
		return menu;
	}

	public void onCommand(JFrame frame, int cmd_id, Enumeration items, int cmd_src)
	{
		TriggerSO so = (TriggerSO)getSO();
		if(cmd_id == CMD_ENABLE || cmd_id == CMD_DISABLE)
		{
			try
			{
				// Passes true for CMD_ENABLE and false for CMD_DISABLE; if it throws SQLException
				// the refresh is skipped and an error dialog is shown instead.
				so.setEnabled(cmd_id == CMD_ENABLE);
				TriggersCtrBO parent = (TriggersCtrBO)getParent();
				parent.refresh();
			}
			catch(SQLException ex)
			{
				Support.showDetailsError(getConnection(),
					getClass(),
					ASEMessageText.toString(ex),
					ex);
			}
		}
		else if(cmd_id == 3030) showEditor();
		else super.onCommand(frame, cmd_id, items, cmd_src);
	}

	public ASEBasePropertiesDialog2 getPropertiesDialog()
	{
		return new TriggerProperties(
			(TriggerSO)getSO(), (TriggersCtrBO)getParent());
	}

	public boolean includeDDLGen()
	{
		return true;
	}

	public static final ImageIcon TRIGGER_ICON = new ImageIcon(ASEImages.getTriggerSmallImage());
	public static final ImageIcon NEW_TRIGGER_ICON = new ImageIcon(ASEImages.getNewTriggerImage());
}
