package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.dlg.DeleteObjectsDialog;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.central.DefaultSCMenu;
import com.sybase.central.DefaultSCMenuItem2;
import com.sybase.central.SCItem2;
import com.sybase.central.SCMenu;

import java.awt.datatransfer.DataFlavor;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.Icon;
import javax.swing.JFrame;

/**
 * Base for tree items that wrap one server object and sit under one parent container. It supplies
 * the shared command handling, the context menu and DDL generation. Subclasses supply only the
 * properties dialog.
 */
public abstract class ASEBaseItem2 implements SCItem2
{
    protected Icon _image = null;

    /**
     * Contains the SOItem associated with the current BOItem
     */
    protected SOItemInterface _so;

    /**
     * Contains the parent BOContainer for the BOItem.
     */
    protected ASEBaseContainer2 _parent;

    protected DefaultSCMenu _contextMenu;

    public static final int CMD_EDIT = 3030;
    public static final int CMD_GENERATE_DDL = 3031;

    /**
     * @param soii
     *            the so for the item to be shown
     * @param container
     *            the parent of the item to be shown
     * @param icon
     *            the icon for the item to be shown
     */

    public ASEBaseItem2(SOItemInterface soii, ASEBaseContainer2 container,
        Icon icon) {
        super();
        _so = soii;
        _parent = container;
        _image = icon;
    }

    /**
     * one more constructor without the icon parameter
     * 
     * @param soii
     *            the so for the item to be shown
     * @param container
     *            the parent of the item to be shown
     */

    public ASEBaseItem2(SOItemInterface soii, ASEBaseContainer2 container) {
        super();
        _so = soii;
        _parent = container;
    }

    public final ASConnection getConnection()
    {
        // Returns null rather than throwing once releaseResources has cleared the server object.
        return (_so == null) ? null : _so.getConnection();
    }

    public void setImageIcon(Icon icon) {
        _image = icon;
    }

	/**
	 * Returns the ASE Server Object that is associated with this Business
	 * Object.
	 * 
	 * @return the SOItem
	 */

	public final SOItemInterface getSO() {
		return _so;
	}

	/**
	 * Returns the attribute indicated by the id
	 * 
	 * @return the value of the attribute
	 */

	public Object getAttribute(int id) {
		return (_so == null) ? null : _so.getAttribute(id);
	}

    /**
     * Is a unique identifier for the item within the context of its parent.
     * 
     * @return the uniquely identifying string for this object.
     */

    public String getId() {
        return (_so == null) ? getKey() : _so.getFullyQualifiedName();
    }

	/**
	 * When this BOItem is selected or double-clicked, the default command will
	 * be selected. This function runs the command that was passed in.
	 * @param frame
	 *            The frame in which this supports user edits to this item.
	 * @param command
	 *            The command that this item should execute.
	 * @param items
	 *            The items on which to execute the command.
	 * @param commandOptions
	 *            Contains additional information from the frame used to indicate
	 *            the location to which the command should be applied.
	 */

    public void onCommand(JFrame frame, int command, Enumeration items, int commandOptions)
    {
        switch (command) {

            // Commands 100 and 107 both open the properties dialog. Each selected item gets its
            // own dialog.
            case 100 :
            case 107 :
                // If this item has multiple items selected when an
                // item is double-clicked or selected, Properties for
                // each one must be displayed
                if (items != null) {
                    // Loop through and display each selected item
                    while (items.hasMoreElements()) {
                        showDialog(frame, (ASEBaseItem2)items.nextElement());
                    }
                } else {
                    // With no selection enumeration, only this item's dialog is shown.
                    showDialog(frame, this);
                }
                break;

            case 106 :
				// Put the items into a list and delete them
                ArrayList<ASEBaseItem2> v = new ArrayList<ASEBaseItem2>();
                // When batching is refused, only this item is deleted, however many are selected.
                if (isOkToBatch(command)) {
                    v = Support.enumToArrayList(items);
                } else {
                    v.add(this);
                }
                // DeleteObjectsDialog displays the list of objects
				// that will be deleted
                DeleteObjectsDialog dod = new DeleteObjectsDialog(Support
					.createDialogSupport(frame), MessageText
					.getString("MSG_OBJECTS"), v);

                // Nothing is removed unless the confirmation dialog returns true.
                if (dod.show()) {
	                Support.getViewerSupport().startWait();
                    String warningStr = "";
                    try {
                        // A SQLWarning from one item is collected and the loop goes on to the
                        // next. Any other SQLException ends the loop, so the remaining items are
                        // not removed and the parent is not refreshed.
                        for (int i = 0; i < v.size(); i++) {
                            try {
                                ASEBaseItem2 item = (ASEBaseItem2)v.get(i);
                                item.getSO().remove();
                            } catch (SQLWarning se) {
                                // Collect the warning messages
                                String oneStr = se.getMessage();
                                // Each warning is made to end in exactly one newline, so they join
                                // one per line. For example, "a" and "b\n" give "a\nb\n".
                                if (oneStr.endsWith("\n")) {
                                    warningStr += oneStr;
                                } else {
                                    warningStr += oneStr + "\n";
                                }
                            }
                        }
                        getParent().refresh();
                    } catch (SQLException sqle) {
                        Support.showDetailsError(getClass(), sqle
                            .getMessage(), sqle);
                    }
                    // Warnings collected before an error are still shown, after the error dialog.
                    if (warningStr.length() > 0) {
                        Support.showWarning(getClass(), warningStr);
                    }
	                // The wait state started above ends on both the success path and the
	                // SQLException path.
	                Support.getViewerSupport().endWait();
                }
                break;


            // Items are processed in order. The first exception stops generation for the rest and
            // is reported once.
            case CMD_GENERATE_DDL :
                try {
                    while (items.hasMoreElements()) {
                        SOItemInterface soii = ((ASEBaseItem2)items.nextElement()).getSO();
                        generateDDL(soii);
                    }
                } catch (Exception ex) {
                    Support.showDetailsError(this.getClass(), frame, ex
                        .getMessage(), ex);
                }
                break;
        }
    }

