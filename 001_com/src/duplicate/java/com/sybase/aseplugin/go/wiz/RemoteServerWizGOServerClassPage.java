/*
 * Builds the Remote Server Wizard page that asks for the remote server class. The constructor
 * creates two text labels and an empty combo box, then stacks them in rows 0 to 2 with glue in row
 * 3. Only the combo box is public, so wizard code elsewhere fills its choices and reads the
 * selection.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * Remote Server Wizard ServerClass Page.
 */
public class RemoteServerWizGOServerClassPage extends ASEBaseWizGOPage {

    /** The intro multi line label */
    private ASEMultiLineLabel introLabel;

    /** The remote server class label */
    private ASEMultiLineLabel remoteServerClassLabel;

    /** The remote server class combo box. */
    public ASAComboBox remoteServerClassComboBox;

    /**
     * Constructor.
     */
    public RemoteServerWizGOServerClassPage() {
 
        // Passes the remote server wizard image to the base page before any widgets are added.
        super(ASEImages.getRemoteServerWizardImage());

        introLabel = new ASEMultiLineLabel(
            MessageText.getString("LABC_SENT_REMOTE_SERVER_WIZ_PAGE2_INTRO"));

        remoteServerClassLabel = new ASEMultiLineLabel(
            MessageText.getString("LABC_SENT_SERVER_CLASS"));

        // Created with no items; its choices are added from outside this class.
        remoteServerClassComboBox = new ASAComboBox();

        int row = 0;

        add(introLabel, 1, row++, 0, 1, 1.0, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // The class label has width 1 while the intro and the combo use 0 (REMAINDER), so only the
        // label is limited to column 1.
        add(
            remoteServerClassLabel, 1, row++, 1, 1, 1.0, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        add(
            remoteServerClassComboBox, 1, row++, 0, 1, 1.0, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        // row is 3 after the combo; glue there with weights 1.0 keeps the three rows at the top.
        Component glue = Box.createGlue();
        add(
            glue, 0, row, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
