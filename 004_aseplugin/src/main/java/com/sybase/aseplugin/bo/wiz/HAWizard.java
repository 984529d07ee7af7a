/*
 * Chooses a companion server for high availability in two pages: an introductory page, then a
 * table of candidate servers from HASO.getCompanionSvrChoice. On that table the advisory button
 * runs a companion advisory for the selected row. The add button opens a nested RemoteServerWizard
 * and reloads the table if that wizard completes. Finishing writes the selected server's name into
 * the HASO, and finish or cancel both remove the nested wizard from the open-window registry.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEBaseDialog2;
import com.sybase.aseplugin.bo.HAsCtrBO;
import com.sybase.aseplugin.bo.RemoteServersCtrBO;
import com.sybase.aseplugin.bo.ServerBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASETable;
import com.sybase.aseplugin.go.wiz.HAWizGOCompanionPage;
import com.sybase.aseplugin.go.wiz.HAWizGONamePage;
import com.sybase.aseplugin.so.HASO;
import com.sybase.aseplugin.so.RemoteServerSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.aseplugin.util.ui.MyCellRenderer;
import com.sybase.aseplugin.util.ui.TableSelectionListener;
import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

public class HAWizard extends ASEBaseWizardDialog2 {

    public HAWizard(HASO so, HAsCtrBO parent) {
        // Unlike the other wizards, no title string is passed to the base dialog.
        super(so, parent);
    }

    /**
     * Get all the pages of the wizard.
     * 
     * @return SCPageController[]
     */
    public SCPageController[] getPages() {
        return new SCPageController[] { new HAWizNamePage(this), new HAWizCompanionPage(this) };
    }

    class HAWizNamePage extends ASEBaseWizardPage2 {

        public HAWizNamePage(HAWizard wiz) {
            super(wiz, new HAWizGONamePage(), ASEUtils.getString("DISP_ADV_MAKE_COMPANION"));
        }

        public int onWizardNext() {
            return 0;
        }
    }

    class HAWizCompanionPage extends ASEBaseWizardPage2 implements ActionListener {

        // These are the column headings for the table.
        Vector _heading;

        // TableModel and JTable for companion server selection.
        JLabelTableModel _tableModel;

        private JTable _table;

        /**
         * Field initializers run after the superclass constructor, so getSO and getJPanel already
         * return this page's object and panel.
         */
        private HASO _so = (HASO) getSO();

        private RemoteServerWizard _rsWiz;

        private HAWizGOCompanionPage _go = (HAWizGOCompanionPage) getJPanel();

        public HAWizCompanionPage(HAWizard wiz) {
            super(wiz, new HAWizGOCompanionPage(), ASEUtils.getString("DISP_ADV_SELECT_REMOTE_SVR"));
        }

        /**
         * Builds three columns: name, network name and class name. Column 0 holds a JLabel whose
         * text is the server name that the advisory and finish paths read back.
         */
        public void init() throws SQLException {
            _heading = new Vector();
            _heading.addElement(ASEUtils.getString("DISP_NAME_TEXT"));
            _heading.addElement(ASEUtils.getString("DISP_NETWORK_NAME_TEXT"));
            _heading.addElement(ASEUtils.getString("DISP_CLASS_NAME_TEXT"));

            _tableModel = new JLabelTableModel(_heading, _so.getCompanionSvrChoice());
            _table = new ASETable(_tableModel);
            // Table cells hold JLabel objects, so a renderer is registered for the JLabel class.
            _table.setDefaultRenderer(new JLabel().getClass(), new MyCellRenderer());
            _go.usersScrollPane.getViewport().add(_table);

            // Single selection means getSelectedRow identifies the one candidate that advisory and
            // finish act on.
            _table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

            _go.advisoryButton.addActionListener(this);
            _go.addButton.addActionListener(this);
            // The advisory button starts disabled and is toggled by the selection listener below
            // as rows are selected or deselected.
            _go.advisoryButton.setEnabled(false);

            TableSelectionListener tsl = new TableSelectionListener() {
                public void deSelectAction() {
                    _go.advisoryButton.setEnabled(false);
                }

                public void selectAction() {
                    _go.advisoryButton.setEnabled(true);
                }
            };

            _table.getSelectionModel().addListSelectionListener(tsl);
        }

        public void actionPerformed(ActionEvent evt) {
            if (evt.getSource() == _go.advisoryButton) {
                String sql = "";

                // getSelectedRow gives -1 when nothing is selected, and the action then does
                // nothing.
                int rowIdx = _table.getSelectedRow();

                if (rowIdx == -1) {
                    return;
                }

                try {
                    String serverName = ((JLabel) _table.getValueAt(rowIdx, 0)).getText();

                    sql +=
                            _so.doCompanionAdvisory(serverName);

                    JFrame parent = (JFrame) ((SCDialogSupport2) getDialogSupport())
                            .getParentWindow();
                    // An empty advisory result is replaced by the success message, so the info
                    // dialog always has text.
                    if (sql.length() == 0) {
                        sql = ASEUtils.getString("HA_ADD_ADVISORY_SUCCESS");
                    }

                    Support.showInfo(getConnection(), this.getClass(), parent, sql);
                }
                catch (SQLException se) {
                    Support.showDetailsError(getConnection(), this.getClass(), getJDialog(), se
                            .getMessage(), se);
                }
            }
            else if (evt.getSource() == _go.addButton) {
                // The nested wizard gets a new remote server object with an empty name and a fresh
                // remote-servers container built from the server BO above the HA container.
                RemoteServerSO rso = new RemoteServerSO(_so.getConnection(), "");
                ServerBO sbo = (ServerBO) ((HAsCtrBO) getParentCtr()).getParent();
                RemoteServersCtrBO rsctr = new RemoteServersCtrBO(sbo);
                _rsWiz = new RemoteServerWizard(rso, rsctr);

                // The nested wizard receives this page's object, table, model and headings.
                _rsWiz.callFromHA(_so, _table, _tableModel, _heading);
                if (ASEBaseDialog2.showDialog(getJDialog(), _rsWiz)) { // user
                    // added
                    // a
                    // companion
                    // server

                    try {
                        // first refresh, then set the table model again
                        if (_tableModel != null) {
                            // last refresh the table data, then reset the
                            // table model.
                            _tableModel = new JLabelTableModel(_heading, _so
                                    .getCompanionSvrChoice());
                            // After the nested wizard completes, the candidate list is queried
                            // again and a new model is put on the table so the added server
                            // appears.
                            _table.setModel(_tableModel);
                        }
                    }
                    catch (SQLException se) {
                        Support.showDetailsError(getConnection(), this.getClass(), getJDialog(), se
                                .getMessage(), se);
                    }
                }
            }
        }

        public boolean onCancel() {
            closeRelatedWizards();
            return true;
        }

        public boolean onWizardFinish() {
            // With no row selected the name is null, so the finish returns false and no server
            // name is stored.
            String name = getRemoteServerName();

            if (name == null) {
                closeRelatedWizards();
                return false;
            }

            _so.setRemoteServerName(name);
            closeRelatedWizards();

            return true;
        }

        public void closeRelatedWizards() {
            if (_rsWiz != null) {
                // Only when the add button has created a nested wizard is its generated ID removed
                // from the open-window registry.
                Support.removeOpenWindow(_rsWiz.generateID(_rsWiz));
            }
        }

        public String getRemoteServerName() {
            int rowIdx = _table.getSelectedRow();

            if (rowIdx == -1) {
                return null;
            }

            return ((JLabel) _table.getValueAt(rowIdx, 0)).getText();
        }

        /**
         * The button listeners are detached before the panel is released and dropped.
         */
        public void releaseResources() {
            _heading = null;
            _tableModel = null;
            _so = null;
            _rsWiz = null;
            _go.advisoryButton.removeActionListener(this);
            _go.addButton.removeActionListener(this);
            _go.releaseResources();
            _go = null;

            super.releaseResources();
        }
    }
}
