/*
 * Collects the settings for a new SDC logical cluster through a seven-page wizard. Every page
 * reads and writes one SDCLogicalClusterSO that comes from the wizard. The editing pages keep
 * their tables or controls in step with the user's edits and copy the result into that object in
 * deploy. The summary page then reads the object back to build its text. The constructor empties
 * the object's instance and failover lists so they match the page tables, which start empty.
 * getPages builds the pages in this order: name, instances, failovers, routes, load profile,
 * options, summary. Each page except the name and summary pages removes its listeners and drops
 * its references in releaseResources.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.SDCLogicalClustersCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.AddObjectDialog;
import com.sybase.aseplugin.bo.dlg.AddSDCLCFailoverDialog;
import com.sybase.aseplugin.bo.dlg.AddSDCLCInstanceDialog;
import com.sybase.aseplugin.bo.dlg.LoadProfileSelectionDialog;
import com.sybase.aseplugin.bo.dlg.SDCLCRouteAliasDialog;
import com.sybase.aseplugin.bo.dlg.SDCLCRouteApplicationDialog;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.go.wiz.SDCLogicalClusterWizGOAddFailoverPage;
import com.sybase.aseplugin.go.wiz.SDCLogicalClusterWizGOAddInstancesPage;
import com.sybase.aseplugin.go.wiz.SDCLogicalClusterWizGOAddRoutesPage;
import com.sybase.aseplugin.go.wiz.SDCLogicalClusterWizGOLoadProfilePage;
import com.sybase.aseplugin.go.wiz.SDCLogicalClusterWizGOSetOptionsPage;
import com.sybase.aseplugin.so.LoadProfileSO;
import com.sybase.aseplugin.so.LoadProfilesCtrSO;
import com.sybase.aseplugin.so.SDCInstanceSO;
import com.sybase.aseplugin.so.SDCLogicalClusterSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

/**
 * Wizard dialog that owns the page objects. Its only state is the wizard image and a finish flag
 * that the name page consults.
 */
public class SDCLogicalClusterWizard extends ASEBaseWizardDialog2 {
    /**
     * Built once per wizard from the server group image and returned unchanged by
     * getWizardImageIcon.
     */
    private final ImageIcon _imageIcon = new ImageIcon(ASEImages
            .getServerGroupWizardImage());
    /**
     * As a Java boolean field it starts false, and nothing in this class assigns it. While it is
     * false, the name page's Finish button stays disabled even after a name is typed.
     */
    private boolean _enableFinish;

    /**
     * Clears any instances and failovers already held by the object, so the instance and failover
     * tables, which begin with no rows, agree with it from the start.
     */
    public SDCLogicalClusterWizard(SDCLogicalClusterSO so, SCContainer2 selectedContainer) {
        super(so, selectedContainer, ASEUtils.getString("MSG_ADD_SDC_LOGICAL_CLUSTER"));
        so.removeAllInstances();
        so.removeAllFailovers();
    }

    /**
     * Read only by the name page's enableComponents, which ANDs it with the presence of a name.
     */
    private boolean getEnableFinish() {

        return _enableFinish;

    }

    /**
     * Each page receives this wizard so it can reach the shared object and the dialog. The pages
     * are added to the Vector in the wizard's page sequence.
     */
    public SCPageController[] getPages() {
        Vector pages = new Vector();

        pages.add(new SDCLogicalClusterWizBONamePage(this));
        pages.add(new SDCLogicalClusterWizBOAddInstancePage(this));
        pages.add(new SDCLogicalClusterWizBOAddFailoverPage(this));
        pages.add(new SDCLogicalClusterWizBOAddRoutesPage(this));
        pages.add(new SDCLogicalClusterWizBOAddLoadProfilePage(this));
        pages.add(new SDCLogicalClusterWizBOSetOptionsPage(this));
        pages.add(new SDCLogicalClusterWizSummaryBOPage(this));

        // Copies the Vector into a correctly sized array, casting each element. The Vector holds
        // exactly the seven pages added above.
        SCPageController[] presenters = new SCPageController[pages.size()];

        for (int i = 0; i < pages.size(); i++) {
            presenters[i] = (SCPageController) pages.elementAt(i);
        }

        return presenters;
    }

    public ImageIcon getWizardImageIcon() {
        return _imageIcon;
    }

    // class provide page 1
    class SDCLogicalClusterWizBONamePage extends NameWizBOPage {
        /**
         * Passes the wizard image, the welcome sentence, an empty string and the name question to
         * the shared name-page base class.
         */
        public SDCLogicalClusterWizBONamePage(SDCLogicalClusterWizard wizard) {
            super(wizard, ASEImages.getServerGroupWizardImage(),
                    ASEUtils.getString("SDC_LOGICAL_CLUSTER_WIZ_SENT_WELCOME"),
                    "",
                    ASEUtils.getString("SDC_LOGICAL_CLUSTER_WIZ_QUES_NAME"));
        }

        /**
         * Next depends only on a name being present. Finish also needs the wizard's finish flag,
         * so it stays off while that flag is false.
         */
        public void enableComponents() {
            enableNextButton(hasName());
            enableFinishButton(((SDCLogicalClusterWizard) getParent()).getEnableFinish() && hasName());
        }

        /**
         * Returns true only when the typed name passes verifyObjectName and no item of that name
         * exists in the parent container. In every other case it shows an error and returns false.
         */
        public boolean deploy() {
            String name = getObjectName();

            try {
                // The name is stored before verification because verifyObjectName receives the
                // object itself rather than the raw string.
                _so.setName(name);

                boolean flag = Support.verifyObjectName(_so, getJDialog(), _go.nameTextField);
                if (!flag)
                    return false;

                // A name already present in the parent logical-cluster container is rejected with
                // a message built from MSG_SDC_LC_INVALID_NAME and the name.
                if (!isNameExists(name)) {
                    return true;
                } else {
                    ASEMessageText msg = new ASEMessageText(ASEUtils.getString("MSG_SDC_LC_INVALID_NAME"),
                            name);
                    Support.showError(getConnection(), this.getClass(), getJDialog(), msg.toString());
                    return false;
                }
            } catch (SQLException sqle) {
                // Any SQLException from setting or verifying the name is shown with its details,
                // and the page reports failure.
                Support.showDetailsError(getConnection(), this.getClass(), getJDialog(), sqle.getMessage(),
                        sqle);
                return false;
            }
        }

