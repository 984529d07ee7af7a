/*
 * Wraps one server process SO as a list item whose icon shows its blocking state, with a context
 * menu to kill it and a properties dialog. Before properties are shown for a blocked process, the
 * SO found under the same name through the grandparent ServerBO has merge called with this one.
 * Kill requests go through a confirmation dialog, and on success the parent or details parent is
 * refreshed.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.dlg.ItemsConfirmDialog;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.ProcessProperties;
import com.sybase.aseplugin.so.ProcessSO;
import com.sybase.central.SCMenu;

import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class ProcessBO extends ASEBaseItem2 {

    public static final ImageIcon PROCESS_ICON =
        new ImageIcon(ASEImages.getNormalProcessSmallImage());
    public static final ImageIcon BLOCKED_PROCESS_ICON =
        new ImageIcon(ASEImages.getBlockedProcessSmallImage());
    public static final ImageIcon BLOCKING_PROCESS_ICON =
        new ImageIcon(ASEImages.getBlockingProcessSmallImage());

    /** Constructs a <code>ProcessBO</code> for the specified
      * process SO.
      */
    public ProcessBO(ProcessSO so, ASEBaseContainer2 parent) {
	// Blocked takes precedence, so a process that is both blocked and blocking gets the blocked
	// icon.
	super(so, parent, (so.isBlocked() ? BLOCKED_PROCESS_ICON :
			     (so.isBlocking() ? BLOCKING_PROCESS_ICON : 
			      PROCESS_ICON)));
    }
 
    public ASEBasePropertiesDialog2 getPropertiesDialog() {
	ProcessSO ps = (ProcessSO)getSO();

	/*
	 * A blocked process has to be merged with the info of the
	 * matching process in the server before showing its properties
	 */
	if((ps != null) && ps.isBlocked() && !ps.isMerged()) {
	    ProcessSO blockingPS = (ProcessSO)
			ContainerViewBO.getProcessBO(
			(ServerBO)getParent().getParent(),
			ps.getName()).getSO();
	    blockingPS.merge(ps);
	}
	return new ProcessProperties(ps, getParent());
    }

    public int getAttributes() {
	return -5;
    }

    /**
     * Built on the first call and then cached, so the enabled state and disabled hint of the kill
     * item are the ones computed at that first call.
     */
    public SCMenu getContextMenu() {
        if(_contextMenu != null)
            return _contextMenu;

        _contextMenu = new ASEMenu();

	String t = ASEUtils.getString("CONTEXT_MENU_KILL_TEXT");
	String hint = ASEUtils.getString("CONTEXT_MENU_KILL_HINT");
	char mnem = Support.getMnemonic("CONTEXT_MENU_KILL_MNEM");

        _contextMenu.addItem(ASEMenuItem.getDeleteMenuItem(t, hint, mnem,
					       enableDelete(), 
					       getDisabledDeleteHint()));
        // separator
        _contextMenu.addItem(new ASEMenuItem());
        _contextMenu.addItem(ASEMenuItem.getPropertiesMenuItem());
        return _contextMenu;
    }

    void deleteItems(JFrame frame, Enumeration e) {
	ArrayList toDelete = getBatchList(106,e);
	ItemsConfirmDialog dialog = new ItemsConfirmDialog(
		    Support.createDialogSupport(frame),
		    ASEUtils.getString("MSG_CONFIRM_KILL_PROCESS"),
		    ASEUtils.getString("DNAME_PROCESSES"),null,this,toDelete);
	// start reports whether anything changed, and only then is the list reloaded, through the
	// parent or, when there is none, the details parent.
	boolean refresh = dialog.start(this);
	if(refresh) {
	    if(getParent() != null)
		getParent().refresh();
	    else if(getDetailsParent() != null)
		getDetailsParent().refresh();
	}
    }
}