    protected void showDialog(JFrame frame, ASEBaseItem2 boi) {
        ASEBasePropertiesDialog2 dlg = boi.getPropertiesDialog();
        if (dlg != null) {
            ASEBasePropertiesDialog2.showDialog(frame, dlg);
        }
    }

	/**
	 * Used in a debugging mode to represent the object in the logging system.
	 * Specify a key that can quickly find the item, such as the object class.
	 * 
	 * @return the key
	 */

	public String getKey() {
		return getClass().getName();
	}

	/**
	 * Returns true if the default implementation of
	 * <code>getContextMenu</code> should include the DDL gen menu option, by
	 * default it is true.
	 */
	public boolean includeDDLGen() {
		return true;
	}

	/**
	 * Returns true if the default implementation of
	 * <code>getContextMenu</code> should include the Delete menu option. It is
	 * false for items inside an archive database, true otherwise.
	 */
	public boolean includeDelete() {
		// Delete is hidden only for items whose database is an archive database. It stays shown
		// when no database ancestor is found.
		DatabaseBO dbBO = getParentDatabaseBO();
		if (dbBO != null) {
			DatabaseSO dbSO = (DatabaseSO) dbBO.getSO();
			if (dbSO.isArchiveDB()) {
				return false;
			}
		}

		return true;
	}
    /**
     * Looks for the database two levels up, then four levels up. Returns null if neither is a
     * DatabaseBO. Every intermediate parent must be non-null.
     */
    private DatabaseBO getParentDatabaseBO(){
        DatabaseBO db=null;
        if (getParent().getParent() instanceof DatabaseBO) {
            db = (DatabaseBO)getParent().getParent();
        } else if (getParent().getParent().getParent().getParent()
            instanceof DatabaseBO) {
            db = (DatabaseBO)getParent().getParent().getParent().getParent();
        }
        return db;
    }

    /**
     * Returns true if the Delete command should be enabled by the default
     * implementation of <code>getContextMenu</code>.
     */
    public boolean enableDelete() {
        return true;
    }

    /**
     * Returns true if the Properties command should be included in the default
     * implementation of <code>getContextMenu</code>.
     */
    public boolean includeProperties() {
        return true;
    }

    /**
     * Returns the context menu associated with the primary selected item.
     * 
     * @return the context menu associated with the primary selected item.
     */
    public SCMenu getContextMenu() {
        // A new menu is built on every call and replaces the one held in _contextMenu.
        _contextMenu = new DefaultSCMenu();

        // Creating 'Generate DDL' menu item
        if (includeDDLGen()) {
            // The separator is added only together with the DDL item.
            _contextMenu.addItem(ASEMenuItem.getDDLGenMenuItem());
            // Add a separator
            _contextMenu.addItem(new DefaultSCMenuItem2());
        }

        if (includeDelete()) {
            // Creating 'Delete' menu item
            ASEMenuItem item = ASEMenuItem.getDeleteMenuItem();
            // Delete can be present but disabled, depending on enableDelete.
            item.setEnabled(enableDelete());
            _contextMenu.addItem(item);
        }
        if (includeProperties()) {
            _contextMenu.addItem(ASEMenuItem.getPropertiesMenuItem());
        }
        return _contextMenu;
    }

    /**
     * Requests a localized display name for this BOI based on the specified
     * attribute id.
     * 
     * @param attribute
     *            the attribute id owning the requested field.
     * @return the localized string for the field.
     * @see SCItem2
     */
    public String getDisplayName(int attribute) {
        // The attribute id is used directly as an index, so it must be within the server object's
        // attribute array.
        return _so.getAttributes()[attribute].toString();
    }

