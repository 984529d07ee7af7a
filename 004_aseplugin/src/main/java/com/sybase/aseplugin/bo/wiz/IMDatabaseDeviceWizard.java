/*
 * Drives a three-page wizard that defines an in-memory database device backed by one SMP-scope
 * cache: a name page, a cache page and a summary page. The constructor marks the shared _dso as
 * device type 2, and each page writes into that same object as the user moves forward. The name
 * page stores the device name, and the cache page's deploy stores the chosen cache's name as the
 * physical name and its size in megabytes. The summary page reads those three values back for
 * display, and the cache page queries the server for caches on every button press.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.IMDatabaseDevicesCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.AddCacheToIMDBDeviceDialog;
import com.sybase.aseplugin.bo.dlg.EditCacheOfIMDBDeviceDialog;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.go.wiz.DatabaseDeviceWizGONamePage;
import com.sybase.aseplugin.go.wiz.DatabaseWizGOPage2;
import com.sybase.aseplugin.so.CacheSO;
import com.sybase.aseplugin.so.CachesCtrSO;
import com.sybase.aseplugin.so.DatabaseDeviceSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;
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
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;

/**
 * This class provides a wizard which guides the user through the steps of
 * defining an new in-memory database cache on SMP instance.
 */
public class IMDatabaseDeviceWizard extends DatabaseDeviceWizard {
    /**
     * Creates a new wizard for adding in-memory database cache.
     *
     * @param so
     *            the <code>DatabaseDeviceSO</code> object which represents the
     *            in-memory database cache this wizard will configure.
     * @param parent
     *            <code>DatabaseDevicesCtrBO</code> object this wizard is
     *            associated with.
     * @param titleText
     *            the window title text.
     */
    public IMDatabaseDeviceWizard(DatabaseDeviceSO so, IMDatabaseDevicesCtrBO parent, String titleText) {
        this(so, parent, titleText, false);
    }

    public IMDatabaseDeviceWizard(DatabaseDeviceSO so, IMDatabaseDevicesCtrBO parent, String titleText, boolean showNameForChange) {
        // Runs after the base constructor so the type lands on the device object the base wizard
        // holds; the later pages and the summary all read this same _dso.
        super(so, parent, titleText, showNameForChange);
        // in-memory database device type
        _dso.setDatabaseDeviceType(2);
    }

    /**
     * Page order is fixed as name, cache, summary, because the summary shows values the first two
     * pages write into _dso.
     */
    public SCPageController[] getPages() {
        SCPageController[] pages = new SCPageController[3];

        pages[0] = new IMDatabaseDeviceWizNamePage(this);
        pages[1] = new IMDatabaseDeviceCachePage(this);
        pages[2] = new IMDatabaseDeviceWizSummaryPage(this);

        return pages;
    }

    /**
     * Clears the outer wizard's reference to the device object before the base class releases its
     * own resources, so any later read of IMDatabaseDeviceWizard.this._dso gets null.
     */
    public void releaseResources() {
        _dso = null;
        super.releaseResources();
    }

    /**
     * Name page reused from the generic device wizard with texts swapped for the in-memory case;
     * the physical file path widgets and the VCS note are hidden, and the physical name is filled
     * from the cache page instead.
     */
    class IMDatabaseDeviceWizNamePage extends DatabaseDeviceWizard.DatabaseDeviceWizNamePage {

        public IMDatabaseDeviceWizNamePage(IMDatabaseDeviceWizard wiz) {
            super(wiz, new DatabaseDeviceWizGONamePage(), ASEUtils.getString("IM_DATABASE_DEVICES_WIZ_NAME_TITLE"));
            _go = (DatabaseDeviceWizGONamePage) getJPanel();
            _go.welcomeMultiLineLabel.setText(ASEUtils.getString("IM_DATABASE_DEVICE_WIZ_WELCOME"));
            _go.introMultiLineLabel.setText(ASEUtils.getString("IM_DATABASE_DEVICE_WIZ_INTRO"));
            _go.noteVCSLabel.setVisible(false);
            setDevicePathVisible(false);
        }
        
