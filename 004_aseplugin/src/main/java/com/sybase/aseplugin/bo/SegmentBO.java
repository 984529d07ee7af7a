package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.SegmentProperties;
import com.sybase.aseplugin.so.SegmentSO;
import com.sybase.aseplugin.so.Utility;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

/**
 * Represents Segment taking storage from devices from within a database.
 * The segments default, logsegment and system cannot be deleted.
 *
 */
public class SegmentBO extends ASEBaseItem2
{

	/**
	 * These names are matched exactly, and case-sensitively, by includeDelete to block deletion.
	 */
	public static final String DEFAULT = "default";
	public static final String LOGSEGMENT = "logsegment";
	public static final String SYSTEM = "system";
	public static final ImageIcon SEGMENT_ICON      = new ImageIcon(ASEImages.getSegmentSmallImage());
	public static final ImageIcon NEW_SEGMENT_ICON = new ImageIcon (ASEImages.getNewSegmentImage());

	/**
	 * These command ids are only compared inside this object's onCommand. The same values may mean
	 * other commands in other classes.
	 */
	private static final int CMD_CHECK     = 3001;
	private static final int CMD_EXPAND    = 3002;
	private static final int CMD_SIMULATE  = 3003;

	/**
	 * These are static: they are recomputed from the connection of the segment handling a command
	 * whenever that connection's title differs from the last one used.
	 */
	private static String _editorTitle ;
	private static String _editorFileName;
	
	//reference to SegmentSO
	private SegmentSO _segSO;

	/**
	 *SegmentBO Constructor
	 */
	public SegmentBO (SegmentSO soTmp, ASEBaseContainer2 parent)
	{
		super (soTmp, parent, SEGMENT_ICON);
		_segSO = soTmp;


	}//end constructor


	/**
	 * Overridden getPropertiesDialog() functionality to generate the appropriate dialog
	 * requested by the user.  This Dialog will display basic and advanced properties for a ase SegmentBO.
	 */
	public ASEBasePropertiesDialog2 getPropertiesDialog()
	{
		return new SegmentProperties((SegmentSO)getSO(),getParent());
	}//end getPropertiesDialog


	/**
	 * Overridden getDisplayName produces proper values for each column
	 * of the SegmentBO. The size, used and free columns (2 to 4) are shown in MB.
	 */
	public String getDisplayName(int col)
	{
		String val = "";
		switch (col)
		{
  		case 0:
  		case 1:
  		  return super.getDisplayName(col);
			case 2:
				val = _segSO.getSegSize();
				break;
			case 3:
				val = _segSO.getSegUsed();
				break;
			case 4:
				val = _segSO.getSegFree();
				break;
			default:
		}//end switch
		
		// An empty value, from the default branch, is returned as-is without parsing. A non-empty
		// value must be numeric, or Double.valueOf throws NumberFormatException. It is converted
		// through the connection's page size and rounded to 3 digits of precision.
		if (val.length() > 0) {
		  double ss = Double.valueOf(val).doubleValue();
			ss = Utility.getPageSizeToMB(getSO().getConnection(), ss);
			val = String.valueOf(Utility.getPrecision(ss, 3));
		}
		
		return val;
	}//end getDisplayName


	/**
	 * Returns whether or not the user can delete this object.
	 * The default, logsegment and system segments cannot be deleted.
	 */
	public boolean includeDelete()
	{
		boolean isDefaultType = false;

		//if name of segment is default/system/logseg,then return false
		String segName = getSO().getName();
		if(segName.equals(SegmentBO.DEFAULT)||segName.equals(SegmentBO.LOGSEGMENT)
		   ||segName.equals(SegmentBO.SYSTEM) )
		{
			isDefaultType = true;
		}

		return isDefaultType ? false : super.includeDelete();
	}

	public boolean includeDDLGen()
	{
		return true;
	}

