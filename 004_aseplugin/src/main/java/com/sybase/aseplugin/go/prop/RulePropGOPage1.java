/*
 * Builds the General tab of the rule properties dialog as one grid of rows. The first row holds
 * the rule icon beside a name field. Then come a separator, label and value pairs for type,
 * creator and creation date, a second separator, and a read-only expression editor. A
 * right-aligned dependencies button closes the grid. The type value is a fixed resource string,
 * while the name field and the creator and date labels are created empty to be filled by whoever
 * uses the page. A row counter that is incremented before each new row decides placement, so
 * inserting a row only needs another ++row in the right spot.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEEditor;
import com.sybase.aseplugin.go.ASETextField;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.ImageIcon;

/**
 * GUI for General tab of rule properties dialog.
 */
public class RulePropGOPage1 extends ASEBaseGridBagPanel
{
    /** Shows Rule icon. */
    public ASALabel iconLabel =
        new ASALabel(new ImageIcon(ASEImages.getRuleLargeImage()));

    /** Type header label. */
    public ASALabel typeLabel;

    /** Creator header label. */
    public ASALabel creatorLabel;

    /** Creation date header label. */
    public ASALabel creationDateLabel;

    /** Name text field. */
    public ASETextField nameTextField = new ASETextField();

    /** Type text label. */
    public ASALabel typeTextLabel;

    /** Creator text label. */
    public ASETextLabel creatorTextLabel;

    /** Creation date text label. */
    public ASETextLabel creationDateTextLabel;

    /** Expression header label. */
    public ASALabel expressionLabel;

    /** Expression text area. */
    public ASEEditor expressionTextArea;

    /** Dependencies button. */
    public ASAButton dependButton;

    /** Constructor. */
    public RulePropGOPage1()
    {
        super(ASEBaseGridBagPanel.PROPERTIES);

        typeLabel = new ASALabel(ASEUtils.getString("LABC_TYPE"));
        // The type value is a plain label holding a constant string, so it reads the same for
        // every rule. Creator and date use ASETextLabel instances that start empty.
        typeTextLabel = new ASALabel(ASEUtils.getString("MSG_RULE_TYPE"));

        creatorLabel = new ASALabel(ASEUtils.getString("LABC_CREATOR"));
        creatorTextLabel = new ASETextLabel();

        creationDateLabel = new ASALabel(ASEUtils.getString("LABC_CREATION_DATE"));
        creationDateTextLabel = new ASETextLabel();

        expressionLabel = new ASALabel(ASEUtils.getString("MSG_RULE_EXPRESSION"));
        expressionTextArea = new ASEEditor();
        // The editor is read-only and does not wrap, so a long expression line stays on one line
        // in the scroll pane instead of being broken.
        expressionTextArea.setEditable(false);
        expressionTextArea.setLineWrap(false);
        // The size is set on the editor's scroll pane because the scroll pane, not the editor, is
        // the component added to the grid further down.
        expressionTextArea.getScrollPane().setPreferredSize(
            new Dimension(300, 100));

        dependButton = new ASAButton(ASEUtils.getString("BTTN_DEPENDENCIES"));
        dependButton.setMnemonic(ASEUtils.getMnemonic("MNEM_DEPENDENCIES"));

        // Rows come out as 0 icon and name, 1 separator, 2 type, 3 creator, 4 creation date, 5
        // separator, 6 expression label, 7 expression editor and 8 dependencies button.
        int row = 0;
        add(iconLabel, 0, row, 1, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);
        // A width argument of 0 is the value of GridBagConstraints.REMAINDER, so the name field
        // runs from column 1 to the end of the row. The separators, the editor and the button use
        // the same value to span the full width.
        add(nameTextField, 1, row, 0, 1, 1, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        ASASeparator separator = new ASASeparator();
        add(separator, 0, ++row, 0, 1, 1, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(typeLabel, 0, ++row, 1, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);
        add(typeTextLabel, 1, row, 1, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);

        add(creatorLabel, 0, ++row, 1, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);
        // The creator and date values get horizontal weight and fill, so a long value can use
        // spare width, while the type value keeps its natural size.
        add(creatorTextLabel, 1, row, 1, 1, 1, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(creationDateLabel, 0, ++row, 1, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);
        add(creationDateTextLabel, 1, row, 1, 1, 1, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        separator = new ASASeparator();
        add(separator, 0, ++row, 0, 1, 1, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(expressionLabel, 0, ++row, 1, 1, 0, 0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, INSETS, 0, 0);

        // The editor's scroll pane is the only component with vertical weight, so it takes all
        // extra height when the dialog grows.
        add(expressionTextArea.getScrollPane(), 0, ++row, 0, 1, 1, 1,
            GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);

        // An EAST anchor with no fill keeps the button at its own size against the right edge.
        add(dependButton, 0, ++row, 0, 1, 0, 0, GridBagConstraints.EAST,
            GridBagConstraints.NONE, INSETS, 0, 0);
    }

}