        /**
         * Looks the name up through the parent container's getItem, cast to
         * SDCLogicalClustersCtrBO. A non-null result counts as a clash.
         */
        private boolean isNameExists(String name) {
            Object obj = ((SDCLogicalClustersCtrBO) this.getParentCtr()).getItem(name);
            if (obj != null)
                return true;
            else
                return false;

        }
    }

    /**
     * Second page, which edits the cluster's member instances. The shown table and the object's
     * instance list are rebuilt together after each add, so both end up holding the same names.
     */
    class SDCLogicalClusterWizBOAddInstancePage extends ASEBaseWizardPage2
            implements ActionListener {
        /**
         * Model of the visible table, backed by _tableVector. Rows hold the instance name in
         * column 0 and its ID in column 1.
         */
        private JLabelTableModel _tableModel;

        /**
         * Scratch list handed to the add dialog. It is refilled from the table before each dialog
         * and read back afterwards.
         */
        private ASAMultiList _instancesList;

        private JTable _tblInstances;

        private Vector _tableVector;

        private Vector _headings;

        private Dimension _rectContain;

        private Dimension _rectHeader;

        private SDCLogicalClusterWizGOAddInstancesPage _go;

        /**
         * Field initializers run after the super call, so getSO is available here. The constructor
         * assigns the same object again from the wizard.
         */
        private SDCLogicalClusterSO _lcSO = ((SDCLogicalClusterSO)getSO());
        
        public SDCLogicalClusterWizBOAddInstancePage(SDCLogicalClusterWizard wizard) {
            super(wizard, new SDCLogicalClusterWizGOAddInstancesPage(), ASEUtils
                    .getString("MSG_SDC_LC_WIZ_PAGE2"));
            // The base class created the panel from the instance passed to super; it is cast back
            // here to reach its buttons and scroll pane.
            _go = (SDCLogicalClusterWizGOAddInstancesPage) getJPanel();

            _tblInstances = new ASETable();
            _lcSO = (SDCLogicalClusterSO) wizard.getSO();

            // The table is placed into the panel's scroll viewport, so the panel shows this table
            // rather than one of its own.
            _go.scroll.getViewport().add(_tblInstances);

            // The two headings are shared by the table model and the scratch list, so both use the
            // same column layout.
            _headings = new Vector();
            _headings.addElement(ASEUtils.getString("DISP_NAME_TEXT"));
            _headings.addElement(ASEUtils.getString("DISP_SDC_INSTANCE_ID"));

            _instancesList = new ASAMultiList(_headings);

            _tableVector = new Vector();
            _tableModel = new JLabelTableModel(_headings, _tableVector);

            _tblInstances.setModel(_tableModel);

            _go.removeButton.addActionListener(this);
            _go.addButton.addActionListener(this);

            _go.addButton.setEnabled(true);
            // Remove stays disabled until the table selection listener set up in init reports a
            // selection. Edit is not offered on this page.
            _go.removeButton.setEnabled(false);
            _go.editButton.setVisible(false);
        }

        public void enableComponents() {
            // Enable the Add button only if there is no system role
            // and there are available instances
            if (_lcSO.hasSystemRole() || _lcSO.getAvailableInstances().size() == 0)
                _go.addButton.setEnabled(false);
            else
                _go.addButton.setEnabled(true);

            // A logical cluster needs at least one instance, so Next and Finish stay off until the
            // table has a row.
            boolean enable = _tableModel.getRowCount() > 0;
            enableNextButton(enable);
            enableFinishButton(enable);
        }

        /**
         * The table and header sizes are captured first and reapplied after the selection mode,
         * listener and renderer are set, so the setup does not change their dimensions.
         */
        public void init() {
            _rectContain = _tblInstances.getSize();
            _rectHeader = _tblInstances.getTableHeader().getSize();

            _go.setDisplayPreviewButton(false);
            _go.setDisplayScheduleButton(false);
            _tblInstances.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
            // Selecting any row enables Remove and deselecting disables it. Edit is kept disabled
            // in both cases.
            TableSelectionListener listener = new TableSelectionListener() {
                public void deSelectAction() {
                    _go.removeButton.setEnabled(false);
                    _go.editButton.setEnabled(false);
                }

                public void selectAction() {
                    _go.removeButton.setEnabled(true);
                    _go.editButton.setEnabled(false);
                }
            };

            _tblInstances.getSelectionModel().addListSelectionListener(listener);
            // Cells whose class is JLabel are drawn by MyCellRenderer.
            _tblInstances.setDefaultRenderer((new JLabel()).getClass(), new MyCellRenderer());
            _tblInstances.setSize(_rectContain);
            _tblInstances.getTableHeader().setSize(_rectHeader);

        }

        /**
         * After either button's action, enableComponents runs so the Add, Next and Finish states
         * reflect the new row count.
         */
        public void actionPerformed(ActionEvent e) {
            if (e.getSource() == _go.addButton)
                doAddInstance();
            else if (e.getSource() == _go.removeButton) {
                doRemoveInstance();
            }

            enableComponents();
        }

        /**
         * Fetches the available instances before clearing the object's instance list. It copies
         * the table into the scratch list and lets the dialog edit that list. It then replaces the
         * table rows and the object's instances with the dialog's result, in the same order.
         */
        private void doAddInstance() {
            List availableInstances = _lcSO.getAvailableInstances();
            _lcSO.removeAllInstances();
            
            _instancesList.clear();

            String status = "";
            // Copies each table row into the scratch list as a two-element String array of name
            // and ID, so the dialog starts with the current choices.
            for (int i = 0; i < _tableModel.getRowCount(); i ++) {
                String title = (String) _tableModel.getValueAt(i, 0);
                status = (String) _tableModel.getValueAt(i, 1); 
                String[] data = new String[2];
                data[0] = title;
                data[1] = status;
                _instancesList.addRow(data);
            }

            // The dialog receives the scratch list and the available instances fetched above.
            // Whatever the list holds when the call returns is taken as the new set of rows.
            AddSDCLCInstanceDialog.showDialog(((SDCLogicalClusterWizard) getParent()).getJDialog(),
                    _instancesList, availableInstances);

            Vector dataVector = _instancesList.getDataVector();
            Iterator it = dataVector.iterator();

            // Old rows are dropped before the dialog's rows are added, so a name kept in the
            // dialog is not listed twice.
            _tableModel.removeAllRow();

            while (it.hasNext()) {
                Vector v = (Vector) it.next();
                _tableModel.addRow(v);
                // Column 0 of each returned row is the instance name, and it is re-added to the
                // object that was emptied at the start.
                _lcSO.addInstance((String) v.elementAt(0));
            }
            // Notifies the table that its whole model changed so it repaints with the rebuilt
            // rows.
            _tblInstances.tableChanged(new TableModelEvent(_tableModel));
        }

        /**
         * Removes every selected row from both the table and the object's instance list, then
         * disables Remove and Edit because no selection remains.
         */
        private void doRemoveInstance() {
            int[] iSelectedRows = _tblInstances.getSelectedRows();
            // JTable returns selected indices in ascending order, so walking them backwards keeps
            // the remaining indices valid. For selected rows {1,3}, row 3 goes first and then row
            // 1. Going forwards would remove row 1 first and shift the old row 3 to index 2.
            for (int j = iSelectedRows.length - 1; j > -1; j--) {
                String instance = (String) _tblInstances.getValueAt(iSelectedRows[j], 0);
                _lcSO.removeInstance(instance);
                _tableModel.removeRow(iSelectedRows[j]);
            }
            _tblInstances.tableChanged(new TableModelEvent(_tableModel));
            _go.removeButton.setEnabled(false);
            _go.editButton.setEnabled(false);
        }

        /**
         * Rebuilds the object's instance list from column 0 of every table row, in row order. It
         * always returns true because the page cannot be left with an empty table.
         */
        public boolean deploy() {
            _lcSO.removeAllInstances();
            
            for (int i = 0; i < _tableModel.getRowCount(); i ++) {
                String instance = (String) _tableModel.getRow(i).elementAt(0);
                
                _lcSO.addInstance(instance);
            }

            return true;
        }

        /**
         * The button listeners are removed before _go is cleared, because removing them needs _go.
         */
        public void releaseResources() {
            _tableModel = null;
            _instancesList = null;
            _tblInstances = null;
            _tableVector = null;
            _headings = null;

            _lcSO = null;
            _go.removeButton.removeActionListener(this);
            _go.addButton.removeActionListener(this);
            _go = null;

            super.releaseResources();
        }
    }

