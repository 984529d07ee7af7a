/*
 * Builds a property page with one threshold section that stacks a heading and three labelled
 * integer fields: minimum load score, login redirection and dynamic connection migration. Each
 * sub-panel is created on first request by its getter and cached in a field. The constructor
 * starts the chain: getThresholdPanel builds the outer section, which calls the three sub-panel
 * getters, so all three text fields exist once the constructor returns. The value accessors,
 * setEditable, setListeners and releaseResources use those fields directly and so depend on that
 * construction order. A listener registered through setListeners is detached by passing the same
 * object to releaseResources.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEIntegerTextField;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.event.DocumentListener;

/**
 * The Thresholds panel
 *
 */
public class LoadProfilePropGOThresholdsPage extends ASEBaseGridBagPanel implements ASEConstants{
    // Instance variables
    private ASEIntegerTextField _loginRedirTextField;
    /**
     * Like the other text fields, this is assigned only inside its panel's create method and stays
     * null until that panel's getter first runs.
     */
    private ASEIntegerTextField _dynMigrTextField;
    private ASEIntegerTextField _minLSTextField;

    // Instance variables
    private ASEMnemGridBagPanel _thresholdPanel;
    /**
     * Each container stays null until its getter is first called; the getter then builds it once
     * and returns the same instance on every later call.
     */
    private ASEMnemGridBagPanel _minLSPanel;
    private ASEMnemGridBagPanel _redirPanel;
    private ASEMnemGridBagPanel _migrPanel;

    /**
     * Constructor
     */
    public LoadProfilePropGOThresholdsPage() {
        super(BoxLayout.Y_AXIS);

        int indexRow = 0;
        // The add arguments follow GridBagConstraints order (gridx, gridy, gridwidth, gridheight,
        // weightx, weighty, anchor, fill, insets, ipadx, ipady). A gridwidth of 0 equals
        // GridBagConstraints.REMAINDER, so the section spans the rest of its row.
        add(getThresholdPanel(),
                0, indexRow++, 0, 1, 1.0, 1.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                INSETS, 0, 0);
        // This glue has weighty 0.1 against the section's 1.0, so extra height is split about ten
        // to one. For example, 110 spare pixels gives about 100 to the section and 10 to the glue
        // below it.
        add( Box.createGlue(),
                0, indexRow++, 0, 1, 0.0, 0.1,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                INSETS_NONE, 0, 0);
        // Only the field values are edited here, so the base panel's preview and schedule buttons
        // are hidden.
        setVisiblePreviewButton(false);
        setVisibleScheduleButton(false);
    }

