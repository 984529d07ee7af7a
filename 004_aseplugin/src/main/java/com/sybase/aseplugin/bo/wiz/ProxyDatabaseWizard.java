/*
 * Runs a multi-page dialog that gathers the settings for a new proxy database and writes them onto
 * a DatabaseSO, page by page, as each page deploys. The user enters a name and a device list split
 * into data and log rows, then a default storage location. That location is either typed in
 * directly or assembled from a remote server, a remote database and a remote user picked on three
 * later pages. The inner page classes share state through the wizard's fields: the location page
 * sets manual mode, which hides the three remote pages, and each remote page passes its choice
 * forward through the outer setters. A for-proxy-update flag and a summary page end the sequence.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.RemoteServerBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.UserBO;
import com.sybase.aseplugin.bo.dlg.AddDeviceToDatabaseDialog;
import com.sybase.aseplugin.bo.dlg.EditDeviceSizeOfDatabaseDialog;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.go.wiz.DatabaseWizGOPage2;
import com.sybase.aseplugin.go.wiz.ProxyDBWizDefaultLocationGOPage;
import com.sybase.aseplugin.go.wiz.ProxyDBWizForProxyUpdateGOPage;
import com.sybase.aseplugin.go.wiz.ProxyTableWizGORemoteDatabasePage;
import com.sybase.aseplugin.go.wiz.ProxyTableWizGORemoteServerPage;
import com.sybase.aseplugin.so.DatabaseDeviceSO;
import com.sybase.aseplugin.so.DatabaseDevicesCtrSO;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.TableModelEvent;

/**
 * Inner, non-static page classes read and write the fields below directly, so the wizard instance
 * is the shared state for the whole page sequence.
 */
public class ProxyDatabaseWizard extends ASEBaseWizardDialog2
{
    // Remote server name
    private String 	_sRS							= "";
    // Remote database name
    private String	_sRDB							= "";
    /**
     * Starts true, so the remote server, database and user pages report themselves hidden until
     * the default location page deploys with the build-list option selected.
     */
    private boolean _bManual						= true;
    /**
     * Computed once in the constructor and never refreshed; the devices page ORs it with "table
     * has rows" to decide whether Next is enabled.
     */
    private boolean blnEnableFinish;
    private DatabaseSO _dso;

    /**
     * The same Vector is handed to every add-device dialog opened from the devices page, so
     * whatever that dialog stores in it lives as long as the wizard.
     */
    Vector _ignoreDevList = new Vector();

    public ProxyDatabaseWizard(DatabaseSO so, SCContainer2 container)
    {
        super(so, container, ASEUtils.getString("MSG_ADD_PROXY_DATABASE"));
        _dso = so;
        try
        {
            // If the availability query throws, Next on the devices page stays disabled until at
            // least one device row has been added.
            blnEnableFinish = ((DatabaseSO)getSO()).getAvailableDBDevice();

        }
        catch (SQLException e)
        {
            blnEnableFinish = false;
        }
    }

    public boolean getEnableFinish()
    {
        return blnEnableFinish;
    }

    /**
     * Page order matters: later pages read values that earlier pages store through the outer
     * setters, so the remote server page must come before the database page and the database page
     * before the user page.
     */
    public SCPageController[] getPages()
    {
        SCPageController[] pages;

        pages = new SCPageController[8];
        // First Page
        pages[0] = new ProxyDBWizNamePage(this);
        pages[1] = new ProxyDBWizDevicesPage(this);
        pages[2] = new ProxyDBWizDefaultLocPage(this);
        pages[3] = new ProxyDBWizRemSrvBOPage(this);
        pages[4] = new ProxyDBWizRemDBBOPage(this);
        pages[5] = new ProxyDBWizRemUsrBOPage(this);
        pages[6] = new ProxyDBWizForProxyUpdateBOPage(this);
        pages[7] = new ProxyDBWizSummaryBOPage(this);
        return pages;
    }

    public void setManualMode(boolean bManual)
    {
        _bManual = bManual;
    }

    public boolean isManualMode()
    {
        return _bManual;
    }