	/**
	 * Returns the menu for SegmentsBO.
	 */
	public SCMenu getContextMenu(){
		// The menu is rebuilt on every call because the expansion submenu and the delete item
		// depend on current database state.
		_contextMenu = new ASEMenu();

		// add Generate script menu item - from ASEBaseItem2
		ASEMenuItem scriptMenuItem = ASEMenuItem.getDDLGenMenuItem();
		_contextMenu.addItem(scriptMenuItem);
		//create default separator
		ASEMenuItem separator = new ASEMenuItem();
		_contextMenu.addItem(separator);

		// If the auto-expansion check fails, the error is shown but the rest of the menu is still
		// built, just without the expansion submenu.
		try{
			if(_segSO.getDatabaseSO().isAutoExpansionApplicable())
			{
				//add check|expand|simulate menu when automatic expansion is applicable
				ASEMenu checkContextMenu = new ASEMenu(ASEUtils.getString("AUTOMATIC_EXPANSION"));
				checkContextMenu.setMnemonic(Support.getMnemonic("GENERATE_DDL_MNEM"));
				checkContextMenu.addItem(new ASEMenuItem (CMD_CHECK,
				                                          ASEUtils.getString("CHECK"),
				                                          ASEUtils.getString("CONTEXT_MENU_CHECK_HINT"),
				                                          Support.getMnemonic("MNEM_CHECK")));

				checkContextMenu.addItem(new ASEMenuItem (CMD_EXPAND,
				                                          ASEUtils.getString("EXPAND"),
				                                          ASEUtils.getString("CONTEXT_MENU_EXPAND_HINT"),
				                                          Support.getMnemonic("MNEM_EXPAND")));

				checkContextMenu.addItem(new ASEMenuItem (CMD_SIMULATE,
				                                          ASEUtils.getString("SIMULATE"),
				                                          ASEUtils.getString("CONTEXT_MENU_SIMULATE_HINT"),
				                                          Support.getMnemonic("MNEM_SIMULATE")));

				_contextMenu.addItem(checkContextMenu);
				_contextMenu.addItem(new ASEMenuItem());// add separator
			}
		}catch(SQLException se){
			Support.showDetailsError(getConnection(), this.getClass(), se.getMessage(), se);
		}

		if (includeDelete()){
			_contextMenu.addItem(getDeleteMenuItem());
			_contextMenu.addItem(new ASEMenuItem());
		}

		_contextMenu.addItem(ASEMenuItem.getPropertiesMenuItem());

		return _contextMenu;
	}// end getContextMenu()


	/**
	 * This method handles all custom commands that we have defined above.  We also must dispatch all other command
	 * handling up the object hierarchy so that the other command can be handled by the appropriate parent classes.
	 */
	public void onCommand(JFrame parent, int command, Enumeration components, int detail)
	{
		try
		{
			String title = Support.getFullTitle(ASEUtils.getString("AUTOMATIC_EXPANSION"), _segSO.getConnection());
			if(!title.equals(_editorTitle))
			{
				_editorTitle = title;
				_editorFileName = _editorTitle;
			}
			
			if (command == CMD_CHECK)
			{
				String data = _segSO.checkExpansion();
				// When the check returns an empty string, no editor is opened.
				if(data.equals(""))
					return;
				Support.writeToExtendedLogFileEditor(
					_editorTitle,
					ASEImages.getSegmentSmallImage(),
					data,
					_segSO.getConnection(),
					null,
					_editorFileName);
			}
			else if (command == CMD_SIMULATE)
			{
				// The simulation output is written even when empty, unlike the check command.
				Support.writeToExtendedLogFileEditor(
					_editorTitle,
					ASEImages.getSegmentSmallImage(),
					_segSO.simulateExpansion(),
					_segSO.getConnection(),
					null,
					_editorFileName);
			}
			else if (command == CMD_EXPAND)
			{
				// The confirmation text is the message with the segment name substituted in.
				int res = Support.showQuestionYesNo(new ASEMessageText(ASEUtils.getString("MSG_SEG_CONFIRM_EXPAND"), _segSO.getName()).toString());

				// Any answer other than Yes skips expand, so nothing runs against
				// the server.
				if(res == JOptionPane.YES_OPTION) { //YES selected for confirmation
					Support.writeToExtendedLogFileEditor(
						_editorTitle,
						ASEImages.getSegmentSmallImage(),
						_segSO.expand(),
						_segSO.getConnection(),
						null,
						_editorFileName);
				}				
			}
			else {
				super.onCommand(parent,command,components,detail);
			}
		}
		catch (SQLException se)
		{
			Support.showDetailsError(getConnection(), this.getClass(), se.getMessage(), se);
		}

	}//end onCommand
}//endl SegmentBO
