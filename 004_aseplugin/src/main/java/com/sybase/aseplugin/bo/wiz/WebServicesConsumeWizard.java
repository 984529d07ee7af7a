package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAIconTextData;
import com.sybase.asa.ASAIconTextUserData;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.RemoteServerBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.UserBO;
import com.sybase.aseplugin.bo.WebServicesCtrBO;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.go.wiz.ProxyTableWizGORPCListPage;
import com.sybase.aseplugin.go.wiz.WebServicesConsumeWizGOSdsPage;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.WebServicesSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.TableSelectionListener;
import com.sybase.central.SCPageController;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

/**
 * Four-page wizard that builds one WebServicesSO. Every page reads or writes the shared _wso, so
 * the page order in getPages is also the order in which the SO is filled.
 */
public class WebServicesConsumeWizard extends ASEBaseWizardDialog2 {

	private WebServicesSO     _wso;

    // //////////////////////////////////////////////////////////////////
    /**
	 * Constructor for WebServicesConsumeWizard, requires the basic SO and a
	 * BO.
	 */
    public WebServicesConsumeWizard(WebServicesSO wso, WebServicesCtrBO bo) {
        super(wso, bo, ASEUtils.getString("WS_CONSUMER_WIZ_TITLE"));
        _wso = wso;
    }

    // //////////////////////////////////////////////////////////////////
    /**
	 * getPages returns the pages for the wizard.
	 */
    public SCPageController[] getPages() {
		// Order matters: the welcome page stores the WSDL URI, the SDS page loads the method list,
		// the method page edits that list, and the summary reads all of it back.
		return new SCPageController[] { new WelcomePage(this),
										new SDSPage(this),
										new MethodListPage(this),
										new SummaryPage(this)
									  };
    }

    // //////////////////////////////////////////////////////////////////
    /**
	 * Releases unneeded references on the wizard pages.
	 */
    public void releaseResources() {
    	// After this the pages must not touch _wso. Any callback that still fires would fail on
    	// null.
    	_wso = null;
        super.releaseResources();
    }

    // //////////////////////////////////////////////////////////////////

    // Page 1
    class WelcomePage extends NameWizBOPage {

        public WelcomePage(WebServicesConsumeWizard wizard) {
            super(wizard,
            		ASEImages.getServiceWizardImage(),
                    ASEUtils.getString("WS_CONSUMER_WIZ_WELCOME_PAGE_SENT_WELCOME"),
                    ASEUtils.getString("WS_CONSUMER_WIZ_WELCOME_PAGE_SENT_INTRO"),
                    ASEUtils.getString("WS_CONSUMER_WIZ_WELCOME_PAGE_QUES_NAME"));
        }

        // ///////////////////////////////////////////////////////
        /**
	     * Stores the entered name as the WSDL URI of the SO.
		 *
		 * @return true always.
		 */
		public boolean deploy()
		{
			// The name typed on the welcome page is not an object name here. It becomes the WSDL
			// URI.
			String name = getObjectName();
			((WebServicesSO)getSO()).setWSDL_URI(name);
            return true;
        }

    }

    // Page 2
    class SDSPage extends ASEBaseWizardPage2 {

        /**
         * Field initializers run after the super constructor, so getJPanel already returns the
         * panel passed to super.
         */
        private WebServicesConsumeWizGOSdsPage _go  = (WebServicesConsumeWizGOSdsPage)getJPanel();
        /**
         * Runs parallel to databaseComboBox: the combo index is used directly as an index into
         * this vector, so both must be filled in the same order and never diverge.
         */
        private Vector 						   _vDBs= new Vector();

        public SDSPage(WebServicesConsumeWizard wizard) {
            super(wizard, new WebServicesConsumeWizGOSdsPage(), ASEUtils.getString("WS_CONSUMER_WIZ_SDS_PAGE_TITLE"));
        }