    public void setRemoteServerName(String sRemSrv)
    {
        _sRS = sRemSrv;
    }

    public String getRemoteServerName()
    {
        return _sRS;
    }

    public void setRemoteDBName(String sRemDB)
    {
        _sRDB = sRemDB;
    }

    public String getRemoteDBName()
    {
        return _sRDB;
    }

    /**
     * Clears the wizard's own reference before the base class releases its resources.
     */
    public void releaseResources()
    {
        _dso = null;
        super.releaseResources();
    }

    class ProxyDBWizNamePage extends NameWizBOPage {

        public ProxyDBWizNamePage(ProxyDatabaseWizard wiz)
        {
            super(wiz, ASEImages.getDatabaseWizardImage(),
                    ASEUtils.getString("PROXY_DATABASE_WIZ_SENT_WELCOME"), "",
                    ASEUtils.getString("PROXY_DATABASE_WIZ_QUES_NAME"));
        }

        /**
         * Next is enabled only for a non-empty name; the name check itself happens in deploy.
         */
        public void enableComponents()
        {
            enableNextButton(getObjectName().length() > 0);
        }

        public boolean deploy()
        {
            String name = getObjectName();

            // The candidate name is put on _dso before verification so the check sees it; on a
            // failed check or an SQLException the method returns false and the name stays on _dso.
            _dso.setName(name);
            try
            {
                if (!Support.verifyObjectName(_dso, getJDialog(), _go.nameTextField))
                    return false;

                ((DatabaseSO) getSO()).setName(getObjectName());
            }
            catch (SQLException ex)
            {
                Support.showDetailsError(getConnection(),
                        getClass(), getJDialog(), ex.getMessage(), ex);
                return false;
            }

            return true;
        }
    }

    /**
     * Collects the devices and sizes for the database in a three-column table (name, size in MB,
     * future allocation) and, on deploy, splits the rows into data and log lists.
     */
    class ProxyDBWizDevicesPage extends ASEBaseWizardPage2 implements ActionListener
    {
        /**
         * Table model backed by _tableVector; the add and edit dialogs receive this model and the
         * table directly and change rows through them.
         */
        JLabelTableModel			_t;
        JTable						_table;
        Vector												_tableVector;
        private DatabaseWizGOPage2 _go;
        private DatabaseSO _so;
        /**
         * Device name to size string, filled in init from the rows present then; the edit dialog
         * receives the entry for the device being edited.
         */
        private Map _actDBSizes = new HashMap();

        public ProxyDBWizDevicesPage(ProxyDatabaseWizard wiz)
        {
            super(wiz, new DatabaseWizGOPage2(), ASEUtils
                    .getString("MSG_DB_WIZ_PAGE2"));

            _go = (DatabaseWizGOPage2) getJPanel();

            _table = new ASETable();
            _so = (DatabaseSO) wiz.getSO();

            // Add the table to scrollpane
            _go.scroll.getViewport().add(_table);

            Vector cols = new Vector();
            cols.addElement(ASEUtils.getString("DISP_NAME_TEXT"));
            cols.addElement(ASEUtils.getString("DISP_SIZE_MB_TEXT"));
            cols.addElement(ASEUtils.getString("MSG_FUTURE_ALLOCATIONS"));

            _tableVector = new Vector();
            _t = new JLabelTableModel(cols, _tableVector);

            _table.setModel(_t);

            _go.removeButton.addActionListener(this);
            _go.editButton.addActionListener(this);
            _go.addButton.addActionListener(this);
            _go.addButton.setEnabled(true);
            _go.removeButton.setEnabled(false);
            _go.editButton.setEnabled(false);
        }

