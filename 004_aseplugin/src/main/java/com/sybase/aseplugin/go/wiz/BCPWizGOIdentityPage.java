/*
 * Builds a wizard page that asks how identity column values are handled during a bulk copy, for
 * one of two directions picked by the constructor flag. The flag chooses the resource keys for the
 * intro text and for the ignore and include choices. It also decides whether the third choice and
 * its start-value spin box are visible at all. Every widget is a public field, so the owning
 * wizard reads the selection and start value straight from them. The spin box starts disabled, and
 * nothing in this class ever enables it.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASASpinBox;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.ButtonGroup;

public class BCPWizGOIdentityPage extends ASEBaseWizGOPage {

    /**
     * Selected by default in the constructor, so a fresh page always reports this choice until the
     * user changes it.
     */
    public ASARadioButton ignoreButton;
    public ASARadioButton includeButton;
    public ASARadioButton specifyButton;
    /**
     * Holds the starting identity value; created disabled and shown only when the page is built
     * with isBCPBack true.
     */
    public ASASpinBox startSpinBox;

    /**
     * isBCPBack true picks the resource keys containing IN and keeps the specify option visible;
     * false picks the OUT keys and hides that option and its spin box.
     */
    public BCPWizGOIdentityPage(boolean isBCPBack) {
        super(ASEImages.getBackupWizardImage());

        ASEMultiLineLabel introLabel;
        if (isBCPBack)
            introLabel = new ASEMultiLineLabel(ASEUtils
                    .getString("BCP_IN_WIZ_IDENTITY_PAGE_SENT_INTRO"));
        else
            introLabel = new ASEMultiLineLabel(ASEUtils
        .getString("BCP_OUT_WIZ_IDENTITY_PAGE_SENT_INTRO"));

        ignoreButton = isBCPBack
                ? new ASARadioButton(ASEUtils.getString("RADB_BCP_IN_IGNORE_IDENTITY"))
                : new ASARadioButton(ASEUtils.getString("RADB_BCP_OUT_IGNORE_IDENTITY"));

        // Only the label text depends on the direction; the mnemonic key is the same for both, so
        // each direction's text must contain that mnemonic character.
        ignoreButton.setMnemonic(ASEUtils.getMnemonic("MNEM_IGNORE_IDENTITY"));
        includeButton = isBCPBack
                ? new ASARadioButton(ASEUtils.getString("RADB_BCP_IN_INCLUDE_IDENTITY"))
                : new ASARadioButton(ASEUtils.getString("RADB_BCP_OUT_INCLUDE_IDENTITY"));
        includeButton.setMnemonic(ASEUtils.getMnemonic("MNEM_INCLUDE_IDENTITY"));
        // The specify button has a single, direction-independent label because it is only ever
        // visible when isBCPBack is true.
        specifyButton = new ASARadioButton(ASEUtils
                .getString("RADB_SPECIFY_IDENTITY_START"));
        specifyButton.setMnemonic(ASEUtils
                .getMnemonic("MNEM_SPECIFY_IDENTIY_START"));

        // Grouping makes the three buttons mutually exclusive, and selecting the ignore button
        // right after gives the group a defined starting choice.
        ButtonGroup bg = new ButtonGroup();
        bg.add(ignoreButton);
        bg.add(includeButton);
        bg.add(specifyButton);
        ignoreButton.setSelected(true);

        startSpinBox = new ASASpinBox();
        startSpinBox.setEnabled(false);
        // Each add below uses r++ as its row, so the widgets land on rows 0 through 5 in the order
        // they are added, and inserting one shifts every later row down.
        int r = 0;

        add(
                introLabel,
                1,					 // col
                r++,				 // row
                1,					 // colspan
                1,					 // rowspan
                1.0,				 // xweight
                0.0,				 // yweight
                GridBagConstraints.EAST,
                GridBagConstraints.BOTH,
                INSETS_NONE,
                0,					 // ipadx
                0					 // ipady
                );
        add(
                ignoreButton,
                1,					 // col
                r++,				 // row
                1,					 // colspan
                1,					 // rowspan
                1.0,				 // xweight
                0.0,				 // yweight
                GridBagConstraints.EAST,
                GridBagConstraints.HORIZONTAL,
                INSETS_FIRST,
                0,					 // ipadx
                0					 // ipady
                );
        add(
                includeButton,
                1,					 // col
                r++,				 // row
                1,					 // colspan
                1,					 // rowspan
                1.0,				 // xweight
                0.0,				 // yweight
                GridBagConstraints.EAST,
                GridBagConstraints.HORIZONTAL,
                INSETS_FIRST,
                0,					 // ipadx
                0					 // ipady
                );
        add(
                specifyButton,
                1,					 // col
                r++,				 // row
                1,					 // colspan
                1,					 // rowspan
                1.0,				 // xweight
                0.0,				 // yweight
                GridBagConstraints.EAST,
                GridBagConstraints.HORIZONTAL,
                INSETS_FIRST,
                0,					 // ipadx
                0					 // ipady
                );
        // Anchored WEST with no fill and indented insets, the spin box keeps its natural width and
        // sits under the specify button it belongs to.
        add(
                startSpinBox,
                1,					 // col
                r++,				 // row
                1,					 // colspan
                1,					 // rowspan
                1.0,				 // xweight
                0.0,				 // yweight
                GridBagConstraints.WEST,
                GridBagConstraints.NONE,
                INSETS_INDENT_LAST,
                0,					 // ipadx
                0					 // ipady
                );
        // This glue alone carries a y weight of 1.0, so it takes all leftover height and keeps the
        // rows above packed at the top.
        add(
                Box.createGlue(),
                1,					 // col
                r++,				 // row
                0,					 // colspan
                1,					 // rowspan
                0.0,				 // xweight
                1.0,				 // yweight
                GridBagConstraints.CENTER,
                GridBagConstraints.VERTICAL,
                INSETS_NONE,
                0,					 // ipadx
                0					 // ipady
                );

        // Runs after every add, so the hidden widgets keep their grid rows; GridBagLayout skips
        // invisible components, so those rows simply take no space.
        hideBCPOutOptions(isBCPBack);
    }

    /**
     * Passing true makes both widgets visible and false hides them, so the argument means show,
     * whatever the name suggests.
     */
    private void hideBCPOutOptions(boolean b) {
        startSpinBox.setVisible(b);
        specifyButton.setVisible(b);
    }
}
