/*
 * Shows one Java jar stored in a database as a browsable node whose children are the jar's
 * classes, and handles the jar's context-menu commands. getContextMenu offers extract, delete and
 * delete-retain, and onCommand sends each chosen command to extract or delete. extract may first
 * ask for the location of an external extract utility, then asks for a target file for each
 * selected jar. delete confirms through a dialog, removes the jars by name through this node's own
 * JavaJarSO, and refreshes the node two levels up. getItems reopens the jar by name to list its
 * classes.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.dlg.DeleteObjectsDialog;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.JavaClassSO;
import com.sybase.aseplugin.so.JavaJarSO;
import com.sybase.central.DefaultSCMenu;
import com.sybase.central.DefaultSCMenuItem2;
import com.sybase.central.SCMenu;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class JavaJarBO extends ASEBaseContainer2
{
	/**
	 * Public so that JavaJarsCtrBO and JavaObjectsCtrBO can reuse the same image for their "new
	 * jar" creation items.
	 */
	public static ImageIcon JAR_ICON = new ImageIcon(ASEImages.getJarSmallImage());

	/**
	 * Command ids handled in onCommand; they only need to be unique within this class's own menu.
	 */
	private static final int CMD_EXTRACT     = 3001;
	private static final int CMD_DELETE_RETAIN = 3002;

	public JavaJarBO(JavaJarsCtrBO parent, JavaJarSO so)
	{
		super(parent, so, JAR_ICON);
	}

	public int getAttributes()
	{
		return -5;
	}

	public int getEnabledViewerToolBarButtons(Enumeration selectedObjects)
	{
		return 32;
	}


	public ASEBaseHeader[] getHeadings()
	{
		ASEBaseHeader col0 = new ASEBaseHeader(MessageText.getString("DISP_NAME_TEXT"), 0, 200);

		ASEBaseHeader[] result = { col0 };

		return result;
	}

	/**
	 * Built once and cached in the inherited _contextMenu field, so later calls return the same
	 * menu. Items appear in this order: extract, the shared delete item, then delete-retain.
	 */
	public SCMenu getContextMenu()
	{
		if (_contextMenu != null)
			return _contextMenu;

		_contextMenu = new DefaultSCMenu();

		String text = MessageText.getString("CONTEXT_MENU_EXTRACT_TEXT");
		String hint = MessageText.getString("CONTEXT_MENU_EXTRACT_HINT");
		DefaultSCMenuItem2 item = new DefaultSCMenuItem2(
			2,
			text,
			hint,
			CMD_EXTRACT,
			Support.getMnemonic("CONTEXT_MENU_EXTRACT_MNEM"));

		_contextMenu.addItem(item);
		_contextMenu.addItem(ASEMenuItem.getDeleteMenuItem());

		text = MessageText.getString("CONTEXT_MENU_DELETE_RETAIN_TEXT");
		hint = MessageText.getString("CONTEXT_MENU_DELETE_RETAIN_HINT");
		item = new DefaultSCMenuItem2(
				2,
				text,
				hint,
				CMD_DELETE_RETAIN,
				Support.getMnemonic("CONTEXT_MENU_DELETE_RETAIN_MNEM"));

		_contextMenu.addItem(item);

		return _contextMenu;
	}

	/**
	 * CMD_DELETE_RETAIN and 106 both go to delete, which checks the command again to choose
	 * between removeRetain and remove. Any other command is ignored.
	 */
	public void onCommand(JFrame viewer, int command, Enumeration items, int mode)
	{
		switch (command)
		{
			case CMD_EXTRACT :
				extract(viewer, command, items, mode);
				break;
			case CMD_DELETE_RETAIN :
			case 106 :
				delete(viewer, command, items, mode);
				break;
		}
	}


	/**
	 * The utility lookup uses this node's SO, but each selected item's own SO does the extraction.
	 * When getExtractJavaPath is not empty, utilLoc stays null and null is passed to extract.
	 */
	private void extract(JFrame viewer, int command, Enumeration items, int mode) {
		JavaJarSO jar = (JavaJarSO)getSO();
		try {
			String utilLoc = null;
			if (jar.getExtractJavaPath().length() == 0)
			{
				MessageText msg = new MessageText(MessageText.getString("ERR_NO_JAVA_UTIL"), jar.getExtractJavaCommand());
				Support.showError(getClass(), msg.toString());

				// The browse is repeated while the chosen path does not end with the command name.
				// It stops when a matching file is picked or the dialog returns null.
				msg = new MessageText(MessageText.getString("INDICATE_LOCATION"), jar.getExtractJavaCommand());
				// keep asking until the extract utility itself is chosen or the user cancels
				while ((utilLoc = Support.browseForFile(Support.getViewerFrame(),
														ASEProvider.getSybaseDir(),
														msg.toString(),
														ASEUtils.OS_WINDOWS ? 32
																			: 0)) != null
						&& !utilLoc.endsWith(jar.getExtractJavaCommand())) ;

				if (utilLoc == null)   // cancelled
				{
					return;
				}
			}

			while (items.hasMoreElements()) {
				ASEBaseContainer2 item = (ASEBaseContainer2)items.nextElement();
				String name = item.getSO().getName();

				// Any file name the user enters without ".jar" gets it appended. For example,
				// "lib" becomes "lib.jar". Items for which the dialog returns null are skipped.
				String ext = ".jar";
				String jarFile = Support.browseForNewFile(Support.getViewerFrame(),
															new File(name + ext),
															MessageText.getString("SAVE_EXTRACTED_JAR_FILE"),
															8);
				if (jarFile != null) {
					if (!jarFile.endsWith(ext)) {
						jarFile += ext;
					}

					((JavaJarSO)item.getSO()).extract(jarFile, utilLoc);
				}
			}
		} catch (IOException e) {
			Support.showDetailsError(getClass(), e.getMessage(), e);
		}
	}


	/**
	 * Names are taken from each selected item, but the removal goes through this node's JavaJarSO,
	 * which is given the whole array in a single call.
	 */
	private void delete(JFrame viewer, int command, Enumeration items, int mode)
	{
		java.util.ArrayList nameList = new java.util.ArrayList();
		java.util.ArrayList boList = new java.util.ArrayList();

		while (items.hasMoreElements())
		{
			ASEBaseContainer2 item = (ASEBaseContainer2) items.nextElement();

			nameList.add(item.getSO().getName());
			boList.add(item);
		}

		Object[] names = nameList.toArray();
		JavaJarSO jar = (JavaJarSO)getSO();

		DeleteObjectsDialog dialog = new DeleteObjectsDialog(Support.createDialogSupport(viewer),
															 MessageText.getString("MSG_OBJECTS"),
															 boList);
		// Nothing is removed or refreshed unless the confirmation dialog returns true.
		if (dialog.show())
		{
			Support.getViewerSupport().startWait();
			try
			{
				if (command == 106)
				{
					jar.remove(names);
				}
				else if (command == CMD_DELETE_RETAIN)
				{
					jar.removeRetain(names);
				}
			}
			catch (SQLException e)
			{
				// An SQLException is reported, and the refresh and endWait below still run.
				Support.showDetailsError(getClass(), MessageText.toString(e), e);
			}
			// The parent is the JavaJarsCtrBO and its parent is the Java objects container, so
			// refreshing there rebuilds the jar list along with its sibling containers.
			this.getParent().getParent().refresh();
			Support.getViewerSupport().endWait();
		}
	}


	/**
	 * Builds a fresh JavaJarSO from the current connection, the database SO reached through the
	 * parent container, and this jar's name. Each object returned by open(1) is wrapped as a
	 * JavaClassBO child of this node.
	 */
	public Vector getItems(int index) throws SQLException
	{
		DatabaseBO db = ((JavaJarsCtrBO)getParent()).getDatabaseBO();
		JavaJarSO jar = new JavaJarSO(getConnection(), (DatabaseSO)db.getSO(), getSO().getName());

		Vector result = new Vector();
		List classes = (List)jar.open(1);
		for (Iterator it = classes.iterator(); it.hasNext();)
		{
			JavaClassSO javaClass = (JavaClassSO)it.next();
			result.add(new JavaClassBO(javaClass, this));
		}

		return result;
	}
}