        /**
         * Sets the intro text by server version, then records each row's device name and size into
         * _actDBSizes and wires the selection listener and renderer.
         */
        public void init()
                throws SQLException
        {

            // The table and header sizes are captured here and restored after the renderer is
            // installed.
            Dimension tableSize = _table.getSize();
            Dimension headerRowSize = _table.getTableHeader().getSize();

            //  populate the table with the default data
            if (((DatabaseSO) getSO()).getConnection().getVersion().startsWith(
                    "12.0"))
            {
                ASEMessageText intro = new ASEMessageText(ASEUtils
                        .getString("DATABASE_12_0_SIZE_INTRO"),
                        ((DatabaseSO) getSO()).getDefaultDevicesList());
                _go.introTextMultiLineLabel.setText(intro.toString());
            }
            else
            {
                // Both sizes are turned into strings and parsed back to ints only to pick the
                // larger one.
                String iDataSize = String.valueOf(((DatabaseSO) getSO())
                        .getModelDBSize());
                String iLogSize = String.valueOf(((DatabaseSO) getSO())
                        .getDefaultDBSize());
                String iTemp;

                // The larger of the model and default sizes goes into the intro; for example a
                // model size of 3 and a default of 2 shows "3", and equal values show the default
                // size.
                if (Integer.parseInt(iDataSize) > Integer.parseInt(iLogSize))
                    iTemp = iDataSize;
                else
                    iTemp = iLogSize;

                ASEMessageText intro = new ASEMessageText(ASEUtils
                        .getString("DATABASE_12_5_SIZE_INTRO"),
                        ((DatabaseSO) getSO()).getDefaultDevicesList(),
                        iTemp);
                _go.introTextMultiLineLabel.setText(intro.toString());
            }

            // Keys are the column-0 value cast to String, so a later entry for the same device
            // name overwrites an earlier one.
            for (int i = 0; i < _table.getRowCount(); i++)
            {
                String device = (String) _table.getValueAt(i, 0);
                String val = _table.getValueAt(i, 1).toString();
                _actDBSizes.put(device, val);
            }

            for (int i = 0; i < _table.getRowCount(); i++)
            {
                // Adding in the actual size for the Device.
                String device = (String) _table.getValueAt(i, 0);
                String val = _table.getValueAt(i, 1).toString();
                _actDBSizes.put(device, val);
            }

            // With single selection at most one row is selected, so Remove and Edit act on one
            // row.
            _table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            TableSelectionListener listener = new TableSelectionListener()
            {
                public void deSelectAction()
                {
                    _go.removeButton.setEnabled(false);
                    _go.editButton.setEnabled(false);
                }

                public void selectAction()
                {
                    _go.removeButton.setEnabled(true);
                    _go.editButton.setEnabled(true);
                }
            };
            _table.getSelectionModel().addListSelectionListener(listener);

            // Cells whose column class is JLabel are drawn by MyCellRenderer, which matches the
            // JLabel values the edit branch reads from column 0.
            _table.setDefaultRenderer(new JLabel().getClass(),
                    new MyCellRenderer());

            _table.setSize(tableSize);
            _table.getTableHeader().setSize(headerRowSize);

            for (int i = 0; i < _table.getRowCount(); i++)
            {
                // Adding in the actual size for the Device.
                String device = (String) _table.getValueAt(i, 0);
                String val = _table.getValueAt(i, 1).toString();
                _actDBSizes.put(device, val);
            }

        }

        /**
         * Opens the server's database device container through the page's connection and returns
         * its contents as a list.
         */
        private java.util.List getDatabaseDeviceList() throws Exception
        {
            return new DatabaseDevicesCtrSO(_so.getConnection()).open(1, null);
        }

