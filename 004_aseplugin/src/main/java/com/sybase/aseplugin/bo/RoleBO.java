/*
 * Represents a role in the tree: it supplies the role's properties dialog, the DDL generation
 * switches, duplication, and cut, copy and paste between server containers. Paste shows the copy
 * dialog against the parent server and, for a cut, hands the item to the shared clipboard helper
 * so the source can be removed afterwards.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.dlg.CopyObjectDialog;
import com.sybase.aseplugin.bo.prop.ASEBasePropertiesDialog2;
import com.sybase.aseplugin.bo.prop.RoleProperties;
import com.sybase.aseplugin.so.RoleSO;
import com.sybase.aseplugin.so.ServerSO;

import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 * Business object for a role.
 *
 */
public class RoleBO extends ASEBaseItem2 {

    public static final ImageIcon ROLE_ICON = new ImageIcon(ASEImages.getRoleSmallImage());
    public static final ImageIcon NEW_ROLE_ICON = new ImageIcon(ASEImages.getNewRoleImage());
    public static final ImageIcon CONFIG_ROLE_ICON = new ImageIcon(ASEImages.getConfigRoleImage());
    /**
     * Only RoleBO items are accepted as paste sources, and the casts in pasteItem rely on that.
     */
    private static final String[] PASTABLE_CLASS_NAMES = new String[]{RoleBO.class.getName()};

    public RoleBO(RoleSO roleSO, ASEBaseContainer2 parent) {
        super(roleSO, parent, ROLE_ICON);
    }

    /**
     * @see com.sybase.aseplugin.bo.ASEBaseItem2#getPropertiesDialog()
     */
    @Override
    public ASEBasePropertiesDialog2 getPropertiesDialog() {
        return new RoleProperties((RoleSO) getSO(), getParent());
    }

    @Override
    public boolean includeDDLGen() {
        return true;
    }

    @Override
    public boolean enableDDLGen() {
        RoleSO rsso = (RoleSO) getSO();
        // DDL generation is offered for every role but enabled only when the role object reports
        // that it can generate DDL.
        return rsso.canGenerateDDL();
    }

    /**
     * @see com.sybase.aseplugin.bo.ASEBaseItem2#duplicateItem(javax.swing.JFrame)
     */
    @Override
    ASEBaseItem2 duplicateItem(JFrame parent) {
        // The copy wraps a duplicated role object under the same parent container.
        RoleSO dupSO = (RoleSO) getSO().duplicate();
        return new RoleBO(dupSO, getParent());
    }

    /**
     * @see com.sybase.aseplugin.bo.ASEBaseItem2#getPastableClassNames()
     */
    @Override
    public String[] getPastableClassNames() {
        return PASTABLE_CLASS_NAMES;
    }

    /**
     * @see com.sybase.aseplugin.bo.ASEBaseItem2#pasteItem(javax.swing.JFrame, java.lang.Object, int)
     */
    @Override
    boolean pasteItem(JFrame ownerFrame, Object item, int index) {
        String script = ((ASEBaseItem2) item).getItemScript();
        // Sharing a parent means the paste targets the container the role came from. That flag and
        // the item's script go to the copy dialog together with the parent's server object.
        boolean isSameContainer = ((RoleBO) item).getParent() == this.getParent();
        boolean result = CopyObjectDialog.showDialog(ownerFrame, item, (ServerSO) getParent().getSO(), script, isSameContainer);

        boolean bUseCut = ClipboardHelper.getInstance().getDelayedDelete();

        // for a cut, register the pasted item so the source can be deleted afterwards
        if (result && bUseCut) {
            // The clipboard helper's answer replaces the dialog result, so a failed registration
            // reports the paste as failed.
            result = ClipboardHelper.getInstance().setClipboardProccessing(this,
                    (ASEBaseItem2) item, false);
        }

        return result;
    }

    /**
     * @see com.sybase.central.SCItem#includeCut()
     */
    @Override
    public boolean includeCut() {
        // Cut is offered exactly when delete is, because a cut ends with the source being deleted.
        return includeDelete();
    }

    /**
     * Copies the given items and marks them as cut on the clipboard.
     *
     * @param frame  a frame object
     * @param enm    the list of items
     */
    @Override
    void cutItems(JFrame frame, Enumeration enm) {
        ArrayList itemList = getBatchList(101, enm);
        ArrayList lcaChildren = new ArrayList(itemList.size());

        // The clipboard records the cut start, with the list passed to _copyItems, only when that
        // copy succeeds.
        if (_copyItems(frame, itemList, lcaChildren)) {
            ClipboardHelper.getInstance().setClipboardStart(this, lcaChildren);
        }
    }

    /**
     * @see com.sybase.aseplugin.bo.ASEBaseItem2#getDisabledDeleteHint()
     */
    @Override
    public String getDisabledDeleteHint() {
        return ASEUtils.getString("CONTEXT_MENU_DELETE_MORE_SSO_ROLE_HINT");
    }
}
