package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.wiz.ScheduleWizard;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.ScheduleSO;
import com.sybase.aseplugin.so.SchedulesCtrSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * Represent the collection of ScheduleBOs.
 */
public class SchedulesCtrBO extends ASEBaseContainer2
{

	//----------------------------  (s) sort descriptors  ------------------------------
	static final int SJ_SCHEDULE_NAME  = 1;
	/**
	 * Only SJ_SCHEDULE_NAME is passed to the SO in this class. getItems always opens schedules by
	 * name, whatever sort key it is given.
	 */
	static final int SJ_SCHEDULE_ID    = 2;
	static final int SJ_OWNER          = 3;
	static final int SJ_CREATED        = 4;
	static final int SJ_COMMENT        = 5;
	//----------------------------  (e) sort descriptors  ------------------------------

	private static final int CMD_ALL_USERS = 3001;
	private static final int CMD_NEW_SCHEDULE   = 3002;

	private ASEMenuItem _allUsersItem;


	/** Flag to show all users schedules flag to pass to SchedulesCtrSO */
	private boolean _showAllUsers;

	/** Pointer to the SchedulesCtrSO flyweight */
	private SchedulesCtrSO      _ctrSO;

	/**
	 * SchedulesCtrBO constructor
	 */
	public SchedulesCtrBO (ScheduledJobsCtrBO parentBO)
	{
		super(ASEUtils.getString("DNAME_SCHEDULES"), parentBO);
		_ctrSO = new SchedulesCtrSO (parentBO.getConnection());
		_showAllUsers = false;
	}

	/**
	 * Constructor using the given connection instead of the parent's connection.
	 */
	public SchedulesCtrBO (ScheduledJobsCtrBO parentBO, ASConnection conn)
	{
		super(ASEUtils.getString("DNAME_SCHEDULES"), parentBO);
		// This is the same as the other constructor, except the SO queries through conn instead of
		// the parent's connection.
		_ctrSO = new SchedulesCtrSO (conn);
		_showAllUsers = false;
	}

	/**
	 * Return an Array of the different Headings or column headers to be displayed.
	 *
	 */
	public ASEBaseHeader[] getHeadings()
	{
		return new ASEBaseHeader[] {
			new ASEBaseHeader(ASEUtils.getString("DISP_NAME_TEXT"), 0, 170),
			new ASEBaseHeader(ASEUtils.getString("DISP_ID_TEXT"), 1, 80, ASEBaseHeader.NUMBER),
			new ASEBaseHeader(ASEUtils.getString("DISP_CREATOR_TEXT"), 2, 70),
			new ASEBaseHeader(ASEUtils.getString("DISP_CREATION_DATE_TEXT"), 3, 140, ASEBaseHeader.DATE),
			new ASEBaseHeader(ASEUtils.getString("DISP_COMMENT_TEXT"), 4, 280)
		};
	}//end getHeadings

	/**
	 * @see ASEBaseContainer2#getDisplayName(int)
	 */
	public String getDisplayName(int col)
	{
		// Only the name column gets text from this container; every other column is blank.
		return (col == 0) ? super.getDisplayName(col) : "" ;
	}

	/**
	 * Build the BO collection containing ScheduleBO objects.
	 * @param sortKey  - not used; the schedules are always opened by name
	 * @return Vector of ScheduleBO objects
	 */
	public Vector getItems(int sortKey) throws SQLException
	{
		// The flag is pushed into the shared SO before every open. A toggle therefore takes effect
		// on the next refresh rather than needing a new SO.
		_ctrSO.setShowAllUsers(_showAllUsers);

		Vector list = new Vector();
		ScheduleBO bo;
		ScheduleSO so;

		int i;

		//open the schedule SOs
		Vector sydeamonServerSOList = (Vector)_ctrSO.open(SJ_SCHEDULE_NAME, null);

		if (sydeamonServerSOList != null)
		{
			for (i=0; i<sydeamonServerSOList.size(); i++)
			{
				so = (ScheduleSO) sydeamonServerSOList.elementAt(i);
				bo = new ScheduleBO (so,this);
				list.addElement(bo);
			}
		}

		return list;
	}//end getItems


	/**
	 * ASEMenuItems for container's creation
	 */
	public ASEMenuItem [] getCreationMenuItems()
	{
		String menuText = ASEUtils.getString("MSG_SCHEDULE_TYPE");
		String hintText = ASEUtils.getString("CREATION_HINT_NEW_SCHEDULE");
		ASEMenuItem newSchedule = new ASEMenuItem (CMD_NEW_SCHEDULE, menuText, hintText,
							  Support.getMnemonic("CREATION_MNEM_NEW_SCHEDULE"),
							  ScheduleBO.SCHEDULE_ICON);
		return new ASEMenuItem[] {newSchedule};
	}

	/**
	 * ASEToolBarButtons for container's creation
	 */
	public ASEToolBarButton[] getCreationButtons()
	{
		ASEToolBarButton newSchedule = new ASEToolBarButton (CMD_NEW_SCHEDULE,
				ScheduleBO.NEW_SCHEDULE_ICON,
				ASEUtils.getString("MSG_SCHEDULE_TYPE"),
				ASEUtils.getString("CREATION_HINT_NEW_SCHEDULE"));

		return new ASEToolBarButton[]{newSchedule};
	}

	//get context menu for SchedulesCtrBO
	public SCMenu getContextMenu()
	{
		// The menu is built once and cached. Its check state is kept in step with _showAllUsers by
		// onCommand rather than by rebuilding.
		if (_contextMenu == null)
		{
			_contextMenu = new ASEMenu();

			_allUsersItem = new ASEMenuItem(4, CMD_ALL_USERS,
												 ASEUtils.getString("CONTEXT_MENU_SHOWALLUSERS_SCHEDULE_TEXT"),
												 ASEUtils.getString("CONTEXT_MENU_SHOWALLUSERS_SCHEDULE_HINT"),
												 Support.getMnemonic("CONTEXT_MENU_SHOWALLUSERS_MNEM"));
			_allUsersItem.setSelected(_showAllUsers);
			_contextMenu.addItem(_allUsersItem);
		}

		return _contextMenu;
	}

	public void onCommand(JFrame parent, int command, Enumeration components, int detail)
	{
		switch (command) {

		case CMD_ALL_USERS:
			// Flip the flag, mirror it on the check item, then refresh so getItems reloads with
			// the new filter. This relies on getContextMenu having already created _allUsersItem.
			_showAllUsers = !_showAllUsers;
			_allUsersItem.setSelected(_showAllUsers);
			refresh();
			break;
		case CMD_NEW_SCHEDULE:
			// check that the user is authorized for job scheduling
			if ( !((ScheduledJobsCtrBO) getParent()).isJSAuthorized() )
			{
				Support.showError(getConnection(), this.getClass(),ASEUtils.getString("ERR_NO_SCHED_ROLE"));
			}
			else
			{
				// The wizard starts from an unnamed ScheduleSO on this container's connection.
				ScheduleSO tempSchedSO = new ScheduleSO(getConnection(), "");
				ScheduleWizard sw = new ScheduleWizard(tempSchedSO, this);
				ASEBaseDialog2.showDialog(parent, sw);
			}
			break;
		default:
			super.onCommand(parent,command,components,detail);
			break;
		}
	}

}//end SchedulesCtrBO
