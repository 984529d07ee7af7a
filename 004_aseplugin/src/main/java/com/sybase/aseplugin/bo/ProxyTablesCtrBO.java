/*
 * Shows the proxy tables of one database as TableBO items, with columns that depend on the server
 * version, and offers one creation entry. The menu item and toolbar button both carry action code
 * 3065. onCommand turns that code into a proxy table wizard on a new SO and passes every other
 * action to TablesCtrBO.
 */
package com.sybase.aseplugin.bo;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.wiz.ProxyTableWizard;
import com.sybase.aseplugin.go.ASEToolBarButton;
import com.sybase.aseplugin.so.ASEBaseItemSO;
import com.sybase.aseplugin.so.ProxyTablesCtrSO;
import com.sybase.aseplugin.so.TableSO;

import java.util.Enumeration;

import javax.swing.JFrame;

/** Represents a logical grouping of all the Proxy Tables contained
  * in a {@link com.sybase.aseplugin.so.DatabaseSO}.
  */
public class ProxyTablesCtrBO extends TablesCtrBO {

    /** Constructs a <code>ProxyTablesCtrBO</code> for the specified
      * database BO.
      */
    public ProxyTablesCtrBO(DatabaseBO dbParent) {
        super(ASEUtils.getString("DNAME_PROXYTABLES"), dbParent);

        setCtrSO(new ProxyTablesCtrSO(getConnection(),getDatabaseSO()));
    }

    public ASEBaseHeader[] getHeadings() {

	    ASEBaseHeader name = new ASEBaseHeader(ASEUtils.getString(
                "DISP_NAME_TEXT"), 1, 170);

	        ASEBaseHeader creator = new ASEBaseHeader(ASEUtils.getString(
                "DISP_CREATOR_TEXT"), 2, 70);

	        ASEBaseHeader creationdate = new ASEBaseHeader(
                   ASEUtils.getString("DISP_CREATION_DATE_TEXT"),
	                3, 140, ASEBaseHeader.DATE);


	         ASEBaseHeader robj = new ASEBaseHeader(ASEUtils.getString(
                 "DISP_REMOTE_OBJECT_TEXT"), 4, 180);

	         ASEBaseHeader rtype = new ASEBaseHeader(ASEUtils.getString(
                 "DISP_REMOTE_TYPE_TEXT"), 5, 80);


	     // This is a String comparison against "15": "15.0" and "15.5" compare greater and get
	     // five extra space columns numbered 6 to 10, while "12.5" compares less and gets only the
	     // first five columns.
	     if (getConnection().getVersion().compareTo("15") >= 0)  {
		 ASEBaseHeader rows = new ASEBaseHeader(ASEUtils.getString(
                 "DISP_TABLE_SPACE_ROWCOUNT"), 6, 50, ASEBaseHeader.NUMBER);
		 ASEBaseHeader res = new ASEBaseHeader(ASEUtils.getString(
                 "DISP_TABLE_SPACE_RESERVED"), 7,50, ASEBaseHeader.NUMBER);
		 ASEBaseHeader data = new ASEBaseHeader(ASEUtils.getString(
                 "DISP_TABLE_SPACE_USED_BY_DATA"), 8, 50, ASEBaseHeader.NUMBER);
		 ASEBaseHeader index = new ASEBaseHeader(ASEUtils.getString(
                 "DISP_TABLE_SPACE_USED_BY_INDEX"), 9, 50, ASEBaseHeader.NUMBER);
		 ASEBaseHeader unused = new ASEBaseHeader(ASEUtils.getString(
                 "DISP_TABLE_SPACE_UNUSED"), 10, 50, ASEBaseHeader.NUMBER);

        return new ASEBaseHeader[] { name, creator, creationdate, robj,
					 rtype, rows, res, data, index, unused };


	     }

             return new ASEBaseHeader[] { name, creator, creationdate, robj,
					 rtype };

    }

    /**
     * Every item SO is cast to TableSO, so an SO of another type throws ClassCastException.
     */
    public ASEBaseItem2 getItemBO(ASEBaseItemSO iso) {
        return new TableBO(this,(TableSO)iso);
    }

    public ASEMenuItem[] getCreationMenuItems() {
	// create proxy table menu
	String t = ASEUtils.getString("DNAME_PROXYTABLE");
	String hint = ASEUtils.getString("CREATION_HINT_NEW_PROXY_TABLE");
	char mnem = Support.getMnemonic("CREATION_MNEM_NEW_PROXY_TABLE");

	// 3065 is the code onCommand checks, and getCreationButtons uses the same code, so the menu
	// and the toolbar open the same wizard.
	ASEMenuItem i1 = new ASEMenuItem(3065, t, hint, mnem,
					   TableBO.PROXY_TABLE_ICON);

	ASEMenuItem[] ret=new ASEMenuItem[1];
	ret[0] = i1;
	return ret;
    }

    public ASEToolBarButton[] getCreationButtons() {
	// create proxy table button
	ASEToolBarButton tb = new ASEToolBarButton(3065,
		    TableBO.NEW_PROXY_TABLE_ICON,ASEUtils.getString("DNAME_PROXYTABLE"),
		    ASEUtils.getString("CREATION_HINT_NEW_PROXY_TABLE"));
	ASEToolBarButton b[] = new ASEToolBarButton[1];
	b[0] = tb;
	return b;
    }    

    public void onCommand(JFrame frame, int action, Enumeration items, int which) {
	if (action == 3065) {
	    // The new TableSO has an empty name in this database and is flagged as a proxy table
	    // before the wizard receives it.
	    TableSO tso = new TableSO(getConnection(),"",getDatabaseSO());
	    tso.setIsProxyTable();
            ASEBaseDialog2 wiz = new ProxyTableWizard(tso,this);
            ASEBaseDialog2.showDialog(frame,wiz);
	}
	else {
	    // Actions other than 3065 keep the handling inherited from TablesCtrBO.
	    super.onCommand(frame,action,items,which);
	}

    }

}
