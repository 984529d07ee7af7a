/*
 * Drives a dialog page where an application name is typed for binding. Standard button 1 is
 * enabled only while the field holds non-blank text. On OK the name is checked against the rows of
 * the shared application list, and only a new name is appended to both the list and the bind
 * vector. The caller supplies the list and the vector, so their contents after OK are the page's
 * result.
 */
package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.TempDBBindDlgGOPage;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.central.SCDialogSupport;

import java.util.Vector;

import javax.swing.event.DocumentEvent;

class BindApplicationDialogBOPage extends ASEDocPageController {
    private ASConnection _conn;
    private TempDBBindDlgGOPage _go;
    private SCDialogSupport _ds;
    private ASAMultiList _applicationList;
    /**
     * Holds the names added by onOk. A vector passed in by the caller is stored as is, so the
     * caller sees every name added here.
     */
    private Vector _bindApps;

    public BindApplicationDialogBOPage(ASConnection conn,
                                       SCDialogSupport ds,
                                       TempDBBindDlgGOPage go,
                                       ASAMultiList applicationList) {
	this(conn, ds, go, applicationList, (Vector) null);
    }

    /**
     * Constructor of BindApplicationDialogBOPage
     */
    public BindApplicationDialogBOPage(ASConnection conn,
                                       SCDialogSupport ds,
                                       TempDBBindDlgGOPage go,
                                       ASAMultiList applicationList,
                                       Vector bindApps) {

	super(ds, go);
	_conn = conn;
	_go = go;
	_ds = ds;
	// A null vector is replaced by a fresh empty one, so onOk can always add to it.
	if (bindApps != null) {
	    _bindApps = bindApps;
	}
	else {
	    _bindApps = new Vector();
	}
	_applicationList = applicationList;
	// Registering in the constructor means textValueChanged runs on every edit of the field.
	_go.applicationText.getDocument().addDocumentListener(this);
    }

    public String getHelpID() {
	return "HELP_TEMPORARY_DATABASE_GROUP_DLG_APPLICATION_BINDING_1252";
    }

/*****************************************************************************/
/*								 INIT
/*****************************************************************************/
  
    public void init() {
	// Standard button 1 starts disabled until textValueChanged sees non-blank text.
	_ds.getStandardButtonById(1).setEnabled(false);
    }

/*****************************************************************************/
/*						  DOCUMENT LISTENERS
/*****************************************************************************/

    public void textValueChanged(DocumentEvent e) {
	// Whitespace-only text counts as empty: "  " trims to length 0 and keeps the button disabled.
	_ds.getStandardButtonById(1).setEnabled(
					_go.applicationText.getText().trim().length() > 0);
    }

/*****************************************************************************/
/*						     BUTTON HANDLERS
/*****************************************************************************/
  
    public boolean onOk() {
	String appName = _go.applicationText.getText();
	boolean bFlag = false;
	int count = _applicationList.getRowCount();
	// A row is a duplicate only if column 0 equals the typed name exactly, with case and spaces,
	// and column 1 holds the localized application label. A same-named row of another entity does
	// not block the add.
	for (int i = 0; i < count; i++) {		    //check table
	    String appn = _applicationList.getStringAt(i, 0);	    // APPLICATION NAME
	    String ename = _applicationList.getStringAt(i, 1);	    // ENTITY
	    if ((appn.equals(appName) &&
		 ename.equals(ASEUtils.getString("MSG_APPLICATION")))) {
		bFlag = true;
		break;
	    }
	}
	if (bFlag == false) {			 //not in list
	    _applicationList.addRow(new Object[] {
						appName,
						ASEUtils.getString("MSG_APPLICATION")});
	    _bindApps.add(appName);
	    return true;
	}
	else {  //existing application in list
	    // The error is shown and false returned, leaving the list and the vector unchanged.
	    ASEMessageText mt =
		new ASEMessageText(ASEUtils.getString("ERRM_OBJECT_ALREADY_EXIST"), appName);
	    Support.showError(_conn, getClass(), getJDialog(), mt.toString());
	    return false;
	}
    }  
}
