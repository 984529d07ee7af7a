package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAEditor;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.ImageIcon;

/**
 * Page 1 of the Rule Properties dialog.
 * 
 * This panel contains the following fields in a GridBagLayout:
 * <ul>
 * <li>Name</li>
 * <li>Type</li>
 * <li>Creator</li>
 * <li>Creation Date</li>
 * <li>Expression</li>
 * <li>Dependencies</li>
 * </ul>
 * 
 */
public class RulePropGOPage1 extends ASABaseGridBagPanel {

    // Icon label
    private ASALabel iconLabel = new ASALabel(new ImageIcon(ASEImages.getRuleLargeImage()));

    // Name field
    public ASATextField nameTextField = new ASATextField();

    // Type field
    private ASALabel typeLabel = new ASALabel(MessageText.getString("LABC_TYPE"));

    /**
     * @uml.property name="typeTextLabel"
     * @uml.associationEnd
     */
    public ASALabel typeTextLabel = new ASALabel(MessageText.getString("MSG_RULE_TYPE"));

    // Creator field
    private ASALabel creatorLabel = new ASALabel(MessageText.getString("LABC_CREATOR"));

    /**
     * @uml.property name="creatorTextLabel"
     * @uml.associationEnd
     */
    public ASETextLabel creatorTextLabel = new ASETextLabel();

    // Created field
    private ASALabel creationDateLabel = new ASALabel(MessageText.getString("LABC_CREATION_DATE"));

    /**
     * @uml.property name="creationDateTextLabel"
     * @uml.associationEnd
     */
    public ASETextLabel creationDateTextLabel = new ASETextLabel();

    // Expression field - Read only text area
    /**
     * @uml.property name="expressionLabel"
     * @uml.associationEnd
     */
    public ASALabel expressionLabel = new ASALabel(MessageText.getString("MSG_RULE_EXPRESSION"));

    /**
     * @uml.property name="expressionTextArea"
     * @uml.associationEnd
     */
    public ASAEditor expressionTextArea = new ASAEditor();

    // Dependencies field - button
    /**
     * @uml.property name="dependButton"
     * @uml.associationEnd
     */
    public ASAButton dependButton = new ASAButton(MessageText.getString("BTTN_DEPENDENCIES"));

    /**
     * Constructs a new grid panel for rule properties page 1.
     */
    public RulePropGOPage1() {

        // Expression text area
        expressionTextArea.setEditable(false);
        // The expression is shown read-only without wrapping, so long lines scroll sideways rather
        // than being broken up.
        expressionTextArea.setLineWrap(false);
        // The preferred size goes on the scroll pane, not the editor, because the scroll pane is
        // what is added to the grid below.
        expressionTextArea.getScrollPane().setPreferredSize(new Dimension(300, 100));

        // Dependencies button
        dependButton.setMnemonic(Support.getMnemonic("MNEM_DEPENDENCIES"));

        // Row counter. "++currLine" starts a new row, and a bare "currLine" reuses the current row
        // for the value beside a label.
        int currLine = 0;

        // Icon label
        this.add(iconLabel, 0, currLine, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);

        // Name text field
        this.add(nameTextField, 1, currLine, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        // Separator
        ASASeparator separator = new ASASeparator();
        // A width of 0 equals GridBagConstraints.REMAINDER, so the separator spans the full row.
        this.add(separator, 0, ++currLine, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        // Type label and text field
        this.add(typeLabel, 0, ++currLine, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        // The type value has weightx 0.0 and no fill. The creator and creation date values below
        // take weightx 1.0 and stretch horizontally.
        this.add(typeTextLabel, 1, currLine, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);

        // Creator label and text field
        this.add(creatorLabel, 0, ++currLine, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        // The creator and creation date values stretch to the right edge, so long text is not cut
        // at its preferred width.
        this.add(creatorTextLabel, 1, currLine, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        // Creation date label and text field
        this.add(creationDateLabel, 0, ++currLine, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        this.add(creationDateTextLabel, 1, currLine, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // Separator
        separator = new ASASeparator();
        // Second separator, between the descriptive rows and the expression.
        this.add(separator, 0, ++currLine, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        // Expression label and text area
        this.add(expressionLabel, 0, ++currLine, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        // The scroll pane spans the full row and is the only component with weighty 1.0, so it
        // takes all extra height. For that reason this page has no glue row.
        this.add(expressionTextArea.getScrollPane(), 0, ++currLine, 0, 1, 1.0, 1.0, GridBagConstraints.WEST,
                GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);

        // Dependencies button
        this.add(dependButton, 0, ++currLine, 0, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);

    } // RulePropGOPage1()

} // class RulePropGOPage1