    private void createThresholdPanel(){

        ASALabel lbl = new ASALabel(ASEUtils
                .getString("LOAD_PROFILE_PROPS_THRESHOLD_TEXT"));
        // Calling getMinLSPanel, getLoginRedirPanel and getDynMigrationPanel below also creates
        // the three text fields as a side effect.
        _thresholdPanel = new ASEMnemGridBagPanel(INSETS_NONE);
        int indexRow =0;
        _thresholdPanel.add( lbl,
            0, indexRow, 2, 1,0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        indexRow++;
        // With weightx 1.0 but fill NONE, this row takes up spare width as empty space to its
        // right. The sub-panel keeps its preferred size and stays anchored west.
        _thresholdPanel.add(      getMinLSPanel(),
            0, indexRow, 4, 1, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        indexRow++;
        _thresholdPanel.add(      getLoginRedirPanel(),
            0, indexRow, 2, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        indexRow++;
        _thresholdPanel.add(      getDynMigrationPanel(),
            0, indexRow, 2, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        _thresholdPanel.add( Box.createGlue(),
            0, 1, 0, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }

    private void createMinLSPanel(){

        ASALabel lbl = new ASALabel(ASEUtils
                .getString("DISP_MIN_LS_COLON_TEXT"));
        // setColumns(3) sizes the field for three characters, which is enough for a value such as
        // 100.
        _minLSTextField = new ASEIntegerTextField(0, 0, 100);
        _minLSTextField.setColumns(3);
        _minLSPanel = new ASEMnemGridBagPanel( INSETS_NONE);
        _minLSPanel.add(lbl,
            0, 0, 2, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        _minLSPanel.add(_minLSTextField,
            2, 0, 4, 1, 1.0, 0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        _minLSPanel.add( Box.createGlue(),
            0, 1, 0, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);

    }
    /**
     * Gets threshold panel
     *
     * @return Threshold panel
     */
    public ASABaseGridBagPanel getThresholdPanel() {
        // Because the constructor calls this getter, createThresholdPanel runs exactly once per
        // page.
        if (_thresholdPanel == null) {
            createThresholdPanel();
        }

        return _thresholdPanel;
    }

    /**
     * Gets minimum load score panel
     *
     * @return Minimum load score panel
     */
    public ASABaseGridBagPanel getMinLSPanel() {
        if (_minLSPanel == null) {
            createMinLSPanel();
        }

        return _minLSPanel;
    }

    private void createRedirPanel(){

        ASALabel lbl = new ASALabel(ASEUtils.getString("DISP_LOGIN_REDIR_COLON_TEXT"));
        _loginRedirTextField = new ASEIntegerTextField(0, 0, 100);
        _loginRedirTextField.setColumns(3);
        _redirPanel = new ASEMnemGridBagPanel(INSETS_NONE);
        _redirPanel.add(lbl,
            0, 0, 2, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // weightx 0.3 lets this column absorb some spare width, while fill NONE keeps the field at
        // its three-column width.
        _redirPanel.add(_loginRedirTextField,
            2, 0, 4, 1, 0.3, 0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS,0, 0);
        // The glue sits on the row under the label and field with weighty 0.5, which keeps that
        // row pinned to the top when the sub-panel grows taller.
        _redirPanel.add( Box.createGlue(),
            0, 1, 0, 1, 0, 0.5,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }

    /**
     * Gets Login redirection panel
     *
     * @return Login redirection panel
     */
    public ASABaseGridBagPanel getLoginRedirPanel() {
        if (_redirPanel == null) {
            createRedirPanel();
        }
        return _redirPanel;
    }

    private void createMigrationPanel(){

        ASALabel lbl = new ASALabel(ASEUtils.getString("DISP_DYN_CONN_MIGR_COLON_TEXT"));
        _dynMigrTextField = new ASEIntegerTextField(0, 0, 100);
        _dynMigrTextField.setColumns(3);
        _migrPanel = new ASEMnemGridBagPanel(INSETS_NONE);
        _migrPanel.add(lbl,
            0, 0, 2, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        _migrPanel.add(_dynMigrTextField,
            2, 0, 4, 1, 0.3, 0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS,0, 0);
        _migrPanel.add( Box.createGlue(),
            0, 1, 0, 1, 0, 0.5,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }

    /**
     * Gets dynamic connection migration panel
     *
     * @return Dynamic connect migration panel
     */
    public ASABaseGridBagPanel getDynMigrationPanel() {
        if (_migrPanel == null) {
            createMigrationPanel();
        }

        return _migrPanel;
    }

    /**
     * Gets the minimun load score
     *
     * @return int Minimun load score
     */
    public int getMinLoadScore() {
        // The field is never null on a constructed page, because construction builds every
        // sub-panel.
        return _minLSTextField.getValue();
    }

    /**
     * Gets the login redirection value
     *
     * @return int Login redirection value
     */
    public int getLoginRedirection() {
        return _loginRedirTextField.getValue();
    }

    /**
     * Gets the dynamic connection migration value
     *
     * @return int Dynamic connection migration value
     */
    public int getDynamicMigration() {
        return _dynMigrTextField.getValue();
    }

    /**
     * Set the minimun load score value
     *
     * @param nInt
     *            The new minimum load score value
     */
    public void setMinLoadScore(int nInt) {
        _minLSTextField.setValue(nInt);
    }

    /**
     * Set the login redirection value
     *
     * @param loginRedir
     *            Login redirection value
     */
    public void setLoginRedirection(int loginRedir) {
        _loginRedirTextField.setValue(loginRedir);
    }

    /**
     * Sets the dynamic connection migration value
     *
     * @param nValue
     *            New dynamic connection migration value
     */
    public void setDynamicMigration(int nValue) {
        _dynMigrTextField.setValue(nValue);
    }

    /**
     * Makes all components editable or read-only
     *
     * @param edit
     *            Whether components are editable
     */
    public void setEditable(boolean edit) {
        // All three fields are toggled together; the panels and labels keep their state.
        _minLSTextField.setEditable(edit);
        _loginRedirTextField.setEditable(edit);
        _dynMigrTextField.setEditable(edit);
    }
    /**
     * Sets the UI listeners, if UI component that needs listeners was added afterwards,
     * must call this method again
     */
    public void setListeners(Object obj) {
    	// Objects that are not a DocumentListener are ignored. Each call adds the listener again,
    	// so a second call with the same object registers it twice on each document.
    	if(obj instanceof DocumentListener)
    	{
        _loginRedirTextField.getDocument().addDocumentListener((DocumentListener)obj);
        _dynMigrTextField.getDocument().addDocumentListener((DocumentListener)obj);
        _minLSTextField.getDocument().addDocumentListener((DocumentListener)obj);
    	}
    }
    /**
     * Removes one registration of the listener from each of the three documents, in the same field
     * order used by setListeners.
     */
    public void releaseResources(Object listener){
    	if(listener instanceof DocumentListener){
            _loginRedirTextField.getDocument().removeDocumentListener((DocumentListener)listener);
            _dynMigrTextField.getDocument().removeDocumentListener((DocumentListener)listener);
            _minLSTextField.getDocument().removeDocumentListener((DocumentListener)listener);
    	}
    	// The base class releases its resources even when the argument is not a DocumentListener
    	// and nothing was removed.
    	super.releaseResources();
    }
}