        /**
         * The device list is fetched for every button, including Remove; if fetching fails the
         * error is shown and the handler goes on with an empty list.
         */
        public void actionPerformed(ActionEvent e)
        {
            Vector devices = new Vector();

            try
            {
                devices.addAll(getDatabaseDeviceList());
            }
            catch (Exception ex)
            {
                Support.showDetailsError(getConnection(), getClass(), getJDialog(), ex.toString(), ex);
            }
            if (e.getSource() == _go.addButton)
            {
                // The add dialog gets the shared model, table, size map and the wizard's ignore
                // list, so rows it adds appear in this page's table.
                new AddDeviceToDatabaseDialog(Support.createDialogSupport(getJDialog()), _so,
                        devices, _t, _table, false, _actDBSizes, ((ProxyDatabaseWizard)getParent())._ignoreDevList);
            }
            else
            if (e.getSource() == _go.removeButton)
            {
                // Rows are removed by their selected index; with single selection this is one row,
                // so shifting indices do not come into play.
                int[] selRows = _table.getSelectedRows();
                for (int i = 0; i < selRows.length; i++)
                {
                    _t.removeRow(selRows[i]);
                }
                // Need to tell the table that it has changed
                _table.tableChanged(new TableModelEvent(_t));
                _go.removeButton.setEnabled(false);
                _go.editButton.setEnabled(false);
            }
            else if (e.getSource() == _go.editButton) //process edit button
            {
                int[] selRows = _table.getSelectedRows();
                for (int i = 0; i < selRows.length; i++)
                {
                    // Column 1 is expected to hold a Double and column 0 a JLabel; the device's
                    // total and unused sizes come from its server-side object, and the recorded
                    // size from _actDBSizes.
                    long iSize = ((Double) _t.getValueAt(selRows[i], 1)).longValue();
                    // Call Edit Dialog
                    String DevName = ((JLabel) _t.getValueAt(selRows[i], 0)).getText();
                    String devSize = (String) _actDBSizes.get(DevName);

                    DatabaseDeviceSO databaseDeviceSO = getEditingDatabaseDevice(DevName);

                    new EditDeviceSizeOfDatabaseDialog(Support.createDialogSupport(getJDialog()), DevName,
                            databaseDeviceSO.getSize(),
                            databaseDeviceSO.getUnusedSize(), iSize, _t,
                            _table, selRows[i], true, devSize);

                }
            }

            // Next is enabled if devices have been added or a database device is available.
            boolean enable = ((_t.getRowCount() > 0) ? true : false);
            enableNextButton(((ProxyDatabaseWizard) getParent()).getEnableFinish() || enable);

        }

        /**
         * Finds the named device through the server's container view and returns its SO; the
         * result is used without a null check.
         */
        private DatabaseDeviceSO getEditingDatabaseDevice(String deviceName)
        {
            return (DatabaseDeviceSO) ContainerViewBO.getDatabaseDeviceBO(
                    ContainerViewBO.getServerBO(_so.getConnection()), deviceName).getSO();
        }

        /**
         * Rows whose third column equals the localized data label go to the data list, and every
         * other value, including any unexpected one, goes to the log list.
         */
        public boolean deploy()
        {
            Vector tempData = new Vector();
            Vector tempLog = new Vector();
            Vector temp;

            int i;
            for (i = 0; i < _t.getRowCount(); i++)
            {
                temp = _t.getRow(i);
                if (((String) temp.elementAt(2)).equals(ASEUtils
                        .getString("MSG_DATA")))
                {
                    tempData.addElement(temp);
                }
                else
                {
                    tempLog.addElement(temp);
                }
            }

            _so.setDBDevice(tempData);
            _so.setDBLog(tempLog);

            return true;
        }

        /**
         * Listeners are removed before the panel and fields are cleared so no click can reach a
         * page whose fields are null.
         */
        public void releaseResources()
        {
            _go.removeButton.removeActionListener(this);
            _go.editButton.removeActionListener(this);
            _go.addButton.removeActionListener(this);
            _go.releaseResources();
            _go = null;
            _t = null;
            _table = null;
            _tableVector = null;
            super.releaseResources();
        }
    }

