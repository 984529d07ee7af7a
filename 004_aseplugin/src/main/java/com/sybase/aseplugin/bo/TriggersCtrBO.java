/*
 * Lists the triggers of one table. The container SO is built from the connection and the parent
 * table's SO, and the same table SO goes into each new TriggerSO created by command 3065. Both the
 * creation menu item and the toolbar button send that command, which opens a TriggerWizard. The
 * column set depends on the server version: before 12.0 the enabled column is left out.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.wiz.TriggerWizard;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.ASEBaseItemSO;
import com.sybase.aseplugin.so.TriggerSO;
import com.sybase.aseplugin.so.TriggersCtrSO;

import java.util.Enumeration;

import javax.swing.JFrame;

public class TriggersCtrBO extends ASEBaseTableContainer
{
	public TriggersCtrBO(TableBO parent)
	{
		super(ASEUtils.getString("DNAME_TRIGGERS"), parent);
		setCtrSO(new TriggersCtrSO(getConnection(), getTableSO()));
	}

	public ASEMenuItem[] getCreationMenuItems()
	{
		String type_name = ASEUtils.getString("MSG_TRIGGER_TYPE"),
			desc = ASEUtils.getString("CREATION_HINT_NEW_TRIGGER");
		return new ASEMenuItem[] {
			new ASEMenuItem(3065, type_name, desc,
				Support.getMnemonic("CREATION_MNEM_NEW_TRIGGER"),
				TriggerBO.TRIGGER_ICON) };
	}

	public ASEToolBarButton[] getCreationButtons()
	{
		return new ASEToolBarButton[] {
			new ASEToolBarButton(3065, TriggerBO.NEW_TRIGGER_ICON,
				ASEUtils.getString("MSG_TRIGGER_TYPE"),
				ASEUtils.getString("CREATION_HINT_NEW_TRIGGER")) };
	}

	public void onCommand(JFrame frame, int cmd_id, Enumeration items, int type)
	{
		if(cmd_id == 3065)
		{
			// The new SO gets the parent table's SO so the wizard creates the trigger on that
			// table.
			TriggerSO trigger_so = new TriggerSO(getConnection(), getTableSO());
			TriggerWizard wiz_dlg = new TriggerWizard(trigger_so, this);
			ASEBaseDialog2.showDialog(frame, wiz_dlg);
		}
		else super.onCommand(frame, cmd_id, items, type);
	}

	public ASEBaseHeader[] getHeadings()
	{
		// Column indexes start at 1 here, not 0, and stay fixed when status_header is dropped, so
		// the older layout uses indexes 1, 2, 4 and 5.
		ASEBaseHeader name_header = new ASEBaseHeader(ASEUtils.getString("DISP_NAME_TEXT"), 1, 170);
		ASEBaseHeader events_header = new ASEBaseHeader(ASEUtils.getString("DISP_EVENTS_TEXT"), 2, 80);
		ASEBaseHeader status_header = new ASEBaseHeader(ASEUtils.getString("DISP_ENABLED_TEXT"), 3, 80);
		ASEBaseHeader creator_header = new ASEBaseHeader(ASEUtils.getString("DISP_CREATOR_TEXT"), 4, 70);
		ASEBaseHeader date_header = new ASEBaseHeader(ASEUtils.getString("DISP_CREATION_DATE_TEXT"), 5, 140, ASEBaseHeader.DATE);

		// compareTo compares strings character by character, so "11.9" sorts before "12.0" and
		// gets the four-column layout without the enabled status.
		if(getConnection().getVersion().compareTo("12.0") < 0)
			return new ASEBaseHeader[] { name_header, events_header, creator_header, date_header };

		return new ASEBaseHeader[] { name_header, events_header, status_header, creator_header, date_header };
	}

	public int getAttributes()
	{
		return -5;
	}

	public ASEBaseItem2 getItemBO(ASEBaseItemSO item_so)
	{
		return new TriggerBO((TriggerSO)item_so, this);
	}

}
