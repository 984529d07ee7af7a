package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.GroupProperties;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.GroupSO;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.aseplugin.so.UserSO;

import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * Tree item for one group. Its detail pane lists the group's member users, and its delete and DDL
 * commands act on the selected groups.
 */
public class GroupBO extends ASEBaseContainer2
{
	/** The icon representing a Group */
	public static final ImageIcon GROUP_ICON =
			new ImageIcon(ASEImages.getGroupSmallImage());

	// Indexes of the headings.
	private int NAME = 0;

	/**
	 * Constructs an instance using the supplied wrapper object.
	 */
	public GroupBO(SOItemInterface soii, GroupsCtrBO parent)
	{
		super(parent, soii, GROUP_ICON);
	}

	/**
	 * Provides this object with a properties dialog. This dialog will be
	 * displayed when the user selects the properties context menu item.
	 *
	 * @return An instance of <CODE>GroupProperties</CODE>.
	 */
	public ASEBasePropertiesDialog2 getPropertiesDialog()
	{
		return new GroupProperties((GroupSO) getSO(), getParent());
	}

	/**
	 * Returns an array of <CODE>ASEBaseHeader</CODE> objects. These objects
	 * represent the headings on the right hand pane of Sybase Central. If you
	 * wish to sort the items in your detail pane, use each header's
	 * <CODE>setCompare</CODE> method to provide the header with an appropriate
	 * <CODE>ObjectComparator</CODE>. To set the width of the
	 * header, use the <CODE>setSize</CODE> method on the header. If you wish to
	 * ignore the heading, then return <CODE>null</CODE>. Additionally, if you
	 * return <CODE>null</CODE>, sorting and the details menu will be disabled.
	 * Subfolders of the detail pane will then have the reduced toolbar.
	 *
	 * @return An array of of headings, or <CODE>null</CODE>.
	 */
	public ASEBaseHeader[] getHeadings()
	{
		return new ASEBaseHeader[]
		{
			new ASEBaseHeader(MessageText.getString("DISP_NAME_TEXT"), NAME, 170)
		};
	}

	/**
	 * This is called when Sybase Central needs the name displayed for a
	 * particular item if that item does not have an icon.
	 *
	 * @param	row The index of the group attribute to display.
	 * @return The name of the item displayed in the folder's detail pane at
	 * 		the specified row.
	 */
	public String getDisplayName(int row)
	{
		// The row indexes the group's attribute array directly, so a row outside that array throws
		// ArrayIndexOutOfBoundsException.
		return ((GroupSO) getSO()).getAttributes()[row].toString();
	}

	/**
	 * Returns a <CODE>Vector</CODE> of <CODE>Object</CODE>s - either ASE
	 * objects or objects of a proprietary type. The objects returned by the
	 * <CODE>Vector</CODE> will be used in the right hand pane of
	 * Sybase Central - beside the tree and the tabs of the plug-in.
	 * As you may expect, each object in this list represents an item held in
	 * the right hand pane. In Sybase Central however, you are able to display
	 * separate folders in the right hand pane. Therefore, this method may be
	 * called, determine which folder is being requested, then the corresponding
	 * items are returned.
	 *
	 * @param	folderType The folder type being requested.
	 * @return A <CODE>Vector</CODE> of <CODE>UserBO</CODE>s for the members
	 * 		of this group.
	 */
	public Vector getItems(int folderType)
	{
		Vector items = new Vector();
		// This assumes the group sits under a GroupsCtrBO whose parent is a DatabaseBO. Any other
		// parent chain throws ClassCastException.
		DatabaseBO db = (DatabaseBO) ((GroupsCtrBO) getParent()).getParent();
		// A new users container is built for the same database, so each member UserBO gets a
		// UsersCtrBO as its parent rather than this group.
		UsersCtrBO ctr = new UsersCtrBO(db);
		try
		{
			Vector users = null;
			GroupSO gr = (GroupSO) getSO();
			if (gr != null)
			{
				users =(Vector) gr.getUsers();
			}
			for (int i=0; i < users.size(); i++)
			{
				items.addElement(new UserBO(
						(UserSO) users.elementAt(i),
						ctr));
			}
		}
		catch (SQLException e)
		{
			// A SQLException is reported to the user and not rethrown. The caller gets the users
			// added before the failure, possibly none.
			Support.showDetailsError(getClass(), e.getMessage(), e);
		}
		return items;
	}

	/**
	 * Indicates whether or not this item can be deleted. The "public" group
	 * and groups of an archive database cannot be deleted.
	 * @return <CODE>true</CODE> if this item can be deleted.
	 */
	public boolean includeDelete()
	{
		// Only a name exactly equal to "public" is matched. The comparison is case-sensitive.
		if (getSO().getName().equals("public"))
		{
			return false;
		}
		// This assumes the grandparent is a DatabaseBO, as in getItems.
		if ((((DatabaseSO) ((DatabaseBO) getParent().getParent()).getSO()).isArchiveDB()))
			return false;
		return true;
	}

	/**
	 * Requests that the specified command be executed for the specified items.
	 * For the DDL generation command, the script to create each item in the
	 * specified list is generated.
	 *
	 * @param	frame The <CODE>JFrame</CODE> containing this function.
	 * @param	id The command to be executed.
	 * @param	items An <CODE>Enumeration</CODE> of <CODE>GroupBO</CODE>s.
	 * @param	type A constant describing the source of the selected items.
	 */
	public void onCommand(JFrame frame, int id, Enumeration items, int type)
	{
    	switch (id)
		{
			// Both ids go to the base container unchanged.
			case 106:
			case 107:
			{
				super.onCommand(frame, id, items, type);
			}
			break;

			// Builds one option set per selected group and runs the generator once for each group.
			case 3031:
			{
				while (items.hasMoreElements())
				{
					GroupBO group = (GroupBO) items.nextElement();
					GroupSO toDDL = (GroupSO) group.getSO();
					String options[];
					// A known character set adds a seventh option, always last. For example,
					// "utf8" gives options[6] = "-Jutf8", and null leaves six options.
					String charSet = toDDL.getConnection().getCharacterSet() ;
					if (charSet != null)
					{
						options = new String[7];
						options[6] = "-J"+ charSet;
					}
					else
						options = new String[6];
		  	         options[0] = "-U"+toDDL.getConnection().getCurrentUser();
		          	 options[1] = "-P"+toDDL.getConnection().getPassword();
		             // Host and port are joined with a colon. For example, host "dbhost" and port
		             // 5000 give "-Sdbhost:5000".
		             options[2] = "-S"+toDDL.getConnection().getHostName() + ":" + toDDL.getConnection().getPortNumber();
	                 options[3] = "-TGRP";
	                 options[4] = "-N"+toDDL.getName();
                 	 options[5] = "-D"+toDDL.getDatabaseName();
                 	 // The generator receives this object's connection, not the selected group's
                 	 // connection.
                 	 SybDDLGenerator.generateDDL(options, getConnection());
				}
			}
			break;
			// Unlike the other ids, these are not passed to the base class, so they do nothing
			// here.
			default:
			break;

		}
	}
}