        // ///////////////////////////////////////////////////////
        /**
         * Collects the necessary information from the wizard user.
		 *  1. Acquires the information about remote servers.
		 *  2. Acquires the information about the databases in the system.
		 *  3. Acquires the information about database users.
		 */
        public void init() throws SQLException {

			_go.remoteServerLabel.setText(ASEUtils.getString("WS_CONSUMER_WIZ_SDS_PAGE_LABC_SDS"));
			_go.databaseLabel.setText(ASEUtils.getString("WS_CONSUMER_WIZ_SDS_PAGE_LABC_DB"));
			_go.ownerLabel.setText(ASEUtils.getString("WS_CONSUMER_WIZ_SDS_PAGE_LABC_USER"));

        	//Acquire the information about remote servers.
			setAvailableSDSRemoteSrvers();
        	//Acquire the information about the databases in the system.
        	setAvailableDatabases();
        	//Acquire the information about database users.
			setAvailableUsers();

            // The listener is added only after the first fill, so the fill itself does not
            // re-query owners. The initial owner list comes from the explicit call above.
            _go.databaseComboBox.addItemListener(new ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    // On failure the owner combo stays empty, because setAvailableUsers clears it
                    // before querying.
                    try { setAvailableUsers(); } catch (SQLException se) {}
                }
            });
        }

        private void setAvailableSDSRemoteSrvers( ) throws SQLException {
            Vector vLCNames = _wso.getSDSRemoteServerNames();

            for (int i = 0; i < vLCNames.size(); i++) {
                ASAIconTextData icon =  new ASAIconTextData(RemoteServerBO.REMOTE_SERVER_ICON, (String) vLCNames.elementAt(i));
                _go.remoteServerComboBox.addItem(icon);
            }
        }

        private void setAvailableDatabases( ) throws SQLException {
            List     lDBs = _wso.getAvailableDatabases();
        	Iterator iter = lDBs.iterator();

			while (iter.hasNext()) {
                DatabaseSO db = (DatabaseSO) iter.next();
                _vDBs.addElement(db);
				ASAIconTextData textData = new ASAIconTextData(DatabaseBO.getIcon(db), db.getName());
                _go.databaseComboBox.addItem(textData);
            }
        }

		private void setAvailableUsers( ) throws SQLException {
            int ix = _go.databaseComboBox.getSelectedIndex();
            // The list is cleared before the query, so a failed query or an empty selection leaves
            // no stale owners from the previous database.
            _go.ownerComboBox.removeAllItems();
            // -1 means no database is selected, e.g. when the server returned none.
            if (ix <= -1)
                return;

            DatabaseSO db = ((DatabaseSO) _vDBs.elementAt(ix));
            Iterator iter = db.getOwnerList().iterator();

			while (iter.hasNext()) {
                // Each entry is {name, description}. It is shown as "name (description)", and
                // deploy later cuts the name back out at the first " (".
                String ownerInfo[] = (String[]) iter.next();
                String userName    = ownerInfo[0];
                String description = ownerInfo[1];
				ASAIconTextUserData iconTextData =  new ASAIconTextUserData(UserBO.USER_ICON,
                									userName + " (" + description + ")",
                									ownerInfo);
				_go.ownerComboBox.addItem(iconTextData);
            }

        }

        // ///////////////////////////////////////////////////////
        /**
		 * Sets the SO with the information the user selected.
		 */
		public int onWizardNext()
		{
			//Store the SDS that was selected by the user.
			if(_go.remoteServerComboBox.getSelectedItem() == null)
				return -1;

			// The string form of the selected item is what is stored as the SDS name.
			String sdsName =_go.remoteServerComboBox.getSelectedItem().toString();
			_wso.setSDSName(sdsName);

			// The list is reloaded every time this page is left. Edits made on the method page are
			// replaced if the user goes Back and then Next again.
			try
			{
				//Set the method and proxy table list.
				_wso.setMethodProxyTableList(_wso.getWebMethodList());
			}
			catch(SQLException ex)
			{
				// -1 keeps the wizard on this page.
				Support.showDetailsError(getConnection(), getClass(), getJDialog(), ex.getMessage(), ex);
				return -1;
			}

			// The SDS name and method list are already stored on the SO even when deploy fails
			// here and the page does not advance.
			if (deploy() == true)
				return 0;
			else
				return -1;
        }

        // ///////////////////////////////////////////////////////
        /**
		 * This method writes changes back to the SO.
		 *
		 * @return true if successful, false otherwise.
		 */
		public boolean deploy()
		{
			if((_go.databaseComboBox.getSelectedItem() == null) )
			{
				return false;
			}
			if((_go.ownerComboBox.getSelectedItem() == null) )
			{
				return false;
			}

			//Store the information about the selected database.
			String databaseName = _go.databaseComboBox.getSelectedItem().toString();
			_wso.setDatabase(databaseName);
			//Store the information about the selected owner.
			String ownerName = _go.ownerComboBox.getSelectedItem().toString();
			// Every owner item is built as "name (description)", so indexOf finds " (". Example:
			// "dbo (owner)" stores "dbo".
			_wso.setOwner(ownerName.substring(0, ownerName.indexOf(" (")));

			return true;
        }

        // ///////////////////////////////////////////////////////
        /**
		 * Releases the references in the combo box.
		 */
		public void releaseResources()
		{
            // Page fields are dropped before the GO panel and the base page are released.
            _vDBs = null;
            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }

    }

    // Page 3
    class MethodListPage extends ASEBaseWizardPage2 {

        public JTable               _jTable;
        private JLabelTableModel    _jltmTableModel;
        private Vector              _vTableVector = new Vector();
        private Vector				_vHeading     = new Vector();

        /**
         * As in SDSPage, this is the panel handed to super in the constructor.
         */
        private ProxyTableWizGORPCListPage  _go = (ProxyTableWizGORPCListPage)getJPanel();

        public MethodListPage(WebServicesConsumeWizard wizard) {
            super(wizard, new ProxyTableWizGORPCListPage(), ASEUtils.getString("WS_CONSUMER_WIZ_TABLES_PAGE_TITLE"));

			// These replace the vectors created by the field initializers, which have already run
			// at this point.
			_vHeading = new Vector();
            _vHeading.addElement(ASEUtils.getString("WS_CONSUMER_WIZ_SUMMARY_LABC_WEB_METHODS"));
            _vHeading.addElement(ASEUtils.getString("DNAME_PROXYTABLES"));
            _vTableVector = new Vector();
            // The heading strings double as column identifiers for the getColumn lookups below, so
            // those lookups must use exactly these strings.
            _jltmTableModel    = new JLabelTableModel(_vHeading, _vTableVector);
            _jTable = new ASETable( _jltmTableModel ){
			// Only column 1 (proxy table name) can be edited. The web method names in column 0
			// stay as loaded.
			public boolean isCellEditable (int row, int col) {
                boolean flag = false;
                if (col == 1)
                    flag = true;
                return flag;
            }
        };

        _jTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Selecting a row re-checks the proxy table names. Deselecting leaves the button state alone.
        _jTable.getSelectionModel().addListSelectionListener(new TableSelectionListener() {
                public void selectAction() { enableNextBtn(); }
                public void deSelectAction() { }
            }
        );

        _jTable.getColumn(ASEUtils.getString("WS_CONSUMER_WIZ_SUMMARY_LABC_WEB_METHODS")).setCellEditor(new DefaultCellEditor(new JTextField()));
        _jTable.getColumn(ASEUtils.getString("DNAME_PROXYTABLES")).setCellEditor(new DefaultCellEditor(new JTextField()));

        _go.scrollPane.getViewport().setView(_jTable);

    }

    // ///////////////////////////////////////////////////////////////////
    /**
		 * Called by the framework on Go to set labels on page load.
		 */
		public void init()
		{
	        _go.introLabel.setText(ASEUtils.getString("WS_CONSUMER_WIZ_TABLES_PAGE_SENT_INTRO"));
	        _go.enterNewLabel.setText(ASEUtils.getString("WS_CONSUMER_WIZ_TABLES_PAGE_SENT_INTRO2"));
	        _go.setImage(ASEImages.getServiceWizardImage());
		}

        // ///////////////////////////////////////////////////////
        /**
	     * Updates the JTable with the method-proxy table list of the SO.
		 */
        public void enableComponents() {
            // Reloads from the SO each time the page is shown, so it picks up the list that
            // SDSPage has just refreshed.
            _jltmTableModel.setData(_wso.getMethodProxyTableList());
            _jltmTableModel.fireTableDataChanged();
        }

        // ///////////////////////////////////////////////////////
        /**
		 *  Enables next button if no row has an empty proxy table name.
		 */
        public void enableNextBtn() {
            // if an editable cell was last selected, write out its value first
            try {
                // Commits a pending edit into the model before the rows are read. getCellEditor
                // returns null when no cell is being edited, hence the caught
                // NullPointerException.
                _jTable.getCellEditor().stopCellEditing();
            } catch (java.lang.NullPointerException ex) { }  // ignore exception

            // enable next/finish if all rows have a proxy table name
            boolean flag = true;
            Vector vRows = _jltmTableModel.getData();

            for(int i=0; i < vRows.size(); i++) {
                // if a row's proxy table name is empty, disable the next button
                Vector vRow = (Vector)vRows.elementAt(i);
                // Only the editable proxy table name column decides the button state.
                if(((String)vRow.elementAt(1)).equals("")) {
                    flag = false;
                    break;
                }
            }

            enableNextButton(flag);
        }

        // ///////////////////////////////////////////////////////
        /**
		 * This method writes changes back to the SO.
		 *
		 * @return true if successful, false otherwise.
		 */
		public boolean deploy()
		{
	        //save the method proxy table list shown in the JTable to the wso.
	        try {
	            // Commits the cell being edited so that the last typed proxy name is included in
	            // the saved list.
	            _jTable.getCellEditor().stopCellEditing();
	        } catch (java.lang.NullPointerException ex) { }  // ignore exception
			_wso.setMethodProxyTableList(_jltmTableModel.getData());
            return true;
		}

        // ///////////////////////////////////////////////////////
        /**
		 * Disables the Next button.
		 */
        public void disableNextBtn() {
            // if an editable cell was last selected, write out its value first
            try {
                _jTable.getCellEditor().stopCellEditing();
            } catch (java.lang.NullPointerException ex) { }  // ignore exception
            enableNextButton(false);
		}

        // ///////////////////////////////////////////////////////
        /**
		 * Releases the references in the table.
		 */
		public void releaseResources()
		{
            _jTable          = null;
            _jltmTableModel  = null;
            _vTableVector    = null;
            _vHeading        = null;
            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }

    }

    // Page 4
    class SummaryPage extends SummaryWizBOPage {
        public SummaryPage(WebServicesConsumeWizard wizard) {
            super(wizard, ASEImages.getServiceWizardImage());
            // This assigns the wizard's shared _wso field, not a field of this page.
            _wso = (WebServicesSO) getSO();
        }

        public void enableComponents() {
            StringBuffer buffer = new StringBuffer();
            buffer.append(ASEUtils.getString("DISP_WSDL_URI")).append(":\t").append(_wso.getWSDL_URI()).append("\n\n");

            // Make method and proxy table readable
            String methods = "";
            String proxies = "";

            // Each row is a Vector of {method name, proxy table name}.
            Vector vRows = _wso.getMethodProxyTableList();
            for(int i = 0; i < vRows.size(); i++) {
                Vector v = (Vector)vRows.elementAt(i);
                methods += v.elementAt(0) + ", ";
                proxies += v.elementAt(1) + ", ";
            }

            // Strip the trailing separator
            if (vRows.size() > 0) {
                methods = methods.substring(0, methods.length() - 2);
                // Only done when there is at least one row. Example: two rows give "m1, m2, ",
                // which is cut to "m1, m2".
                proxies = proxies.substring(0, proxies.length() - 2);
            }

            //Append the methods to be consumed on the summary page.
            buffer.append(ASEUtils.getString("WS_CONSUMER_WIZ_SUMMARY_LABC_WEB_METHODS")).append(":\t")
                	  .append(methods).append("\n\n");
            buffer.append(ASEUtils.getString("DNAME_PROXYTABLES")).append(":\t")
                	  .append(proxies).append("\n\n");
            //Append the SDS server to be used on the summary page.
            buffer.append(ASEUtils.getString("WS_CONSUMER_WIZ_SUMMARY_LABC_SDS_SERVER")).append(":\t")
                  	  .append(_wso.getSDSName()).append("\n\n");
            //Append the database to be used on the summary page.
            buffer.append(ASEUtils.getString("MSG_DATABASE_NAME")).append(":\t")
                	  .append(_wso.getDatabase()).append("\n\n");
			//Append the user to be used on the summary page.
            buffer.append(ASEUtils.getString("MSG_OWNER")).append(":\t")
                	  .append(_wso.getOwner());

            // Put the summary string on the page
            setSummaryInfo(buffer.toString());
        }
    }
}
