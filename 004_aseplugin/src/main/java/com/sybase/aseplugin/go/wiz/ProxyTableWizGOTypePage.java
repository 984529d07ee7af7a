/*
 * Builds a wizard page with a question label and four radio buttons (existing remote, RPC, new
 * local and remote, XFS, going by their string keys), grouped so only one can be chosen. The
 * constructor selects none and attaches no listeners, so reading the choice and acting on it
 * happen outside the class through the public fields. The buttons stack one per row with inset
 * variants for the first, middle and last positions, and a glue filler takes the remaining space.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 *
 * The Type page allows the user to specify the kind of proxy
 * table they want to create.
 *
 */
public class ProxyTableWizGOTypePage extends ASEBaseWizGOPage {

    public ASEMultiLineLabel tableTypeQuestionLabel =
        new ASEMultiLineLabel(ASEUtils
            .getString("LABC_QUES_PROXY_TABLE_WIZ_TYPE_PAGE_TABLE_TYPE")); //$NON-NLS-1$

    /**
     * Built in its field initializer, which runs before the constructor body, so the constructor
     * can set its mnemonic at once; the other three buttons are created inside the constructor.
     */
    public ASARadioButton existingRemoteRadioButton = new ASARadioButton(ASEUtils
        .getString("RADB_EXISTING_REMOTE")); //$NON-NLS-1$

    public ASARadioButton rpcRadioButton;

    public ASARadioButton newLocalAndRemoteRadioButton;

    public ASARadioButton xfsRadioButton;

    public ProxyTableWizGOTypePage() {
        super(ASEImages.getProxyTableWizardImage());

        existingRemoteRadioButton.setMnemonic(ASEUtils
            .getMnemonic("MNEM_RADB_EXISTING_REMOTE")); //$NON-NLS-1$

        rpcRadioButton = new ASARadioButton(ASEUtils.getString("RADB_RPC")); //$NON-NLS-1$
        rpcRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEN_RADB_RPC")); //$NON-NLS-1$

        newLocalAndRemoteRadioButton = new ASARadioButton(ASEUtils
            .getString("RADB_NEW_LOCAL_AND_REMOTE")); //$NON-NLS-1$
        newLocalAndRemoteRadioButton.setMnemonic(ASEUtils
            .getMnemonic("MNEM_RADB_NEW_LOCAL_AND_REMOTE")); //$NON-NLS-1$

        xfsRadioButton = new ASARadioButton(ASEUtils.getString("RADB_XFS")); //$NON-NLS-1$
        xfsRadioButton.setMnemonic(ASEUtils.getMnemonic("MNEM_RADB_XFS")); //$NON-NLS-1$

        // The array order does not set the on-screen order, the add calls below do; grouping only
        // makes the four choices exclusive.
        ASAButtonGroup.createButtonGroup(new ASARadioButton[] { existingRemoteRadioButton,
            rpcRadioButton, newLocalAndRemoteRadioButton, xfsRadioButton });

        int row = 0;

        add(tableTypeQuestionLabel, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, ASEBaseWizGOPage.INSETS, 0, 0);

        // The insets run INSETS_FIRST, INSETS_MIDDLE, INSETS_MIDDLE, INSETS_LAST, matching each
        // button's place in the column, so a button inserted between them should take
        // INSETS_MIDDLE.
        add(existingRemoteRadioButton, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, ASEBaseWizGOPage.INSETS_FIRST, 0, 0);

        add(rpcRadioButton, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, ASEBaseWizGOPage.INSETS_MIDDLE, 0, 0);

        add(newLocalAndRemoteRadioButton, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, ASEBaseWizGOPage.INSETS_MIDDLE, 0, 0);

        add(xfsRadioButton, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, ASEBaseWizGOPage.INSETS_LAST, 0, 0);

        Component filler = Box.createGlue();
        // row is 5 after the last button, so ++row places the filler at row 6.
        add(filler, 0, ++row, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            ASEBaseWizGOPage.INSETS_NONE, 0, 0);
    }

}
