/*
 * Builds the column page of the index wizard. The table's columns are on the left and the index's
 * columns on the right. Arrow buttons between them add a column as ascending or descending, or
 * remove it. Below are a properties button, move up and move down buttons for reordering the index
 * columns, and a text and button for adding an index expression. Each group is built in its own
 * ASEMnemGridBagPanel: the three list and arrow panels share row 2, the button panels rows 3 and
 * 4. The constructor ends by setting the tab order.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.ImageIcon;
import javax.swing.SwingConstants;

public class IndexWizGOColumnsPage extends ASEBaseWizGOPage
{
    public ASEMultiLineLabel columnsTextMultiLineLabel        = new ASEMultiLineLabel(
                                                                         ASEUtils.getString(
                                                                                 "INDEX_WIZ_QUES_COLUMNS"));

    public ASEMultiLineLabel indexExpressionMultiLineLabel;

    public ASALabel         tableColumnsLabel;

    public ASALabel         indexColumnsLabel;

    public ASAMultiList      tableColumnsMultiList;

    public ASAButton        propertiesButton;

    public ASAButton        indexExpressionButton;

    public ASAButton        addAscendingButton;

    public ASAButton        addDescendingButton;

    public ASAButton        removeButton;

    public ASAMultiList      indexColumnsMultiList;

    public ASAButton        moveUpButton;

    public ASAButton        moveDownButton;

    public IndexWizGOColumnsPage()
    {
        super(ASEImages.getIndexWizardImage());

        // The question text spans the full width at row 0, above the column lists.
        add(columnsTextMultiLineLabel, 1, 0, GridBagConstraints.REMAINDER, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        indexExpressionMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("INDEX_WIZ_EXPR_COLUMNS"));

        ASEMnemGridBagPanel tableColumnsPanel = new ASEMnemGridBagPanel(INSETS_NONE);

        tableColumnsMultiList = new ASAMultiList(new String[]
                        { ASEUtils.getString("DISP_NAME_TEXT") });

        tableColumnsMultiList.setColumnHasIconTextData(0, true);

        // The index list below gets the same 125 by 100 preferred size, so with equal width
        // weights the two lists start and grow equally wide.
        tableColumnsMultiList.getScrollPane().setPreferredSize(new Dimension(125, 100));

        tableColumnsLabel = new ASALabel(ASEUtils.getString("INDEX_WIZ_SENC_TABLE_COLUMNS"));
        tableColumnsLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("INDEX_WIZ_MNEM_TABLE_COLUMNS"));
        tableColumnsLabel.setLabelFor(tableColumnsMultiList);

        tableColumnsPanel.add(tableColumnsLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_FIRST, 0, 0);
        // The list's scroll pane, not the list itself, goes into the panel below the label. With
        // both weights at 1.0 it takes the panel's spare room.
        tableColumnsPanel.add(tableColumnsMultiList.getScrollPane(), 0, 1, 1, 2, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                INSETS_NONE, 0, 0);

        tableColumnsPanel.add(indexExpressionMultiLineLabel, 0, 3, 1, 1, 1.0, 0.2, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
        // Column 1 of row 2 with width weight 0.5. The index panel in column 3 has the other 0.5
        // and the arrows panel 0.0, so extra width goes only to the lists.
        add(tableColumnsPanel, 1, 2, 1, 1, 0.5, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);

        ASEMnemGridBagPanel arrowsPanel = new ASEMnemGridBagPanel(INSETS_NONE);
        addAscendingButton = new ASAButton(ASEUtils.getString("INDEX_WIZ_BTTN_ADD_ASC_ARROW"), new ImageIcon(
                ASEImages.getMoveRightImage()));
        addAscendingButton.setMnemonic(ASEUtils.getMnemonic("INDEX_WIZ_MNEM_ADD_ASC_ARROW"));
        addAscendingButton.setToolTipText(ASEUtils.getString("INDEX_WIZ_TTIP_ADD_ASC_ARROW"));
        // The text goes under the icon. Both add buttons use the move-right icon, so their text is
        // what tells them apart.
        addAscendingButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        addAscendingButton.setHorizontalTextPosition(SwingConstants.CENTER);
        addDescendingButton = new ASAButton(ASEUtils.getString("INDEX_WIZ_BTTN_ADD_DESC_ARROW"),
                new ImageIcon(ASEImages.getMoveRightImage()));
        addDescendingButton.setMnemonic(ASEUtils.getMnemonic("INDEX_WIZ_MNEM_ADD_DESC_ARROW"));
        addDescendingButton.setToolTipText(ASEUtils.getString("INDEX_WIZ_TTIP_ADD_DESC_ARROW"));
        addDescendingButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        addDescendingButton.setHorizontalTextPosition(SwingConstants.CENTER);
        // Icon only, so the tooltip is its sole description.
        removeButton = new ASAButton(new ImageIcon(ASEImages.getMoveLeftImage()));
        removeButton.setToolTipText(ASEUtils.getString("INDEX_WIZ_TTIP_REMOVE_ARROW"));

        // Rows 0 and 2 each get half the extra height and row 1 none. With south anchoring, the
        // add-descending button sits directly under add-ascending.
        arrowsPanel.add(addAscendingButton, 0, 0, 1, 1, 0.0, 0.5, GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        arrowsPanel.add(addDescendingButton, 0, 1, 1, 1, 0.0, 0, GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        arrowsPanel.add(removeButton, 0, 2, 1, 1, 0.0, 0.5, GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(arrowsPanel, 2, 2, 1, 1, 0.0, 1.0, GridBagConstraints.SOUTH, GridBagConstraints.VERTICAL, INSETS, 0, 0);

        ASEMnemGridBagPanel indexColumnsPanel = new ASEMnemGridBagPanel(INSETS_NONE);

        indexColumnsMultiList = new ASAMultiList(new String[]
                        { ASEUtils.getString("DISP_NAME_TEXT") });
        // Sorting is off so the list keeps the order in which columns were added, and the order
        // set by the move up and move down buttons.
        indexColumnsMultiList.setSorting(false);

        indexColumnsMultiList.setColumnHasIconTextData(0, true);

        indexColumnsMultiList.getScrollPane().setPreferredSize(new Dimension(125, 100));

        indexColumnsLabel = new ASALabel(ASEUtils.getString("INDEX_WIZ_SENC_INDEX_COLUMNS"));
        indexColumnsLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("INDEX_WIZ_MNEM_INDEX_COLUMNS"));
        indexColumnsLabel.setLabelFor(indexColumnsMultiList);

        indexColumnsPanel.add(indexColumnsLabel, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_FIRST, 0, 0);
        indexColumnsPanel.add(indexColumnsMultiList.getScrollPane(), 0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH,
                INSETS_NONE, 0, 0);
        // Spans columns 3 and 4, taking the right side of row 2.
        add(indexColumnsPanel, 3, 2, 2, 1, 0.5, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);

        ASEMnemGridBagPanel propertiesButtonPanel = new ASEMnemGridBagPanel(INSETS_NONE);

        propertiesButton = new ASAButton(ASEUtils.getString("BTTN_PROPERTIES"));
        propertiesButton.setMnemonic(ASEUtils.getMnemonic("MNEM_PROPERTIES"));
        propertiesButtonPanel.add(propertiesButton, 0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0);
        // Places the properties button at the right of column 1 in row 3, under the table columns
        // list.
        add(propertiesButtonPanel, 1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS_NONE, 0, 0);

        ASEMnemGridBagPanel propertiesPanel = new ASEMnemGridBagPanel(INSETS_NONE);
        propertiesPanel.add(indexExpressionMultiLineLabel, 0, 1, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_NONE, 0,
                0);
        indexExpressionButton = new ASAButton(ASEUtils.getString("MSG_ADD_IND_EXPR"));
        indexExpressionButton.setMnemonic(ASEUtils.getMnemonic("MNEM_ADD_IND_EXPR"));
        // The expression button follows the expression text inside propertiesPanel, which the page
        // places in row 4 under the table columns.
        propertiesPanel.add(indexExpressionButton, 0, 2, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);
        add(propertiesPanel, 1, 4, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);

        ASEMnemGridBagPanel upDownPanel = new ASEMnemGridBagPanel(INSETS_NONE);
        moveUpButton = new ASAButton(new ImageIcon(ASEImages.getMoveUpImage()));
        moveUpButton.setToolTipText(ASEUtils.getString("INDEX_WIZ_TTIP_MOVE_UP"));
        moveDownButton = new ASAButton(new ImageIcon(ASEImages.getMoveDownImage()));
        moveDownButton.setToolTipText(ASEUtils.getString("INDEX_WIZ_TTIP_MOVE_DOWN"));
        upDownPanel.add(moveUpButton, 0, 0, 1, 1, 0.5, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0);
        upDownPanel.add(moveDownButton, 1, 0, 1, 1, 0.5, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // The up and down buttons have equal width weights, one anchored east and one west, so
        // they meet in the middle. Their panel sits in column 3 of row 3, under the index list.
        add(upDownPanel, 3, 3, 1, 1, 0.5, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);

        // set navigation order
        tableColumnsMultiList.setNextFocusableComponent(propertiesButton);
        // Tab moves from the table list to the properties button, then to the add-ascending
        // button.
        propertiesButton.setNextFocusableComponent(addAscendingButton);
        // Tab from the index list goes straight to the move up button.
        indexColumnsMultiList.setNextFocusableComponent(moveUpButton);
    }
}
