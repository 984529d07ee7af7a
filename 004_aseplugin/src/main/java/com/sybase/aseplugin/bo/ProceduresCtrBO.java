/*
 * Lists the procedures of one database as a container of BOs, turning each item SO into a stored
 * procedure or SQLJ procedure BO and offering creation entries for them. The SQLJ flag, read once
 * in the constructor, decides for the life of the object whether SQLJ items get BOs and whether
 * SQLJ creation entries appear. Menu items and toolbar buttons carry action codes 3070 and 3069.
 * onCommand matches those codes and opens the stored procedure or SQLJ procedure wizard on a new
 * SO with a null name.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.wiz.SQLJProcedureWizard;
import com.sybase.aseplugin.bo.wiz.StoredProcedureWizard;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.ASEBaseItemSO;
import com.sybase.aseplugin.so.ProceduresCtrSO;
import com.sybase.aseplugin.so.SQLJProcedureSO;
import com.sybase.aseplugin.so.StoredProcedureSO;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.JFrame;

/** Represents a logical grouping of all the stored procedures contained in
  * a {@link com.sybase.aseplugin.so.DatabaseSO}.
  */
public class ProceduresCtrBO extends ASEBaseDBContainer {
    /**
     * Copied from the parent database's showJava() at construction, so later changes on the parent
     * are not seen by this container.
     */
    private boolean _showSQLJProc;
    /** Constructs a <code>ProceduresCtrBO</code> for the specified
      * database BO.
      */
    public ProceduresCtrBO(DatabaseBO dbParent) {
        super(ASEUtils.getString("DNAME_PROCEDURE"), dbParent);

        setCtrSO(new ProceduresCtrSO(getConnection(),getDatabaseSO()));
	_showSQLJProc = dbParent.showJava();
    }

    public ASEBaseHeader[] getHeadings() {
        ASEBaseHeader name = new ASEBaseHeader(
            ASEUtils.getString("DISP_NAME_TEXT"), 1, 170);

        ASEBaseHeader groupNumber = new ASEBaseHeader(
            ASEUtils.getString("DISP_GROUP_NUMBER_TEXT"), 2, 70,
            ASEBaseHeader.NUMBER);

        ASEBaseHeader owner = new ASEBaseHeader(
            ASEUtils.getString("MSG_OWNER"), 3, 70);

        ASEBaseHeader creationdate = new ASEBaseHeader(
            ASEUtils.getString("DISP_CREATION_DATE_TEXT"), 4, 140,
            ASEBaseHeader.DATE);

        ASEBaseHeader type=new ASEBaseHeader(
            ASEUtils.getString("DISP_TYPE_TEXT"), 6, 170);

        return new ASEBaseHeader[] { name, groupNumber, owner, creationdate, 
				     type };
    }

    public int getAttributes() {
        return -5;
    }

    /**
     * An item whose display type equals the SQLJ procedure display name yields a SQLJProcedureBO
     * only while SQLJ display is on, and null otherwise. Every other item is cast to
     * StoredProcedureSO, so an SO of any other type throws ClassCastException.
     */
    public ASEBaseItem2 getItemBO(ASEBaseItemSO iso) {
	if (iso.getDisplayType().equals(
	    ASEUtils.getString("DNAME_SQLJ_PROCEDURE"))) {
	    if (_showSQLJProc)
		return new SQLJProcedureBO((SQLJProcedureSO)iso,this);
	    else
		return null;
	}
        return new StoredProcedureBO((StoredProcedureSO)iso, this);
    }

