package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.wiz.SegmentWizard;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.ASEBaseItemSO;
import com.sybase.aseplugin.so.SegmentSO;
import com.sybase.aseplugin.so.SegmentsCtrSO;

import java.util.Enumeration;

import javax.swing.JFrame;

/**
 * Represents the collection of SegmentBO objects within a database.
 */
public class SegmentsCtrBO extends ASEBaseDBContainer
{

	//constructor
	public SegmentsCtrBO (DatabaseBO dBO)
	{
		super (ASEUtils.getString("DNAME_SEGMENTS"), dBO);

		//create the container SO
		SegmentsCtrSO soTemp = new SegmentsCtrSO (getConnection(), getDatabaseSO());

		//now register the SO
		setCtrSO(soTemp);
	}


	/**
	 * Return an Array of the different Headings or column headers to be displayed.
	 */

	public ASEBaseHeader[] getHeadings()
	{
		// Columns 2 to 4 are labeled in MB to match SegmentBO.getDisplayName, which converts those
		// values to MB.
		return new ASEBaseHeader[] {
				                  new ASEBaseHeader(ASEUtils.getString("DISP_NAME_TEXT"), 0, 170),
				                  new ASEBaseHeader(ASEUtils.getString("DISP_LAST_CHANCE_TEXT"), 1, 80),
				                  new ASEBaseHeader(ASEUtils.getString("DISP_SIZE_MB_TEXT"), 2, 80, ASEBaseHeader.NUMBER),
				                  new ASEBaseHeader(ASEUtils.getString("DISP_USED_MB_TEXT"), 3, 80, ASEBaseHeader.NUMBER),
				                  new ASEBaseHeader(ASEUtils.getString("DISP_FREE_MB_TEXT"), 4, 80, ASEBaseHeader.NUMBER)
			         };
	}//end getHeadings


	/**
	 * Creates the SegmentBO for the given SegmentSO.
	 */
	public ASEBaseItem2 getItemBO(ASEBaseItemSO soItem)
	{

		return new SegmentBO((SegmentSO)soItem, this);
	}

	public ASEMenuItem[] getCreationMenuItems()
	{
		String menuText = ASEUtils.getString("MSG_SEGMENT_TYPE");
		String hintText = ASEUtils.getString("CREATION_HINT_NEW_SEGMENT");
		// 3067 is the create-segment command. It must be the same value in the menu item, the
		// toolbar button and onCommand, or creation stops responding.
		ASEMenuItem newSegment = new ASEMenuItem (3067, menuText, hintText,
							  Support.getMnemonic("CREATION_MNEM_NEW_SEGMENT"),
							  SegmentBO.SEGMENT_ICON);
		return new ASEMenuItem[] {newSegment};
	}

	public ASEToolBarButton[] getCreationButtons()
	{
		ASEToolBarButton newSegment = new ASEToolBarButton (3067,
				SegmentBO.NEW_SEGMENT_ICON,
				ASEUtils.getString("MSG_SEGMENT_TYPE"),
				ASEUtils.getString("CREATION_HINT_NEW_SEGMENT"));

		return new ASEToolBarButton[]{newSegment};
	}
	/**
	 * This method will handle the creation of SegmentBO objects.
	 */
	public void onCommand(JFrame parent, int command, Enumeration components, int detail)
	{
		// selected create segment command
		if (command == 3067 )
		{
			// The wizard gets a new SegmentSO bound to this database's connection and DatabaseSO.
			// Unmatched commands go to the superclass.
			SegmentSO segmentSO = new SegmentSO(getConnection(), getDatabaseSO());
			ASEBaseDialog2.showDialog(parent, new SegmentWizard(segmentSO, this));
		}
		else {
			super.onCommand(parent,command,components,detail);
		}
	}

}//end SegmentsCtrBO