    /**
     * Lets the user either type the default storage location or choose to build it from remote
     * server, database and user pages.
     */
    class ProxyDBWizDefaultLocPage extends ASEBaseWizardPage2 implements ActionListener,
            DocumentListener
    {
        private ProxyDBWizDefaultLocationGOPage _go;

        public ProxyDBWizDefaultLocPage(ProxyDatabaseWizard wiz)
        {
            super(wiz, new ProxyDBWizDefaultLocationGOPage(), ASEUtils.getString("MSG_DB_WIZ_PAGE3"));
            _go = (ProxyDBWizDefaultLocationGOPage)getJPanel();
            _go.buildListRadioButton.addActionListener(this);
            _go.specifyManuallyRadioButton.addActionListener(this);
            _go.storageLocationTextField.getDocument().addDocumentListener(this);
        }

        public void init()
        {
            // Next starts disabled; it is enabled only after a radio button is clicked or, in
            // manual mode, text is entered.
            enableNextButton(false);
        }

        public void enableComponents()
        {
            textChanged();
        }

        public boolean deploy()
        {

            // Only the manual choice writes a location here; with the build-list choice the
            // location is written later by the remote user page's deploy.
            if (_go.specifyManuallyRadioButton.isSelected())
            {
                ((DatabaseSO) getSO()).setDefaultRemoteLocation(_go.storageLocationTextField.getText());
                setManualMode(true);
            }
            else
            {
                setManualMode(false);
            }

            return true;
        }

        public void actionPerformed(ActionEvent event)
        {
            // Any source other than the build-list button is treated as the manual button.
            if (event.getSource().equals(_go.buildListRadioButton))
            {
                buildListRadioButtonClicked();
            }
            else
            {
                specifyManuallyRadioButtonClicked();
            }
        }

        private void buildListRadioButtonClicked()
        {
            _go.buildListRadioButton.setSelected(true);
            _go.storageLocationTextField.setEnabled(false);
            // Finish is disabled because with the build-list choice the remote pages still need to
            // supply the location.
            enableNextButton(true);
            enableFinishButton(false);
        }

        private void specifyManuallyRadioButtonClicked()
        {
            _go.specifyManuallyRadioButton.setSelected(true);
            _go.storageLocationTextField.setEnabled(true);
            textChanged();
        }

        /**
         * Has no effect when build-list is selected, so typing text there does not change the
         * buttons.
         */
        private void textChanged()
        {
            if (_go.specifyManuallyRadioButton.isSelected())
            {
                enableNextButton(_go.storageLocationTextField.getText().length() > 0);
                enableFinishButton(_go.storageLocationTextField.getText().length() > 0);
            }
        }

        public void changedUpdate(DocumentEvent de)
        {
            textChanged();
        }

        public void insertUpdate(DocumentEvent de)
        {
            textChanged();
        }

        public void removeUpdate(DocumentEvent de)
        {
            textChanged();
        }

        /**
         * Returns -1 without deploying when no proxy servers exist or the lookup throws; otherwise
         * deploys, which sets manual mode before the remote pages decide whether to show.
         */
        public int onWizardNext()
        {
            String sPS[];

            try
            {
                sPS = ((DatabaseSO) getSO()).getProxyServerNames();
                if (sPS.length == 0)
                {
                    Support.showError(getConnection(), getClass(),
                            getJDialog(), ASEUtils.getString("PROXY_SERVERS_NOTFOUND")
                                    + ASEUtils.getString("DNAME_DATABASES"));
                    return -1;
                }
                deploy();
            }
            catch (SQLException e)
            {
                Support.showDetailsError(getConnection(), getClass(),
                        getJDialog(), e.getMessage(), e);
                return -1;
            }

            return 0;
        }

        public void releaseResources()
        {
            _go.buildListRadioButton.removeActionListener(this);
            _go.specifyManuallyRadioButton.removeActionListener(this);
            _go.storageLocationTextField.getDocument().removeDocumentListener(this);

            _go.releaseResources();
            _go = null;
            super.releaseResources();

        }

    }

    /**
     * Lets the user pick a remote server and checks it before moving on; shown only when the
     * location is built from lists.
     */
    class ProxyDBWizRemSrvBOPage extends ASEBaseWizardPage2 implements ActionListener
    {

        private ProxyTableWizGORemoteServerPage _go;

        public ProxyDBWizRemSrvBOPage(ProxyDatabaseWizard wiz)
        {
            super(wiz, new ProxyTableWizGORemoteServerPage(), ASEUtils
                    .getString("MSG_PROXYTABLE_WIZ_REMSRV_PAGE_TITLE"));

            _go = (ProxyTableWizGORemoteServerPage) getJPanel();
            // Add Listeners
            _go.propertiesButton.addActionListener(this);
        }