    /**
     * Returns the image for this item.
     * 
     * @param isOpen
     *            true to return the opened/selected image, false to return the
     *            closed version.
     * @return the image for this item.
     */
    public Icon getImage(boolean isOpen) {
        return _image;
    }

    /**
     * Returns the drag and drop attributes for this item.
     * 
     * @return the drag and drop attributes for this item.
     */

    public int getAttributes() {
        return 0;
    }

	/**
	 * This method is called when something is dropped onto an item.
	 * 
	 * @param dropLocation
	 *            the drop location in the given viewer.
	 */
    public int queryDropItems(int dropLocation, DataFlavor[] dataFlavor) {
        return -1;
    }

    /**
     * Returns the flags indicating which buttons are enabled on the viewer
     * toolbar.
     * 
     * @param items
     *            an enumeration of items that are the basis for the menu.
     * @return the flags indicating which buttons are enabled on the viewer
     *         toolbar.
     */
    public int getEnabledViewerToolBarButtons(Enumeration items) {
        // 32 enables the delete button, 64 the properties button
        return (includeDelete() && enableDelete() ? 32 : 0)
            | (includeProperties() ? 64 : 0);
    }

    /**
     * Releases any resources associated with this item in preparation for it be
     * shutdown.
     */
    public void releaseResources() {
        // After this, getConnection and getAttribute return null. Methods that dereference _so
        // directly, such as toString and getDisplayName, need it set.
        _contextMenu = null;
        _parent = null;
        _so = null;
    }

    /**
     * Get the attributes for this item in a Hashtable keyed by attribute name.
     * The default implementation provides none.
     * 
     * @return the Attributes, or null
     */

    public Hashtable getPropertyHashtable() {
        return null;
    }

    /**
     * Indicates whether operations on this item should be batched, for example,
     * removing or generating DDL for multiple items as one operation. By
     * default this returns <code>true</code>.
     * 
     * @param command
     *            the command that is attempting to be invoked.
     * @return <code>true</code> if the command should be batched, or <code>false</code>
     *         if only the primary selected item should be included in the given
     *         command.
     */
    public boolean isOkToBatch(int command) {
        return true;
    }

    /**
     * Retrieve a script that will make this item.
     * 
     * @return the script for the selected item, null by default.
     */
    public String getItemScript() {
        return null;
    }

    /**
     * @return the parentController
     */
    public ASEBaseContainer2 getParent()
	{
		return _parent;
	}

	/**
	 * Returns the properties dialog for this item.
	 * 
	 */
	public abstract ASEBasePropertiesDialog2 getPropertiesDialog();

    /**
     * Returns the array of parameters for DDL Generator.
     * 
     * @param soi
     *            an object that contains the attribute to generate DDL for.
     * @return An array of strings of parameters for DDLGen utility.
     */
    public String[] getDDLGenParams(SOItemInterface soi) {
        // For example, a name "db.dbo.t" and type "U" give {"-Ndb.dbo.t", "-TU"}.
        String[] params = new String[2];
        params[0] = "-N" + soi.getFullyQualifiedName();
        params[1] = "-T" + soi.getType();
        return params;
    }

    /**
     * Opens DDL generator dialog based on a selector.
     * 
     * @param soi
     *            an object that contains the attribute to generate DDL for.
     */
    protected void generateDDL(SOItemInterface soi) {
        String[] params = getDDLGenParams(soi);

        String charset = soi.getConnection().getCharacterSet();

        // Layout with two params and a charset: argc is 6. Slots 0 to 2 hold user, password and
        // server, slots 3 and 4 the params, and slot 5 "-J" plus the charset. Without a charset,
        // argc is 5.
        String[] args;
        int argc;
        if (charset != null) {
            argc = params.length+4;
            args = new String[argc];
            args[argc-1] = "-J"+charset;
        } else {
            argc = params.length+3;
            args = new String[argc];
        }
        args[0] = "-U" + soi.getConnection().getCurrentUser();
        args[1] = "-P" + soi.getConnection().getPassword();
        args[2] = "-S" + soi.getConnection().getHostName() + ":"
            + soi.getConnection().getPortNumber();
        // The params fill slots 3 to argc-2 when a charset is present, so the charset slot set
        // above is not overwritten.
        System.arraycopy(params, 0, args, 3, params.length);
        // The connection passed here is this item's, not the one taken from soi for the arguments.
        SybDDLGenerator.generateDDL(args, getConnection());
    }

    /**
     * Returns the name of the associated SO.
     * 
     * @return the name of the object.
     */
    public String toString() {
        return _so.getName();
    }
}