    /**
     * Fourth page, which edits routes to the cluster. Routes live in the panel's routesList as
     * rows of name and type, where the type is "login", "alias" or "application". Removals of
     * alias, application and login routes are recorded separately and applied in deploy.
     */
    class SDCLogicalClusterWizBOAddRoutesPage extends ASEBaseWizardPage2
            implements ActionListener, ListSelectionListener {
        private JTable _tblInstances;

        private Vector _headings;

        private Dimension _rectContain;

        private Dimension _rectHeader;

        /**
         * Assigned in the field initializer, which runs after the super call has built and stored
         * the panel.
         */
        private SDCLogicalClusterWizGOAddRoutesPage _go = (SDCLogicalClusterWizGOAddRoutesPage) getJPanel();

        private SDCLogicalClusterSO _lcSO;

        private TableSelectionListener tableSelectionListener;

        /**
         * _aliases, _applications and _logins are the reference sets of route names that deploy
         * compares against: drops are only recorded or issued for names in them, and adds are
         * skipped for names in them.
         */
        private Vector _aliases;

        private Vector _applications;

        private Vector _logins;
        
        // Logins already routed; they are left out of the login selection list
        private Vector _tempLogins;

        /**
         * Names queued for removal by doDropRoute and consumed by deploy.
         */
        private Vector _removeAliases;

        private Vector _removeApplications;

        private Vector _removeLogins;

        /**
         * Only the shared object is taken here. All vectors, headings, the table and the listeners
         * are set up in init.
         */
        public SDCLogicalClusterWizBOAddRoutesPage(SDCLogicalClusterWizard wizard) {
            super(wizard, new SDCLogicalClusterWizGOAddRoutesPage(), ASEUtils
                    .getString("MSG_SDC_LC_WIZ_PAGE4"));

            _lcSO = (SDCLogicalClusterSO) wizard.getSO();
        }

        /**
         * Set enable state of components on this page
         */
        public void enableComponents() {
            // Drop is enabled only while routesList has a selected row. Next and Finish stay
            // enabled because routes are optional.
            boolean enable = _go.routesList.getSelectedRowCount() > 0;
            _go.dropRouteButton.setEnabled(enable);
            enableNextButton(true);
            enableFinishButton(true);
        }

        /**
         * Creates the route bookkeeping vectors, wires the four route buttons and the list
         * selection listener, and seeds the set of logins to hide from the login picker.
         */
        public void init() throws SQLException {
            _tblInstances = new ASETable();

            _aliases = new Vector();
            _applications = new Vector();
            _logins = new Vector();
            
            _tempLogins = new Vector();

            _removeAliases = new Vector();
            _removeApplications = new Vector();
            _removeLogins = new Vector();

            _headings = new Vector();
            _headings.addElement(ASEUtils.getString("DISP_NAME_TEXT"));
            _headings.addElement(ASEUtils.getString("DISP_HOST_PORT_TEXT"));
            _headings.addElement(ASEUtils.getString("DISP_STATUS_TEXT"));

            _go.addApplicationRouteButton.addActionListener(this);
            _go.addAliasRouteButton.addActionListener(this);
            _go.addLoginRouteButton.addActionListener(this);
            _go.dropRouteButton.addActionListener(this);
            _go.routesList.addListSelectionListener(this);

            _go.addApplicationRouteButton.setEnabled(true);
            _go.addAliasRouteButton.setEnabled(true);
            _go.addLoginRouteButton.setEnabled(true);
            _go.dropRouteButton.setEnabled(false);
            // The drop-all button is hidden, and actionPerformed also ignores it.
            _go.dropAllRoutesButton.setVisible(false);

            _rectContain = _tblInstances.getSize();
            _rectHeader = _tblInstances.getTableHeader().getSize();

            _go.setDisplayPreviewButton(false);
            _go.setDisplayScheduleButton(false);
            // This table allows one selected row. Its listener toggles Drop on selection and keeps
            // drop-all disabled.
            _tblInstances.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            tableSelectionListener = new TableSelectionListener() {
                public void deSelectAction() {
                    _go.dropRouteButton.setEnabled(false);
                    _go.dropAllRoutesButton.setEnabled(false);
                }

                public void selectAction() {
                    _go.dropRouteButton.setEnabled(true);
                    _go.dropAllRoutesButton.setEnabled(false);
                }
            };

            _tblInstances.getSelectionModel().addListSelectionListener(tableSelectionListener);
            _tblInstances.setDefaultRenderer((new JLabel()).getClass(), new MyCellRenderer());
            _tblInstances.setSize(_rectContain);
            _tblInstances.getTableHeader().setSize(_rectHeader);
            
            // Starts from a copy of _logins and then adds every existing login route of the
            // cluster without duplicates. Those logins are then not offered again in
            // doAddLoginRoute.
            _tempLogins = (Vector)_logins.clone();
            Vector destLogins = _lcSO.getExistingRoutes("login");
            for (int i = 0; i < destLogins.size(); i ++) {
            	if (! _tempLogins.contains(destLogins.get(i)))
            		_tempLogins.addElement(destLogins.get(i));
            }
        }

        /**
         * Only one handler runs per event, chosen by the event source. The button states are
         * refreshed afterwards in every case.
         */
        public void actionPerformed(ActionEvent e) {
            Object src = e.getSource();
            if (src != _go.dropAllRoutesButton) {
                if (src == _go.dropRouteButton)
                    doDropRoute();
                else if (src == _go.addApplicationRouteButton) {
                    doAddApplicationRoute();
                } else if (src == _go.addAliasRouteButton) {
                    doAddAliasRoute();
                } else if (src == _go.addLoginRouteButton) {
                    doAddLoginRoute();
                }
            }

            enableComponents();
        }

        /**
         * The alias dialog receives routesList itself, so any route it adds appears directly in
         * the page's list.
         */
        private void doAddAliasRoute() {
            SDCLCRouteAliasDialog.showDialog(getConnection(),
                    ((SDCLogicalClusterWizard) getParent()).getJDialog(), _go.routesList);
        }

        /**
         * Like the alias dialog, the application dialog writes its routes straight into
         * routesList.
         */
        private void doAddApplicationRoute() {
            SDCLCRouteApplicationDialog.showDialog(getConnection(),
                    ((SDCLogicalClusterWizard) getParent()).getJDialog(), _go.routesList);
        }

        /**
         * Offers the logins that are neither already routed nor already picked on this page. Each
         * selected login that is not yet listed as a login route is added as a row of name and
         * "login".
         */
        private void doAddLoginRoute() {
            Vector columnNames = new Vector();
            columnNames.addElement(ASEUtils.getString("DISP_NAME_TEXT"));

            Vector dataVector = new Vector();
            Vector loginsList = new Vector();
            
            // If the query fails, the error is shown and loginsList stays the empty Vector created
            // above. The method then falls through to the "no logins available" message.
            try {
            	loginsList = _lcSO.getLoginNameList();
            } catch (SQLException sqle) {
            	Support.showDetailsError(getConnection(), this.getClass(),
                        getJDialog(), sqle.getMessage(), sqle);
            }
            
            ImageIcon loginIcon = new ImageIcon(ASEImages.getLoginSmallImage());
            JLabel loginLabel = null;
            
            // Removes every login already routed or chosen. For example, if the server has logins
            // a and b and a already has a route, only b is offered.
            loginsList.removeAll(_tempLogins);

            for (int i = 0; i < loginsList.size(); i ++) {
            	Vector row = new Vector();
            	
            	String loginName = (String)loginsList.elementAt(i);

            	// Each row holds one JLabel with the login icon, which is why the selected values
            	// are read back through JLabel.getText.
            	loginLabel = new JLabel(loginName, loginIcon, SwingConstants.LEFT);
            	
            	row.add(loginLabel);
            	dataVector.add(row);
            }
            
            // With nothing left to offer, no dialog is opened and an information message is shown
            // instead.
            if (dataVector.size() > 0) {
                AddObjectDialog dlg = AddObjectDialog.getDialog(getJDialog(),
                    ASEUtils.getString("MSG_SDC_LC_LOGIN_ROUTE"), ASEUtils
                        .getString("MSG_SDC_LC_LOGIN_ROUTE_TEXT"), columnNames,
                    dataVector, "HELP_TEMPORARY_DATABASE_GROUP_DLG_NEW_LOGIN_BINDING_1252");
            	
            	// Rows are read only when render returns true. Every selected row of the dialog's
            	// table is then processed.
            	if (dlg.render()) {
                    ASETable dataTable = dlg.getDataTable();
                    int[] selectedRowList = dataTable.getSelectedRows();
                    AbstractTableModel model = (AbstractTableModel) dataTable.getModel();
                    String loginRoute = "";
                    for (int j = 0; j < selectedRowList.length; j ++) {
                        // check for duplicate
                        loginRoute = ((JLabel)model.getValueAt(selectedRowList[j], 0)).getText();
                        // A login counts as a duplicate only when routesList has a row with the
                        // same name whose type column is "login". An alias or application of the
                        // same name does not block it.
                        boolean alreadyAdded = false;
                        int rowCnt = _go.routesList.getRowCount();
                        String rName = "", rType = "";
                        for (int i = 0; i < rowCnt; i++) {
                            rName = _go.routesList.getStringAt(i, 0);
                            rType = _go.routesList.getStringAt(i, 1);

                            if ((rName.equals(loginRoute))
                                    && (rType
                                            .equals("login"))) {
                                alreadyAdded = true;
                                break;
                            }
                        }
                        // A new login gets a routesList row and is also recorded in _tempLogins,
                        // so the next picker does not offer it again.
                        if (!alreadyAdded) {
                            _go.routesList.addRow(new Object[] {
                                    ((JLabel)model.getValueAt(selectedRowList[j], 0)).getText(),
                                    "login" });
                            String destLogin = ((JLabel)model.getValueAt(selectedRowList[j], 0)).getText();
                            if (! _tempLogins.contains(destLogin))
                            	_tempLogins.addElement(destLogin);
                        } else {
                            // A duplicate is reported through ERRM_OBJECT_ALREADY_EXIST with the
                            // login name and is not added a second time.
                            ASEMessageText msg = new ASEMessageText(ASEUtils
                                    .getString("ERRM_OBJECT_ALREADY_EXIST"), loginRoute);
                            Support.showError(getConnection(), this.getClass(), getJDialog(), msg
                                    .toString());
                        }
                    }
            	}
            } else {
                Support.showInfo(getConnection(), this.getClass(), ASEUtils.getString("MSG_INFO_LOGIN_NOT_AVAILABLE"));
            }
        }

        /**
         * Removes the selected routesList rows and records what deploy must drop. Alias and
         * application names are queued only when they appear in _aliases or _applications. Any
         * other type is treated as a login and always queued.
         */
        private void doDropRoute() {

            int[] iSelectedRows = _go.routesList.getSelectedRows();
            String itemName = "";
            String itemType = "";
            String task = "";
            String tableRowData = "";

            // Iterates over the selected indices from highest to lowest so each removeRow leaves
            // the lower indices in place.
            for (int j = iSelectedRows.length - 1; j >= 0; j--) {
                itemType = (String) _go.routesList.getRow(iSelectedRows[j]).elementAt(1);

                if (itemType.equals("alias")) {
                    itemName = (String) _go.routesList.getRow(iSelectedRows[j]).elementAt(0);
                    if (_aliases.contains(itemName))
                        _removeAliases.addElement(itemName);
                } else if (itemType.equals("application")) {
                    itemName = (String) _go.routesList.getRow(iSelectedRows[j]).elementAt(0);
                    if (_applications.contains(itemName))
                        _removeApplications.addElement(itemName);
                } else {
                    itemName = (String) _go.routesList.getRow(iSelectedRows[j]).elementAt(0);
                    _removeLogins.addElement(itemName);
                    // Removing the login from _tempLogins lets doAddLoginRoute offer it again
                    // later.
                    _tempLogins.removeElement(itemName);
                }
                _go.routesList.removeRow(iSelectedRows[j]);
            }
        }

        /**
         * Applies the page to the object in a fixed order. It drops all routes, then issues the
         * queued removals, then adds each listed route that is not already in the matching
         * reference set.
         */
        public boolean deploy() {
            String itemName = "";
            String itemType = "";
            String task = "";
            String tableRowData = "";

            // Clears the object's routes before the queued drops and the additions below.
            _lcSO.dropAllRoutes();

            // The null checks let these loops run, doing nothing, if the vectors were never
            // created or were already released.
            for (int j = 0; _removeApplications != null && j < _removeApplications.size(); j++) {
                itemName = (String) _removeApplications.elementAt(j);
                _lcSO.dropApplicationRoute(itemName);
            }

            for (int j = 0; _removeAliases != null && j < _removeAliases.size(); j++) {
                itemName = (String) _removeAliases.elementAt(j);
                _lcSO.dropAliasRoute(itemName);
            }

            for (int j = 0; _removeLogins != null && j < _removeLogins.size(); j++) {
                itemName = (String) _removeLogins.elementAt(j);

                // A queued login is dropped only when it is in _logins, and it is then removed
                // from _logins so the add loop below does not skip it.
                if (_logins.contains(itemName)) {
                    _lcSO.dropLoginRoute(itemName);
                    _logins.removeElement(itemName);
                }
            }

            // Walks every row of routesList and sends it to the object by its type column. A row
            // whose type is none of the three strings is ignored.
            for (int j = 0; j < _go.routesList.getRowCount(); j++) {
                itemType = (String) _go.routesList.getValueAt(j, 1);
                if (itemType.equals("application")) {
                    itemName = (String) _go.routesList.getValueAt(j, 0);
                    if (!_applications.contains(itemName))
                        _lcSO.addApplicationRoute(itemName);
                } else if (itemType.equals("alias")) {
                    itemName = (String) _go.routesList.getValueAt(j, 0);
                    if (!_aliases.contains(itemName))
                        _lcSO.addAliasRoute(itemName);
                }

                else if (itemType.equals("login")) {
                    itemName = (String) _go.routesList.getValueAt(j, 0);
                    if (!_logins.contains(itemName))
                        _lcSO.addLoginRoute(itemName);
                }

            }

            return true;
        }

        /**
         * Any change in the routesList selection re-evaluates the Drop button.
         */
        public void valueChanged(ListSelectionEvent e) {
            enableComponents();
        }

        /**
         * Detaches the table selection listener, the four button listeners and the list listener
         * before clearing the fields they depend on.
         */
        public void releaseResources() {
            _tblInstances.getSelectionModel().removeListSelectionListener(tableSelectionListener);
            _tblInstances = null;
            _headings = null;

            _lcSO = null;

            _aliases = null;
            _applications = null;
            _logins = null;

            _removeAliases = null;
            _removeApplications = null;
            _removeLogins = null;

            _go.addApplicationRouteButton.removeActionListener(this);
            _go.addAliasRouteButton.removeActionListener(this);
            _go.addLoginRouteButton.removeActionListener(this);
            _go.dropRouteButton.removeActionListener(this);
            _go.routesList.removeListSelectionListener(this);

            _go = null;

            super.releaseResources();
        }
    }