        public void init()
                throws SQLException
        {
            // With no proxy servers an error is shown and Next disabled; otherwise each name
            // becomes a JLabel item with the remote server icon.
            String sPS[] = _dso.getProxyServerNames();

            if (sPS.length == 0)
            {
                Support.showError(getConnection(),
                        getClass(), getJDialog(), ASEUtils
                        .getString("PROXY_SERVERS_NOTFOUND")
                        + ASEUtils.getString("DNAME_DATABASES"));
                enableNextButton(false);
            }
            else
            {
                _go.remSrvComboBox.setRenderer(new MyCellRenderer());
                for (int i = 0; i < sPS.length; i++)
                {
                    _go.remSrvComboBox.addItem(new JLabel(sPS[i],
                            RemoteServerBO.REMOTE_SERVER_ICON,
                            SwingUtilities.CENTER));
                }
            }

        }

        /**
         * The event argument is never read, which is why onWizardNext can call this with null; it
         * opens the selected server's properties at the CIS mapping page.
         */
        public void actionPerformed(ActionEvent e)
        {
            String sRemSrv;

            sRemSrv = ((JLabel) _go.remSrvComboBox.getSelectedItem()).getText();
            RemoteServerBO remSrvBO = ContainerViewBO.getRemoteServerBO(
                    ContainerViewBO.getServerBO(_dso.getConnection()), sRemSrv);

            remSrvBO.setStartPage(ASEUtils.getString("MSG_CIS_MAPPING"));
            // Open the remote server properties
            remSrvBO.onCommand(Support.getViewerFrame(), 107, null, 0);
        }

        /**
         * Three cases: no CIS mapping asks the user, optionally opens the properties, and returns
         * -1 either way; a server without databases loads its users with an empty database name
         * and continues; a server with databases but an empty list returns -1.
         */
        public int onWizardNext()
        {
            String sRemSrv;

            sRemSrv = ((JLabel) _go.remSrvComboBox.getSelectedItem()).getText();

            try
            {
                if (!_dso.hasCISMappingForRemoteServer(sRemSrv))
                {
                    if (Support.showQuestionYesNo(getJDialog(), ASEUtils.getString("ERR_CIS_MAPPING_NOT_DEFINED")) == JOptionPane.YES_OPTION)
                    {
                        actionPerformed(null);
                    }

                    return -1;

                }
                else if (!_dso.hasDBsInRemoteServer(sRemSrv))
                {
                    _dso.getRemoteUsers(sRemSrv, "");


                }
                else if (_dso.getRemoteDatabases(sRemSrv).length == 0)
                {
                    return -1;
                }
            }
            catch (SQLException e)
            {
                Support.showDetailsError(getConnection(), getClass(), getJDialog(), e.getMessage(), e);
                return -1;
            }
            // The server name is stored only when every check passed, so the later pages see the
            // last accepted server.
            ProxyDatabaseWizard.this.setRemoteServerName(sRemSrv);

            return 0;
        }

        public boolean showPage()
        {
            return !isManualMode();
        }

        public void releaseResources()
        {
            _go.propertiesButton.removeActionListener(this);
            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }

    }

    /**
     * Offers the databases of the chosen remote server; _sRemSrv remembers which server the combo
     * box was last loaded for.
     */
    class ProxyDBWizRemDBBOPage extends ASEBaseWizardPage2
    {
        private String _sRemSrv;
        private ProxyTableWizGORemoteDatabasePage _go;

        public ProxyDBWizRemDBBOPage(ProxyDatabaseWizard wiz)
        {
            super(wiz, new ProxyTableWizGORemoteDatabasePage(), ASEUtils
                    .getString("MSG_PROXYTABLE_WIZ_REMDB_PAGE_TITLE"));

            _go = (ProxyTableWizGORemoteDatabasePage) getJPanel();
            _go.remDBComboBox.setRenderer(new MyCellRenderer());
        }

