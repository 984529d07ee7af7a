package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.bo.Support;
import com.sybase.central.SCDialogSupport;

import java.io.IOException;
import java.sql.SQLException;

import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * A page controller for ASE.
 */
public class ASEPageController extends ASEBasePageController {
    /**
     * The boolean value for the initialization status of this page
     * controller. When the page is initialized, this value is set to
     * true for a successful initialization, otherwise it's set to
     * false.
     */
    private boolean _initOK = true;

    /**
     * Constructs a new page controller from the given dialog support and
     * JPanel.
     */
    public ASEPageController(SCDialogSupport dialogSupport, JPanel jPanel) {
        super(dialogSupport, jPanel);
    }

    /**
     * Constructs a new page controller from the given dialog support,
     * JPanel, and page name.
     */
    public ASEPageController(SCDialogSupport dialogSupport, JPanel jPanel,
        String pageName) {
        super(dialogSupport, jPanel, pageName);
    }

    JDialog getJDialog() {
        return _dialogSupport.getJDialog();
    }

    String getHelpIndex() {
        return null;
    }

    public boolean onSetActive() {
        if (!super.onSetActive()) {
            return false;
        }
        // A page whose init failed refuses activation, even when the base class accepts it.
        return _initOK;
    }

    /**
     * Calls the init method and sets the initialization status flag
     * for this page controller.
     */
    public final void onInitDialog() {
        try {
            init();
            setInitOK();
        }
        catch (SQLException e) {
            Support.showDetailsError(getClass(), e.getMessage(), e);
            
            setInitFailed();
        }
    }

    /**
     * Initializes the dialog. Setups the default initial values for
     * all the components in the dialog.
     */
    public void init() throws SQLException {
    }

    protected void setInitOK() {
        _initOK = true;
    }

    protected void setInitFailed() {
        _initOK = false;
    }

    public boolean getInitOK() {
        return _initOK;
    }

    /**
     * Returns no id by default, and onHelp passes that value to Support.showHelpIndex as is.
     */
    public String getHelpID() {
        return null;
    }

    /**
     * Shows the Help.
     */
    public void onHelp() {
        try {
            Support.showHelpIndex(getHelpID(), getJDialog());
        }
        catch (IOException e) {
            // A failure to open help is reported to the user and does not close the dialog.
            Support.showDetailsError(getClass(), e.getMessage(), e);
        }
    }
}
