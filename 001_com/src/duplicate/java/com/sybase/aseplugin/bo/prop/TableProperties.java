/*
 * Builds a properties dialog for one table, with general, space, permission, locking and partition
 * pages that all read from and write to the table's TableSO held by the outer class. Each page
 * fills its panel from the TableSO in init and pushes only the values the user changed back
 * through TableSO setters in deploy. getPages builds the pages in a fixed order and leaves out the
 * partitions page for system and proxy tables. Most init methods register their listeners only
 * after the fields are filled, so filling a field does not reach this page's own listeners. Edits
 * turn on the Apply button.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAIconTextData;
import com.sybase.asa.ASAIconTextUserData;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ASEBaseDialog2;
import com.sybase.aseplugin.bo.CacheBO;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.DatabasesCtrBO;
import com.sybase.aseplugin.bo.GroupBO;
import com.sybase.aseplugin.bo.NumericsOnlyDocument;
import com.sybase.aseplugin.bo.RoleBO;
import com.sybase.aseplugin.bo.SegmentBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.TablesCtrBO;
import com.sybase.aseplugin.bo.UserBO;
import com.sybase.aseplugin.go.prop.PropGOPermissionPage;
import com.sybase.aseplugin.go.prop.TablePropGOGeneralPage;
import com.sybase.aseplugin.go.prop.TablePropGOLockingsPage;
import com.sybase.aseplugin.go.prop.TablePropGOPartitionPage;
import com.sybase.aseplugin.go.prop.TablePropGOSpacePage;
import com.sybase.aseplugin.so.CacheSO;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.aseplugin.so.SegmentSO;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.aseplugin.so.Utility;
import com.sybase.aseplugin.util.perm.JPermissionGrid;
import com.sybase.aseplugin.util.perm.PermissionHelper;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.SQLException;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

public class TableProperties extends ASEBasePropertiesDialog2 {

    /**
     * The same TableSO passed to the base class, kept under its own type so every inner page can
     * call table-specific methods such as getLockScheme or bindToSegment without casting.
     */
    private TableSO        _tableSO;

    /**
     * @param  so           See super class.
     * @param  ctrBO        See super class.
     */
    public TableProperties(TableSO so, TablesCtrBO ctrBO)
    {
        super(so, ctrBO);

        // Stored after super returns; the inner page classes read this outer field, and their init
        // and deploy methods assume it is non-null.
        _tableSO = so;
    }

    /**
     * Create and return a list of pages to be added to the dialog.
     * <p>
     * The partitions page is left out if the table is a system table or a proxy table.
     *
     * @return  The array of pages.
     */
    public SCPageController[] getPages()
    {
        // All four common pages are built up front in tab order; only the partitions page depends
        // on the table kind.
        TablePropGeneralPage pgGeneral = new TablePropGeneralPage(this);
        TablePropSpacePage pgSpace = new TablePropSpacePage(this);
        TablePropPermissionPage permission = new TablePropPermissionPage(this);
        TablePropLockingsPage pgLockings = new TablePropLockingsPage(this);

        // A system table or a proxy table gets four pages; any other table gets five, with
        // partitions last.
        if (_tableSO.isSystemTable() || _tableSO.isProxyTable()) {
            return new SCPageController[] { pgGeneral, pgSpace, permission, pgLockings };
        } else {
            TablePropPartitionPage pgPartition = new TablePropPartitionPage(this);
            return new SCPageController[] { pgGeneral, pgSpace, permission, pgLockings,
                    pgPartition };
        }
    }

    /**
     * Display general information about the table.
     */
    class TablePropGeneralPage extends ASEBasePropDocPage implements ActionListener {

        /**
         * The general page's panel, cast once from getJPanel so its fields can be reached
         * directly.
         */
        private TablePropGOGeneralPage _go;

        /**
         * @param  dialog  See super class.
         */
        public TablePropGeneralPage(TableProperties dialog)
        {
            // The panel instance passed to super is the one getJPanel returns below, which makes
            // the cast on the next line valid.
            super(dialog, new TablePropGOGeneralPage(), MessageText.getString("MSG_GENERAL"));

            _go = (TablePropGOGeneralPage) getJPanel();

            //get data from table SO, fill them list;
            _go.nameTextField.setText(_tableSO.getDisplayName());
            // The type label always shows the plain table message, even for a proxy table; the
            // proxy details go into the remote object fields that init fills.
            _go.typeTextLabel.setText(MessageText.getString("MSG_TABLE_TYPE"));
            _go.creatorTextLabel.setText(_tableSO.getOwner());
            _go.creationDateTextLabel.setText(_tableSO.getCreationDate());
        }

        /**
         * Return the help ID for this page.
         * 
         * @return The help ID.
         */
        public String getHelpID()
        {
            // Proxy tables get their own help topic; every other table, system tables included,
            // shares the plain general topic.
            if (_tableSO.isProxyTable()) {
                return "HELP_PROXY_TABLE_PROP_GENERAL_1252";
            } else {
                return "HELP_TABLE_PROP_GENERAL_1252";
            }
        }

        /**
         * @see  java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
         */
        public void actionPerformed(ActionEvent ae)
        {
            // Three sources reach this listener: the cache combo, which only marks the page
            // changed, the dependency button, which opens a separate dialog, and anything else,
            // which is ignored.
            Object source = ae.getSource();
            if (source == _go.cacheComboBox) {
                enableApplyButton(true);
            } else if (source == _go.dependButton) {
                // The dependency dialog gets this dialog as its parent and the same tables
                // container, so its own pages work against the same table.
                TableDependencyProperties dependDialog = new TableDependencyProperties(_tableSO,
                        (TableProperties) getParent(), (TablesCtrBO) getParentCtr());

                ASEBaseDialog2.showDialog(getJDialog(), dependDialog);
            }
        }

        /**
         * @see  com.sybase.aseplugin.bo.prop.ASEBasePropDocPage # deploy
         */
        public boolean deploy() throws SQLException
        {
            // The cache change is detected by name: the current binding's name against the chosen
            // entry's name, with "" standing for the None entry.
            String oldCache = _tableSO.getCacheName();
            int index = _go.cacheComboBox.getSelectedIndex();
            String newCache = "";
            // Index 0 is the None entry added first by initCaches with null user data, so the user
            // data may only be cast to CacheSO for later indexes.
            if (index != 0) {
                CacheSO cacheSO = (CacheSO) (_go.cacheComboBox.getSelectedUserData());
                newCache = cacheSO.getName();
            }
            // Example: the table has no cache ("") and None is picked, so both names are "" and
            // nothing is sent; picking a cache named c1 gives "" versus "c1", so setCache runs
            // with that index and name.
            if (!oldCache.equals(newCache)) {
                _tableSO.setCache(index, newCache);
                if (index != 0) {
                    _go.usingCacheTextLabel.setText(newCache);
                } else {
                    // With None chosen the table falls back to its database's cache, so the label
                    // shows that name followed by the from-database text instead of leaving it
                    // blank.
                    String esd = getDBCacheName();
                    _go.usingCacheTextLabel.setText(esd);
                }
            }

            // An empty identity gap field is never sent, so clearing the field keeps the table's
            // current gap.
            String oldIdGap = _tableSO.getIdentityGap();
            String text = _go.idGapTextField.getText();
            if ((text.length() > 0) && (!text.equals(oldIdGap))) {
                _tableSO.setIdentityGap(text);
            }

            // The rename runs last, after the cache and identity gap changes have already been
            // sent, so a rejected name returns false with those earlier changes in place.
            String oldReName = _tableSO.getDisplayName();
            String newReName = _go.nameTextField.getText();
            if (!oldReName.equals(newReName)) {
                // A throwaway TableSO carrying the new name in the same database and connection
                // exists only so Support.verifyObjectName can check the name before any rename is
                // issued.
                TableSO newTableSO = new TableSO(_tableSO.getConnection(), newReName,
                        _tableSO.getDatabaseSO());
                boolean result = Support.verifyObjectName(newTableSO, getJDialog(), _go.nameTextField);
                if (result == false) {
                    return false;
                }
                // reName receives both the old and new display names; _tableSO is not replaced, so
                // later reads go through this same object.
                _tableSO.reName(oldReName, newReName);
            }

            return true; // successfully.
        }

        /**
         * @see  com.sybase.aseplugin.bo.prop.ASEBasePropDocPage #init
         */
        public void init() throws SQLException
        {
            //init cache: get cache name for this table;
            initCaches();

            //init cache, caculate its from data, cache name or database name;
            _tableSO.refresh();
            // refresh runs first so the cache name reflects the server state rather than a value
            // cached when the dialog opened.
            String usingCache = _tableSO.getCacheName();
            // An empty cache name means no cache is bound to the table, so the label shows the
            // database's cache with the from-database text, and the combo stays on None as set by
            // initCaches.
            if (usingCache.length() == 0) {
                String essence = getDBCacheName();
                _go.usingCacheTextLabel.setText(essence);
            } else {
                _go.usingCacheTextLabel.setText(usingCache);
                // Only possible because initCaches has already filled the combo; the selection is
                // made before the combo listener is added, so it does not mark the page changed.
                _go.cacheComboBox.setSelectedItem(usingCache);
            }
            //if is system table, can't rename 
            if (_tableSO.isSystemTable()) {
                // System tables keep the name, cache and identity gap read-only and get the system
                // table icon in place of the default.
                _go.iconLabel.setIcon(new ImageIcon(ASEImages.getSystemTableLargeImage()));
                _go.nameTextField.setEditable(false);
                _go.cacheComboBox.setEnabled(false);
                _go.idGapTextField.setEditable(false);
            }
            // Proxy tables show their remote object name and type; for all other tables the five
            // remote-object widgets are hidden instead.
            if (_tableSO.isProxyTable()) {
                String remoteName = _tableSO.getRemoteObjectName();
                _go.remoteObjectTextLabel.setText(remoteName);

                String remoteType = _tableSO.getRemoteObjectType();
                _go.remoteTypeTextLabel.setText(remoteType);

                _go.iconLabel.setIcon(new ImageIcon(ASEImages.getProxyTableLargeImage()));
            } else {
                _go.remoteObjectLabel.setVisible(false);
                _go.remoteObjectTextLabel.setVisible(false);
                _go.remoteTypeLabel.setVisible(false);
                _go.remoteTypeTextLabel.setVisible(false);
                _go.remoteSeparator.setVisible(false);
            }

            //an identity gap of "-1" means it is not available, so hide it;
            String idGap = _tableSO.getIdentityGap();
            // The field is both hidden and left unlistened, so deploy then reads an empty field
            // and skips the identity gap update.
            if (idGap.equals("-1")) {
                _go.idGapLabel.setVisible(false);
                _go.idGapTextField.setVisible(false);
            } else {
                _go.idGapTextField.setText(idGap);
                // Listening here means typing in the identity gap field marks the page changed;
                // this listener is only added when the field is visible.
                _go.idGapTextField.getDocument().addDocumentListener(this);
            }

            // Registered at the end of init, after every setText above, so loading the saved
            // values does not count as a user edit.
            _go.nameTextField.getDocument().addDocumentListener(this);
            _go.cacheComboBox.addActionListener(this);
            _go.dependButton.addActionListener(this);

        } // end of init

        /**
         * init caches
         */
        private void initCaches() throws SQLException
        {
            //None 
            String sNone = MessageText.getString("MSG_NONE");
            // The None entry carries null user data; deploy relies on its position at index 0 to
            // avoid casting that null.
            ASAIconTextUserData iconTxtUsrData = new ASAIconTextUserData(CacheBO.CACHE_ICON,
                    sNone, null);
            _go.cacheComboBox.addItem(iconTxtUsrData);

            //then add the database's active caches
            for (CacheSO cacheSO : (List<CacheSO>) _tableSO.getDatabaseSO().getActiveCaches()) {
                // Each active cache of the table's database becomes an entry whose user data is
                // the CacheSO itself, which deploy later reads back for its name.
                iconTxtUsrData = new ASAIconTextUserData(CacheBO.CACHE_ICON, cacheSO
                        .getName(), cacheSO);
                _go.cacheComboBox.addItem(iconTxtUsrData);
            }
            // Starts on None; init moves the selection to the bound cache when the table has one.
            _go.cacheComboBox.setSelectedIndex(0);
        }

        /**
         * get cache name from database
         */
        private String getDBCacheName() throws SQLException
        {
            // The database is refreshed before its cache name is read, so each call to this method
            // reflects the current server value.
            DatabaseSO dbSO = _tableSO.getDatabaseSO();
            dbSO.refresh();
            String strCache = dbSO.getCacheName();
            // Example: a database cache named dc gives "dc" followed by the from-database message
            // text, used as the label for a table with no cache of its own.
            String strFinal = strCache + MessageText.getString("IDS_SYB_FROM_DATABASE");

            return strFinal;
        }
    }

    /**
     * Display size information for a table.
     */
    class TablePropSpacePage extends ASEBasePropertiesPage2 implements ActionListener {

        /**
         * The space page's panel, cast once from the instance passed to super.
         */
        private TablePropGOSpacePage _go;

        /**
         * @param  dialog  See super class.
         */
        public TablePropSpacePage(TableProperties dialog)
        {
            super(dialog, new TablePropGOSpacePage(), MessageText.getString("MSG_SPACE"));

            _go = (TablePropGOSpacePage) getJPanel();
        }

        /**
         * Return the help ID for this page.
         * 
         * @return The help ID.
         */
        public String getHelpID()
        {
            // One help topic serves all table kinds on this page.
            return "HELP_TABLE_PROP_SPACE_1252";
        }

        ////BEGIN  : space property
        private String _rowCount;
        /**
         * Page counts as returned by the TableSO, kept as text so init can show them unchanged in
         * the page unit.
         */
        private String _pgsReserved;
        private String _pgsData;
        private String _pgsIndex;
        /**
         * Numeric copies of the page counts, parsed only from non-empty strings; a count never
         * parsed stays at the field default of 0.0.
         */
        private double _pgsReservednum;
        private double _pgsDatanum;
        private double _pgsIndexnum;
        /**
         * Derived as reserved minus data minus index pages, and reused by updateSpaceText for
         * every unit.
         */
        private double _pgsUnused;

        /**
         * @see  com.sybase.aseplugin.bo.prop.ASEBasePropertiesPage2 # init
         */
        public void init() throws SQLException
        {
            // The unit list is filled before the segment combo and the listeners are set up;
            // updateSpaceText maps its indexes 0 to 3 to pages, KB, MB and GB.
            Support.fillUnitList(_go.showInComboBox);

            //if system table, disable changing segment;
            if (_tableSO.isSystemTable()) {
                _go.segmentComboBox.setEnabled(false);
            }

            // Allocations are refreshed first so the row and page counts below come from the
            // server rather than an earlier read.
            _tableSO.refreshAllocations();
            ////BEGIN //get data from table SO, fill them list;
            _rowCount = _tableSO.getRowCount();
            _pgsReserved = _tableSO.getReservedPages();
            _pgsData = _tableSO.getDataPages();
            _pgsIndex = _tableSO.getIndexPages();

            // An empty count string would make Double.valueOf throw NumberFormatException, so only
            // non-empty strings are parsed.
            if (!_pgsReserved.equals("")) {
                _pgsReservednum = Double.valueOf(_pgsReserved).doubleValue();
            }
            if (!_pgsData.equals("")) {
                _pgsDatanum = Double.valueOf(_pgsData).doubleValue();
            }
            if (!_pgsIndex.equals("")) {
                _pgsIndexnum = Double.valueOf(_pgsIndex).doubleValue();
            }
            String sSign = " ";
            String pgs = sSign + MessageText.getString("MSG_PAGES");

            String reserved = _pgsReserved + pgs;
            _go.spaceReservedTextLabel.setText(reserved);

            String usedByData = _pgsData + pgs;
            _go.usedByDataTextLabel.setText(usedByData);

            String usedByIndex = _pgsIndex + pgs;
            _go.usedByIndexTextLabel.setText(usedByIndex);

            // Example: 100 reserved, 60 data and 30 index pages give 10 unused pages; an empty
            // data count is taken as 0, giving 70.
            _pgsUnused = _pgsReservednum - _pgsDatanum - _pgsIndexnum;
            // Unlike the other three labels, which show the raw count text, the unused value is
            // formatted through Utility.getPrecision with 2, the same call updateSpaceText uses
            // for pages.
            double dPrecision = Utility.getPrecision(_pgsUnused, 2);

            _go.unusedTextLabel.setText(String.valueOf(dPrecision) + pgs);
            _go.rowsTextLabel.setText(_rowCount);
            ////END table space property

            //init segment
            initSegments();

            // Listeners are added only after initSegments has set the current segment, so that
            // selection does not turn on Apply.
            _go.segmentComboBox.addActionListener(this);
            _go.showInComboBox.addActionListener(this);
            _go.propertiesButton.addActionListener(this);
        }

        /**
         * @see  java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
         */
        public void actionPerformed(ActionEvent ae)
        {
            // Changing the unit only reformats the labels and never marks the page changed;
            // choosing a segment does.
            if (ae.getSource() == _go.showInComboBox) {
                updateSpaceText();
            } else if (ae.getSource() == _go.propertiesButton) {
                // The combo item's text is taken as the segment name, the same text deploy uses
                // for bindToSegment.
                String userData = _go.segmentComboBox.getSelectedItem().toString();

                TablesCtrBO ctrBO = (TablesCtrBO) getParentCtr();
                DatabaseBO dbBO = (DatabaseBO) ctrBO.getParent();

                // The segment properties open against the database that owns this table, reached
                // as the parent of the tables container.
                ContainerViewBO.openSegmentProperties(dbBO, userData);
            } else if (ae.getSource() == _go.segmentComboBox) {
                enableApplyButton(true);
            }
        }

        /**
         * Update the display of some space information, depending on which unit size the user has
         * chosen.
         */
        private void updateSpaceText()
        {
            //when the selection changed, update the text data of space 
            int index;
            // The numbers always come from the values parsed in init, so switching units never
            // queries the server again.
            index = _go.showInComboBox.getSelectedIndex();

            String unitPage = " " + MessageText.getString("MSG_PAGES");
            String unitKB = " " + MessageText.getString("MSG_KB");
            String unitMB = " " + MessageText.getString("MSG_MB");
            String unitGB = " " + MessageText.getString("MSG_GB");

            // Page mode shows the counts themselves; the KB, MB and GB branches convert each count
            // through the TableSO's page-size helpers before formatting.
            if (index == 0) { //"Page(s)", data and index pages show at most 2 digit after .
                _go.spaceReservedTextLabel.setText(String.valueOf(Utility.getPrecision(
                        _pgsReservednum, 2))
                        + unitPage);
                _go.usedByDataTextLabel
                        .setText(String.valueOf(Utility.getPrecision(_pgsDatanum, 2)) + unitPage);
                _go.usedByIndexTextLabel.setText(String.valueOf(Utility
                        .getPrecision(_pgsIndexnum, 2))
                        + unitPage);
                _go.unusedTextLabel.setText(String
                        .valueOf(Utility.getPrecision(_pgsUnused, 2))
                        + unitPage);
            } else if (index == 1) { //"KB(s)"
                _go.spaceReservedTextLabel.setText(String.valueOf(Utility.getPrecision(_tableSO
                        .getPageSizeToKB(_pgsReservednum), 2))
                        + unitKB);
                _go.usedByDataTextLabel.setText(String.valueOf(Utility.getPrecision(_tableSO
                        .getPageSizeToKB(_pgsDatanum), 2))
                        + unitKB);
                _go.usedByIndexTextLabel.setText(String.valueOf(Utility.getPrecision(_tableSO
                        .getPageSizeToKB(_pgsIndexnum), 2))
                        + unitKB);
                _go.unusedTextLabel.setText(String.valueOf(Utility.getPrecision(_tableSO
                        .getPageSizeToKB(_pgsUnused), 2))
                        + unitKB);
            } else if (index == 2) { //"MB(s)"
                _go.spaceReservedTextLabel.setText(String.valueOf(Utility.getPrecision(_tableSO
                        .getPageSizeToMB(_pgsReservednum), 2))
                        + unitMB);
                _go.usedByDataTextLabel.setText(String.valueOf(Utility.getPrecision(_tableSO
                        .getPageSizeToMB(_pgsDatanum), 2))
                        + unitMB);
                _go.usedByIndexTextLabel.setText(String.valueOf(Utility.getPrecision(_tableSO
                        .getPageSizeToMB(_pgsIndexnum), 2))
                        + unitMB);
                _go.unusedTextLabel.setText(String.valueOf(Utility.getPrecision(_tableSO
                        .getPageSizeToMB(_pgsUnused), 2))
                        + unitMB);
            } else { //"GB(s)"
                // Any index past 2 falls here; GB values are passed to getPrecision with 4 rather
                // than 2, since they are the smallest numbers shown.
                _go.spaceReservedTextLabel.setText(String.valueOf(Utility.getPrecision(_tableSO
                        .getPageSizeToGB(_pgsReservednum), 4))
                        + unitGB);
                _go.usedByDataTextLabel.setText(String.valueOf(Utility.getPrecision(_tableSO
                        .getPageSizeToGB(_pgsDatanum), 4))
                        + unitGB);
                _go.usedByIndexTextLabel.setText(String.valueOf(Utility.getPrecision(_tableSO
                        .getPageSizeToGB(_pgsIndexnum), 4))
                        + unitGB);
                _go.unusedTextLabel.setText(String.valueOf(Utility.getPrecision(_tableSO
                        .getPageSizeToGB(_pgsUnused), 4))
                        + unitGB);
            }

        }

        /**
         * init segment combobox
         */
        private void initSegments() throws SQLException
        {
            // Each segment the TableSO reports as available becomes one combo entry showing the
            // segment icon and its name.
            for (SegmentSO segmentSO : (List<SegmentSO>) _tableSO.getAvailableSegments()) {
                String segName = segmentSO.getName();
                ASAIconTextData iconTxtData = new ASAIconTextData(SegmentBO.SEGMENT_ICON, segName);
                _go.segmentComboBox.addItem(iconTxtData);
            }

            // The table's current segment is selected by name after the list is filled.
            String oldSegName = _tableSO.getSegmentName();
            _go.segmentComboBox.setSelectedItem(oldSegName);

        }

        /**
         * @see  com.sybase.aseplugin.bo.prop.ASEBasePropertiesPage2 # deploy
         */
        public boolean deploy() throws SQLException
        {
            // The change check compares the stored segment name with the selected item's text, so
            // re-selecting the current segment sends nothing.
            String oldSegName = _tableSO.getSegmentName();
            String newSegName = _go.segmentComboBox.getSelectedItem().toString();

            if (!newSegName.equals(oldSegName)) {
                // bindToSegment returns a warning string, which is passed straight to
                // Support.showWarning.
                String strWarning = _tableSO.bindToSegment(newSegName);
                Support.showWarning(this.getClass(), getJDialog(), strWarning);
            }
            return true; // successfully.
        }

    }

    /**
     * Allow the user to edit the permissions for the table.
     */
    class TablePropPermissionPage extends ASEBasePropertiesPage2 implements ActionListener {

        //JPermissionGrid
        JPermissionGrid   _grid;

        //UI object
        private PropGOPermissionPage _go;

        /**
         * The page's SO from getSO, cast to TableSO; the rest of the page reads through the outer
         * _tableSO field.
         */
        private TableSO _so;

        /**
         * These values must match the order in which initComboBox adds the Users, Groups and Roles
         * entries, since the combo's selected index is compared against them.
         */
        private static final int      COMBO_USERS              = 0;
        private static final int      COMBO_GROUPS             = 1;
        private static final int      COMBO_ROLES              = 2;

        public TablePropPermissionPage(TableProperties dialog)
        {
            super(dialog, new PropGOPermissionPage(), MessageText.getString("MSG_PERMISSIONS"));

            // getSO is called after super returns, so the base class has already received the SO.
            _so = (TableSO) getSO();

            //parameters to components;
            _go = (PropGOPermissionPage) getJPanel();

            // The combo is filled in the constructor, while the grid and every listener are set up
            // later in init.
            initComboBox();
        }

        /**
         * Return the help ID for this page.
         * 
         * @return The help ID.
         */
        public String getHelpID()
        {
            return "HELP_TABLE_PROP_PERMISSIONS_1252";
        }

        /**
         * @see  com.sybase.aseplugin.bo.prop.ASEBasePropertiesPage2 # init
         */
        public void init() throws SQLException
        {
            //init JPermissionGrid
            _grid = new JPermissionGrid(getParent().getJDialog());
            // A new grid is created on every init and its table becomes the scroll pane's view,
            // replacing any earlier one.
            _go.objectsScrollPane.getViewport().setView(_grid.getTable());

            addKeyboardActions();
            addMouseActions();
            _go.permissionComboBox.addActionListener(this);
            _go.propertiesButton.addActionListener(this);

            // The Properties button tracks the grid's row selection: on with a selection, off
            // without one.
            TableSelectionListener selectionListerner = new TableSelectionListener() {
                public void deSelectAction()
                {
                    _go.propertiesButton.setEnabled(false);
                }

                public void selectAction()
                {
                    _go.propertiesButton.setEnabled(true);
                }
            };

            // Disabled before the selection listener is attached, because the grid starts with no
            // selected row.
            _go.propertiesButton.setEnabled(false);
            _grid.getTable().getSelectionModel().addListSelectionListener(selectionListerner);

            //get data from so;
            _tableSO.setUserPermissionList();
            // All five permission lists are loaded into the TableSO before they are read;
            // refreshScreen later switches views using these stored lists without reloading them.
            _tableSO.setGroupPermissionList();
            _tableSO.setRolePermissionList();
            _tableSO.setGroupListPermissionList();
            _tableSO.setPublicListPermissionList();

            //merge public permission to group list permission
            PermissionHelper.mergePublicPermission(_tableSO.getGroupListPermissionList(), _tableSO
                    .getPublicListPermissionList());

            //fill data for JPermissionGrid via its methods;
            _grid.fillUserList(_tableSO.getUserPermissionList(), _tableSO.getGroupListPermissionList());
        }

        /**
         * init combobox
         */
        private void initComboBox()
        {
            _go.permissionComboBox.setRenderer(new MyCellRenderer());
            ImageIcon imgUser = UserBO.ICON_USER;
            ImageIcon imgGroup = GroupBO.GROUP_ICON;
            ImageIcon imgRole = RoleBO.ROLE_ICON;

            _go.permissionComboBox.addItem(new JLabel(MessageText.getString("DNAME_USERS"),
                    imgUser, SwingConstants.LEFT));
            _go.permissionComboBox.addItem(new JLabel(MessageText.getString("DNAME_GROUPS"),
                    imgGroup, SwingConstants.LEFT));
            _go.permissionComboBox.addItem(new JLabel(MessageText.getString("DNAME_ROLES"),
                    imgRole, SwingConstants.LEFT));

            _go.permissionComboBox.setSelectedIndex(COMBO_USERS);

        }

        /**
         * fill three objects list
         */
        private void refreshScreen()
        {
            // Each combo index shows a different pairing of lists: users with the group list
            // permissions (already merged with public in init), groups with the public list, and
            // roles alone.
            int index = _go.permissionComboBox.getSelectedIndex();
            if (index == COMBO_USERS) {
                //fill table;
                _grid.fillUserList(_tableSO.getUserPermissionList(), _tableSO.getGroupListPermissionList());
            } else if (index == COMBO_GROUPS) {
                //fill table;
                _grid.fillGroupList(_tableSO.getGroupPermissionList(), _tableSO
                        .getPublicListPermissionList());
            } else if (index == COMBO_ROLES) {
                //fill table;
                _grid.fillRoleList(_tableSO.getRolePermissionList());
            }
            // Refilling the grid leaves no row chosen, so the button stays off until the selection
            // listener sees a new selection.
            _go.propertiesButton.setEnabled(false);
        }

        /**
         * @see  java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
         */
        public void actionPerformed(ActionEvent ae)
        {
            // Any other source, such as the combo, only switches the displayed list through
            // refreshScreen.
            if (ae.getSource() == _go.propertiesButton) {
                int whichCombo = _go.permissionComboBox.getSelectedIndex();
                // Every selected row is handled, so one click can open several properties dialogs.
                int[] listIndex = _grid.getTable().getSelectedRows();

                TablesCtrBO ctrBO = (TablesCtrBO) getParentCtr();
                DatabaseBO dbBO = (DatabaseBO) ctrBO.getParent();

                // Column 0 of the grid holds the principal's name, read as a String for each
                // selected row.
                if (whichCombo == COMBO_USERS) { //users

                    for (int i = 0; i < listIndex.length; i++) {
                        String userName = (String) _grid.getTable().getValueAt(listIndex[i], 0);

                        ContainerViewBO.openUserProperties(dbBO, userName);

                    }
                }
                if (whichCombo == COMBO_GROUPS) {
                    for (int i = 0; i < listIndex.length; i++) {
                        String groupName = (String) _grid.getTable().getValueAt(listIndex[i], 0);

                        ContainerViewBO.openGroupProperties(dbBO, groupName);

                    }
                }
                if (whichCombo == COMBO_ROLES) {
                    for (int i = 0; i < listIndex.length; i++) {
                        String roleName = (String) _grid.getTable().getValueAt(listIndex[i], 0);

                        // Roles belong to the server, so the server is reached as the parent of
                        // the database's databases container; users and groups open against the
                        // database itself.
                        ServerBO serverBO = (ServerBO) ((DatabasesCtrBO) dbBO.getParent())
                                .getParent();
                        ContainerViewBO.openRoleProperties(serverBO, roleName);

                    }
                }
            } else {

                refreshScreen();
            }
        }

        /**
         * Add keyborad operations for the grid table, including: Allow pressing <Space> key to
         * change permission and Allow pressing <Enter> key to change permission.
         */
        private void addKeyboardActions()
        {
            // One action serves both Enter and Space: it toggles the selected cell through the
            // grid, then turns on Apply.
            ActionListener action = new ActionListener() {
                public void actionPerformed(ActionEvent ae)
                {
                    int row = _grid.getTable().getSelectedRow();
                    int column = _grid.getTable().getSelectedColumn();
                    // Column 0 holds names, so only permission columns (index 1 and above) can be
                    // toggled; with nothing selected the column is -1 and nothing happens.
                    if (column > 0) {
                        _grid.onClickedCell(row, column);
                        enableApplyButton(true);
                    }
                }
            };

            //<Enter>
            KeyStroke key = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
            // WHEN_FOCUSED limits both keys to the moment the grid's table has focus.
            _grid.getTable().registerKeyboardAction(action, key, JComponent.WHEN_FOCUSED);
            //'<Space>
            key = KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0);
            _grid.getTable().registerKeyboardAction(action, key, JComponent.WHEN_FOCUSED);
        }

        /**
         * Add mouse operations for the grid table: Allow pressing left or right button of the mouse
         * to change permission
         */
        private void addMouseActions()
        {
            //left button;
            _grid.getTable().addMouseListener(new MouseAdapter() {
                public void mouseReleased(MouseEvent e)
                {
                    // Remember which cell we're over.
                    int column = _grid.getTable().columnAtPoint(e.getPoint());
                    int row = _grid.getTable().rowAtPoint(e.getPoint());
                    // Both indexes must be non-negative because a release outside any row or
                    // column yields -1.
                    if ((row >= 0) && (column >= 0)) { //JTable.rowAtPoint() may return -1.
                        // As with the keys, a click in the name column changes nothing and leaves
                        // Apply off.
                        if (column > 0) {
                            _grid.onClickedCell(row, column);

                            enableApplyButton(true);
                        }
                    }
                }
            });
        }

        /**
         * @see  com.sybase.aseplugin.bo.prop.ASEBasePropertiesPage2 # deploy
         */
        public boolean deploy()
        {
            //saveChanages;
            boolean result = _grid.savePermission(_tableSO, _tableSO.getDatabaseName());
            // After saving, onInitDialog runs before refreshScreen redraws the grid for the
            // current combo choice.
            onInitDialog();
            refreshScreen();
            // The grid's save result is returned as is, so this page's deploy succeeds only if
            // savePermission reported success.
            return result;
        }

    }

    /**
     * Display information about how the table's locking scheme is implemented.
     */
    class TablePropLockingsPage extends ASEBasePropDocPage implements ActionListener {

        /**
         * The locking page's panel, cast once from the instance passed to super.
         */
        private TablePropGOLockingsPage _go;

        //lock scheme: 0 all pages, 1 data pages, 2 data rows
        private int               _lockScheme = -1;

        /**
         * @param  dialog  See super class.
         */
        public TablePropLockingsPage(TableProperties dialog)
        {
            super(dialog, new TablePropGOLockingsPage(), MessageText.getString("MSG_LOCKINGS"));

            //parameters to components;
            _go = (TablePropGOLockingsPage) getJPanel();
        }

        /**
         * Return the help ID for this page.
         * 
         * @return The help ID.
         */
        public String getHelpID()
        {
            return "HELP_TABLE_PROP_LOCKING_SCHEME_1252";
        }

        /**
         * @see  java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
         */
        public void actionPerformed(ActionEvent ae)
        {
            // All-pages locking uses max rows per page, while data-pages and data-rows locking use
            // expected row size, so each radio button enables one field and disables the other.
            if (ae.getSource() == _go.allPagesRadioButton) {
                _go.maxRowsPerPageTextField.setEnabled(true);
                _go.expectedRowSizeTextField.setEnabled(false);
                enableApplyButton(true);
            } else if (ae.getSource() == _go.dataPagesRadioButton) {
                _go.maxRowsPerPageTextField.setEnabled(false);
                _go.expectedRowSizeTextField.setEnabled(true);
                enableApplyButton(true);
            } else if (ae.getSource() == _go.dataRowsRadioButton) {
                _go.maxRowsPerPageTextField.setEnabled(false);
                _go.expectedRowSizeTextField.setEnabled(true);
                enableApplyButton(true);
            }
        }

        /**
         * @see  com.sybase.aseplugin.bo.prop.ASEBasePropDocPage #init
         */
        public void init() throws SQLException
        {
            //from so, get data and fill them;
            _tableSO.refresh();
            // refresh runs first so the scheme and the four settings below come from the server.
            int lockScheme = _tableSO.getLockScheme();

            // For a scheme value outside 0 to 2 no radio button is selected and both fields keep
            // their default enabled state.
            if (lockScheme == 0) {
                _go.allPagesRadioButton.setSelected(true);
                _go.maxRowsPerPageTextField.setEnabled(true);
                _go.expectedRowSizeTextField.setEnabled(false);
            } else if (lockScheme == 1) {
                _go.dataPagesRadioButton.setSelected(true);
                _go.maxRowsPerPageTextField.setEnabled(false);
                _go.expectedRowSizeTextField.setEnabled(true);
            } else if (lockScheme == 2) {
                _go.dataRowsRadioButton.setSelected(true);
                _go.maxRowsPerPageTextField.setEnabled(false);
                _go.expectedRowSizeTextField.setEnabled(true);
            }

            // Both max rows and expected row size are filled whatever the scheme; only the enabled
            // state differs.
            String maxRows = _tableSO.getMaxRowsPerPage();
            _go.maxRowsPerPageTextField.setText(maxRows);

            String expectRow = _tableSO.getExpectedRowSize();
            _go.expectedRowSizeTextField.setText(expectRow);

            String resPageGap = _tableSO.getReservePageGap();
            _go.reservePageGapTextField.setText(resPageGap);

            //fill factor.
            String fill = _tableSO.getFillFactor();
            _go.fillFactorTextField.setText(fill);

            // Listeners are added only after all four fields are filled, so loading values does
            // not turn on Apply.
            _go.allPagesRadioButton.addActionListener(this);
            _go.dataPagesRadioButton.addActionListener(this);
            _go.dataRowsRadioButton.addActionListener(this);
            _go.maxRowsPerPageTextField.getDocument().addDocumentListener(this);
            _go.expectedRowSizeTextField.getDocument().addDocumentListener(this);
            _go.reservePageGapTextField.getDocument().addDocumentListener(this);
            _go.fillFactorTextField.getDocument().addDocumentListener(this);

            //if system table or proxy table, can't change
            if (_tableSO.isSystemTable() || _tableSO.isProxyTable()) {
                // Proxy tables keep the four text fields editable while the scheme itself is
                // locked; system tables also lose the fields below.
                _go.allPagesRadioButton.setEnabled(false);
                _go.dataPagesRadioButton.setEnabled(false);
                _go.dataRowsRadioButton.setEnabled(false);
            }

            // For a system table every locking control ends up disabled, so the page is read-only.
            if (_tableSO.isSystemTable()) {
                _go.maxRowsPerPageTextField.setEnabled(false);
                _go.expectedRowSizeTextField.setEnabled(false);
                _go.reservePageGapTextField.setEnabled(false);
                _go.fillFactorTextField.setEnabled(false);
            }

        }

        /**
         * @see  com.sybase.aseplugin.bo.prop.ASEBasePropDocPage # deploy
         */
        public boolean deploy() throws SQLException
        {
            // newLockScheme starts at the current scheme, so when the selected radio button
            // matches it, setLockScheme is not called.
            int oldLockScheme = _tableSO.getLockScheme();
            int newLockScheme = oldLockScheme;
            // Example: the table uses data pages (1) and All pages is selected, so
            // setLockScheme(0) runs and newLockScheme becomes 0, which routes the max rows field,
            // not expected row size, to the save below.
            if (_go.allPagesRadioButton.isSelected() && (oldLockScheme != 0)) {
                _tableSO.setLockScheme(0);
                newLockScheme = 0;
            } else if (_go.dataPagesRadioButton.isSelected() && (oldLockScheme != 1)) {
                _tableSO.setLockScheme(1);
                newLockScheme = 1;
            } else if (_go.dataRowsRadioButton.isSelected() && (oldLockScheme != 2)) {
                _tableSO.setLockScheme(2);
                newLockScheme = 2;
            }

            //max rows per page applies to all pages locking, expected row size to the others;
            if (newLockScheme == 0) {
                // As elsewhere, an empty field or an unchanged value sends nothing.
                String maxRows = _go.maxRowsPerPageTextField.getText();
                String oldMaxRows = _tableSO.getMaxRowsPerPage();
                if ((maxRows.length() > 0) && (!maxRows.equals(oldMaxRows))) {
                    _tableSO.setMaxRowsPerPage(maxRows);
                }
            }
            // Data pages and data rows both save expected row size; whatever is in the disabled
            // max rows field is ignored.
            if ((newLockScheme == 1) || (newLockScheme == 2)) {
                String expRow = _go.expectedRowSizeTextField.getText();
                String oldExpRow = _tableSO.getExpectedRowSize();
                if ((expRow.length() > 0) && (!expRow.equals(oldExpRow))) {
                    _tableSO.setExpectedRowSize(expRow);
                }
            }

            // Reserve page gap and fill factor apply to every scheme and are checked each time,
            // with the same non-empty and changed test.
            String resPage = _go.reservePageGapTextField.getText();
            String oldResPage = _tableSO.getReservePageGap();
            if ((resPage.length() > 0) && (!resPage.equals(oldResPage))) {
                _tableSO.setReservePageGap(resPage);
            }

            String fillFac = _go.fillFactorTextField.getText();
            String oldFillFac = _tableSO.getFillFactor();
            if ((fillFac.length() > 0) && (!fillFac.equals(oldFillFac))) {
                _tableSO.setFillFactor(fillFac);
            }
            return true; // successfully.

        }

    }

    /**
     * Shows a table's partition summary and per-partition page counts, and lets the user partition
     * an unpartitioned table into a given number of partitions or remove partitioning from a
     * partitioned one.
     */
    class TablePropPartitionPage extends ASEBasePropDocPage implements ActionListener {

        private TablePropGOPartitionPage _go;

        /**
         * @param  dialog  See super class.
         */
        public TablePropPartitionPage(TableProperties dialog)
        {
            super(dialog, new TablePropGOPartitionPage(), MessageText.getString("MSG_PARTITIONS"));

            //parameter
            _go = (TablePropGOPartitionPage) getJPanel();
        }

        /**
         * Return the help ID for this page.
         * 
         * @return The help ID.
         */
        public String getHelpID()
        {
            return "HELP_TABLE_PROP_PARTITIONS_1252";
        }

        /**
         * Moves focus to the partition count field and selects all of its text, so a new value
         * replaces the old one.
         */
        private void selectPartition()
        {
            _go.partitionTextField.requestFocus();
            _go.partitionTextField.selectAll();
        }

        /**
         * @see  java.awt.event.ActionListener#actionPerformed(ActionEvent)
         */
        public void actionPerformed(ActionEvent ae)
        {
            // The count field is editable only while the table is unpartitioned, so the focus jump
            // happens only when a new count can be entered.
            if (ae.getSource() == _go.partitionRadioButton) {
                //partition
                if (_go.partitionTextField.isEditable()) {
                    selectPartition();
                }
                enableApplyButton(true);
            } else if (ae.getSource() == _go.unpartitionRadioButton) {
                enableApplyButton(true);
            }
        }

        /**
         * @see  com.sybase.aseplugin.bo.prop.ASEBasePropDocPage #init
         */
        public void init() throws SQLException
        {
            //partition
            _go.partitionTextField.setDocument(new NumericsOnlyDocument(true));
            // setDocument comes before the listener is added at the end of init; the reverse order
            // would leave the listener on the replaced document.
            boolean isPartition = _tableSO.hasPartition();

            // Summary and partition rows are loaded only for a partitioned table; an unpartitioned
            // one leaves these widgets empty.
            if (isPartition) {
                // The summary array is read by position: 0 count, 1 average pages, 2 maximum
                // pages, 3 minimum pages, 4 ratio.
                String[] partitionSummary = _tableSO.getPartitionSummary();
                String sPartition = partitionSummary[0];
                String sAverage = partitionSummary[1];
                String sMaximum = partitionSummary[2];
                String sMinimum = partitionSummary[3];
                String sRatio = partitionSummary[4];

                _go.partitionTextField.setText(sPartition);
                _go.averagePagesTextLabel.setText(sAverage);
                _go.maximumPagesTextLabel.setText(sMaximum);
                _go.minimumPagesTextLabel.setText(sMinimum);
                _go.ratioTextLabel.setText(sRatio);

                //fill partition list
                for (String[] row : (List<String[]>) _tableSO.getPartitionInfo()) {
                    // Each partition row is read by position: 0 number, 1 name, 2 data pages, 3
                    // index pages, each wrapped as text data for one list column.
                    String sPartNumber = row[0];
                    String sPartName = row[1];
                    String sDataPages = row[2];
                    String sIndexPages = row[3];
                    ASAIconTextData partNumberTextData = new ASAIconTextData(sPartNumber);
                    ASAIconTextData partNameTextData = new ASAIconTextData(sPartName);
                    ASAIconTextData dataPagesTextData = new ASAIconTextData(sDataPages);
                    ASAIconTextData indexPagesTextData = new ASAIconTextData(sIndexPages);
                    _go.partitionsMultiList.addRow(new Object[] { partNumberTextData,
                            partNameTextData, dataPagesTextData, indexPagesTextData });
                }

            }
            // Editing the count and choosing Partition are possible only for an unpartitioned
            // table; Unpartition and the summary widgets are enabled only for a partitioned one.
            _go.partitionTextField.setEditable(!isPartition);
            _go.unpartitionRadioButton.setEnabled(isPartition);
            _go.partitionRadioButton.setEnabled(!isPartition);
            _go.averagePagesLabel.setEnabled(isPartition);
            _go.maximumPagesLabel.setEnabled(isPartition);
            _go.minimumPagesLabel.setEnabled(isPartition);
            _go.ratioLabel.setEnabled(isPartition);
            _go.partitionsMultiList.setEnabled(isPartition);

            _go.partitionRadioButton.addActionListener(this);
            _go.unpartitionRadioButton.addActionListener(this);
            _go.partitionTextField.getDocument().addDocumentListener(this);

        }

        /**
         * @see  com.sybase.aseplugin.bo.prop.ASEBasePropDocPage #setInitFailed()
         */
        protected void setInitFailed()
        {
            // After the base handling, focus moves back to the count field with its text selected.
            super.setInitFailed();
            selectPartition();
        }

        /**
         * @see  com.sybase.aseplugin.bo.prop.ASEBasePropDocPage # deploy
         */
        public boolean deploy() throws SQLException
        {
            //partition
            if (_go.partitionRadioButton.isSelected() && _go.partitionTextField.isEditable()) {
                // Partitioning runs only when the count field is editable, so a table that is
                // already partitioned is never partitioned again from here.
                String partitionsNumber = _go.partitionTextField.getText();
                _tableSO.partition(partitionsNumber);
            } else if (_go.unpartitionRadioButton.isSelected()) {
                // After unpartition the summary labels, count field and partition list are cleared
                // so init can refill them from the new state.
                _tableSO.unpartition();
                //here reset all ui when unpartition
                _go.partitionTextField.setText("");
                _go.partitionTextField.setText("");
                _go.averagePagesTextLabel.setText("");
                _go.maximumPagesTextLabel.setText("");
                _go.minimumPagesTextLabel.setText("");
                _go.ratioTextLabel.setText("");
                _go.partitionsMultiList.clear();
            }
            // init runs again after either change so the page reflects the table's partitioning as
            // it now stands; deploy always returns true.
            init();
            return true;
        }

    }

}
