package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.StoredProcedurePropGOGeneralPage;
import com.sybase.aseplugin.so.FunctionSO;

import java.sql.SQLException;

import javax.swing.ImageIcon;

/**
 * The class implements General page in function property dialogue.
 */
class FunctionPropGeneralPage extends ASEBasePropDocPage {

    /**
     * Constructor.
     *
     */
    public FunctionPropGeneralPage(FunctionProperties parent) {
        super(parent, new StoredProcedurePropGOGeneralPage(),
                ASEUtils.getString("MSG_GENERAL"));
        // Reuses the stored procedure general panel. The separator, group number label and
        // dependency button do not apply to a function and are hidden.
        _go = (StoredProcedurePropGOGeneralPage)getJPanel();
        _go.iconLabel.setIcon( new ImageIcon(ASEImages.getFunctionLargeImage()));
        _go.nameTextField.getDocument().addDocumentListener(this);
        _go.separator.setVisible(false);
        _go.groupNumberLabel.setVisible(false);
        _go.dependButton.setVisible(false);
    } //</init>

    /**
     * Host calls this method to initialize the page after
     * all the pages are successfully constructed. Normally,
     * this method gets called only once, immediately after constructor().
     *
     * Override this as needed.
     *
     */
    public void init() {
        _go.nameTextField.setText(getSO().getName());
        _go.creatorTextLabel.setText(((FunctionSO) getSO()).getOwner());
        _go.creationDateTextLabel.setText(((FunctionSO)getSO()).getCreationDate());
        String sType = ((FunctionSO) getSO()).getDisplayType();
        _go.typeTextLabel.setText(sType);
    } //</init>

    /**
     * Returns the page's associated help ID.
     *
     * @return the help ID to use
     */
    public String getHelpID() {
        return "HELP_SCALAR_FUNCTION_PROP_GENERAL_1503";
    }

    /**
     * Deploy this page.
     *
     * @return <code>true</code> when the page is successfully deployed.
     *         <code>false</code> when unsuccesful.
     */
    public boolean deploy() throws SQLException {
        String sOldName = ((FunctionSO) getSO()).getName();
        String sNewName = _go.nameTextField.getText();
        // An unchanged name succeeds without verifying or renaming anything.
        if(sOldName.equals(sNewName)) {
            return true;
        }

        // Verify name.
        FunctionSO so = new FunctionSO(getConnection(), sNewName, ((FunctionSO) getSO()).getDatabaseSO());
        // The temporary object carries the new name in the same database and is used only to
        // verify it. The real function is renamed only if the check passes.
        if(Support.verifyObjectName(so, getJDialog(), _go.nameTextField)) {
            ((FunctionSO)getSO()).reName(sOldName, sNewName);
            return true;
        } else {
            return false;
        }

    } //</deploy>

    /*
     * Updates the name of the object that is currently being edited.
     */
    public void nameUpdate() {
        ((FunctionSO) getSO()).setName(_go.nameTextField.getText());
    } // </nameUpdate>

    // Implementation
    private StoredProcedurePropGOGeneralPage _go; // GO for the page.
} //</FunctionPropGeneralPage>
