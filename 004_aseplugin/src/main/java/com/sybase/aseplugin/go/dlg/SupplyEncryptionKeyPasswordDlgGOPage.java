/*
 * Builds a prompt for the password of one or more encryption-related objects. The first list
 * element decides the heading: encryption keys and key copies get one text, columns another. The
 * fully qualified names of all elements are joined with ", " into a multi-line label, followed by
 * a password label and field.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiLineLabel;
import com.sybase.asa.ASAPasswordField;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEBaseItem2;
import com.sybase.aseplugin.bo.ColumnBO;
import com.sybase.aseplugin.bo.EncryptionKeyBO;
import com.sybase.aseplugin.bo.KeyCopyBO;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.util.ArrayList;

import javax.swing.Box;

public class SupplyEncryptionKeyPasswordDlgGOPage extends ASEBaseGridBagPanel {

    /**
     * The list must hold at least one element, since get(0) fails on an empty list, and every
     * element must be an ASEBaseItem2 or the cast in the loop throws. If the first element is none
     * of the three checked types, the heading stays the empty label made first.
     */
    public SupplyEncryptionKeyPasswordDlgGOPage(ArrayList updateDefaultEKList) {
        super(ASEBaseGridBagPanel.DIALOG);

        supplyPwdLabel    = new ASALabel("");
        supplyPwdTextLabel = new ASAMultiLineLabel("");
        supplyPwdTextLabel.setWrapStyleWord(true);
        double preferredHeight = supplyPwdTextLabel.getPreferredSize().getHeight();

        // Set the preffered width for the supplyPwdTextLabel so that the dialog has a good default layout.
        supplyPwdTextLabel.setPreferredSize(new Dimension(200, (int) preferredHeight));

        Object bo = updateDefaultEKList.get(0);

        if (bo instanceof EncryptionKeyBO || bo instanceof KeyCopyBO)
            supplyPwdLabel = new ASALabel(ASEUtils.getString("LABC_SUPPLY_PASSWORD_FOR_EK"));
        else if (bo instanceof ColumnBO)
            supplyPwdLabel = new ASALabel(ASEUtils.getString("LABC_SUPPLY_PASSWORD_FOR_COLUMNS"));

        String objectsName = new String("");

        for (int i = 0; i < updateDefaultEKList.size(); i ++) {
            ASEBaseItem2 o = (ASEBaseItem2) updateDefaultEKList.get(i);
            objectsName = objectsName + o.getSO().getFullyQualifiedName();

            // The separator is skipped only after the last element, so names A, B and C give "A,
            // B, C" and a single name gets no comma.
            if (i != updateDefaultEKList.size() - 1)
                objectsName = objectsName + ", ";
        }

        supplyPwdTextLabel   = new ASAMultiLineLabel(objectsName);
        passwordLabel      = new ASALabel();
        passwordLabel = new ASALabel(ASEUtils.getString("LABC_PASSWORD"));
        passwordLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_PASSWORD"));
        // passwordField is set by its field initializer, which runs before this constructor body,
        // so it is not null here.
        passwordLabel.setLabelFor(passwordField);

        passwordField.setPreferredWidth(20);

        // The first add uses ++y, so rows start at 1. A gridwidth of 0 is
        // GridBagConstraints.REMAINDER, which lets the heading, the names and the field run to the
        // end of their rows.
        int y = 0;
        this.add(supplyPwdLabel,      0, ++y, 0, 1, 1, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        this.add(supplyPwdTextLabel, 0, ++y, 0, 1, 1, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        this.add(passwordLabel,      0, ++y, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        this.add(passwordField,      1, y,   0, 1, 1,   0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        Component glue1 = Box.createGlue();
        this.add(glue1, 0, ++y, 0, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }

    public ASALabel           supplyPwdLabel;
    public ASAMultiLineLabel  supplyPwdTextLabel;
    public ASALabel           passwordLabel;
    public ASAPasswordField   passwordField = new ASAPasswordField();
}