    /**
     * Returns every item from getIterator(-1) whose attributes 1 and 3 both equal bo's under
     * equals(). Items with a null in either attribute are skipped. If bo's own attribute 1 or 3 is
     * null, nothing matches and the list is empty. bo itself is in the result when the iterator
     * yields it.
     */
    public ArrayList getSameGroupMembers(ASEBaseCodeContainer bo) {
	ArrayList items = new ArrayList();
	Object gn = bo.getAttribute(1);
	Object type = bo.getAttribute(3);

	// Collect every item that shares the name and owner attributes
        for(Iterator it = getIterator(-1); it.hasNext(); ) {
	    ASEBaseItem2 bi = (ASEBaseItem2)it.next();
	    Object cur_gn = bi.getAttribute(1);
	    Object cur_type = bi.getAttribute(3);

	    if ((cur_gn == null || cur_type == null))
		continue;
	    if (cur_gn.equals(gn) && cur_type.equals(type)) 
		items.add(bi);
	}

	return items;
    }

    public ASEMenuItem[] getCreationMenuItems() {
	// create a menu choice for each procedure type that is pertinent
	String t = ASEUtils.getString("MSG_PROC_TYPE");
	String hint = ASEUtils.getString("CREATION_HINT_NEW_PROCEDURE");
	char mnem = Support.getMnemonic("CREATION_MNEM_NEW_PROCEDURE");

	// onCommand handles action code 3070 by opening the stored procedure wizard, and the toolbar
	// button in getCreationButtons uses the same code.
	ASEMenuItem p1 = new ASEMenuItem(3070,t,hint,mnem,
				       StoredProcedureBO.PROC_ICON);

	// With SQLJ shown the array holds two entries, the stored procedure first and then SQLJ with
	// code 3069; otherwise it holds only the stored procedure entry.
	if (_showSQLJProc) {
	    t = ASEUtils.getString("DNAME_SQLJ_PROCEDURE");
	    hint = ASEUtils.getString("CREATION_HINT_NEW_SQLJP");
	    mnem = Support.getMnemonic("CREATION_MNEM_NEW_SQLJ_PROCEDURE");

	    ASEMenuItem p2 = new ASEMenuItem(3069,t,hint,
					   mnem,
					   SQLJProcedureBO.SQLJ_PROCEDURE_ICON);

	    ASEMenuItem ret[] = new ASEMenuItem[2];
	    ret[0] = p1;
	    ret[1] = p2;
	    return ret;
	}
	else {
	    ASEMenuItem ret[] = new ASEMenuItem[1];
	    ret[0] = p1;
	    return ret;
	}
    }

    public ASEToolBarButton[] getCreationButtons() {
	ASEToolBarButton pb = new ASEToolBarButton(3070,
				StoredProcedureBO.New_PROC_ICON,
				ASEUtils.getString("MSG_PROC_TYPE"),
				ASEUtils.getString("CREATION_HINT_NEW_PROCEDURE"));

	if (_showSQLJProc) {
	    ASEToolBarButton jb = new ASEToolBarButton(3069,
				SQLJProcedureBO.NEW_SQLJ_PROCEDURE_ICON,
				ASEUtils.getString("DNAME_SQLJ_PROCEDURE"),
				ASEUtils.getString("CREATION_HINT_NEW_SQLJP"));
	    ASEToolBarButton ret[] = new ASEToolBarButton[2];
	    ret[0] = pb;
	    ret[1] = jb;
	    return ret;
	}
	else {
	    ASEToolBarButton ret[] = new ASEToolBarButton[1];
	    ret[0] = pb;
	    return ret;
	}
    }

    /**
     * Each handled action builds a fresh SO in this database with a null name and gives it, with
     * this container, to the matching wizard; any other action code does nothing.
     */
    public void onCommand(JFrame frame,int action,Enumeration e,int which) { 
	if (action == 3070) {
	    StoredProcedureSO sps = new StoredProcedureSO(getConnection(), null,
						    getDatabaseSO());
	    ASEBaseDialog2 wiz = new StoredProcedureWizard(sps,this);
	    ASEBaseDialog2.showDialog(frame,wiz);
	}
	else if (action == 3069) {
	    SQLJProcedureSO sps = new SQLJProcedureSO(getConnection(),null,
						      getDatabaseSO());
	    ASEBaseDialog2 wiz = new SQLJProcedureWizard(sps,this);
	    ASEBaseDialog2.showDialog(frame,wiz);
	}
    }
}
