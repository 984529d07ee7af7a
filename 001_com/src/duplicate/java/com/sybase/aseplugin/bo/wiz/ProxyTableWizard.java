package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ProxyTablesCtrBO;
import com.sybase.aseplugin.bo.TableBO;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.aseplugin.sql.ASResultSet;
import com.sybase.aseplugin.table.TableEditor;
import com.sybase.central.SCPageController;

/**
 * The wizard controller Business object class which controls the WizardDialog and all the individual wizard pages. 
 */

public class ProxyTableWizard extends ASEBaseWizardDialog2 {


    // variables to hold user input information collected
    // by different pages within the wizard
    private char _cTableNameCase = 'S';

    /**
     * At most one of prefix and suffix is non-null, because each setter clears the other.
     */
    private String _sTableSuffix;
    private String _sTablePrefix;

    private String[][] _saFileInfo;

    private String _sRPCsName;
    private String _sRPCsOwner;
    private int[] _iaSelectedTableIndices;

    private String _sRemoteServerName;
    private String _sRemoteDatabaseName;

    // JDBC variables
    private ASResultSet _rset;

    private ASConnection _conn;

    //local vars
    private int _iWizardSetNo = EXTERNAL_TABLE;
    
    /**
     * This counter is static, so all wizard instances share it.
     */
    private static int _numTableCreated = 0;
    
    /**
     * These four values select the page flow. Pages compare getWizardSetNo() with them in
     * onSetActive to decide whether they take part. EXTERNAL_TABLE is the default.
     */
    public static final int EXTERNAL_TABLE = 1;
    
    public static final int RPC_TABLE = 2;
    
    public static final int LOCAL_TABLE = 3;
    
    public static final int FILE_SYSTEM = 4;
    
    
    private boolean _blnIsGatewayLess;

    // the pages that need to be updated from several other pages
    RemoteTablesBOPage _remTablesPage;
    XFSTablesBOPage _xfsTablesPage;
    
    /**
     * Creates a new ProxyTableWizard instance, initializes and sets the title of the wizard.
     * @param so The table SO the wizard works on
     * @param task The proxy tables container the wizard was started from
     */
    public ProxyTableWizard(TableSO so, ProxyTablesCtrBO task) {
        super(so, task, MessageText.getString("MSG_ADD_PROXY_TABLE"));
        _conn = so.getConnection();
        _rset = new ASResultSet(_conn);
    }

    /**
     * Creates the pages of the wizard.
     */
    public SCPageController[] getPages() {
        // These two pages are kept in fields so other pages can reach them through the getters.
        // The getters return null until getPages has run, and each call replaces them with new
        // instances.
        _remTablesPage = new RemoteTablesBOPage(this);
        _xfsTablesPage = new XFSTablesBOPage(this);

        // The array order is the page order for every flow. A page outside the current flow
        // returns false from onSetActive.
        return new SCPageController[] { new IntroBOPage(this),
                new TypeBOPage(this), new RemSrvBOPage(this),
                new RemDBBOPage(this), _remTablesPage,
                new NamePrefixSuffixBOPage(this), new NameCaseBOPage(this),
                new ExternalTableProgressSummaryBOPage(this),
                new RPCListBOPage(this), new RPCSummaryBOPage(this),
                new LocalSummaryBOPage(this), _xfsTablesPage,
                new XFSProgressSummaryBOPage(this) };
    }

    /** 
     * used to retrieve out particular pages, to cause them to refresh
     * 
     * @return The RemTablesPage
     */
    public RemoteTablesBOPage getRemTablesPage() {
        return _remTablesPage;
    }

    /** 
     * used to retrieve out particular pages, to cause them to refresh
     * 
     * @return The Page5c
     */
    public XFSTablesBOPage getPage5c() {
        return _xfsTablesPage;
    }

    /** 
     * method defining the wizard page flow
     * 
     * @return The WizardSetNo
     */
    public int getWizardSetNo() {
        return _iWizardSetNo;
    }

    /** 
     * @param i The integer value of the set wizard number
     */
    public void setWizardSetNo(int i) {
        _iWizardSetNo = i;
    }


    /**
     * @return Returns the selected table indices
     */
    public int[] getSelectedTableIndices() {
        return _iaSelectedTableIndices;
    }
    /**
     * Sets the table indices.
     * @param iaWhichTableSelected The indices of the selected tables
     */
    public void setSelectedTableIndices(int[] iaWhichTableSelected) {
        _iaSelectedTableIndices = iaWhichTableSelected;
        // Choosing remote tables always switches the flow back to EXTERNAL_TABLE.
        setWizardSetNo(EXTERNAL_TABLE);
    }
    /**
     * Sets the table suffix.
     * @param suffix The table suffix
     */

    public void setTableSuffix(String suffix) {
        // Setting a suffix drops any prefix, so the two never apply together.
        _sTableSuffix = suffix;
        _sTablePrefix = null;
    }
    /** Gets the table suffix
     * @return Returns the table suffix
     */

    public String getTableSuffix() {
        return _sTableSuffix;
    }