    /**
     * Third page, which edits failover instances and their failover groups. It follows the same
     * table-and-dialog scheme as the instance page, using four columns.
     */
    class SDCLogicalClusterWizBOAddFailoverPage extends ASEBaseWizardPage2
            implements ActionListener {
        private JLabelTableModel _tableModel;

        private ASAMultiList _instancesList;

        private JTable _tblInstances;

        private Vector _tableVector;

        private Vector _headings;

        private Dimension _rectContain;

        private Dimension _rectHeader;

        /**
         * Set in the field initializer from the panel that the super call created.
         */
        private SDCLogicalClusterWizGOAddFailoverPage _go = (SDCLogicalClusterWizGOAddFailoverPage) getJPanel();

        private SDCLogicalClusterSO _lcSO;

        public SDCLogicalClusterWizBOAddFailoverPage(SDCLogicalClusterWizard wizard) {
            super(wizard, new SDCLogicalClusterWizGOAddFailoverPage(), ASEUtils
                    .getString("MSG_SDC_LC_WIZ_PAGE3"));

            _tblInstances = new ASETable();
            _lcSO = (SDCLogicalClusterSO) wizard.getSO();

            _go.scroll.getViewport().add(_tblInstances);

            // Columns are name, instance ID, state and failover group. Column 3 must hold a
            // decimal integer because deploy and doAddFailover parse it.
            _headings = new Vector();
            _headings.addElement(ASEUtils.getString("DISP_NAME_TEXT"));
            _headings.addElement(ASEUtils.getString("DISP_SDC_INSTANCE_ID"));
            _headings.addElement(ASEUtils.getString("DISP_SDC_STATE"));
            _headings.addElement(ASEUtils.getString("DISP_SDC_FAILOVER_GROUP"));

            _instancesList = new ASAMultiList(_headings);

            _tableVector = new Vector();
            _tableModel = new JLabelTableModel(_headings, _tableVector);

            _tblInstances.setModel(_tableModel);

            _go.removeButton.addActionListener(this);
            _go.addButton.addActionListener(this);

            _go.addButton.setEnabled(true);
            _go.removeButton.setEnabled(false);
            _go.editButton.setVisible(false);
        }

        /**
         * Next and Finish are always on because a cluster may have no failover instances.
         */
        public void enableComponents() {
            // Enable the Add button only if there is no system role
            // and there are available instances
            if (_lcSO.hasSystemRole() || _lcSO.getAvailableInstances().size() == 0)
                _go.addButton.setEnabled(false);
            else
                _go.addButton.setEnabled(true);

            boolean enable = true;
            enableNextButton(enable);
            enableFinishButton(enable);
        }

        /**
         * Saves the table and header sizes, installs the selection listener and renderer, and then
         * restores the saved sizes. The preview and schedule buttons are hidden.
         */
        public void init() {
            _rectContain = _tblInstances.getSize();
            _rectHeader = _tblInstances.getTableHeader().getSize();
            
            _tblInstances.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
            TableSelectionListener listener = new TableSelectionListener() {
                public void deSelectAction() {
                    _go.removeButton.setEnabled(false);
                    _go.editButton.setEnabled(false);
                }

                public void selectAction() {
                    _go.removeButton.setEnabled(true);
                    _go.editButton.setEnabled(false);
                }
            };

            _tblInstances.getSelectionModel().addListSelectionListener(listener);
            _tblInstances.setDefaultRenderer((new JLabel()).getClass(), new MyCellRenderer());
            _tblInstances.setSize(_rectContain);
            _tblInstances.getTableHeader().setSize(_rectHeader);

            _go.setDisplayPreviewButton(false);
            _go.setDisplayScheduleButton(false);
        }

        /**
         * Dispatches Add and Remove by event source, then refreshes the button states.
         */
        public void actionPerformed(ActionEvent e) {
            if (e.getSource() == _go.addButton)
                doAddFailover();
            else if (e.getSource() == _go.removeButton) {
                doRemoveFailover();
            }

            enableComponents();
        }

        /**
         * Removes the selected failovers from the table and the object, walking the indices
         * backwards so that earlier removals do not shift the rows still to be removed.
         */
        private void doRemoveFailover() {
            int[] iSelectedRows = _tblInstances.getSelectedRows();
            for (int j = iSelectedRows.length - 1; j > -1; j--) {
                String instance = (String) _tblInstances.getValueAt(iSelectedRows[j], 0);
                _lcSO.removeFailover(instance);
                _tableModel.removeRow(iSelectedRows[j]);
            }
            _tblInstances.tableChanged(new TableModelEvent(_tableModel));
            _go.removeButton.setEnabled(false);
            _go.editButton.setEnabled(false);
        }

        /**
         * Copies the current table into the scratch list, lets the dialog edit it, and then
         * rebuilds the table and the object's failovers from the result.
         */
        private void doAddFailover() {
            List availableInstances = _lcSO.getAvailableInstances();
            _lcSO.removeAllFailovers();
            
            _instancesList.clear();

            String status = "";
            // Each scratch row carries the table's name, ID, state and group, in that order.
            for (int i = 0; i < _tableModel.getRowCount(); i ++) {
                String title = (String) _tableModel.getValueAt(i, 0);
                status = (String) _tableModel.getValueAt(i, 1);
                String failoverMode = (String)_tableModel.getValueAt(i, 2);
                String failoverGroup = (String)_tableModel.getValueAt(i, 3);
                String[] data = new String[4];
                data[0] = title;
                data[1] = status;
                data[2] = failoverMode;
                data[3] = failoverGroup;
                _instancesList.addRow(data);
            }

            // The dialog receives the instances that were available before the failover list was
            // cleared.
            AddSDCLCFailoverDialog.showDialog(((SDCLogicalClusterWizard) getParent()).getJDialog(),
                    _instancesList, availableInstances);

            Vector dataVector = _instancesList.getDataVector();
            Iterator it = dataVector.iterator();

            _tableModel.removeAllRow();

            while (it.hasNext()) {
                Vector v = (Vector) it.next();
                _tableModel.addRow(v);
                // Each returned instance is first added with group 1.
                _lcSO.addFailover((String) v.elementAt(0), 1);
            }
            
            // Each instance is then added again with the group parsed from column 3.
            // Integer.parseInt throws NumberFormatException if that text is not a decimal integer.
            for (int i = 0; i < _instancesList.getRowCount(); i ++) {
                String instance = (String) _instancesList.getValueAt(i, 0);
                String failoverGroup = (String) _instancesList.getValueAt(i, 3);

                _lcSO.addFailover(instance, Integer.parseInt(failoverGroup));
            }
            
            _tblInstances.tableChanged(new TableModelEvent(_tableModel));
        }

        /**
         * Rebuilds the object's failovers from the table, pairing column 0's name with column 3's
         * group. For a row ("i1", ..., ..., "2") it calls addFailover("i1", 2).
         */
        public boolean deploy() {
            _lcSO.removeAllFailovers();
            for (int i = 0; i < _tableModel.getRowCount(); i ++) {
                Vector row = _tableModel.getRow(i);
                String instance = (String) row.elementAt(0);
                String failoverGroup = (String) row.elementAt(3);

                _lcSO.addFailover(instance, Integer.parseInt(failoverGroup));
            }

            return true;
        }

        public void releaseResources() {
            _tableModel = null;
            _instancesList = null;
            _tblInstances = null;
            _tableVector = null;
            _headings = null;
            _lcSO = null;
            _go.removeButton.removeActionListener(this);
            _go.addButton.removeActionListener(this);
            _go = null;

            super.releaseResources();
        }
    }

