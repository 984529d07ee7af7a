/*
 * Builds the Proxy Table Wizard page where the user picks the kind of proxy table: an existing
 * remote table, an RPC, a new local and remote table, or XFS. The constructor makes a question
 * label and four radio buttons and gives each button a mnemonic looked up by key through Support.
 * It then groups the buttons and stacks them in one column below the question. The buttons are
 * public fields, so wizard code can read which one is selected.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * ASEPlugin Proxy Table Wizard table type page.
 */
public class ProxyTableWizGOTypePage extends ASEBaseWizGOPage {

    /** The table type question label */
    public ASEMultiLineLabel tableTypeQuestionLabel;

    /** The existing remote table radio button */
    public ASARadioButton existingRemoteRadioButton;

    /** The rpc radio button */
    public ASARadioButton rpcRadioButton;

    /** The new local and remote radio button */
    public ASARadioButton newLocalAndRemoteRadioButton;

    /** The xfs radio button */
    public ASARadioButton xfsRadioButton;

    /**
     * Constructor.
     */
    public ProxyTableWizGOTypePage() {

        super(ASEImages.getProxyTableWizardImage());

        tableTypeQuestionLabel = new ASEMultiLineLabel(MessageText.getString(
            "LABC_QUES_PROXY_TABLE_WIZ_TYPE_PAGE_TABLE_TYPE"));

        existingRemoteRadioButton = new ASARadioButton(MessageText.getString(
            "RADB_EXISTING_REMOTE"));
        // Mnemonics come from their own resource keys, separate from the caption keys, so each can
        // be changed without touching the button text.
        existingRemoteRadioButton.setMnemonic(Support.getMnemonic(
            "MNEM_RADB_EXISTING_REMOTE"));

        rpcRadioButton = new ASARadioButton(MessageText.getString("RADB_RPC"));
        rpcRadioButton.setMnemonic(Support.getMnemonic("MNEN_RADB_RPC"));

        newLocalAndRemoteRadioButton = new ASARadioButton(MessageText.getString(
            "RADB_NEW_LOCAL_AND_REMOTE"));
        newLocalAndRemoteRadioButton.setMnemonic(Support.getMnemonic(
            "MNEM_RADB_NEW_LOCAL_AND_REMOTE"));

        xfsRadioButton = new ASARadioButton(MessageText.getString(
            "RADB_XFS"));
        xfsRadioButton.setMnemonic(Support.getMnemonic("MNEM_RADB_XFS"));

        // Puts the four buttons in a single group as the alternatives of one choice; this page
        // sets no initial selection.
        ASAButtonGroup.createButtonGroup(
            new ASARadioButton[] {
                existingRemoteRadioButton, rpcRadioButton,
                newLocalAndRemoteRadioButton, xfsRadioButton
            });

        // Row counter: the question takes row 0 and the buttons take rows 1 to 4, with each row++
        // advancing after its add.
        int row = 0;

        // Column 1 with width 0 (GridBagConstraints.REMAINDER in this argument order) spans the
        // rest of the row; weightx 1.0 here lets the question label take spare width.
        add(tableTypeQuestionLabel, 1, row++, 0, 1, 1.0, 0,
            GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        // The buttons have weights of 0 and fill HORIZONTAL, so they share the question's column
        // width without claiming extra space themselves.
        add(existingRemoteRadioButton, 1, row++, 0, 1, 0, 0,
            GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        add(rpcRadioButton, 1, row++, 0, 1, 0, 0,
            GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        add(newLocalAndRemoteRadioButton, 1, row++, 0, 1, 0, 0,
            GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        add(xfsRadioButton, 1, row++, 0, 1, 0, 0,
            GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);

        // After the last button row is 5, so ++row places the glue at row 6; with weights 1.0 and
        // fill BOTH it absorbs the leftover height and keeps the buttons packed at the top.
        Component glue = Box.createGlue();
        add(
            glue, 0, ++row, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE, 0, 0);
    }

}