        /**
         * Toggles the three widgets of the device path row together, so the label and the editor
         * never show apart.
         */
        private void setDevicePathVisible(boolean bshow) {
            _go.physicalNameMultiLineLabel.setVisible(bshow);
            _go.deviceFileNameLabel.setVisible(bshow);
            _go.deviceFileNameEditor.setVisible(bshow);
        }

        /**
         * Called by the framework when the user clicks the next button.
         *
         * @return -1 if there was an error verifying the device name and this
         *         page cannot be discarded, or 0 otherwise.
         */
        public int onWizardNext() {
            String name = getDeviceName();
            try {
                // Verification works on the object, so the name must be set on _so before the
                // check runs.
                _so.setName(name);

                if (!Support.verifyObjectName(_so, getJDialog(), _go.nameTextField)) {
                    // invalid_name selected - allow the user to re-enter the name
                    return -1;
                }
                // Only a name that passed verification is copied into the shared device object
                // that the summary page displays.
                IMDatabaseDeviceWizard.this._dso.setDatabaseDeviceName(name);
            } catch (SQLException ex) {
                // A database error during verification keeps the user on this page, just as an
                // invalid name does.
                Support.showDetailsError(getConnection(), this.getClass(), getJDialog(), ex.getMessage(), ex);
                return -1;
            }
            return 0;
        }

        public void releaseResources() {
            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }
    }

    /**
     * Lets the user pick the cache that backs the device, shown as a two-column table of cache
     * name and size in megabytes. The table model and table are handed to the add and edit
     * dialogs, and deploy reads the chosen row back from the model.
     */
    class IMDatabaseDeviceCachePage extends ASEBaseWizardPage2 implements ActionListener {
        protected DatabaseWizGOPage2 _go;

        JLabelTableModel _tableModel = null;

        JTable _tblCaches = null;

        Vector _tableVector = null;

        Vector headings = null;

        Dimension rectContain = null;

        Dimension rectHeader = null;

        /**
         * Maps each cache name present in the table when init runs to its size text; it is passed
         * to the add and edit dialogs as the starting sizes.
         */
        protected Map _initCacheSizeMap = new HashMap();

        /**
         * Creates a new wizard page for choosing the cache of the device.
         *
         * @param wiz
         *            the wizard to which this page belongs to
         */
        public IMDatabaseDeviceCachePage(IMDatabaseDeviceWizard wiz) {
            super(wiz, new DatabaseWizGOPage2(), ASEUtils.getString("IM_DATABASE_DEVICES_WIZ_CACHE_TITLE"));
            initGO();
        }

        protected void initGO() {
            _go = (DatabaseWizGOPage2) getJPanel();
            _go.introTextMultiLineLabel.setText(ASEUtils.getString("IM_DATABASE_DEVICES_WIZ_CACHE_INTRO"));
            _tblCaches = new ASETable();
            _go.scroll.getViewport().add(_tblCaches);
            headings = new Vector();
            headings.addElement(ASEUtils.getString("DISP_NAME_TEXT"));
            headings.addElement(ASEUtils.getString("DISP_SIZE_MB_TEXT"));
            _tableVector = new Vector();
            _tableModel = new JLabelTableModel(headings, _tableVector);
            _tblCaches.setModel(_tableModel);

            _go.removeButton.addActionListener(this);
            _go.editButton.addActionListener(this);
            _go.addButton.addActionListener(this);

            // Edit and remove start disabled because nothing is selected yet; the selection
            // listener set up in init switches them on and off.
            _go.addButton.setEnabled(true);
            _go.removeButton.setEnabled(false);
            _go.editButton.setEnabled(false);
        }

        /**
         * With one or more rows, next and finish open and add closes, so this page holds at most
         * one cache; an empty table blocks moving on, which keeps deploy's read of row 0 in range.
         */
        public void enableComponents() {
            enableNextButton(_tblCaches.getRowCount() > 0);
            enableFinishButton(_tblCaches.getRowCount() > 0);
            _go.addButton.setEnabled(_tblCaches.getRowCount() == 0);
        }

