/*
 * Builds a properties page for a database device's automatic expansion policy. A check box sits on
 * top, followed by a grow-by row and a maximum-size row, each with a numeric text field and a unit
 * combo box. Every control is a public field created in the constructor, so the code that owns the
 * page reads and fills them directly. The page adds no listeners and holds no values of its own;
 * the constructor lays the rows out top to bottom in one pass.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASETextField;
import com.sybase.util.ds.ui.NumericsOnlyDocument;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class DBDevPropGOAutoDBExpandPage extends ASEBaseGridBagPanel {
    public ASACheckBox setCheckBox = new
        ASACheckBox(ASEUtils.getString("SET_POLCIES_DBD"));
    public ASALabel growByLabel;
    public ASETextField growByText;
    public ASAComboBox growByUnitComboBox;
    public ASALabel maxSizeLabel;
    public ASETextField maxSizeText;
    public ASAComboBox maxSizeUnitComboBox;
    public ASACheckBox clearPolicyCheckBox;

    public DBDevPropGOAutoDBExpandPage() {
        super(ASEBaseGridBagPanel.PROPERTIES);
        setCheckBox.setMnemonic(ASEUtils.getMnemonic("MNEM_SET_POLICIES_DBD"));

        growByLabel = new ASALabel(ASEUtils.getString("LABC_GROW_BY"));
        growByLabel.setDisplayedMnemonic(ASEUtils.getMnemonic(
                "MNEM_LABC_GROW_BY"));

        growByText = new ASETextField();
        // Binding the label to the field makes the label's displayed mnemonic move keyboard focus
        // into the grow-by text field.
        growByLabel.setLabelFor(growByText);
        // Replacing the default document sends every edit of this field through
        // NumericsOnlyDocument.
        growByText.setDocument(new NumericsOnlyDocument(false));

        growByUnitComboBox = new ASAComboBox();

        maxSizeLabel = new ASALabel(ASEUtils.getString("LABC_MAX_SIZE"));
        maxSizeLabel.setDisplayedMnemonic(ASEUtils.getMnemonic(
                "MNEM_LABC_MAX_SIZE"));
                 
        maxSizeText = new ASETextField();
        maxSizeText.setDocument(new NumericsOnlyDocument(false));
        maxSizeLabel.setLabelFor(maxSizeText);
        maxSizeUnitComboBox = new ASAComboBox();
        // The same Support helper fills the allocated-space unit combo box on
        // DBDevPropGOGeneralPage.
        Support.fillUnitList(maxSizeUnitComboBox);

        // Layout the dialog
        int row = 0;
        // The row counter advances only on the last component of each row, so the check box gets
        // row 0, grow-by row 1, max size row 2 and the glue row 3. A width of 0 equals
        // GridBagConstraints.REMAINDER, so the check box spans to the end of its row.
        add(setCheckBox, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);

        // The labels use INSETS_INDENT rather than INSETS, which sets them apart from the check
        // box above.
        add(growByLabel, 1, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS_INDENT, 0, 0);
        // Only the two text fields carry a weightx of 1.0, so extra width goes to them while the
        // labels and combo boxes keep their preferred widths.
        add(growByText, 2, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(growByUnitComboBox, 3, row++, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);

        add(maxSizeLabel, 1, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS_INDENT, 0, 0);
        add(maxSizeText, 2, row, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(maxSizeUnitComboBox, 3, row++, 1, 1, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

        Component glue = Box.createGlue();
        // With both weights at 1.0 and fill BOTH, the glue soaks up all leftover space, which
        // keeps the policy rows packed at the top.
        add(glue, 0, row++, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }
}