    /** 
     * Sets the table prefix.
     * @param string - The <code>String</code> entity for the table prefix
     */
    public void setTablePrefix(String string) {
        // Setting a prefix drops any suffix.
        _sTablePrefix = string;
        _sTableSuffix = null;
    }
    /**
     * Gets the table prefix.
     * @return Returns the table prefix
     */
    public String getTablePrefix() {
        return _sTablePrefix;
    }

    /**
     * Sets the table name case for the Proxy Table.
     * @param c The table name case
     */
    public void setTableNameCase(char c) {
        _cTableNameCase = c;
    }

    /**
     * Gets the table name case for the Proxy Table.
     * @return Returns  the table name case
     */
    public char getTableNameCase() {
        return _cTableNameCase;
    }

    /**
     * Sets the remote file information.
     * @param strings The remote file information
     */
    public void setRemoteFileInfo(String[][] strings) {
        _saFileInfo = strings;
    }

    /**
     * Gets the remote file information.
     * @return Returns the remote file information
     */
    public String[][] getRemoteFileInfo() {
        return _saFileInfo;
    }

    /**
     * Gets the RPC info
     * @return Returns the RPC name and owner
     */

    public String[] getRPCsInfo() {
        // A new array is built on each call, with the name at index 0 and the owner at index 1.
        return new String[] { _sRPCsName, _sRPCsOwner };
    }
    /**
     * Sets the RPC info.
     * @param name The RPC name
     * @param owner The RPC owner
     */
    public void setRPCInfo(String name, String owner) {
        _sRPCsName = name;
        _sRPCsOwner = owner;
    }

    /**
     * Sets the remote server name for the specified Proxy Table.
     * @param string - The string for the  remote server name. 
     */
    public void setRemoteServerName(String string) {
        // The name is trimmed and null stays null. RemDBBOPage calls equals on this value, so it
        // must be set before that page activates.
        _sRemoteServerName = string != null ? string.trim() : string;
    }

    /**
     * Gets the remote server name for the specified Proxy Table.
     * @return Returns the remote server name 
     */
    public String getRemoteServerName() {
        return _sRemoteServerName;
    }

    /**
     * Sets whether the remote server of the Proxy Table is gateway-less.
     * @param gateway true if the remote server is gateway-less
     */
    public void setGatewayLess(boolean gateway) {
        _blnIsGatewayLess = gateway;
    }

    /**
     * Returns a boolean indicating whether the remote server of the Proxy Table is gateway-less.
     * @return blnIsGatewayLess
     */
    public boolean isGatewayLess() {
        return _blnIsGatewayLess;
    }


    /**
     * Sets the remote database for the specified remote server
     * @param name The remote database name
     */
    public void setRemoteDatabaseName(String name) {
        // The name is trimmed and null stays null. It can also be "" when the remote server has no
        // databases.
        _sRemoteDatabaseName = name != null ? name.trim() : name;
    }

    /**
     * Retrieves the remote database for the specified remote server
     */
    public String getRemoteDatabaseName() {
        return _sRemoteDatabaseName;
    }

    /** refresh the tree view
     */
    public void refreshTreeView() {
        ((ProxyTablesCtrBO) getParent()).refresh();
    }

    /**
     * Finishes the wizard according to the selected proxy table type.
     */
    public boolean onWizardFinish() {
        // External-table and file-system flows only refresh the tree here. RPC and local flows
        // fill the table SO and open the table editor.
        switch (getWizardSetNo()) {
        	
            case EXTERNAL_TABLE:
                refreshTreeView();
                break;
                
            case RPC_TABLE :
                String rpcName = getRPCsInfo()[0];
                String rpcOwner = getRPCsInfo()[1];
            	TableSO tableSO = (TableSO)getSO();
            	TableBO tableBO = new TableBO((ProxyTablesCtrBO)getParent(),tableSO);
            	
            	tableSO.setTableName(rpcName);
            	// The remote name is server.database.owner.rpc, with only the owner trimmed. For
            	// example, server SRV, database "" and owner "dbo " give "SRV..dbo.proc".
            	tableSO.setRemoteObjectName(getRemoteServerName()+"."+getRemoteDatabaseName()+"."+rpcOwner.trim()+"."+rpcName);
            	tableSO.setRemoteObjectType("rpc");
            	
            	TableEditor.showFrame(tableBO,1,2);
            	
            	break;
            	
            case LOCAL_TABLE : 
            	tableSO = (TableSO)getSO();
            	tableSO.getName();
            	tableSO.getOwner();
            	
            	tableBO = new TableBO((ProxyTablesCtrBO)getParent(),tableSO);
            	
            	tableSO.setRemoteServerName(getRemoteServerName());
            	tableSO.setRemoteDBName(getRemoteDatabaseName());
            	// Gateway-less remote servers get object type "gwl"; all others get "table".
            	tableSO.setRemoteObjectType(isGatewayLess()?"gwl":"table");

            	TableEditor.showFrame(tableBO,1,3);

            	break;
            	
            case FILE_SYSTEM :
                refreshTreeView();
                break;
        }

        // Finishing always reports success, whichever flow ran.
        return true;
    } 
   
    
}