        public boolean showPage()
        {
            // The manual check comes first, so in manual mode the list is not touched.
            if (ProxyDatabaseWizard.this.isManualMode())
                return false;

            String sRemSrv = ProxyDatabaseWizard.this.getRemoteServerName();

            // The combo box is reloaded only when the server differs from the one last loaded;
            // _sRemSrv starts null, so the first visit always loads.
            if (!sRemSrv.equals(_sRemSrv))
            {
                try
                {
                    // Get the available DBs
                    if (!_dso.hasDBsInRemoteServer(sRemSrv))
                    {
                        // A server without databases clears the database name and hides this page,
                        // so the user page queries users with an empty database name.
                        ProxyDatabaseWizard.this.setRemoteDBName("");
                        return false;
                    }
                    else
                    {
                        _go.remDBComboBox.removeAllItems();
                        _go.remDBComboBox.updateUI();
                        String[] sDBs = _dso.getRemoteDatabases(sRemSrv);
                        for (int i = 0; i < sDBs.length; i++)
                        {
                            _go.remDBComboBox.addItem(new JLabel(sDBs[i],
                                    DatabaseBO.LOCAL_DATABASE_ICON,
                                    SwingUtilities.CENTER));

                        }
                    }
                }
                catch (SQLException e)
                {
                    // On a query error the list is emptied and Next disabled, but the page is
                    // still shown.
                    _go.remDBComboBox.removeAllItems();
                    _go.remDBComboBox.updateUI();
                    enableNextButton(false);
                    Support.showDetailsError(getConnection(), getClass(), getJDialog(), e.getMessage(), e);
                }
                // Recorded even after an error, so the same server is not queried again on the
                // next visit.
                _sRemSrv = sRemSrv;
            }
            return true;
        }

        /**
         * Stores the selected database name, or an empty name when nothing is selected; nothing is
         * stored in manual mode.
         */
        public boolean deploy()
        {
            if (!ProxyDatabaseWizard.this.isManualMode())
            {
                String sRemDB = "";

                if (_go.remDBComboBox.getSelectedIndex() != -1)
                {
                    sRemDB = ((JLabel) _go.remDBComboBox.getSelectedItem())
                            .getText();
                    ProxyDatabaseWizard.this.setRemoteDBName(sRemDB);
                }
                else
                {
                    ProxyDatabaseWizard.this.setRemoteDBName("");
                }

            }

            return true;
        }

        public void releaseResources()
        {
            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }

    }

    /**
     * Offers the users for the chosen server and database and composes the default location from
     * the three choices.
     */
    class ProxyDBWizRemUsrBOPage extends ASEBaseWizardPage2
    {
        private String _sRemDB;
        private String _sRemSrv;
        private ProxyTableWizGORemoteDatabasePage _go;

        public ProxyDBWizRemUsrBOPage(ProxyDatabaseWizard wiz)
        {
            super(wiz, new ProxyTableWizGORemoteDatabasePage(), ASEUtils
                    .getString("MSG_PROXYDB_WIZ_REMDB_PAGE_TITLE"));

            _go = (ProxyTableWizGORemoteDatabasePage) getJPanel();
            // Reuses the remote database panel and changes only its question label.
            _go.remDBLocQuesLabel.setText(ASEUtils
                    .getString("PROXY_DB_WIZ_REMUSR_LOC_QUES"));
            _go.remDBComboBox.setRenderer(new MyCellRenderer());
        }

