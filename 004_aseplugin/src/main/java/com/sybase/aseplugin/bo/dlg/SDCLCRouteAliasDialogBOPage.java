package com.sybase.aseplugin.bo.dlg;

import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.SDCLCRouteDlgGOPage;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ASResultSet;
import com.sybase.aseplugin.sql.SQLs;
import com.sybase.central.SCDialogSupport;

import javax.swing.event.DocumentEvent;

/**
 * Page that takes a new alias route name. It checks the name against the list and the server's
 * routes, then appends it to the list.
 */
class SDCLCRouteAliasDialogBOPage extends ASEDocPageController {
    private ASConnection _conn;

    private SDCLCRouteDlgGOPage _go;

    private SCDialogSupport _ds;

    private ASAMultiList _aliasList;

    /**
     * Constructor. Stores the connection, the page template and the list
     * the new alias route is added to.
     * 
     * @param conn
     *            the server connection
     * @param ds
     *            dialog support
     * @param go
     *            template for the page
     * @param aliasList
     *            list of the existing routes
     */

    public SDCLCRouteAliasDialogBOPage(ASConnection conn,
	    SCDialogSupport ds, SDCLCRouteDlgGOPage go,
	    ASAMultiList aliasList) {
	super(ds, go);
	_conn = conn;
	_go = go;
	_ds = ds;
	_aliasList = aliasList;
	// Listening to the text field keeps the OK button in step with the input through
	// textValueChanged.
	_go.applicationText.getDocument().addDocumentListener(this);
    }

    /**
     * Returns the help ID for this page.
     * 
     * @return the help ID
     */
    public String getHelpID() {
	return "HELP_LC_ROUTE_ALIAS_DLG_1501CE";
    }

    /**
     * Initializes the page.
     */
    public void init() {
	_go.applicationLabel.setText(ASEUtils
		.getString("DNAME_SDC_LC_ROUTE_NAME_ALIAS"));
	// OK starts disabled and is enabled once the field holds a non-blank name.
	_ds.getStandardButtonById(1).setEnabled(false);
    }

    /**
     * Document events.
     * 
     * @param e document event
     */
    public void textValueChanged(DocumentEvent e) {
	// The text is trimmed only for this test; onOk uses it as typed.
	_ds.getStandardButtonById(1).setEnabled(
		_go.applicationText.getText().trim().length() > 0);
    }

    /**
     * Checks the alias and adds it to the route list.
     * 
     * @return true so the page will close
     */
    public boolean onOk() {

	String alias = _go.applicationText.getText();

	boolean retVal = false;

	// The 30-character limit counts the untrimmed text, spaces included.
	if(alias.length() > 30) {
	    ASEMessageText msgText = new ASEMessageText(ASEUtils
		    .getString("ERR_SDC_LC_ROUTE_NAME_TOO_LONG"), alias);
	    Support.showError(_conn, this.getClass(), this
		    .getJDialog(), msgText.toString());
	    return false;
	}
	int rowCount = _aliasList.getRowCount();
	// A row is a duplicate only when its key matches exactly (case-sensitive) and its type is
	// "alias". An application route with the same key does not block.
	for(int i = 0; i < rowCount; i++) {
	    String routeKey = _aliasList.getStringAt(i, 0);
	    String routeType = _aliasList.getStringAt(i, 1);
	    if(routeKey.equals(alias) && routeType.equals("alias")) {
		retVal = true;
		break;
	    }
	}
	if(retVal) {
	    ASEMessageText msgText = new ASEMessageText(ASEUtils
		    .getString("ERRM_OBJECT_ALREADY_EXIST"), alias);
	    Support.showError(_conn, this.getClass(), this
		    .getJDialog(), msgText.toString());
	    return false;
	}
	try {
	    // The cluster system view is set for the route lookup. It is set back to instance before
	    // each normal exit from this block.
	    _conn
		    .executeCommand("set system_view cluster");

	    String sqlQuery = SQLs
                    .getString("select LogicalClusterName, LCID, RouteType, RouteKey from master.dbo.monLogicalClusterRoute where RouteType = ''{0}'' and RouteKey = ''{1}''",
                            "alias", alias.replace("'", "''"));
	    ASResultSet rs = new ASResultSet(_conn);
	    rs.open(sqlQuery);
	    // Any row means the alias is already routed on the server. The error names the owning
	    // logical cluster, taken from column 1.
	    if(rs.getNextRow()) {

		String clusterName = rs.getColumnString(1);
		ASEMessageText msgText = new ASEMessageText(ASEUtils
			.getString("ERR_SDC_LC_ADDING_EXISTING_ROUTE"),
			clusterName);
		Support.showError(_conn, this.getClass(), this
			.getJDialog(), msgText.toString());

		_conn
			.executeCommand("set system_view instance");
		rs.close();
		return false;
	    }
	    _conn
		    .executeCommand("set system_view instance");
	    rs.close();
	} catch(Exception ex) {}
	// Only the local list changes here; nothing is written to the server.
	_aliasList.addRow(new Object[] { alias, "alias" });
	return true;
    }
}
