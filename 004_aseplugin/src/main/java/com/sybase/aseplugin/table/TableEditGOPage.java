/*
 * Builds the form for adding or editing a table: a top row with a name label and text field, an
 * owner label and combo box, and an empty toolbar panel, with a table panel below that fills the
 * rest of the page. The input controls and both panels are public because TableEditor passes this
 * page to the TableEditBOPage it creates, which can then reach them directly.
 */
package com.sybase.aseplugin.table;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAPanel;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;

/**
 * This class contains graphical objects for the Add/Edit Table Sheet. For the Table Sheet, refer to
 * com.sybase.aseplugin.table.TableEditBOPage.
 */
public class TableEditGOPage extends ASEMnemGridBagPanel {
    /**
     * Small left and right padding used by every cell in the top row; the table panel below uses
     * INSETS_NONE instead.
     */
    private final static Insets TOOLBAR_INSETS = new Insets(1, 5, 1, 5);

    public ASETextField nameTextField;
    public ASAComboBox ownerComboBox;
    public ASAPanel toolbarPanel;
    public ASAPanel tablePanel;

    public TableEditGOPage() {
        super(INSETS_NONE);

        ASALabel nameLabel = new ASALabel(ASEUtils.getString("LABC_NAME"));
        nameTextField = new ASETextField();
        nameLabel.setLabelFor(nameTextField);
        nameLabel.setDisplayedMnemonic(Support.getMnemonic("MNEM_NAME"));
        add(nameLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, TOOLBAR_INSETS, 0, 0);
        // The name field has weight 0.7 and the owner combo box has 0.3, so extra width is split
        // about 70/30 between them; for example, 100 spare pixels give roughly 70 to the name
        // field and 30 to the owner box.
        add(nameTextField, 1, 0, 1, 1, 0.7, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, TOOLBAR_INSETS,
                0, 0);

        ASALabel ownerLable = new ASALabel(ASEUtils.getString("LABC_OWNER"));
        ownerComboBox = new ASAComboBox();
        ownerLable.setLabelFor(ownerComboBox);
        ownerLable.setDisplayedMnemonic(Support.getMnemonic("MNEM_OWNER"));
        add(ownerLable, 2, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, TOOLBAR_INSETS, 0, 0);
        add(ownerComboBox, 3, 0, 1, 1, 0.3, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                TOOLBAR_INSETS, 0, 0);

        toolbarPanel = new ASAPanel();
        // A grid width of 0 is GridBagConstraints.REMAINDER, so the toolbar panel takes the rest
        // of the top row.
        add(toolbarPanel, 4, 0, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, TOOLBAR_INSETS, 0, 0);

        tablePanel = new ASAPanel(new BorderLayout());
        // Width and height REMAINDER with weights 1.0 let the table panel take every row and
        // column left and absorb all extra space when the frame is resized.
        add(tablePanel, 0, 1, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }
}
