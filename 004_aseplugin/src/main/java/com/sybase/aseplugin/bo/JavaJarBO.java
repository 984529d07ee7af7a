/*
 * Represents one jar installed in a database as a tree node whose children are its Java classes.
 * It offers extract and two kinds of removal. delete stores the command in _cmdId before
 * confirming, and deleteObjects reads it to choose remove or removeRetain. Before extract asks
 * where to save each jar, it checks the SYBASE path, the server name and the utility's location.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.dlg.ItemsConfirmDialog;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.JavaClassSO;
import com.sybase.aseplugin.so.JavaJarSO;
import com.sybase.central.SCMenu;

import java.io.File;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class JavaJarBO extends ASEBaseContainer2 {

	public static ImageIcon JAR_ICON = new ImageIcon(ASEImages.getJarSmallImage());
	public static ImageIcon NEW_JAR_ICON = new ImageIcon(ASEImages.getNewJarImage());
	private static final int CMD_EXTRACT = 3001;
	private static final int CMD_DELETE_RETAIN = 3002;
	
	//Command id to distinguish between two remove options
	int _cmdId;
	
	public JavaJarBO(JavaJarsCtrBO parentBO, JavaJarSO so) {
		super(parentBO, so, JAR_ICON);
	}
	
	public int getAttributes() {
		return -5;
	}
	
	public int getEnabledViewerToolBarButtons(Enumeration enumeration) {
		return 32;
	}
	
	public ASEBaseHeader[] getHeadings() {
		ASEBaseHeader nameold =
			new ASEBaseHeader(ASEUtils.getString("DISP_NAME_TEXT"),
				0, 200);		
		ASEBaseHeader[] headers = {
			nameold
		};
		return headers;
	}

	/**
	 * Builds the menu on the first call and returns the cached copy afterwards. The retain-delete
	 * item's hint and enabled state therefore reflect enableDelete() as it was on that first call.
	 */
	public SCMenu getContextMenu() {
		if (_contextMenu != null)
			return _contextMenu;
		_contextMenu = new ASEMenu();
		
		ASEMenuItem extract =
			new ASEMenuItem(
				CMD_EXTRACT,
				ASEUtils.getString("CONTEXT_MENU_EXTRACT_TEXT"),
				ASEUtils.getString("CONTEXT_MENU_EXTRACT_HINT"),
				Support.getMnemonic("CONTEXT_MENU_EXTRACT_MNEM"));
		
		_contextMenu.addItem(extract);
		if (includeDelete()) {
			_contextMenu.addItem(getDeleteMenuItem());
			
			ASEMenuItem deleteRetain =
				new ASEMenuItem(CMD_DELETE_RETAIN,
					ASEUtils.getString("CONTEXT_MENU_DELETE_RETAIN_TEXT"),
					ASEUtils.getString("CONTEXT_MENU_DELETE_RETAIN_HINT") + (enableDelete() ? "" : getDisabledDeleteHint()),
					Support.getMnemonic("CONTEXT_MENU_DELETE_RETAIN_MNEM"),
					ASEMenuItem.DELETE_ICON);
			deleteRetain.setEnabled(enableDelete());
			
			_contextMenu.addItem(deleteRetain);	
		}
		
		return _contextMenu;
	}

	public boolean isOkToBatch(int cmd) {
		return super.isOkToBatch(cmd) || cmd == CMD_EXTRACT || cmd == CMD_DELETE_RETAIN;
	}
	
	/**
	 * Command 106 and CMD_DELETE_RETAIN share delete, which keeps the id so deleteObjects can tell
	 * them apart. Any other id is ignored here.
	 */
	public void onCommand(JFrame frame, int cmd, Enumeration items, int count) {
		switch (cmd) {
			case 106 :
			case CMD_DELETE_RETAIN :
				delete(frame, cmd, items, count);
				break;
			case CMD_EXTRACT :
				extract(frame, cmd, items, count);
				break;
		}
	}
	
	private void extract(JFrame frame, int cmd, Enumeration items, int count) {
		
		JavaJarSO so = (JavaJarSO) getSO();
		String extractCmd =so.getExtractJavaCommand();
		
		if (ASEProvider.getSybasePath() == null) {
			ASEMessageText text =
				new ASEMessageText(
					ASEUtils.getString("MSG_ENV_REQUIRED_FOR_EXTERNAL_UTILITY"),
					"SYBASE",
					extractCmd);
			Support.showError(getConnection(), this.getClass(), text.toString());
			return;
		}
		
		// An ad hoc server name also stops extraction. Outside Mac OS X, the message adds a hint
		// to define a server entry.
		if (so.getConnection().hasAdHocServerName()) {
			String message =
				new ASEMessageText(
					ASEUtils.getString("MSG_NOT_VALID_SERVER_NAME_FOR_EXTERNAL_UTILITY"),
					so.getConnection().getServerName(),
					extractCmd).toString();
			if (!ASEUtils.OS_MAC_OS_X)
				message +=
					ASEUtils.getString("MSG_DEFINE_SERVER_ENTRY");
			Support.showError(getConnection(), this.getClass(), message);
			return;
			
		}
					
		try {
			
			//Determine if extractjava util is present
			String extractPath = so.getExtractJavaPath();
			String filePath = null;
			// An empty utility path leads to an error and then a file browser. It starts in the
			// Sybase or Sybroot directory and uses the EXE filter on Windows and all files
			// elsewhere.
			if (extractPath.length() <=0) {
				ASEMessageText text =
					new ASEMessageText(
						ASEUtils.getString("ERR_NO_UTIL"), extractCmd);
				Support.showError(getConnection(), this.getClass(), text.toString());
				
				ASEMessageText msgText =
					new ASEMessageText(
						ASEUtils.getString("INDICATE_LOCATION"), extractCmd);				
				// Browsing repeats until the chosen path ends with the extract command name.
				// Cancelling at any point returns without extracting anything.
				do {
					filePath = Support.browseForFile(Support.getViewerFrame(),
						ASEProvider.getSybaseOrSybrootDir(), msgText.toString(), 
						ASEUtils.OS_WINDOWS ? ASEFileFilter.EXE_FILES : ASEFileFilter.ALL_FILES);

					//if the user chooses to cancel
					if (filePath == null) {
						return;
					}
				} while(!filePath.endsWith(extractCmd));	

				
			}
						
			// Each selected jar gets its own save dialog, defaulting to its name plus .jar, and
			// cancelling one skips only that jar. filePath stays null unless the utility was
			// browsed for.
			while(items.hasMoreElements()) {
				ASEBaseContainer2 boitem = (ASEBaseContainer2) items.nextElement();
				String entry = boitem.getSO().getName();
				String ext = ".jar";
				
				String file =
					Support.browseForNewFile(Support.getViewerFrame(), new File(entry + ext),
							ASEUtils.getString("SAVE_EXTRACTED_JAR_FILE"),
							ASEFileFilter.JAR_FILES);
					
				if (file != null) {
					// A name typed without the extension gets it appended, so "mylib" is saved as
					// "mylib.jar".
					if (!file.endsWith(ext))
						file += ext;
					
					((JavaJarSO) boitem.getSO()).extract(file, filePath);
				}					
			}
			
		} catch (IOException e) {
			Support.showDetailsError(getConnection(), this.getClass(), e.getMessage(), e);
		}
			
		
	}
	
	/**
	 * Collects the selected nodes and shows a confirmation dialog for them. If the dialog is
	 * confirmed, the node two levels up is refreshed.
	 */
	private void delete(JFrame frame, int cmd, Enumeration items, int count) {
		ArrayList schemaNames = new ArrayList();
		ArrayList jarBOs = new ArrayList();
		
		// deleteObjects reads this to choose the kind of removal, so it has to hold this command
		// before that runs.
		_cmdId = cmd;
		while (items.hasMoreElements()) {
			ASEBaseContainer2 boitem =
				(ASEBaseContainer2) items.nextElement();
			schemaNames.add(boitem.getSO().getName());
			jarBOs.add(boitem);
		}
		if (new ItemsConfirmDialog(
			Support.createDialogSupport(frame),			
			ASEUtils.getString("MSG_OBJECTS"),
				this,
				jarBOs).start(this)) {
			getParent().getParent().refresh();
		}		
	}
	
	/**
	 * Opens a fresh JavaJarSO for this jar in the parent's database and wraps each JavaClassSO it
	 * returns in a JavaClassBO child.
	 */
	public Vector getItems(int count) throws SQLException {
		DatabaseBO dbbo = ((JavaJarsCtrBO)getParent()).getDatabaseBO();
		JavaJarSO jarSO = new JavaJarSO(getConnection(),
			(DatabaseSO)dbbo.getSO(), getSO().getName());
		List list = jarSO.open(1);
		Vector v = new Vector();
		//Iterate thro list and create bo's for javaclass with this bo as parent
		Iterator iter = list.iterator();
		while (iter.hasNext()){
			JavaClassSO classSO = (JavaClassSO) iter.next();
			v.add(new JavaClassBO(classSO, this));
		}
		return v;
	}

	/**
	 * Removes all given items in one SO call while the wait indicator shows. An SQLException is
	 * reported and makes the result false. If _cmdId matches neither command, nothing is removed
	 * and true is returned.
	 */
	public boolean deleteObjects(ArrayList items) {
		boolean success = true;
		Object[] nodeNames = items.toArray();

		Support.getViewerSupport().startWait();

		try {
			if (_cmdId == 106) {
				((JavaJarSO) getSO()).remove(nodeNames);
			} else if (_cmdId == CMD_DELETE_RETAIN){
				((JavaJarSO) getSO()).removeRetain(nodeNames);
			}
		} catch (SQLException e) {
			Support.showDetailsError(getConnection(), this.getClass(),
				ASEMessageText.toString(e), e);
			success = false;
		}

		Support.getViewerSupport().endWait();

		return success;
	}
}
