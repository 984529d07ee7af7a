package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.dlg.CopyObjectDialog;
import com.sybase.aseplugin.bo.dlg.LoginProcessesDialog;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.LoginProperties;
import com.sybase.aseplugin.so.LoginSO;
import com.sybase.aseplugin.so.ProcessSO;
import com.sybase.aseplugin.so.ProcessesCtrSO;
import com.sybase.aseplugin.so.ServerSO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

// ====================================================
// Main class of LoginBO

public class LoginBO extends ASEBaseItem2 {

    // ====================================================
    // Static Fields

    /**
     * The small login icon.
     */
    public static final ImageIcon LOGIN_ICON = new ImageIcon(
            ASEImages.getLoginSmallImage());

    /**
     * The icon for creating a new login.
     */
    public static final ImageIcon NEW_LOGIN_ICON = new ImageIcon(
            ASEImages.getNewLoginImage());

    /**
     * The icon for the Password Configuration.
     */
    public static final ImageIcon CONFIG_LOGIN_ICON = new ImageIcon(
            ASEImages.getConfigLoginImage());

    /**
     * Supported class names of pastable children.
     */
    private static final String[] PASTABLE_CLASS_NAMES = { LoginBO.class
            .getName() };

    // ====================================================
    // Constructing

    /**
     * Constructs a <code>LoginBO</code> from handler.
     * 
     * @param loginSO
     *            a <code>LoginSO</code> of the bo.
     * @param handler
     *            a <code>ASEBaseContainer2</code> as handler.
     */
    public LoginBO(LoginSO loginSO, ASEBaseContainer2 handler) {
        super(loginSO, handler, LOGIN_ICON);
    }

    // ====================================================
    // Implement abstract methods

    /**
     * A dialog to to display properties for this bo.
     * 
     * @return
     */
    public ASEBasePropertiesDialog2 getPropertiesDialog() {
        return new LoginProperties(getSO(), getParent());
    }

    /** 
     * Returns whether the popup menu includes &quot;Generate DDL&quot; or not.
     * 
     * @return <code>true</code> if &quot;Generate DDL&quot; is included.
     */
    public boolean includeDDLGen() {
        return true;
    }

    /**
     * Returns whether the selected item(bo) can generate DDL or not.
     * 
     * @return <code>true</code> if the item is able to generate DDL.
     */
    public boolean enableDDLGen() {
        // The SO decides whether DDL generation is enabled for this login.
        return ((LoginSO) getSO()).canGenerateDDL();
    }

    // ====================================================
    // Implement methods of Duplicatable

    /**
     * Duplicates item from this item.
     * 
     * @param frame
     *            The parent of <code>Frame</code>.
     * @return the new duplicated item.
     */
    ASEBaseItem2 duplicateItem(JFrame frame) {
        // The duplicate gets a new SO and shares this item's parent. It is not added to the parent
        // here.
        LoginSO so = (LoginSO) getSO().duplicate();
        return new LoginBO(so, getParent());
    }

    // ====================================================
    // Implement methods of Pastable

    /**
     * Returns an array of supported class names of children which are pastable
     * into this item container.
     * 
     * @return
     */
    public String[] getPastableClassNames() {
        return PASTABLE_CLASS_NAMES;
    }

    /**
     * Create an instance of item from a copied <code>Object</code> .
     * 
     * @param frame
     *            The parent of <code>Frame</code>.
     * @param copiedObj
     *            A <code>Object</code> to create item.
     * @param index
     *            An int value of index.
     * @return <code>true</code> if the operation succeeds.
     */

