/*
 * Presents a server's time ranges as a container node with six list columns, wrapping each item SO
 * in a TimeRangeBO. It offers a single creation command, 3082, through both a menu item and a
 * toolbar button. When that command arrives, onCommand builds an empty TimeRangeSO on the same
 * connection and shows a TimeRangeWizard for it; every other command goes to the base container.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.wiz.TimeRangeWizard;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.ASEBaseItemSO;
import com.sybase.aseplugin.so.TimeRangeSO;
import com.sybase.aseplugin.so.TimeRangesCtrSO;

import java.util.Enumeration;

import javax.swing.JFrame;

public class TimeRangesCtrBO extends ASEBaseContainer2
{
	public TimeRangesCtrBO(ServerBO parent)
	{
		super(ASEUtils.getString("DNAME_TIMERANGES"), parent);
		// getConnection is called only after super has run, so the container SO shares this node's
		// connection.
		setCtrSO(new TimeRangesCtrSO(getConnection()));
	}

	public ASEBaseHeader[] getHeadings()
	{
		// h_index grows by one per header, giving columns 0 to 5 in the order listed; inserting a
		// header shifts the index of every later one.
		int h_index = 0;
		return new ASEBaseHeader[] {
			new ASEBaseHeader(ASEUtils.getString("DISP_TIMERANGE_NAME_TEXT"), h_index++, 170),
			new ASEBaseHeader(ASEUtils.getString("DISP_ID_TEXT"), h_index++, 50, ASEBaseHeader.NUMBER),
			new ASEBaseHeader(ASEUtils.getString("DISP_STARTDAY_TEXT"), h_index++, 80, ASEBaseHeader.NUMBER),
			new ASEBaseHeader(ASEUtils.getString("DISP_ENDDAY_TEXT"), h_index++, 80, ASEBaseHeader.NUMBER),
			new ASEBaseHeader(ASEUtils.getString("DISP_STARTTIME_TEXT"), h_index++, 80),
			new ASEBaseHeader(ASEUtils.getString("DISP_ENDTIME_TEXT"), h_index++, 80) };
	}

	public ASEBaseItem2 getItemBO(ASEBaseItemSO item_so)
	{
		// The cast assumes the container SO yields only TimeRangeSO items; any other type throws
		// ClassCastException.
		return new TimeRangeBO(this, (TimeRangeSO)item_so);
	}

	public ASEMenuItem[] getCreationMenuItems()
	{
		String type_name = ASEUtils.getString("MSG_TIMERANGE_TYPE"),
			desc = ASEUtils.getString("CREATION_HINT_NEW_TIMERANGE");
		return new ASEMenuItem[] {
			new ASEMenuItem(3082, type_name, desc,
				Support.getMnemonic("CREATION_MNEM_NEW_TIMERANGE"),
				TimeRangeBO.TIMERANGE_ICON) };
	}

	public ASEToolBarButton[] getCreationButtons()
	{
		return new ASEToolBarButton[] {
			new ASEToolBarButton(3082, TimeRangeBO.NEW_TIME_RANGE_ICON,
				ASEUtils.getString("MSG_TIMERANGE_TYPE"),
				ASEUtils.getString("CREATION_HINT_NEW_TIMERANGE")) };
	}

	public void onCommand(JFrame frame, int cmd_id, Enumeration items, int type)
	{
		// 3082 must match the id used by getCreationMenuItems and getCreationButtons, or the
		// wizard never opens.
		if(cmd_id == 3082)
		{
			TimeRangeSO time_range_so =
				new TimeRangeSO(getConnection());
			TimeRangeWizard wiz_dlg =
				new TimeRangeWizard(time_range_so, this);
			ASEBaseDialog2.showDialog(frame, wiz_dlg);
		}
		else
			super.onCommand(frame, cmd_id, items, type);
	}

}
