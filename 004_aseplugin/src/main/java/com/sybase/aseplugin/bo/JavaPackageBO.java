/*
 * Stands for one Java package node that, by extending JavaPackagesCtrBO, also lists its own
 * subpackages and classes. It hides DDL generation and properties. Delete is offered only at level
 * 2 and enabled only when attribute 1 is empty. Deletion gathers the selection, confirms it in a
 * dialog and removes the items through the package's SO.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.dlg.ItemsConfirmDialog;
import com.sybase.aseplugin.so.JavaPackagesCtrSO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class JavaPackageBO extends JavaPackagesCtrBO {
	private static final ImageIcon PACKAGE_ICON =new ImageIcon(ASEImages.getPackageSmallImage());
	
	
	public JavaPackageBO(JavaPackagesCtrBO bo, DatabaseBO dbbo, JavaPackagesCtrSO so) {
		super(bo, dbbo, so, PACKAGE_ICON);
	}
	
	 public boolean includeDDLGen() {
        return false;
    }
    
    public boolean includeProperties() {
        return false;
    }
    
	public boolean includeDelete() {
		// Nodes at any level other than 2 never show delete. At level 2 the base class decides.
		if (((JavaPackagesCtrSO)getSO()).getLevel() != 2)
			return false;
		return super.includeDelete();
	}
	
	public String getDisabledDeleteHint() {
		return ASEUtils.getString("CONTEXT_MENU_DELETE_MORE_JAR_HINT");
	}
	
	public boolean enableDelete() {
		// A null or empty attribute 1 enables delete, and any other value disables it.
		String str = (String)((JavaPackagesCtrSO) getSO()).getAttribute(1);
		if (str == null || str.length() <=0) {
			return true;
		}
		return false;
	}
	 
	public String getDisplayName(int row) {
		Object[] attrs = ((JavaPackagesCtrSO)getSO()).getAttributes();
		// A null attribute is shown as an empty string instead of failing on toString.
		return attrs[row] == null ? "" : attrs[row].toString();
	}
	
	public void onCommand(JFrame frame, int command, Enumeration items, int NumOfitems) {
        switch (command) {
            // Only command 106 is handled here. A confirmed dialog triggers a refresh two levels
            // up, and every other command goes to the base class.
            case 106:
                ArrayList schemaNames = new ArrayList();
                ArrayList delItems = new ArrayList();
                while (items.hasMoreElements()) {
                    ASEBaseContainer2 boitem = (ASEBaseContainer2) items
                            .nextElement();
                    schemaNames.add(boitem.getSO().getName());
                    delItems.add(boitem);
                }
                if (new ItemsConfirmDialog(Support
                        .createDialogSupport(frame), ASEUtils
                        .getString("MSG_OBJECTS"), this, delItems)
                        .start(this)) {
                    getParent().getParent().refresh();
                }
                break;
            
            default:
                super.onCommand(frame, command, items, NumOfitems);
                break;
        }
    }
	
	
	/**
	 * Removes all items in one SO call. An SQLException is reported with details and yields false.
	 */
	public boolean deleteObjects(ArrayList items) {

		boolean b = true;

		try {
			JavaPackagesCtrSO tempSO = (JavaPackagesCtrSO) getSO();

			tempSO.remove(items.toArray());
		} catch (SQLException e) {
			Support.showDetailsError(getConnection(), this.getClass(),
					ASEMessageText.toString(e), e);
			b = false;
		}

		return b;
	}
}
