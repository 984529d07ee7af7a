package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.wiz.ViewWizard;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.ViewSO;
import com.sybase.aseplugin.so.ViewsCtrSO;
import com.sybase.central.DefaultSCMenu;
import com.sybase.central.SCMenu;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * Lists the views of one database. The creator and view name filters apply to a single getItems
 * call only, because getItems resets both to "%" afterwards.
 */
public class ViewsCtrBO extends ASEBaseContainer2
{
	/**
	 * "%" matches every name. The add-view template entries are listed only while both filters
	 * still hold exactly "%".
	 */
	private String _creatorName = "%";
	private String _viewName = "%";
	
	public ViewsCtrBO(DatabaseBO parent)
	{
		super(MessageText.getString("DNAME_VIEWS"), parent);
		// An unfiltered list starts with the two add-view entries from getItems, and sorting
		// begins at index 2.
		setSortBeginIndex(2);
	}
	
	/**
	 * Sets the filter criteria which is used when retrieving views from this
	 * view collection.
	 * @param creatorName The creator name
	 * @param viewName The view name
	 */
	public void setFilterCriteria(String creatorName, String viewName)
	{
		_creatorName = creatorName;
		_viewName = viewName;
	}

	public ASEBaseHeader[] getHeadings()
	{
		ASEBaseHeader nameHeading = new ASEBaseHeader(
			MessageText.getString("DISP_NAME_TEXT"), 
			1, 
			170);
		ASEBaseHeader creatorHeading = new ASEBaseHeader(
			MessageText.getString("DISP_CREATOR_TEXT"), 
			2, 
			70);
		ASEBaseHeader creationDateHeading = new ASEBaseHeader(
			MessageText.getString("DISP_CREATION_DATE_TEXT"), 
			3, 
			140, 
			2);

		//Build method result
		ASEBaseHeader[] headings = 
			{nameHeading, creatorHeading, creationDateHeading};
		return headings;
	}

	/**
	 * This method returns a structured object which represents a wizard
	 * to retrieve the needed information for creating an object.
	 * This wizard will only be displayed if:
	 * 1/ The user has the necessary permission(s) to create this object.
	 * and 2/ The user selected the "Use wizard" option.
	 * If this method returns null or if the user does not have the 
	 * necessary permission to create this object, the "Use Wizard" option
	 * will not be available.
	 * Such ObjectSO will usually be an object similar to object which we 
	 * are creating. This will allow the ObjectBO to keep state information
	 * and field constraints about the object it will eventually create.
	 * @return The wizard template business object.
	 */
	public AddWizTemplateBO2 getWizTemplateBO()
	{
		// The parent must be a DatabaseBO; any other parent fails this cast with a
		// ClassCastException.
		DatabaseSO dbSO = 
			(DatabaseSO)((DatabaseBO)getParent()).getSO();
		ViewSO viewSO = new ViewSO(getConnection(), null, dbSO);
		// 3060 is the command id shared with the wizard creation menu item and the matching case
		// in onCommand.
		return new ViewWizTemplateBO(
			viewSO, 
			this, 
			MessageText.getString("MSG_ADD_VIEW") + 
			MessageText.getString("MSG_USE_WIZARD_POSTFIX"), 
			3060);
	}

