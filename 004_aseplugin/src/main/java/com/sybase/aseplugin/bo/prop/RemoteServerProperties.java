/*
 * Builds the property sheet for one remote server and writes the user's edits back through the
 * shared RemoteServerSO that every page reads with getSO(). getPages picks the pages, and the
 * server options page is left out when the server class is "local". Each page follows the same
 * cycle. init fills its panel from the server object. Listeners track edits and switch on Apply.
 * deploy compares the panel with the server state and sends only the differences. releaseResources
 * detaches the listeners and drops the panel references. The two login-mapping pages edit only an
 * in-memory table until deploy. deploy re-reads the server's mappings, drops the ones no longer in
 * the table, then adds the new ones.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAIconTextData;
import com.sybase.asa.ASAIconTextDataTableCellRenderer;
import com.sybase.asa.ASAIconTextUserData;
import com.sybase.asa.ASAListCheckEvent;
import com.sybase.asa.ASAListCheckListener;
import com.sybase.asa.ASAMultiCheckList;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.LoginBO;
import com.sybase.aseplugin.bo.RoleBO;
import com.sybase.aseplugin.bo.ServerNameEditor;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.AddLoginMappingDialog;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.go.prop.RemoteServerPropGODefaultLoginPage;
import com.sybase.aseplugin.go.prop.RemoteServerPropGOGeneralPage;
import com.sybase.aseplugin.go.prop.RemoteServerPropGOLoginMappingPage;
import com.sybase.aseplugin.go.prop.RemoteServerPropGOOptionsPage;
import com.sybase.aseplugin.so.RemoteServerSO;
import com.sybase.aseplugin.sql.ASResultSet;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.TableModelEvent;

public class RemoteServerProperties extends ASEBasePropertiesDialog2
{

    /**
     * Hands the server object and parent container to the base dialog, which makes the object
     * available to every page through getSO().
     */
    public RemoteServerProperties(RemoteServerSO serverso, SCContainer2 parent)
    {
        super(serverso, parent);
    }

    /**
     * Same as the two-argument form, but also passes dialogName on to the base dialog.
     */
    public RemoteServerProperties(RemoteServerSO serverso, SCContainer2 parent, String dialogName)
    {
        super(serverso, parent, dialogName);
    }

    /**
     * Builds a new set of page controllers on each call, in the order given by the array. A server
     * whose class name is exactly "local" gets four pages, with no options page. Any other class
     * gets five, with the options page second.
     */
    public SCPageController[] getPages()
    {
        if(((RemoteServerSO)getSO()).getClassName().equals("local"))
            return (new SCPageController[] {
                new RemoteServerPropGeneralPage(this), new RemoteServerPropDefaultLoginPage(this), new RemoteServerPropSpecificLoginPage(this), new RemoteServerPropCISPage(this)
            });
        return (new SCPageController[] {
            new RemoteServerPropGeneralPage(this), new RemoteServerPropOptionsPage(this), new RemoteServerPropDefaultLoginPage(this), new RemoteServerPropSpecificLoginPage(this), new RemoteServerPropCISPage(this)
        });
    }

    /**
     * General page. It shows the server name and the network name (edited through a
     * ServerNameEditor), a combo of server classes, and a button that tests the connection. Apply
     * turns on only when the class or the network name differs from the server object.
     */
    class RemoteServerPropGeneralPage extends ASEBasePropDocPage
        implements ActionListener
    {

        private RemoteServerPropGOGeneralPage _go;
        /**
         * Created in init and released in releaseResources. getNetworkName and deploy read the
         * current network name through it, so both need init to have run.
         */
        private ServerNameEditor _serverNameEditor;

        public RemoteServerPropGeneralPage(RemoteServerProperties serverproperties)
        {
            super(serverproperties, new RemoteServerPropGOGeneralPage(), ASEUtils.getString("MSG_GENERAL"));
            _go = (RemoteServerPropGOGeneralPage)getJPanel();
        }

        public String getHelpID()
        {
            return "HELP_REMOTE_SERVER_PROP_GENERAL_1252";
        }

        /**
         * Both listeners are detached while the combo is filled and set to the current class. The
         * item additions and the selection therefore do not reach actionPerformed and switch on
         * Apply before the user has changed anything.
         */
        public void init()
            throws Exception
        {
            _go.serverClassComboBox.removeActionListener(this);
            _go.testConnectionButton.removeActionListener(this);
            _go.nameTextField.setText(((RemoteServerSO)getSO()).getRemoteServerName());
            // The editor wraps the panel's network-name field. It is handed this page here, and
            // handed it again in releaseResources, so it can report text edits back through
            // textValueChanged.
            _serverNameEditor = new ServerNameEditor(_go.networkNameEditor, getConnection());
            _serverNameEditor.init(this);
            _serverNameEditor.setServerName(((RemoteServerSO)getSO()).getNetworkName());
            String classNames[] = ((RemoteServerSO)getSO()).getClassNameList();
            for(int i = 0; i < classNames.length; i++)
                _go.serverClassComboBox.addItem(classNames[i]);

            // Runs after every class name has been added, so the current class can be found and
            // selected. The action listener is attached only after this selection.
            _go.serverClassComboBox.setSelectedItem(((RemoteServerSO)getSO()).getClassName());
            _go.serverClassComboBox.addActionListener(this);
            _go.testConnectionButton.addActionListener(this);
        }

        /**
         * A combo change re-checks whether Apply should be on. The test button calls
         * testConnection on the server object between startWait and endWait, then shows a success
         * or failure message in this dialog.
         */
        public void actionPerformed(ActionEvent actionevent)
        {
            Object source = actionevent.getSource();
            if(source == _go.serverClassComboBox)
            {
                enableComponents();
            } else
            if(source == _go.testConnectionButton)
            {
                Support.getViewerSupport().startWait();
                if(((RemoteServerSO)getSO()).testConnection())
                    Support.showInfo(getConnection(), getClass(), getJDialog(), ASEUtils.getString("MSG_CONNECTION_SUCCEEDED"));
                else
                    Support.showError(getConnection(), getClass(), getJDialog(), ASEUtils.getString("MSG_CONNECTION_FAILED"));
                Support.getViewerSupport().endWait();
            }
        }

        /**
         * Apply is switched off first and then back on only when something differs, so undoing a
         * change turns Apply off again. Example: the class is "A" and the user picks "B", so Apply
         * turns on. Picking "A" again with an unchanged network name turns it off.
         */
        public void enableComponents()
        {
            enableApplyButton(false);
            if(!getServerClassName().equals(((RemoteServerSO)getSO()).getClassName()))
            {
                enableApplyButton(true);
                return;
            }
            if(!getNetworkName().equals(((RemoteServerSO)getSO()).getNetworkName()))
            {
                enableApplyButton(true);
                return;
            } else
            {
                return;
            }
        }

        /**
         * Any edit in the network-name field goes first to the editor, then switches on Apply
         * without comparing with the stored name.
         */
        public void textValueChanged(DocumentEvent documentevent)
        {
            _serverNameEditor.handleTextValueChanged(documentevent);
            enableApplyButton(true);
        }

        private String getNetworkName()
        {
            return _serverNameEditor.getServerName();
        }

        /**
         * Needs a selected item in the combo, which init provides by selecting the server's
         * current class.
         */
        private String getServerClassName()
        {
            return _go.serverClassComboBox.getSelectedItem().toString();
        }

        /**
         * The network name is updated first, and only when it differs from the server's. The class
         * check follows. When the class changed, addRemoteServer is called with the existing
         * server name, the new network name and the new class. The method always returns true, and
         * any SQLException from the server calls goes to the caller.
         */
        public boolean deploy()
            throws SQLException
        {
            if(!((RemoteServerSO)getSO()).getNetworkName().equals(getNetworkName()))
                ((RemoteServerSO)getSO()).changeNetworkName(getNetworkName());
            String className = getServerClassName();
            if(((RemoteServerSO)getSO()).getClassName().compareTo(className)!= 0)
                ((RemoteServerSO)getSO()).addRemoteServer(((RemoteServerSO)getSO()).getRemoteServerName(), getNetworkName(), className);
            return true;
        }

        /**
         * The editor is guarded by a null check because init may never have run. The listeners are
         * removed before _go is cleared, since the removal reads buttons through it. The base
         * class is released last.
         */
        public void releaseResources()
        {
            if(_serverNameEditor != null)
            {
                _serverNameEditor.releaseResources(this);
                _serverNameEditor = null;
            }
            _go.serverClassComboBox.removeActionListener(this);
            _go.testConnectionButton.removeActionListener(this);
            _go = null;
            super.releaseResources();
        }
    }

    /**
     * Options page. It shows each server option as a row in a check list. The "rpc security model
     * A" and "rpc security model B" rows are kept opposite to each other. The rows named in
     * rpcModelBOptions are enabled only while model A is unchecked.
     */
    class RemoteServerPropOptionsPage extends ASEBasePropertiesPage2
        implements ASAListCheckListener
    {

        private RemoteServerPropGOOptionsPage _go;
        /**
         * Maps each option name to a Boolean holding the status read in init. deploy uses it to
         * send only rows whose check state differs.
         */
        private Hashtable _initialStates;
        /**
         * Set by setModelBCheckBoxes. It is true while the model A row exists and is unchecked,
         * and it makes deploy write the model B option before the per-row pass.
         */
        private boolean _modelB;
        /**
         * Names of the rows that setModelBCheckBoxes enables or disables together. The constructor
         * assigns the same list again.
         */
        private String rpcModelBOptions[] = {
            "rpc security Model B", "mutual authentication", "security mechanism", "use message confidentiality", "use message integrity"
        };
        private final String MODEL_A = "rpc security model A";
        private final String MODEL_B = "rpc security model B";

        /**
         * When the row that changed is model A, model B is set to the opposite of model A, and the
         * reverse holds for model B. The listener is detached around this paired update so the
         * change made here is not handled as a new user check. Example: the user checks model A,
         * so model B is unchecked, setCheckBoxStates disables the model B rows, and Apply turns
         * on.
         */
        public void valueChanged(ASAListCheckEvent aslistcheckevent)
        {
            int i = aslistcheckevent.getFirstIndex();
            ASAMultiCheckList asamulticheckcheck = _go.optionsMultiCheckList;
            int j = _go.optionsMultiCheckList.findRow("rpc security model A");
            int k = _go.optionsMultiCheckList.findRow("rpc security model B");
            _go.optionsMultiCheckList.removeListCheckListener(this);
            if(i == j)
                asamulticheckcheck.setRowChecked(k, !asamulticheckcheck.isRowChecked(j));
            else
            if(i == k)
                asamulticheckcheck.setRowChecked(j, !asamulticheckcheck.isRowChecked(k));
            _go.optionsMultiCheckList.addListCheckListener(this);
            setCheckBoxStates();
            enableApplyButton(true);
        }

        /**
         * Fills the list from the server's option names and their current status, and records each
         * status in a fresh _initialStates.
         */
        public void init()
            throws SQLException
        {
            Enumeration optionNames = ((RemoteServerSO)getSO()).getOptionData();
            // Apply runs init again: the list starts empty, with no listener yet
            _go.optionsMultiCheckList.removeListCheckListener(this);
            _go.optionsMultiCheckList.clear();
            _initialStates = new Hashtable();
            while(optionNames.hasMoreElements()) 
            {
                String optionName = (String)optionNames.nextElement();
                boolean status = ((RemoteServerSO)getSO()).getOptionStatus(optionName);
                _initialStates.put(optionName, new Boolean(status));
                _go.optionsMultiCheckList.addRow(status, new Object[] {
                    optionName
                });
                // Called after every added row, not once at the end. Rows added after the model A
                // row would otherwise keep their default enabled state until the next check event.
                setCheckBoxStates();
            }
            _go.optionsMultiCheckList.addListCheckListener(this);
        }

        /**
         * Leaves the rows and _modelB untouched when there is no model A row. Otherwise it
         * disables the model B rows while model A is checked and enables them while it is
         * unchecked.
         */
        private void setCheckBoxStates()
        {
            ASAMultiCheckList asamulticheckcheck = _go.optionsMultiCheckList;
            int i = _go.optionsMultiCheckList.findRow("rpc security model A");
            if(i != -1)
            {
                if(asamulticheckcheck.isRowChecked(i))
                    setModelBCheckBoxes(false);
                else
                    setModelBCheckBoxes(true);
            }
        }

        /**
         * Records the flag in _modelB, then enables or disables each listed row that exists. Names
         * not in the list are skipped, since findRow returns -1 for them.
         */
        private void setModelBCheckBoxes(boolean flag)
        {
            _modelB = flag;
            ASAMultiCheckList asamulticheckcheck = _go.optionsMultiCheckList;
            for(int i = 0; i < rpcModelBOptions.length; i++)
            {
                int j = asamulticheckcheck.findRow(rpcModelBOptions[i]);
                if(j != -1)
                    asamulticheckcheck.setRowEnabled(j, flag);
            }

        }

        /**
         * When _modelB is true, the model B option is set on first. Then each row is visited. A
         * row is written only when it is enabled and its check state differs from _initialStates,
         * so disabled model B rows are never sent. Every row came from init, so every row name has
         * an entry in _initialStates. The do/while with a break walks the rows from 0 to
         * getRowCount() - 1.
         */
        public boolean deploy()
            throws SQLException
        {
            if(_modelB)
                ((RemoteServerSO)getSO()).setOptionStatus("rpc security model B", _modelB);
            int i = 0;
            do
            {
                if(i >= _go.optionsMultiCheckList.getRowCount())
                    break;
                String optionName = _go.optionsMultiCheckList.getStringAt(i, 0);
                boolean checked;
                if(_go.optionsMultiCheckList.isRowEnabled(i) && (checked = _go.optionsMultiCheckList.isRowChecked(i)) != ((Boolean)_initialStates.get(optionName)).booleanValue())
                    ((RemoteServerSO)getSO()).setOptionStatus(optionName, checked);
                i++;
            } while(true);
            return true;
        }

        /**
         * Detaches the check listener before the panel is released and the references are cleared,
         * then releases the base class.
         */
        public void releaseResources()
        {
            _go.optionsMultiCheckList.removeListCheckListener(this);
            _go.releaseResources();
            _go = null;
            _initialStates = null;
            super.releaseResources();
        }

        public String getHelpID()
        {
            return "HELP_REMOTE_SERVER_PROP_OPTIONS_1252";
        }

        /**
         * Connects the options panel and its title to the base page. No listener is attached here;
         * init attaches the check listener once the rows are loaded.
         */
        public RemoteServerPropOptionsPage(RemoteServerProperties serverproperties)
        {
            super(serverproperties, new RemoteServerPropGOOptionsPage(), ASEUtils.getString("MSG_OPTIONS"));
            _initialStates = new Hashtable();
            _modelB = false;
            rpcModelBOptions = (new String[] {
                "rpc security Model B", "mutual authentication", "security mechanism", "use message confidentiality", "use message integrity"
            });
            _go = (RemoteServerPropGOOptionsPage)getJPanel();
        }
    }

    /**
     * Default login mapping page. Three radio buttons choose no mapping, mapping each login to the
     * same name, or mapping all logins to the one login picked in the combo. deploy drops the old
     * mapping kind and creates the new one.
     */
    class RemoteServerPropDefaultLoginPage extends ASEBasePropertiesPage2
        implements ActionListener
    {

        private RemoteServerPropGODefaultLoginPage _go;
        /**
         * The codes held in _choiceBefore and _choiceAfter. The methods compare against the
         * literals 0, 1 and 2, which match these constants.
         */
        private final int DEFAULT_NONE = 0;
        private final int DEFAULT_SAME = 1;
        private final int DEFAULT_ONE = 2;
        /**
         * _choiceBefore is the mapping kind read from the server in init. _choiceAfter is the kind
         * currently picked on the page. deploy acts only when they differ or when _loginChanged is
         * set.
         */
        private int _choiceAfter;
        private int _choiceBefore;
        /**
         * True when a different login was picked in the combo while mapping to one login was
         * already the server's state. deploy then drops and recreates the mapping even though the
         * kind did not change.
         */
        private boolean _loginChanged;

        public String getHelpID()
        {
            return "HELP_REMOTE_SERVER_PROP_DEFAULT_LOGIN_MAPPING_1252";
        }

        /**
         * The radio buttons set _choiceAfter and enable the combo only for "map all". Any other
         * source is the combo. Picking the login the server already uses changes nothing. Picking
         * any other login selects mapping kind 2. Example: before = 2 with global login "x", and
         * the user picks "y", so after = 2, _loginChanged = true, and deploy drops the mapping to
         * "x" and sets one to "y".
         */
        public void actionPerformed(ActionEvent actionevent)
        {
            Object source = actionevent.getSource();
            if(source == _go.noneRadioButton)
            {
                _go.loginComboBox.setEnabled(false);
                _choiceAfter = 0;
            } else
            if(source == _go.mapLocalRadioButton)
            {
                _go.loginComboBox.setEnabled(false);
                _choiceAfter = 1;
            } else
            if(source == _go.mapAllRadioButton)
            {
                _go.loginComboBox.setEnabled(true);
                _choiceAfter = 2;
            } else
            {
                String globalLogin = ((RemoteServerSO)getSO()).getGlobalLogin();
                if(globalLogin.equals(_go.loginComboBox.getSelectedItem().toString()))
                    return;
                _choiceAfter = 2;
                if(_choiceBefore == 2)
                    _loginChanged = true;
            }
            enableApplyButton(true);
        }

        /**
         * The server object's default-login state is set up first, before the mapping getters
         * below are read.
         */
        public void init()
            throws SQLException
        {
            ((RemoteServerSO)getSO()).setDefaultLoginProperty();
            _loginChanged = false;
            // Apply runs init again: the combo starts empty (with the listener off while it empties)
            _go.loginComboBox.removeActionListener(this);
            // The listener is attached again before the items are added. Adding items can fire
            // combo events that change _choiceAfter and _loginChanged. Those fields are reset once
            // the radio state is known, and Apply is switched off at the end.
            _go.loginComboBox.removeAllItems();
            _go.loginComboBox.addActionListener(this);
            String loginNames[] = ((RemoteServerSO)getSO()).getLoginNameList();
            for(int i = 0; i < loginNames.length; i++)
            {
                ASAIconTextData asaicontextdata = new ASAIconTextData(LoginBO.LOGIN_ICON, loginNames[i]);
                _go.loginComboBox.addItem(asaicontextdata);
                // Only when all logins are mapped to one login is the combo moved to that login.
                // In the other states, index 0 is selected below.
                if(((RemoteServerSO)getSO()).loginMapToOne() && loginNames[i].compareTo(((RemoteServerSO)getSO()).getGlobalLogin()) == 0)
                    _go.loginComboBox.setSelectedIndex(i);
            }

            // The state is tested in this order: mapping to one login wins over mapping to the
            // same name, and no mapping is the fallback.
            if(((RemoteServerSO)getSO()).loginMapToOne())
            {
                _go.mapAllRadioButton.setSelected(true);
                _go.loginComboBox.setEnabled(true);
                _choiceBefore = 2;
            } else
            if(((RemoteServerSO)getSO()).isLoginMapToSame())
            {
                _go.mapLocalRadioButton.setSelected(true);
                _go.loginComboBox.setSelectedIndex(0);
                _go.loginComboBox.setEnabled(false);
                _choiceBefore = 1;
            } else
            {
                _go.noneRadioButton.setSelected(true);
                _go.loginComboBox.setSelectedIndex(0);
                _go.loginComboBox.setEnabled(false);
                _choiceBefore = 0;
            }
            // Starting with after equal to before, and _loginChanged false, makes deploy do
            // nothing until the user makes a real change.
            _choiceAfter = _choiceBefore;
            _loginChanged = false;
            enableApplyButton(false);
        }

        /**
         * The old mapping is dropped before the new one is set. A login change, or a previous kind
         * of 2, drops the mapping to the login the server object still reports. A previous kind of
         * 1 drops map-to-same. Example: before 1 and after 2 calls dropMapToSame and then
         * setGlobalMapToOne with the picked login. Before 2 and after 0 only drops the mapping to
         * one login.
         */
        public boolean deploy()
            throws SQLException
        {
            if(_choiceAfter != _choiceBefore || _loginChanged)
            {
                if(_choiceBefore == 2 || _loginChanged)
                    ((RemoteServerSO)getSO()).dropMapToOne(((RemoteServerSO)getSO()).getGlobalLogin());
                else
                if(_choiceBefore == 1)
                    ((RemoteServerSO)getSO()).dropMapToSame();
                if(_choiceAfter == 2)
                {
                    // The selected item's toString supplies the login name that is sent to the
                    // server.
                    String login = _go.loginComboBox.getSelectedItem().toString();
                    ((RemoteServerSO)getSO()).setGlobalMapToOne(login);
                }
                if(_choiceAfter == 1)
                    ((RemoteServerSO)getSO()).globalMapToSame();
            }
            return true;
        }

        /**
         * Removes this page from all four controls before the panel is released and cleared.
         */
        public void releaseResources()
        {
            _go.noneRadioButton.removeActionListener(this);
            _go.mapLocalRadioButton.removeActionListener(this);
            _go.mapAllRadioButton.removeActionListener(this);
            _go.loginComboBox.removeActionListener(this);
            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }

        /**
         * The listeners are attached once, here. init only detaches and reattaches the combo
         * listener around emptying the combo.
         */
        public RemoteServerPropDefaultLoginPage(RemoteServerProperties serverproperties)
        {
            super(serverproperties, new RemoteServerPropGODefaultLoginPage(), ASEUtils.getString("MSG_DEFAULT_LOGIN_MAPPING"));
            _choiceAfter = 0;
            _choiceBefore = 0;
            _go = (RemoteServerPropGODefaultLoginPage)getJPanel();
            _go.noneRadioButton.addActionListener(this);
            _go.mapLocalRadioButton.addActionListener(this);
            _go.mapAllRadioButton.addActionListener(this);
            _go.loginComboBox.addActionListener(this);
        }
    }

    /**
     * Specific login mapping page. A table lists remote login, local login, and the trusted or
     * untrusted password label. Add and Remove change only the table. deploy compares the table
     * with a fresh read of the server's mappings.
     */
    class RemoteServerPropSpecificLoginPage extends ASEBasePropertiesPage2
        implements ActionListener
    {

        private JLabelTableModel _tableModel;
        private JTable _table;
        private RemoteServerPropGOLoginMappingPage _go;
        /**
         * Icon for rows read from the server. Rows added through the dialog use LoginBO.LOGIN_ICON
         * instead.
         */
        ImageIcon loginImg;

        /**
         * Each result row gives the remote login (column 1), the local login (column 2), and a
         * flag (column 3). The flag is parsed as an integer, 1 shows the trusted label and any
         * other number shows the untrusted label. Each call builds a new model and table and puts
         * them into the scroll pane.
         */
        public void init()
            throws SQLException
        {
            Vector columnNames = new Vector();
            Vector rows = new Vector();
            columnNames.addElement(ASEUtils.getString("DISP_REMOTE_LOGIN_TEXT"));
            columnNames.addElement(ASEUtils.getString("DISP_LOCAL_LOGIN_TEXT"));
            columnNames.addElement(ASEUtils.getString("DISP_PASSWORD_TEXT"));
            ASResultSet asresultset = ((RemoteServerSO)getSO()).getSpecificTableMapping();
            while(asresultset.getNextRow()) 
            {
                Vector row = new Vector();
                row.addElement(new JLabel(asresultset.getColumnString(1), loginImg, JLabel.CENTER));
                row.addElement(new JLabel(asresultset.getColumnString(2), loginImg, JLabel.CENTER));
                if(Integer.parseInt(asresultset.getColumnString(3)) == 1)
                    row.addElement(ASEUtils.getString("MSG_TRUSTED"));
                else
                    row.addElement(ASEUtils.getString("MSG_UNTRUSTED"));
                rows.addElement(row);
            }
            asresultset.close();
            _tableModel = new JLabelTableModel(columnNames, rows);
            _table = new ASETable(_tableModel);
            // Cells holding a JLabel are drawn with MyCellRenderer, so both login columns show
            // their icon and text.
            _table.setDefaultRenderer(new JLabel().getClass(), new MyCellRenderer());
            _go.mappingScrollPane.getViewport().setView(_table);
            // With one selected row, the remove loop never deletes by an
            // index that an earlier removal has already shifted.
            _table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            // Keeps the Remove button enabled only while a row is selected. It starts disabled
            // because a new table has no selection.
            TableSelectionListener tableselectionlistener = new TableSelectionListener() {

                public void deSelectAction()
                {
                    _go.removeButton.setEnabled(false);
                }

                public void selectAction()
                {
                    _go.removeButton.setEnabled(true);
                }
            };
            _go.removeButton.setEnabled(false);
            _table.getSelectionModel().addListSelectionListener(tableselectionlistener);
        }

        /**
         * Add gets the local logins, shows the mapping dialog, and on OK appends a row shaped like
         * the rows built in init. getLocalLogin is an index into localLogins. Remove deletes the
         * selected rows from the model. Each branch redraws the whole table with a model-wide
         * change event and switches on Apply.
         */
        public void actionPerformed(ActionEvent actionevent)
        {
            if(actionevent.getSource() == _go.addButton)
            {
                Vector localLogins = null;
                try
                {
                    localLogins = ((RemoteServerSO)getSO()).getLocalLogins();
                }
                catch(SQLException sqlexception)
                {
                    Support.showDetailsError(getConnection(), getClass(), getJDialog(), sqlexception.getMessage(), sqlexception);
                }
                SpecificMappingsDialog specificmappingsdialog = SpecificMappingsDialog.showDialog(Support.createDialogSupport(getParent().getJDialog()), localLogins);
                if(specificmappingsdialog.getCloseState() == SpecificMappingsDialog.DLG_OK)
                {
                    enableApplyButton(true);
                    Vector row = new Vector();
                    row.addElement(new JLabel(specificmappingsdialog.getRemoteLogin(), LoginBO.LOGIN_ICON, JLabel.CENTER));
                    row.addElement(new JLabel((String)localLogins.elementAt(specificmappingsdialog.getLocalLogin()), LoginBO.LOGIN_ICON, JLabel.CENTER));
                    if(specificmappingsdialog.getTrustedPassword())
                        row.addElement(ASEUtils.getString("MSG_TRUSTED"));
                    else
                        row.addElement(ASEUtils.getString("MSG_UNTRUSTED"));
                    _tableModel.addRow(row);
                    _table.tableChanged(new TableModelEvent(_tableModel));
                }
            } else
            if(actionevent.getSource() == _go.removeButton)
            {
                int ai[] = _table.getSelectedRows();
                if(ai.length > 0)
                    enableApplyButton(true);
                for(int i = 0; i < ai.length; i++)
                    _tableModel.removeRow(ai[i]);

                _table.tableChanged(new TableModelEvent(_tableModel));
                _table.clearSelection();
                _go.removeButton.setEnabled(false);
            }
        }

        /**
         * The server rows are rebuilt exactly as init builds them, so both sides compare the same
         * strings. Pass one drops every server mapping that has no table row equal in remote
         * login, local login and trust label. Pass two adds every table row that has no equal
         * server row. Example: the server has (r1, l1, trusted) and the table now has (r1, l1,
         * untrusted). The first pass drops r1/l1, and the second adds it back as untrusted.
         */
        public boolean deploy()
            throws SQLException
        {
            Vector serverRows = new Vector();
            ASResultSet asresultset = ((RemoteServerSO)getSO()).getSpecificTableMapping();
            while(asresultset.getNextRow()) 
            {
                Vector row = new Vector();
                row.addElement(new JLabel(asresultset.getColumnString(1), loginImg, JLabel.CENTER));
                row.addElement(new JLabel(asresultset.getColumnString(2), loginImg, JLabel.CENTER));
                if(Integer.parseInt(asresultset.getColumnString(3)) == 1)
                    row.addElement(ASEUtils.getString("MSG_TRUSTED"));
                else
                    row.addElement(ASEUtils.getString("MSG_UNTRUSTED"));
                serverRows.addElement(row);
            }
            asresultset.close();
            // A shallow copy of the row list. The row vectors themselves are still shared with the
            // model.
            Vector tableRows = (Vector)_tableModel.getData().clone();
            for(int i = 0; i < serverRows.size(); i++)
            {
                Vector serverRow = (Vector)serverRows.elementAt(i);
                String remoteLogin = ((JLabel)serverRow.elementAt(0)).getText();
                String localLogin = ((JLabel)serverRow.elementAt(1)).getText();
                String trust = (String)serverRow.elementAt(2);
                int matchIndex = -1;
                for(int j = 0; j < tableRows.size(); j++)
                {
                    Vector tableRow = (Vector)tableRows.elementAt(j);
                    String tableRemoteLogin = ((JLabel)tableRow.elementAt(0)).getText();
                    String tableLocalLogin = ((JLabel)tableRow.elementAt(1)).getText();
                    String tableTrust = (String)tableRow.elementAt(2);
                    // matchIndex ends up holding the last matching row. Only whether it is still
                    // -1 matters.
                    if(remoteLogin.compareTo(tableRemoteLogin) == 0 && localLogin.compareTo(tableLocalLogin) == 0 && trust.compareTo(tableTrust) == 0)
                        matchIndex = j;
                }

                if(matchIndex == -1)
                    ((RemoteServerSO)getSO()).dropRemoteLogin(remoteLogin, localLogin);
            }

            for(int j = 0; j < tableRows.size(); j++)
            {
                Vector tableRow = (Vector)tableRows.elementAt(j);
                String remoteLogin = ((JLabel)tableRow.elementAt(0)).getText();
                String localLogin = ((JLabel)tableRow.elementAt(1)).getText();
                String trust = (String)tableRow.elementAt(2);
                int matchIndex = -1;
                for(int l = 0; l < serverRows.size(); l++)
                {
                    Vector serverRow = (Vector)serverRows.elementAt(l);
                    String serverRemoteLogin = ((JLabel)serverRow.elementAt(0)).getText();
                    String serverLocalLogin = ((JLabel)serverRow.elementAt(1)).getText();
                    String serverTrust = (String)serverRow.elementAt(2);
                    if(serverRemoteLogin.compareTo(remoteLogin) == 0 && serverLocalLogin.compareTo(localLogin) == 0 && serverTrust.compareTo(trust) == 0)
                        matchIndex = l;
                }

                if(matchIndex == -1)
                    ((RemoteServerSO)getSO()).addRemoteLogin(remoteLogin, localLogin, trust);
            }

            return true;
        }

        /**
         * Detaches the button listeners before the panel is released, then drops the table and
         * model built by init.
         */
        public void releaseResources()
        {
            _go.addButton.removeActionListener(this);
            _go.removeButton.removeActionListener(this);
            _go.releaseResources();
            _go = null;
            _table = null;
            _tableModel = null;
            super.releaseResources();
        }

        /**
         * The panel is built with the specific-mapping description text. The login icon is created
         * once here and used by every init and deploy.
         */
        public RemoteServerPropSpecificLoginPage(RemoteServerProperties serverproperties)
        {
            super(serverproperties, new RemoteServerPropGOLoginMappingPage(ASEUtils.getString("REMOTE_SERVER_PROP_SENC_SPECIFIC_MAPPING")), ASEUtils.getString("MSG_SPECIFIC_LOGIN_MAPPING"));
            loginImg = new ImageIcon(ASEImages.getLoginSmallImage());
            _go = (RemoteServerPropGOLoginMappingPage)getJPanel();
            _go.addButton.addActionListener(this);
            _go.removeButton.addActionListener(this);
        }

        public String getHelpID()
        {
            return "HELP_REMOTE_SERVER_PROP_SPECIFIC_LOGIN_MAPPING_1252";
        }
    }

    /**
     * CIS mapping page. Each row maps a local login or a role to a remote login. Column 0 carries
     * the name and its type label as user data, column 1 holds the remote login, and a third
     * element holds the password. deploy matches on name, type and remote login.
     */
    class RemoteServerPropCISPage extends ASEBasePropertiesPage2
        implements ActionListener
    {

        private JLabelTableModel _tableModel;
        private JTable _table;
        private RemoteServerPropGOLoginMappingPage _go;

        public void init()
            throws SQLException
        {
            Vector columnNames = new Vector();
            columnNames.addElement(ASEUtils.getString("DISP_LOCAL_LOGIN_ROLE_TEXT"));
            columnNames.addElement(ASEUtils.getString("DISP_REMOTE_LOGIN_TEXT"));
            Vector rows = new Vector();
            // Each mapping is a String array: index 0 is the remote login, index 1 the local
            // login, and index 2 the role. A row counts as a login row only when the login is
            // non-blank and the role is blank. Every other row, including one where both are
            // filled, is shown as a role. Example: {"rl", "u1", ""} shows "u1 (login label)" with
            // user data {"u1", login label}, and "rl" in column 1.
            Vector mappings = ((RemoteServerSO)getSO()).getCISMapping();
            for(int i = 0; i < mappings.size(); i++)
            {
                Vector row = new Vector();
                String mapping[] = (String[])mappings.elementAt(i);
                if(!mapping[1].trim().equals("") && mapping[2].trim().equals(""))
                {
                    String loginLabel = ASEUtils.getString("DISP_LOGIN_TEXT");
                    row.addElement(new ASAIconTextUserData(LoginBO.LOGIN_ICON, mapping[1] + " (" + loginLabel + ")", new String[] {
                        mapping[1], loginLabel
                    }));
                    row.addElement(new ASAIconTextUserData(LoginBO.LOGIN_ICON, mapping[0]));
                } else
                {
                    String roleLabel = ASEUtils.getString("MSG_ROLE_TYPE");
                    row.addElement(new ASAIconTextUserData(RoleBO.ROLE_ICON, mapping[2] + " (" + roleLabel + ")", new String[] {
                        mapping[2], roleLabel
                    }));
                    row.addElement(new ASAIconTextUserData(LoginBO.LOGIN_ICON, mapping[0]));
                }
                // Rows read from the server get an empty password. The two column names cover only
                // the first two elements.
                row.addElement("");
                rows.addElement(row);
            }

            _tableModel = new JLabelTableModel(columnNames, rows);
            _table = new ASETable(_tableModel);
            // Cells holding ASAIconTextUserData are drawn with the icon-and-text renderer.
            _table.setDefaultRenderer((new ASAIconTextUserData()).getClass(), new ASAIconTextDataTableCellRenderer());
            _go.mappingScrollPane.getViewport().setView(_table);
            _table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            TableSelectionListener tableselectionlistener = new TableSelectionListener() {

                public void deSelectAction()
                {
                    _go.removeButton.setEnabled(false);
                }

                public void selectAction()
                {
                    _go.removeButton.setEnabled(true);
                }
            };
            _go.removeButton.setEnabled(false);
            _table.getSelectionModel().addListSelectionListener(tableselectionlistener);
        }

        /**
         * Add fetches the roles and local logins. If either query fails, the error is shown and
         * any list not yet fetched stays empty. The dialog is given a copy of the current rows. On
         * OK the new row is the dialog's local login object, the remote login wrapped with the
         * login icon, and the password. deploy reads column 0 as ASAIconTextUserData with a {name,
         * type} user-data pair, so the dialog's value must have that shape.
         */
        public void actionPerformed(ActionEvent actionevent)
        {
            if(actionevent.getSource() == _go.addButton)
            {
                Vector roles = new Vector();
                Vector localLogins = new Vector();
                try
                {
                    roles = ((RemoteServerSO)getSO()).getRoles();
                    localLogins = ((RemoteServerSO)getSO()).getLocalLogins();
                }
                catch(SQLException sqlexception)
                {
                    Support.showDetailsError(getConnection(), getClass(), getJDialog(), sqlexception.getMessage(), sqlexception);
                }
                AddLoginMappingDialog addloginmappingdialog = AddLoginMappingDialog.showDialog(Support.createDialogSupport(getParent().getJDialog()), localLogins, roles, (Vector)_tableModel.getData().clone(), "HELP_REMOTE_SERVER_DLG_ADD_CIS_MAPPING_1252", new String[] {
                    ASEUtils.getString("ADD_CIS_MAPPING_DLG_SENT_WELCOME"), ASEUtils.getString("LABC_LOCAL_LOGIN"), ASEUtils.getString("LABC_LOCAL_ROLE"), ASEUtils.getString("LABC_REMOTE_LOGIN")
                });
                if(addloginmappingdialog.getCloseState() == com.sybase.aseplugin.bo.dlg.AddLoginMappingDialog.DLG_OK)
                {
                    Vector row = new Vector();
                    row.addElement(addloginmappingdialog.getLocalLogin());
                    row.addElement(new ASAIconTextUserData(LoginBO.LOGIN_ICON, addloginmappingdialog.getRemoteLogin()));
                    row.addElement(addloginmappingdialog.getPassword());
                    _tableModel.addRow(row);
                    _table.tableChanged(new TableModelEvent(_tableModel));
                    _table.clearSelection();
                    enableApplyButton(true);
                }
            } else
            if(actionevent.getSource() == _go.removeButton)
            {
                // Removes the selected rows, redraws the table, and disables Remove because the
                // selection has been cleared.
                int ai[] = _table.getSelectedRows();
                if(ai.length > 0)
                    enableApplyButton(true);
                for(int i = 0; i < ai.length; i++)
                    _tableModel.removeRow(ai[i]);

                _table.tableChanged(new TableModelEvent(_tableModel));
                _table.clearSelection();
                _go.removeButton.setEnabled(false);
            }
        }

        /**
         * Server rows are rebuilt the same way as in init. Pass one drops, by name and type, every
         * server mapping with no table row equal in name, type and remote login. Pass two adds
         * each unmatched table row with its password. The password is not part of the match, so an
         * unchanged server row is left alone. Drops run before adds, so a name whose remote login
         * changed is removed and then added again.
         */
        public boolean deploy()
            throws SQLException
        {
            Vector serverRows = new Vector();
            Vector mappings = ((RemoteServerSO)getSO()).getCISMapping();
            for(int i = 0; i < mappings.size(); i++)
            {
                Vector row = new Vector();
                String mapping[] = (String[])mappings.elementAt(i);
                if(!mapping[1].trim().equals("") && mapping[2].trim().equals(""))
                {
                    String loginLabel = ASEUtils.getString("DISP_LOGIN_TEXT");
                    row.addElement(new ASAIconTextUserData(LoginBO.LOGIN_ICON, mapping[1] + " (" + loginLabel + ")", new String[] {
                        mapping[1], loginLabel
                    }));
                    row.addElement(new ASAIconTextUserData(LoginBO.LOGIN_ICON, mapping[0]));
                } else
                {
                    String roleLabel = ASEUtils.getString("MSG_ROLE_TYPE");
                    row.addElement(new ASAIconTextUserData(RoleBO.ROLE_ICON, mapping[2] + " (" + roleLabel + ")", new String[] {
                        mapping[2], roleLabel
                    }));
                    row.addElement(new ASAIconTextUserData(LoginBO.LOGIN_ICON, mapping[0]));
                }
                row.addElement("");
                serverRows.addElement(row);
            }

            Vector tableRows = (Vector)_tableModel.getData().clone();
            for(int j = 0; j < serverRows.size(); j++)
            {
                Vector serverRow = (Vector)serverRows.elementAt(j);
                // The type is the localized label stored as user data in init or by the dialog.
                // That same text is what dropExternalLogin receives.
                String serverKey[] = (String[])((ASAIconTextUserData)serverRow.elementAt(0)).getUserData();
                String name = serverKey[0];
                String type = serverKey[1];
                String remoteLogin = ((ASAIconTextUserData)serverRow.elementAt(1)).toString();
                int matchIndex = -1;
                for(int k = 0; k < tableRows.size(); k++)
                {
                    Vector tableRow = (Vector)tableRows.elementAt(k);
                    String tableKey[] = (String[])((ASAIconTextUserData)tableRow.elementAt(0)).getUserData();
                    String tableName = tableKey[0];
                    String tableType = tableKey[1];
                    if(remoteLogin.equals(((ASAIconTextUserData)tableRow.elementAt(1)).toString()) && name.equals(tableName) && type.equals(tableType))
                        matchIndex = k;
                }

                if(matchIndex == -1)
                    ((RemoteServerSO)getSO()).dropExternalLogin(name, type);
            }

            for(int k = 0; k < tableRows.size(); k++)
            {
                Vector tableRow = (Vector)tableRows.elementAt(k);
                String tableKey[] = (String[])((ASAIconTextUserData)tableRow.elementAt(0)).getUserData();
                String name = tableKey[0];
                String type = tableKey[1];
                String remoteLogin = ((ASAIconTextUserData)tableRow.elementAt(1)).toString();
                String password = (String)tableRow.elementAt(2);
                int matchIndex = -1;
                for(int l = 0; l < serverRows.size(); l++)
                {
                    Vector serverRow = (Vector)serverRows.elementAt(l);
                    String serverKey[] = (String[])((ASAIconTextUserData)serverRow.elementAt(0)).getUserData();
                    String serverName = serverKey[0];
                    String serverType = serverKey[1];
                    if(((ASAIconTextUserData)serverRow.elementAt(1)).toString().equals(remoteLogin) && serverName.equals(name) && serverType.equals(type))
                        matchIndex = l;
                }

                if(matchIndex == -1)
                    ((RemoteServerSO)getSO()).addExternalLoginRole(name, type, remoteLogin, password);
            }

            return true;
        }

        /**
         * Detaches the button listeners before the panel is released, then drops the model and
         * table built by init.
         */
        public void releaseResources()
        {
            _go.addButton.removeActionListener(this);
            _go.removeButton.removeActionListener(this);
            _go.releaseResources();
            _go = null;
            _tableModel = null;
            _table = null;
            super.releaseResources();
        }

        /**
         * The panel is built with the CIS mapping description text, and the add and remove
         * listeners are attached once, here.
         */
        public RemoteServerPropCISPage(RemoteServerProperties serverproperties)
        {
            super(serverproperties, new RemoteServerPropGOLoginMappingPage(ASEUtils.getString("MSG_CIS_MAPPING_DESC")), ASEUtils.getString("MSG_CIS_MAPPING"));
            _go = (RemoteServerPropGOLoginMappingPage)getJPanel();
            _go.addButton.addActionListener(this);
            _go.removeButton.addActionListener(this);
        }

        public String getHelpID()
        {
            return "HELP_REMOTE_SERVER_PROP_CIS_MAPPING_1252";
        }
    }

}