        public void init() throws SQLException {
            rectContain = _tblCaches.getSize();
            rectHeader = _tblCaches.getTableHeader().getSize();

            // Single selection means the edit and remove loops below run at most once per action.
            _tblCaches.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

            TableSelectionListener listener = new TableSelectionListener() {

                public void deSelectAction() {
                    _go.removeButton.setEnabled(false);
                    _go.editButton.setEnabled(false);
                }

                public void selectAction() {
                    _go.removeButton.setEnabled(true);
                    _go.editButton.setEnabled(true);
                }
            };
            _tblCaches.getSelectionModel().addListSelectionListener(listener);

            _tblCaches.setDefaultRenderer(new JLabel().getClass(), new MyCellRenderer());

            _tblCaches.setSize(rectContain);
            _tblCaches.getTableHeader().setSize(rectHeader);
            // Captures the table's contents at init time as name to size text; an empty table
            // leaves the map empty.
            for (int i = 0; i < _tblCaches.getRowCount(); ++i) {
                String cacheName = (String) _tblCaches.getValueAt(i, 0);
                String cacheSize = (_tblCaches.getValueAt(i, 1)).toString();
                _initCacheSizeMap.put(cacheName, cacheSize);
            }
        }

        /**
         * Queries the server anew for every cache of SMP scope and returns the results in a fresh
         * Vector, so callers can change the list without touching the query result.
         */
        public Vector<CacheSO> getIMCacheList() throws SQLException {
            Vector allCaches = new Vector();
            CachesCtrSO ctr = new CachesCtrSO(_dso.getConnection());
            ctr.setCacheScope(CacheSO.IM_CACHE_SCOPE_SMP);
            List oldVList = ctr.open(1);
            allCaches.addAll(oldVList);
            return allCaches;
        }

        /**
         * The dialog gets the table model and table so its choice lands in this page's table, plus
         * the init size map and the parent wizard's ignore list.
         */
        protected void doAddCache(Vector<CacheSO> vAllCaches) {
            new AddCacheToIMDBDeviceDialog(Support.createDialogSupport(getJDialog()), _dso, vAllCaches, _tableModel,
                    _tblCaches, false, _initCacheSizeMap, ((DatabaseDeviceWizard) getParent())._ignoreDevList);

        }

        protected void doEditCache() {
            int[] selectedRows = _tblCaches.getSelectedRows();
            for (int i = 0; i < selectedRows.length; ++i) {
                // Column 1 holds the size as a Double and column 0 a JLabel; the size is truncated
                // to whole megabytes, e.g. 300.9 becomes 300.
                long currentSize = ((Double) _tableModel.getValueAt(selectedRows[i], 1)).longValue();
                String oriName = ((JLabel) _tableModel.getValueAt(selectedRows[i], 0)).getText();
                // Null when the cache was not in the table when init ran.
                String oriSize = (String) _initCacheSizeMap.get(oriName);
                CacheSO cso = getEditingCacheSO(oriName);
                // When the cache cannot be found on the server, or the lookup threw, no dialog
                // opens.
                if (null != cso) {
                    new EditCacheOfIMDBDeviceDialog(Support.createDialogSupport(getJDialog()), oriName, cso
                            .getConfiguredSize(), cso.getUnUsedSize(), currentSize, _tableModel, _tblCaches,
                            selectedRows[i], true, oriSize);
                }
            }

        }

        protected void doRemoveDevice() {
            int[] selectedRows = _tblCaches.getSelectedRows();
            for (int i = 0; i < selectedRows.length; ++i) {
                _tableModel.removeRow(selectedRows[i]);
            }
            // Fires a whole-table change event so the view redraws after the rows leave the model;
            // edit and remove are disabled because the selection is gone.
            _tblCaches.tableChanged(new TableModelEvent(_tableModel));
            _go.removeButton.setEnabled(false);
            _go.editButton.setEnabled(false);
        }