    /**
     * Fifth page, which chooses the load profile. It shows the profile returned when the page
     * opens and lets the user switch to another one. Only the chosen name is written to the
     * object.
     */
    class SDCLogicalClusterWizBOAddLoadProfilePage extends ASEBaseWizardPage2
            implements ActionListener {

        private SDCLogicalClusterWizGOLoadProfilePage _go = (SDCLogicalClusterWizGOLoadProfilePage) getJPanel();

        private LoadProfileSO _lpSO;

        /**
         * The profile name that deploy stores. It starts as the retrieved profile's name and is
         * replaced by any non-empty choice from the selection dialog.
         */
        private String _lpName;

        public SDCLogicalClusterWizBOAddLoadProfilePage(SDCLogicalClusterWizard wizard) {
            super(wizard, new SDCLogicalClusterWizGOLoadProfilePage(), ASEUtils
                    .getString("MSG_SDC_LC_WIZ_LP_PAGE"));
        }

        public void enableComponents() {
            boolean enable = true;
            enableNextButton(enable);
            enableFinishButton(enable);
        }

        public void init() throws SQLException {
            // Retrieves the cluster's current load profile with a null argument and shows its
            // details at once.
            _lpSO = ((SDCLogicalClusterSO) getSO()).retrieveLoadProfile(null);
            _lpName = _lpSO.getLPName();
            displaySelectedProfile(_lpSO);
            _go.setDisplayPreviewButton(false);
            _go.setDisplayScheduleButton(false);
            _go.addActionListener(this);
        }

        /**
         * Only the panel's Change button opens the selection dialog.
         */
        public void actionPerformed(ActionEvent e) {
            if (e.getSource() == _go.getChangeBtn())
                showLPSelectionDialog();
        }

        /**
         * Lists the load profiles through a new LoadProfilesCtrSO on the cluster's connection and
         * shows the selection dialog. It then adopts the chosen name and displays that profile if
         * the list contains it.
         */
        public void showLPSelectionDialog() {
            SDCLogicalClusterSO lcSO = (SDCLogicalClusterSO) getSO();

            String LCName = lcSO.getName();

            LoadProfilesCtrSO lpCtrSO = new LoadProfilesCtrSO(
                    ((SDCLogicalClusterSO) getSO()).getConnection());

            Vector lps = null;
            try {
                lps = (Vector) lpCtrSO.open(1, null);
            } catch (SQLException ex) {
                // On SQLException the error code and message are only logged, and the dialog is
                // not shown.
                Support.addLogEntry(0, null, getClass(),
                        "Error Code: " + ex.getErrorCode(), ex.getMessage());

                return;
            }

            LoadProfileSelectionDialog.showDialog(((SDCLogicalClusterWizard) getParent())
                    .getJDialog(), LCName, lcSO.getInstances(), _lpName, lps);

            // The choice is read from a static field of the dialog right after showDialog returns.
            String selected = LoadProfileSelectionDialog.selectedProfileName;
            if (!selected.equals("")) {
                // _lpName is updated even if no profile in the list carries that name. In that
                // case the display below keeps showing the previous profile.
                _lpName = selected;
                Iterator it = lps.iterator();
                LoadProfileSO lp = null;
                boolean found = false;

                // Linear search that stops at the first profile whose name matches. lp then holds
                // the match.
                while (it.hasNext() && !found) {
                    lp = (LoadProfileSO) it.next();
                    if (lp.getName().equals(_lpName)) {
                        found = true;
                    }
                }

                if (found) {
                    displaySelectedProfile(lp);
                }
            }

        }

        /**
         * Copies the profile's name, type, metric weights, minimum load score, login redirection
         * and dynamic migration values into the panel.
         */
        private void displaySelectedProfile(LoadProfileSO lp) {
            _go.setLPName(lp.getName());
            _go.setLPType(lp.getLPType());
            _go.setMetricWeights(lp.getMetricWeights());
            _go.setMinLoadScore(lp.getMinLoadScore());
            _go.setLoginRedir(lp.getLoginRedirection());
            _go.setDynMigr(lp.getDynamicMigration());
        }

        /**
         * Stores only the chosen profile name on the cluster object, not the LoadProfileSO.
         */
        public boolean deploy() {

            ((SDCLogicalClusterSO) getSO()).setLoadProfileName(_lpName);
            return true;
        }

        public void releaseResources() {
            _go = null;

            super.releaseResources();
        }
    }

