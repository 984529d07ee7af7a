/*
 * Builds the wizard that creates an in-memory or temporary in-memory database on top of the
 * generic database wizard. Each constructor fixes the database type and sets durability to
 * NO_RECOVERY on the shared DatabaseSO before any page exists. getPages assembles the page list at
 * run time, choosing between a temp database group page and a user page. The device page offers
 * only in-memory devices whose physical cache is not already used by an in-memory database, and
 * refresh reloads the server's in-memory device container.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DBsCtrBO;
import com.sybase.aseplugin.bo.DatabaseDevicesCtrBO;
import com.sybase.aseplugin.bo.IMDatabasesCtrBO;
import com.sybase.aseplugin.bo.IMTempDBsListCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.CachesCtrSO;
import com.sybase.aseplugin.so.DatabaseDeviceSO;
import com.sybase.aseplugin.so.DatabaseDevicesCtrSO;
import com.sybase.aseplugin.so.DatabaseSO;
import com.sybase.central.SCPageController;

import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JLabel;

/**
 * This class provides a wizard which guides the user through the steps of
 * defining an new in-memory database. It extends from the DatabaseWizard for
 * ease of implementation.
 *
 */
public class IMDatabaseWizard extends DatabaseWizard {

    /**
     * Creates a new wizard for an in-memory database.
     *
     * @param so
     *            the <code>DatabasesSO</code> object which represents the
     *            in-memory database this wizard will configure
     * @param parent
     *            <code>DatabasesCtrBO</code> object this wizard is associated
     *            with
     */
    public IMDatabaseWizard(DatabaseSO so, IMDatabasesCtrBO parent) {
        super(so, parent, ASEUtils.getString("MSG_ADD_IM_DATABASE"));
        // in-memory database type
        so.setDBType(12);
        // Both constructors set durability to NO_RECOVERY, so this wizard never creates a database
        // with another durability.
        so.setDurability("NO_RECOVERY");
    }

    public IMDatabaseWizard(DatabaseSO so, IMTempDBsListCtrBO parent) {
        // Variant for the temporary in-memory database list, with its own title and database type
        // 13.
        super(so, parent, ASEUtils.getString("MSG_ADD_TEMP_IM_DATABASE"));
        // temporary in-memory database type
        so.setDBType(13);
        so.setDurability("NO_RECOVERY");
    }

    /**
     * Temporary in-memory databases get a different welcome sentence, written onto the page's
     * panel right after the page is built.
     */
    private ASEBaseWizDocPage getWizNamePage() {
        IMDatabaseWizNamePage namePage = new IMDatabaseWizNamePage(this);
        if (((DatabaseSO) getSO()).isTempInMemoryDB())
            namePage._go.welcomeTextMultiLineLabel.setText(ASEUtils.getString("TEMP_IM_DATABASE_WIZ_SENT_WELCOME"));
        return namePage;
    }

    /**
     * Creates and returns an array with the pages of this wizard.
     *
     * @return an array which contains the pages of this wizard in the order
     *         they will be displayed by the framework.
     */
    public SCPageController[] getPages() {
        SCPageController[] tmpPages;
        Vector v = new Vector();

        v.add(getWizNamePage());
        v.add(new IMDatabaseWizDevicePage(this));
        v.add(new IMDatabaseWizOptionsPage(this));

        // Only container type 13 may get the temp database group page, and only when the database
        // reports it applicable; any other container gets the user page.
        int dbPanelType = ((DBsCtrBO) getParent()).getDatabaseCtrType();
        // If the applicability check throws, the error is shown and neither page is added, so the
        // wizard has four pages instead of the usual five (name, device, options, user or temp
        // group, summary).
        try {
            if (dbPanelType == 13)
                if (((DatabaseSO) getSO()).isTempDBGroupApplicable())
                    v.add(new DatabaseWizTempDBPage(this));
                else
                    v.add(new DatabaseWizUserPage(this));
            else
                v.add(new DatabaseWizUserPage(this));
        } catch (SQLException e) {
            Support.showDetailsError(getConnection(), this.getClass(), getJDialog(), e.toString(), e);
        }

        v.add(new DatabaseWizSummaryPage(this));

        // Copied into an array in the order added, which is the order the pages are shown.
        tmpPages = new SCPageController[v.size()];
        for (int i = 0; i < v.size(); i++)
            tmpPages[i] = (SCPageController) v.elementAt(i);

        return tmpPages;
    }

    /**
     * Refreshes the server's in-memory database device container so its listing is reloaded;
     * nothing happens when the server has no such container.
     */
    public void refresh() {
        DatabaseDevicesCtrBO devCtrlBo = (DatabaseDevicesCtrBO) ContainerViewBO
                .getIMDatabaseDevicesCtrBO(ContainerViewBO.getServerBO(_dbso.getConnection()));
        if (null != devCtrlBo)
            devCtrlBo.refresh();
    }

    /**
     * Always false; the pages enable the finish button through their own enableComponents.
     */
    public boolean getEnableFinish() {
        return false;
    }