	/**
	 * This method returns the collection associated with this
	 * ObjectCtrBO as a Vector to allow sorting to occur.
	 * @return The collection.
	 */
	public java.util.Vector getItems(int pos) throws SQLException
	{
		DatabaseSO dbSO = 
			(DatabaseSO)((DatabaseBO)getParent()).getSO();
		ViewsCtrSO viewsSO = new ViewsCtrSO(getConnection(), dbSO);

		// Order of entries: wizard entry, template entry, then one ViewBO per view from the
		// database.
		Vector retvec = new Vector();
		int i = 0;

		//
		//-----------------------------------------------------------------
		//	Insert Add Object Template(s)
		//  Add BOs only if all filters are wildcards as this containter 
		//  doesn't allow for templates to be created if filters are active.
		//  Also, no templates are required if this database is read-only.
		//-----------------------------------------------------------------
		//
		if ((_creatorName.equals("%") && _viewName.equals("%")) && 
		   (!dbSO.getOption("DB_OP_READ_ONLY")))
		{
			//Add the wizard object
			retvec.addElement(getWizTemplateBO());
			//Add the template object
			ViewSO viewSO = new ViewSO(getConnection(), null, dbSO);
			// 3061 matches the template creation menu item and its case in onCommand.
			retvec.addElement(
				new ViewWizTemplateBO(
				viewSO, 
				this, 
				MessageText.getString("MSG_ADD_VIEW") + 
				MessageText.getString("MSG_USE_TEMPLATE_POSTFIX"), 
				3061));
		}
		else
		{
			//Set the filter criteria
			viewsSO.setFilterCriteria(_creatorName, _viewName);
		}

		//
		//--------------------------------------
		//	Add the ASEBaseItem(s) to returned collection
		//--------------------------------------
		//
		Vector views = (Vector) viewsSO.open(1);
		
		for (i = 0; i < views.size(); i++)
		{
			retvec.addElement(new ViewBO((ViewSO) views.elementAt(i), this));
		}

		//Reset filtering criteria
		_creatorName = "%";
		// Clearing the filters here means the next refresh lists every view unless
		// setFilterCriteria is called again first.
		_viewName = "%";

		return retvec;
	}

	public int getAttributes() 
	{
		return -5;
	}
	
	/**
	 * This method returns a structuredObject which represents a popup menu. 
	 * This menu contains options which allow the user to create an object. 
	 * @return The creation menu.
	 */
	public SCMenu getCreationMenu() 
	{
		// The menu is built once and reused on later calls.
		if (_creationMenu != null)
		{
			return _creationMenu;
		}
		_creationMenu = new DefaultSCMenu();

		//----------------------------------------
		// New View (use wizard) Dialog
		// Menu item
		//----------------------------------------
		//parameter constructor baggage
		String cmenuStr = new MessageText(
			MessageText.getString("CREATION_MENU_NEW_VIEW"), 
			MessageText.getString("MSG_USE_WIZARD_POSTFIX")).toString();
		String chintStr = MessageText.getString("CREATION_HINT_NEW_VIEW_WIZ");
		char mnem = Support.getMnemonic("CREATION_MNEM_NEW_VIEW_WIZ");
		ASEMenuItem menuItem = new ASEMenuItem(
			3060, 
			cmenuStr,
			chintStr,
			mnem,
			ViewBO.VIEW_ICON);
		_creationMenu.addItem(menuItem);

		//----------------------------------------
		// New View (use template) Dialog
		// Menu item
		//----------------------------------------
		//parameter constructor baggage
		String tmenuStr = new MessageText(
			MessageText.getString("CREATION_MENU_NEW_VIEW"), 
			MessageText.getString("MSG_USE_TEMPLATE_POSTFIX")).toString();
		String thintStr = MessageText.getString("CREATION_HINT_NEW_VIEW_TMP");
		char tmnem = Support.getMnemonic("CREATION_MNEM_NEW_VIEW_TMP");
		ASEMenuItem tMenuItem = new ASEMenuItem(
			3061, 
			tmenuStr,
			thintStr,
			tmnem,
			ViewBO.VIEW_ICON);
		_creationMenu.addItem(tMenuItem);

		
		
		return _creationMenu;
	}
	
	public void onCommand(JFrame parent, int id, Enumeration selected, int cmdtarget)
	{
		switch (id)
		{
		// Template path: opens the editor on a new view whose SQL is preset to the template text,
		// with no wizard.
		case 3061:
			{
				DatabaseSO dbSO = 
					(DatabaseSO)((DatabaseBO)getParent()).getSO();
				ViewSO viewSO = new ViewSO(getConnection(), null, dbSO);
				viewSO.setSQLText(viewSO.getTemplateText());
				ViewBO viewBO = new ViewBO(viewSO, this);

				// Display the editor for the new view
				viewBO.showEditor();
			}
			break;

		// Wizard path: the new ViewSO is handed to a ViewWizard instead of the editor.
		case 3060:
			{
				DatabaseSO dbSO = 
					(DatabaseSO)((DatabaseBO)getParent()).getSO();
				ViewSO viewSO = new ViewSO(getConnection(), null, dbSO);
				ViewWizTemplateBO.showDialog(
					parent, 
					new ViewWizard(viewSO, this), 
					true);
			}
			break;

		default:
			break;
		}
		return;
	}
}