    /**
     * Sixth page, which sets the cluster options. init resets the controls to fixed defaults, and
     * deploy writes the chosen values to the object.
     */
    class SDCLogicalClusterWizBOSetOptionsPage extends ASEBaseWizardPage2 {
        private SDCLogicalClusterWizGOSetOptionsPage _go;

        private SDCLogicalClusterSO _lcSO;

        public SDCLogicalClusterWizBOSetOptionsPage(SDCLogicalClusterWizard wizard) {
            super(wizard, new SDCLogicalClusterWizGOSetOptionsPage(), ASEUtils
                    .getString("MSG_SDC_LC_WIZ_PAGE5"));

            _lcSO = (SDCLogicalClusterSO) wizard.getSO();
            _go = (SDCLogicalClusterWizGOSetOptionsPage) getJPanel();
        }

        public void enableComponents() {
            boolean enable = true;
            enableNextButton(enable);
            enableFinishButton(enable);
        }

        /**
         * Defaults: instance system view, automatic startup, "instance" failover with fail-to-any
         * checked, "system" down routing, "affinity" login distribution, and the open role
         * unchecked. Each combo box is cleared before its items are added, so repeated init calls
         * do not duplicate entries.
         */
        public void init() {
            _go.systemViewInstanceRadioButton.setSelected(true);
            _go.startupAutomaticCheckBox.setSelected(true);
            _go.failoverModeComboBox.clear();
            _go.failoverModeComboBox.addItem("instance");
            _go.failoverModeComboBox.addItem("group");
            _go.failoverModeComboBox.setSelectedItem("instance");
            _go.failToAnyCheckBox.setSelected(true);
            _go.downRoutingModeComboBox.clear();
            _go.downRoutingModeComboBox.addItem("system");
            _go.downRoutingModeComboBox.addItem("open");
            _go.downRoutingModeComboBox.addItem("disconnect");
            _go.downRoutingModeComboBox.setSelectedItem("system");
            _go.loginDistributionModeComboBox.clear();
            _go.loginDistributionModeComboBox.addItem("affinity");
            _go.loginDistributionModeComboBox.addItem("round-robin");
            _go.loginDistributionModeComboBox.setSelectedItem("affinity");
            _go.roleOpenCheckBox.setSelected(false);
            _go.setDisplayPreviewButton(false);
            _go.setDisplayScheduleButton(false);
        }