    class IMDatabaseWizNamePage extends DatabaseWizard.DatabaseWizNamePage {
        public IMDatabaseWizNamePage(DatabaseWizard wiz) {
            super(wiz, ASEUtils.getString("IM_DATABASE_WIZ_SENT_WELCOME"));
        }
    }

    class IMDatabaseWizDevicePage extends DatabaseWizard.DatabaseWizDevicePage {
        public IMDatabaseWizDevicePage(DatabaseWizard wiz) {
            super(wiz);
        }

        public void init() throws SQLException {
            super.init();
            _go.introTextMultiLineLabel.setText(ASEUtils.getString("IM_DATABASE_WIZ_DEVICE_INTRO"));
        }

        /**
         * Button state is recomputed each time the page becomes active, and activation is always
         * allowed.
         */
        public boolean onSetActive() {
            enableComponents();
            return true;
        }

        /**
         * Next and finish open only once at least one device row is in the table.
         */
        public void enableComponents() {
            enableNextButton(_tblDevices.getRowCount() > 0);
            enableFinishButton(_tblDevices.getRowCount() > 0);

        }

        /**
         * Reads the device name in the first table row, looks that device up and returns its
         * physical name; returns null when the table is empty.
         */
        private String getSelectedPhysicalName() {
            String selectedDeviceName = null;
            if (_tblDevices.getRowCount() > 0) {
                String devName = ((JLabel) _tblDevices.getValueAt(0, 0)).getText();
                DatabaseDeviceSO dso = null;
                dso = getEditingDatabaseDevice(devName);
                selectedDeviceName = dso.getPhysicalName();
            }
            return selectedDeviceName;
        }

        public Vector<DatabaseDeviceSO> getDatabaseDeviceList() throws SQLException {
            Vector allDevices = new Vector();
            DatabaseDevicesCtrSO ctr = new DatabaseDevicesCtrSO(_dbso.getConnection());
            // in-memory database device type
            ctr.setDatabaseDeviceType(2);
            List oldVList = ctr.open(1);
            allDevices.addAll(oldVList);

            List allCachesUsedByIMDB = getCachesUsedByIMDB();

            // A non-null physical name means a device is already chosen, which narrows the list
            // below to devices sharing that physical name.
            String selectedDevName = getSelectedPhysicalName();

            Vector realVDevices = new Vector();
            for (Iterator iter = allDevices.iterator(); iter.hasNext();) {
                DatabaseDeviceSO dso = (DatabaseDeviceSO) iter.next();
                // Example: devices D1 on cache C1 and D2 on cache C2, with C1 already used by an
                // in-memory database and nothing chosen, offer only D2; once D2 is in the table,
                // only devices on C2 remain.
                if (!(allCachesUsedByIMDB.contains(dso.getPhysicalName()))) {
                    if (null == selectedDevName)
                        realVDevices.add(dso);
                    else if (null != selectedDevName && dso.getPhysicalName().equals(selectedDevName))
                        realVDevices.add(dso);
                }

            }
            return realVDevices;
        }

        /**
         * Names of caches already used by in-memory databases, compared against device physical
         * names in getDatabaseDeviceList.
         */
        List<String> getCachesUsedByIMDB() throws SQLException {
            CachesCtrSO cc = new CachesCtrSO(getSO().getConnection());
            return cc.getCachesNameUsedByIMDB();
        }

        /**
         * Called by the framework when the user clicks the next button.
         * Marks whether the override option is needed because a device name
         * appears more than once.
         */
        public int onWizardNext() {
            // Flags the override option when a device name appears more than once in the table,
            // e.g. rows A, B, A stop at the third row with the flag set. The else branch resets
            // the flag on each new name, so it ends true only if a duplicate was found, and an
            // empty table leaves it unchanged.
            Vector v1 = new Vector();
            for (int i = 0; i < _tableModel.getRowCount(); i++) {
                Vector v = _tableModel.getRow(i);
                String nextname = ((JLabel) v.elementAt(0)).getText();
                if (v1.contains(nextname)) {
                    _needEnableOverride = true;
                    break;
                } else {
                    v1.add(nextname);
                    _needEnableOverride = false;
                }
            }
            // The base page's own next handling runs after the flag is set.
            return super.onWizardNext();
        }

    }

    class IMDatabaseWizOptionsPage extends DatabaseWizard.DatabaseWizOptionsPage implements ActionListener {
        public IMDatabaseWizOptionsPage(DatabaseWizard wiz) {
            super(wiz);
        }

        /**
         * Finish is always enabled on this page.
         */
        public void enableComponents() {
            enableFinishButton(true);
        }

        public void init() {
            // Base init runs first, then the three labels get in-memory descriptions for the load,
            // template and override options.
            super.init();
            _go.forLoadLabel.setText(ASEUtils.getString("IMDB_WIZ_LOAD_OPTION_DESC"));
            _go.templateDBDesc.setText(ASEUtils.getString("IMDB_WIZ_TEMPLATE_OPTION_DESC"));
            _go.introMultiLineLabel.setText(ASEUtils.getString("IMDB_WIZ_OVERRIDE_OPTION_DESC"));
        }
    }
}
