package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEProvider;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.IncrementalTransferWizGOFilePathPage;
import com.sybase.aseplugin.so.TableSO;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCPageController;

import java.sql.SQLException;

import javax.swing.event.DocumentEvent;

/**
 * Single-page wizard that asks for a data file and runs an incremental transfer into the table.
 */
public class IncrementalTransferInWizard extends ASEBaseWizardDialog2 {

    TableSO _tableSO;

    public IncrementalTransferInWizard(TableSO so, SCContainer2 parent, String titleText) {
        super(so, parent, titleText);
        _tableSO = so;
    }

    /**
     * Returns the page defined by this wizard.
     *
     * @return the page for this wizard
     */
    public SCPageController[] getPages() {
        return (new SCPageController[] { new IncrementalTransferWizFilePathPage(this), });
    }

    /**
     * Called by framework when user requests to finish current task. Runs the
     * incremental transfer in for the table.
     *
     * @return false if the transfer failed.
     */
    public boolean deploy() {
        try {
            // Runs on the table's own connection and relies on the path stored by the page's
            // deploy. A failure returns false so the wizard stays open.
            _tableSO.executeIncrementalTransferIn(_tableSO.getConnection());
        } catch (SQLException ex) {
            Support.showDetailsError(getConnection(), this.getClass(), getJDialog(), ex.getMessage(), ex);
            return false;
        }
        return true;
    }

    class IncrementalTransferWizFilePathPage extends ASEBaseWizDocPage {
        IncrementalTransferWizGOFilePathPage _go;

        /**
         * Creates the data file page of the incremental transfer wizard.
         *
         * @param wiz
         *            the wizard to which this page belongs to.
         */
        public IncrementalTransferWizFilePathPage(IncrementalTransferInWizard wiz) {
            super(wiz, new IncrementalTransferWizGOFilePathPage(), ASEUtils.getString("INCREMENTAL_WIZARD_WIZ_DATA_FILE"));
            _go = (IncrementalTransferWizGOFilePathPage) getJPanel();

        }

        /**
         * Intialize components.
         */
        public void init() throws SQLException {
            // Only a local connection gets a starting folder from the Sybase path.
            _go.dataFileEditor.setConnectionLocal(getConnection().isLocal());
            if (getConnection().isLocal()) {
                String sybasePath = ASEProvider.getSybasePath();
                _go.dataFileEditor.setInitFilePath(sybasePath);
            }
            _go.dataFileEditor.setParentWindow(getJDialog());
            // Each edit of the file name re-evaluates Finish.
            _go.dataFileEditor.addDocumentListener(this);

        }

        public void textValueChanged(DocumentEvent event) {
            enableComponents();
        }

        public void enableComponents() {
            // A blank or whitespace-only name keeps Finish disabled. deploy stores the name
            // untrimmed.
            enableFinishButton(_go.dataFileEditor.getFileName().trim().length() > 0);
        }

        /**
         * Deploys the user selections.
         */
        public boolean deploy() {
            _tableSO.setTransferInPathname(_go.dataFileEditor.getFileName());
            return true;
        }
    }
}