        /**
         * Any action refreshes the button states. Next and Finish are always enabled on this page.
         */
        public void actionPerformed(ActionEvent e) {
            enableComponents();
        }

        public boolean deploy() {
            // Only the cluster radio button is checked. Any other state of the view buttons yields
            // "instance".
            if (_go.systemViewClusterRadioButton.isSelected())
                _lcSO.setSystemView("cluster");
            else
                _lcSO.setSystemView("instance");

            if (_go.startupAutomaticCheckBox.isSelected())
                _lcSO.setStartupMode("automatic");
            else
                _lcSO.setStartupMode("manual");

            // The failover type string from the combo box and the fail-to-any flag are passed
            // together in one call.
            String failoverType = _go.failoverModeComboBox.getSelectedString();
            boolean failToAny = _go.failToAnyCheckBox.isSelected();
            _lcSO.setFailoverMode(failoverType, failToAny);
            
            String routingMode = _go.downRoutingModeComboBox.getSelectedString();
            _lcSO.setDownRoutingMode(routingMode);
            
            String loginDist = _go.loginDistributionModeComboBox.getSelectedString();
            _lcSO.setLoginDistributionMode(loginDist);

            // setRoleOpen is called only when the box is checked. Leaving it unchecked makes no
            // call.
            if (_go.roleOpenCheckBox.isSelected())
                _lcSO.setRoleOpen();

            return true;
        }