    boolean pasteItem(JFrame frame, Object copiedObj, int index) {

        // copiedObj must be a LoginBO, as PASTABLE_CLASS_NAMES allows; any other type fails with a
        // ClassCastException here or on the parent check below.
        String script = ((ASEBaseItem2) copiedObj).getItemScript();
        // whether the copied login comes from the same container
        boolean copy = false;

        // This is an item, so a login pasted beside its siblings is detected by comparing parents.
        // The dialog's answer then replaces this preset.
        if (((LoginBO) copiedObj).getParent() == this.getParent())
            copy = true;
        // The container's SO is cast to ServerSO, so this item must sit under a container whose SO
        // is a ServerSO.
        copy = CopyObjectDialog.showDialog(frame, copiedObj, (ServerSO) this
                .getParent().getSO(), script, copy);
        // While a delayed delete is pending, success depends on registering the pasted item with
        // the clipboard helper. This item passes false where the container passes true.
        if (copy) {
            // record there is a copy operation
            return ClipboardHelper.getInstance().getDelayedDelete()
                    ? ClipboardHelper.getInstance().setClipboardProccessing(
                            this, (ASEBaseItem2) copiedObj, false) : true;
        }
        // Reached only when the dialog returns false.
        return copy;
    }

    // ====================================================
    // Implement methods of Cutable

    /**
     * Returns whether the popup menu includes &quot;Cut&quot; or not.
     * 
     * @return <code>true</code> if &quot;Cut&quot; is included
     */
    public boolean includeCut() {
        // Cut is offered exactly when Delete is.
        return includeDelete();
    }

    /**
     * Cuts items from this item container.
     * 
     * @param frame
     *            The parent of <code>Frame</code>
     * @param itemList
     *            The <code>Enumeration</code> of items for cutting
     */
    void cutItems(JFrame frame, Enumeration itemList) {
        ArrayList tmpList;
        ArrayList dbList;

        // dbList gets the batch's size as its capacity. _copyItems fills it.
        tmpList = getBatchList(101, itemList);
        dbList = new ArrayList(tmpList.size());

        // true - to copy items into database selected
        boolean isPaste = _copyItems(frame, tmpList, dbList);

        // The cut is recorded with the clipboard only when the copy step succeeded. Otherwise
        // nothing is left pending.
        if (isPaste) {
            ClipboardHelper.getInstance().setClipboardStart(this, dbList);
        }
    }

    // ====================================================
    // Implement methods of ClipboardDeletable

    /**
     * Returns SQL reason of failure for deleting this item.
     * 
     * @return
     */
    public String getDisabledDeleteHint() {
        // This is the same hint key the logins container uses for its disabled-create hint.
        return ASEUtils.getString("CONTEXT_MENU_DELETE_MORE_SSO_ROLE_HINT");
    }

   
    // ====================================================
    // Override methods of ASEBaseObject
    /**
     * Do some tasks for deletion if necessary.
     * 
     * @param itemList
     * @return <code>true</code> if this operation works.
     */
    public boolean deleteObjects(ArrayList itemList) {
       
        // a login that still has processes shows the processes dialog instead of being deleted
        if( !Support.getEnableSQLPreview() ){
            final ProcessesCtrSO pctrs = new ProcessesCtrSO(getConnection());
            try {
                // The process list is read once, before the loop, and then checked against every
                // selected login.
                List l =pctrs.open(1, null);
                for(int i=0; i<itemList.size(); i++) {
                    ASEBaseItem2 nbi = (ASEBaseItem2)itemList.get(i);
                    String lname = nbi.getSO().getName();
                    for( Iterator itor = l.iterator();itor.hasNext();) {
                        ProcessSO ps = (ProcessSO)itor.next();
                        String ll = ps.getLogin();
                        // Null and empty process logins never match. The match is an exact,
                        // case-sensitive comparison with the item name.
                        if( ll!=null && ll.length() > 0 && ll.equals(lname) ) {
                            // On the first login that still has a process, the dialog is shown and
                            // true is returned. No item in the list is deleted, including items
                            // without processes.
                            LoginProcessesDialog.getDialog(Support.getViewerFrame(), (LoginSO)nbi.getSO()).render();
                            return true;
                        }
                            
                    }
                }
            }catch (SQLException e) {
            }
        }
        // Reached when SQL preview is on, when no process belongs to any selected login, or when
        // reading the process list threw SQLException.
        return super.deleteObjects(itemList);
    }
}