        /**
         * Called when one of the supported buttons has been pressed by the user
         */
        public void actionPerformed(ActionEvent event) {
            Vector vAllCaches = null;
            try {
                // The list is fetched before dispatch whatever button was pressed, though only the
                // add path uses it; if the query throws, the error is shown and vAllCaches stays
                // null when the dispatch below runs.
                vAllCaches = (Vector) getIMCacheList().clone();
            } catch (SQLException ex) {
                Support.showDetailsError(getConnection(), this.getClass(), getJDialog(), ex.toString(), ex);

            }
            if (event.getSource() == _go.addButton) {
                doAddCache(vAllCaches);
            } else if (event.getSource() == _go.removeButton) {
                doRemoveDevice();
            } else if (event.getSource() == _go.editButton) {
                doEditCache();
            }
            // Re-evaluated after every action because add and remove change the row count that
            // gates next, finish and add.
            enableComponents();
        }

        /**
         * Looks up one SMP-scope cache by name and returns the first match, or null when nothing
         * matches or the query throws, in which case the error has already been shown.
         */
        private CacheSO getEditingCacheSO(String rcName) {
            CachesCtrSO cc = new CachesCtrSO(getConnection());
            Object o[] = { rcName };
            cc.setCacheScope(CacheSO.IM_CACHE_SCOPE_SMP);

            try {
                List l = null;
                l = cc.open(1, o);
                return l.isEmpty() ? null : (CacheSO) l.get(0);

            } catch (SQLException e) {
                Support.showDetailsError(getConnection(), this.getClass(), getJDialog(), e.toString(), e);
            }
            return null;
        }

        /**
         * Reads only row 0, which enableComponents guarantees exists before next or finish can be
         * pressed. The cache name becomes the device's physical name, and the size is truncated to
         * an int with an M suffix, e.g. a Double of 512.0 gives "512M" and 256.75 gives "256M".
         */
        public boolean deploy() {
            String physName = null;
            String size = null;
            Vector row = _tableModel.getRow(0);

            physName = ((JLabel) row.elementAt(0)).getText();
            size = new Integer(((Double) row.elementAt(1)).intValue()).toString() + "M";

            IMDatabaseDeviceWizard.this._dso.setDatabaseDevicePhysicalName(physName);
            IMDatabaseDeviceWizard.this._dso.setDatabaseDeviceSize(size);

            return true;
        }

        public void releaseResources() {
            _tableModel = null;
            _tblCaches = null;
            _tableVector = null;
            headings = null;
            rectContain = null;
            rectHeader = null;
            // Listeners are removed before _go is released so the buttons no longer call back into
            // this page.
            _go.addButton.removeActionListener(this);
            _go.removeButton.removeActionListener(this);
            _go.editButton.removeActionListener(this);
            _go.releaseResources();
            _go = null;
            super.releaseResources();
        }
    }

    /**
     * Class which defines the summary page of this wizard.
     */
    class IMDatabaseDeviceWizSummaryPage extends DatabaseDeviceWizard.DatabaseDeviceWizSummaryPage {

        /**
         * Creates a new summary page.
         *
         * @param wiz
         *            the wizard to which this page belongs to.
         */
        public IMDatabaseDeviceWizSummaryPage(IMDatabaseDeviceWizard wiz) {
            super(wiz);
        }

        /**
         * Called by the framework when the user navigates to this page.
         */
        public void enableComponents() {
            // Cleared first because this runs on each visit to the page, so items from an earlier
            // visit are not repeated; the three values are those written by the name and cache
            // pages.
            clearSummaryItems();

            addSummaryItem(ASEUtils.getString("DISP_NAME_TEXT"), _dso.getDatabaseDeviceName());
            addSummaryItem(ASEUtils.getString("IM_DATABASE_DEVICES_WIZ_SUMMARY_PHYSNAME"), _dso
                    .getDatabaseDevicePhysicalName());
            addSummaryItem(ASEUtils.getString("MSG_SIZE"), _dso.getDatabaseDeviceSize());
            setSummaryInfo(getSummary());
        }
    }
}