        public void releaseResources() {
            _lcSO = null;
            _go = null;

            super.releaseResources();
        }

    }

    /**
     * Final page, which turns the shared object into the summary text.
     */
    class SDCLogicalClusterWizSummaryBOPage extends SummaryWizBOPage {
        public SDCLogicalClusterWizSummaryBOPage(SDCLogicalClusterWizard wizard) {
            super(wizard, ASEImages.getServerGroupWizardImage());
        }

        /**
         * Set the enabled state of the components in this wizard page.
         */
        public void enableComponents() {
            // Builds the text in sections: name, load profile, instances, failovers, routes, then
            // one line per option, each read from the object's getters.
            String summary = ASEUtils.getString("MSG_SDC_LOGICAL_CLUSTER_NAME") + ":\t"
                    + (((SDCLogicalClusterSO) getSO()).getName()) + "\n\n";

            summary += (ASEUtils.getString("DISP_SDC_LOAD_PROFILE_COLON")) + "\t"
                    + (((SDCLogicalClusterSO) getSO()).getLoadProfileName()) + "\n\n";

            summary += (ASEUtils.getString("MSG_SDC_LOGICAL_CLUSTER_INSTANCES")) + ":\t\n";

            // Each instance is listed on its own tab-indented line.
            Iterator it = ((SDCLogicalClusterSO) getSO()).getInstances().iterator();
            while (it.hasNext()) {
                SDCInstanceSO instanceSO = (SDCInstanceSO) it.next();
                summary += ("\t" + instanceSO.getName() + "\n");
            }

            summary += ("\n" + ASEUtils.getString("MSG_SDC_LOGICAL_CLUSTER_FAILOVERS")) + ":\t\n";

            // Each failover is shown with its group in parentheses. Instance i1 in group 2 gives a
            // tab, then "i1 (2) ", then a newline.
            it = ((SDCLogicalClusterSO) getSO()).getFailovers().iterator();
            while (it.hasNext()) {
                SDCInstanceSO instanceSO = (SDCInstanceSO) it.next();
                summary += ("\t" + instanceSO.getName() + " (" + instanceSO.getFailoverGroup() + ") \n");
            }
            
            summary += ("\n" + ASEUtils.getString("MSG_SDC_ROUTES")) + ":\t\n";

            String[] anRoute = null;
            // Each route is a String array whose element 0 is printed first and element 1 in
            // parentheses, for example "app1 (application)".
            it = ((SDCLogicalClusterSO) getSO()).getRoutes().iterator();
            while (it.hasNext()) {
                anRoute = (String[]) it.next();
                summary += ("\t" + anRoute[0] + " (" + anRoute[1] + ")\n");
            }

            String systemView = ((SDCLogicalClusterSO) getSO()).getSystemView();
            summary += ("\n" + ASEUtils.getString("DNAME_SDC_LC_SYSTEM_VIEW") + ":  " + systemView + "\t\n");
            // setSummaryInfo is called again after each option line with the text accumulated so
            // far, so the last call here receives the complete summary.
            setSummaryInfo(summary);

            String startupMode = ((SDCLogicalClusterSO) getSO()).getStartupMode();
            summary += ((ASEUtils.getString("DISP_SDC_LC_STARTUP_MODE")) + ":  " + startupMode + "\t\n");
            setSummaryInfo(summary);

            String failoverMode = ((SDCLogicalClusterSO) getSO()).getFailoverType();
            boolean failToAny = ((SDCLogicalClusterSO) getSO()).isFailToAny();
            // For example, failover type "instance" with fail-to-any set is shown as "instance
            // with fail_to_any".
            if (failToAny)
                failoverMode += " with fail_to_any";

            summary += ((ASEUtils.getString("DNAME_SDC_FAILOVER_MODE")) + ":  " + failoverMode + "\t\n");
            setSummaryInfo(summary);

            String routingMode = ((SDCLogicalClusterSO) getSO()).getDownRoutingMode();
            summary += ((ASEUtils.getString("DISP_SDC_LC_DOWN_ROUTING_MODE")) + ":  " + routingMode + "\t\n");
            setSummaryInfo(summary);

            String loginDistMode = ((SDCLogicalClusterSO) getSO()).getLoginDistributionMode();
            summary += ((ASEUtils.getString("DISP_SDC_LC_LOGIN_DISTRIBUTION_MODE")) + ":  " + loginDistMode + "\t\n");
            setSummaryInfo(summary);

            String roles = ((SDCLogicalClusterSO) getSO()).getRoles();
            summary += ((ASEUtils.getString("DISP_SDC_LC_ROLES")) + ":  " + roles + "\t\n");
            setSummaryInfo(summary);

            // The summary page shows neither the preview button nor the schedule button.
            _go.setVisiblePreviewButton(false);
            _go.setVisibleScheduleButton(false);
        }

        /**
         * Maps true to the MSG_YES text and false to the MSG_NO text.
         */
        public String getYesNoString(boolean b) {
            return b ? ASEUtils.getString("MSG_YES") : ASEUtils.getString("MSG_NO");
        }

    }

}
