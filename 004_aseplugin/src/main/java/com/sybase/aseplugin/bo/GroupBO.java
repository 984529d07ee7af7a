package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.GroupProperties;
import com.sybase.aseplugin.so.GroupSO;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.aseplugin.so.UserSO;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * A Group Business Object is a container for Users 
 * and therefore has a container for Users on the detail pane.
 * 
 */
public class GroupBO extends ASEBaseContainer2 {
	
	/**
	 * The default small Group icon.
	 */
	public static final ImageIcon GROUP_ICON = new ImageIcon(
		ASEImages.getGroupSmallImage()
	);
	/**
	 * The default large Group icon.
	 */
	public static final ImageIcon NEW_GROUP_ICON = new ImageIcon(
		ASEImages.getNewGroupImage()
	);

  /**
	 * The constructor accepts the Group Business Object's 
	 * parent container and the underlying Sybase Object.
	 */
	public GroupBO(SOItemInterface group, GroupsCtrBO parent) {
		// The parent is passed first and the SO second, which is the reverse of this constructor's
		// own parameter order.
		super(parent, group, GROUP_ICON);
	}

	/**
	 * Obtains the properties sheet dialog for this Group Business Object
	 * for display to the user.
	 *
	 * @return The properties sheet dialog for this Group Business Object.
	 */
	public ASEBasePropertiesDialog2 getPropertiesDialog() {
		return new GroupProperties(
			(GroupSO)getSO(), getParent()
		);
	}

  /**
   * Obtains an array of column headings for this Group
   * Business Object. A Group Business Object has the "Name"
   * column heading.
   * 
   * @return An array of column headings for this Group
   *          Business Object.
   */
  public ASEBaseHeader[] getHeadings() {
		// Column index 0 is also the index getDisplayName() uses into the SO attribute array.
		ASEBaseHeader[] cols = new ASEBaseHeader[1];
		cols[0] = new ASEBaseHeader(
			ASEUtils.getString("DISP_NAME_TEXT"),
      0,
      170
		);
		return cols;
	}

	/**
	 * Obtains the text of this Group Business Object's attribute
	 * that corresponds to the specified column heading.
	 * 
	 * @param heading The column heading to look for.
	 * 
	 * @return The appropriate text for this Group Business Object.
	 */
	public String getDisplayName(int heading) {
		// The heading is used directly as an array index. A heading past the attribute array's end
		// throws ArrayIndexOutOfBoundsException.
		return ((GroupSO)getSO()).getAttributes()[heading].toString();
	}

  /**
   * Obtain all the Users for the Group on this column.
   * 
   * @param column The column to populate.
   * @return A Vector containing the <code>User Business Objects</code>
   *          for this <code>Group</code> to be displayed on the column.
   * @see UserBO
   */
  public Vector getItems(int column) {
		Vector ret = new Vector();
		// The parent must be a GroupsCtrBO whose own parent is a DatabaseBO, or these casts fail.
		DatabaseBO dbBO = (DatabaseBO)((GroupsCtrBO)getParent()).getParent();
		// A new users folder is built on every call. It only serves as the parent for the UserBOs
		// returned here.
		UsersCtrBO usersCtrBO = new UsersCtrBO(dbBO);
		try {
			Vector users = null;
			GroupSO so = (GroupSO)getSO();
			if (so!=null) {
				users = (Vector)so.getUsers();
			}
			for (int i=0; i<users.size(); i++) {
				UserBO userBO = new UserBO((UserSO)users.elementAt(i), usersCtrBO);
				ret.addElement(userBO);
			}
		} catch (SQLException e) {
			// The SQL error is shown to the user, and any users already added are still returned.
			Support.showDetailsError(getConnection(), getClass(), e.getMessage(), e);
		}
		return ret;
	}

	/**
	 * Determines whether or not the Group Business Object
	 * can be deleted by the user.
	 * <p>
	 * This method returns <code>false</code> if this Group Business
	 * Object is <i>public</i>. All other Group Business Objects
	 * can be deleted by the user.
	 *
	 * @return <code>true</code> if this Group Business Object can
	 *          be deleted by the user; <code>false</code> otherwise.
	 */
	public boolean includeDelete() {
		String name = getSO().getName();
		// The comparison is exact and case-sensitive. Only a group named exactly "public" is kept
		// from deletion.
		if (name.equals("public")) {
			return false;
		}
		return super.includeDelete();
	}
	
  /**
   * Interprets the specified menu item and performs the appropriate
   * action based on that menu item.
   * <p>
   * The delete and properties menu items are passed on to the
   * superclass <code>onCommand()</code> method. The generate DDL
   * menu item runs the DDL generator for this Group. All other
   * menu items are ignored.
   * 
   * @param frame The parent frame of the Group Business Object.
   * @param item The menu item to interpret and perform.
   * @param oldObjects Used when editing properties.
   * @param tabId Used when editing properties.
   */
  public void onCommand(JFrame frame, int item, Enumeration oldObjects, 
  int tabId) {
		// Only 106, 107 and 3031 are acted on. Every other id is silently ignored and never
		// reaches the superclass.
		switch (item) {
		case 106:
		case 107:
			super.onCommand(frame, item, oldObjects, tabId);
			break;
		case 3031:
			String[] args;
			GroupSO so = (GroupSO)getSO();
			String charset = so.getConnection().getCharacterSet();
			
			// The charset argument is only added when the connection reports one, so the array
			// holds 7 entries with a charset and 6 without. Slots 0 to 5 are filled the same way
			// in both cases.
			if (charset != null)
			{
				args = new String[7];
				args[6] = "-J"+charset;  
			}
			else
			{
				args = new String[6];
			}

			args[0] = "-U"+so.getConnection().getCurrentUser();
			args[1] = "-P"+so.getConnection().getPassword();
			// The server is given as host:port, e.g. "-Sdbhost:5000".
			args[2] = "-S"+so.getConnection().getHostName()+":"
									+so.getConnection().getPortNumber();
			// "-TGRP" together with the group name and database name selects this single group for
			// DDL generation.
			args[3] = "-TGRP";
			args[4] = "-N"+so.getName();				
			args[5] = "-D"+so.getDatabaseName();				
			SybDDLGenerator.generateDDL(args, getConnection());
		}
	}

	public boolean includeDDLGen() {
		return true;
	}
}