        public boolean showPage()
        {
            if (ProxyDatabaseWizard.this.isManualMode())
                return false;

            // Get the Remote Server
            String sRemSrv = ProxyDatabaseWizard.this.getRemoteServerName();
            // Get the Remote Database
            String sRemDB = ProxyDatabaseWizard.this.getRemoteDBName();

            // This reloads only when the server or database chosen on the previous page changed;
            // _sRemDB starts null, so the first visit always loads, even for an empty name.
            if (!sRemDB.equals(_sRemDB) || !sRemSrv.equals(_sRemSrv))
            {
                try
                {
                    _go.remDBComboBox.removeAllItems();
                    _go.remDBComboBox.updateUI();

                    // Get the available remote users
                    Vector sRU;
                    // The database name can be empty here when the server has no databases, as set
                    // by the database page.
                    sRU = _dso.getRemoteUsers(sRemSrv, sRemDB);

                    _go.remDBComboBox.setRenderer(new MyCellRenderer());
                    for (int i = 0; i < sRU.size(); i++)
                    {
                        _go.remDBComboBox.addItem(new JLabel(sRU.elementAt(i).toString(),
                                UserBO.USER_ICON,
                                SwingUtilities.CENTER));
                    }

                    // Finish is enabled after a successful load, even if the list came back empty.
                    enableFinishButton(true);
                }
                catch (SQLException e)
                {
                    Support.showDetailsError(getConnection(), getClass(), getJDialog(), e.getMessage(), e);
                }
                // Both keys are recorded even after an error, so the same server and database pair
                // is not queried again.
                _sRemDB = sRemDB;
                _sRemSrv = sRemSrv;
            }
            return true;
        }

        /**
         * Returns false when no user is selected; otherwise builds the location as
         * server.database.user with a trailing dot.
         */
        public boolean deploy()
        {
            if (!ProxyDatabaseWizard.this.isManualMode())
            {
                String sRemUsr = "";

                if (_go.remDBComboBox.getSelectedIndex() == -1)
                    return false;

                sRemUsr = ((JLabel) _go.remDBComboBox.getSelectedItem()).getText();

                // Example: server RS1, database pubs and user dbo give "RS1.pubs.dbo."; with an
                // empty database name the result is "RS1..dbo.".
                _dso.setDefaultRemoteLocation(ProxyDatabaseWizard.this
                    .getRemoteServerName()
                    + "." + ProxyDatabaseWizard.this.getRemoteDBName() + "." + sRemUsr + ".");
            }

            return true;
        }

        public void releaseResources()
        {
            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }

    }

    /**
     * Lets the user set the for-proxy-update option with a single check box.
     */
    class ProxyDBWizForProxyUpdateBOPage extends ASEBaseWizardPage2
    {
        private ProxyDBWizForProxyUpdateGOPage _go;

        public ProxyDBWizForProxyUpdateBOPage(ProxyDatabaseWizard wiz)
        {
            super(wiz, new ProxyDBWizForProxyUpdateGOPage(), ASEUtils
                    .getString("MSG_DB_WIZ_PAGE4"));

            _go = (ProxyDBWizForProxyUpdateGOPage) getJPanel();
        }

        public void enableComponents()
        {
            // Finish is available as soon as this page is shown.
            enableFinishButton(true);
        }

        public boolean deploy()
        {
            // The check box state is copied onto _dso only when this page deploys.
            _dso.setForProxyUpdate(_go.guestAccountCheckBox.isSelected());

            return true;
        }

        public void releaseResources()
        {
            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }
    }

    /**
     * Lists the name, default location and for-proxy-update setting collected by the earlier
     * pages.
     */
    class ProxyDBWizSummaryBOPage extends SummaryWizBOPage
    {

        public ProxyDBWizSummaryBOPage(ProxyDatabaseWizard wiz)
        {
            super(wiz, ASEImages.getDatabaseWizardImage());
        }

        public void enableComponents()
        {
            // Earlier items are cleared first so that returning to this page does not repeat rows.
            clearSummaryItems();

            DatabaseSO dso = (DatabaseSO) getSO();
            addSummaryItem(ASEUtils.getString("MSG_DATABASE_NAME"), dso
                    .getName());
            // The location is either the manually typed text or the server.database.user string
            // from the remote user page, depending on which page deployed last.
            addSummaryItem(ASEUtils.getString("MSG_DEFAULT_LOCATION"), dso
                    .getDefaultRemoteLocation());
            addSummaryItem(ASEUtils.getString("MSG_FOR_PROXY_UPDATE"),
                    dso.isForProxyUpdate());

            setSummaryInfo(getSummary());
        }

    }

}
