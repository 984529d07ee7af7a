/*
 * Builds a Swing properties page for viewing server configuration settings; it only lays out
 * controls and loads no data. The constructor creates labels, a filter field, a scrolling area,
 * value labels and a read-only comment area, then places them on a four-column grid, one row at a
 * time. No listeners are attached here, so other code must reach the controls through the public
 * fields. The cluster-related controls are added to the grid but start hidden.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAScrollPane;
import com.sybase.asa.ASATextArea;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASETextField;
import com.sybase.aseplugin.go.ASETextLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;

public class ServerPropGOConfigPage extends ASEBaseGridBagPanel
{
    /**
     * This field is initialized at its declaration, which runs before the constructor body, so it
     * already exists when the mnemonic and label target are set below.
     */
    public ASALabel showConfigLabel = new ASALabel(ASEUtils.getString("SERVER_CFG_DLG_LABC_SHOW_CONFIG"));
    public ASAComboBox configComboBox = new ASAComboBox();
    public ASALabel filterLabel;
    public ASETextField filterTextField;
    public ASAButton clearButton;
    public ASAScrollPane configScrollPane;
    public ASALabel defaultLabel;
    public ASETextLabel defaultTextLabel;
    public ASALabel minLabel;
    public ASETextLabel minTextLabel;
    public ASALabel maxLabel;
    public ASETextLabel maxTextLabel;
    public ASALabel restartLabel;
    public ASETextLabel restartTextLabel;
    public ASALabel clusterWideLabel;
    public ASETextLabel clusterWideTextLabel;
    public ASALabel clusterValueLabel;
    public ASETextLabel clusterValueTextLabel;
    public ASALabel dropInstanceSpecificLabel;
    public ASAButton dropInstanceButton;
    public ASALabel commentLabel;
    public ASATextArea commentTextArea;

    public ServerPropGOConfigPage()
    {
        super(ASEBaseGridBagPanel.PROPERTIES);
        showConfigLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("SERVER_CFG_DLG_MNEM_SHOW_CONFIG"));
        // Binding the label to the combo box lets the label's mnemonic move keyboard focus to the
        // combo box.
        showConfigLabel.setLabelFor(configComboBox);

        filterLabel = new ASALabel(ASEUtils.getString("SERVER_CFG_DLG_LABC_SHOW_CONFIG_MATCHING"));
        filterTextField = new ASETextField();
        filterLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("SERVER_CFG_DLG_MNEM_SHOW_CONFIG_MATCHING"));
        filterLabel.setLabelFor(filterTextField);
        clearButton = new ASAButton(ASEUtils.getString("BTTN_CLEAR"));
        clearButton.setMnemonic(ASEUtils.getMnemonic("MNEM_CLEAR"));

        configScrollPane = new ASAScrollPane();
        // The 500 by 100 size is only a starting preference; the 0.7 vertical weight given to this
        // pane further down lets it grow with the page.
        configScrollPane.setPreferredSize(new Dimension(500, 100));
        defaultLabel = new ASALabel(ASEUtils.getString("SERVER_CFG_DLG_LABC_DEFAULT_VALUE"));
        defaultTextLabel = new ASETextLabel();
        minLabel = new ASALabel(ASEUtils.getString("SERVER_CFG_DLG_LABC_MINIMUM_VALUE"));
        minTextLabel = new ASETextLabel();
        maxLabel = new ASALabel(ASEUtils.getString("SERVER_CFG_DLG_LABC_MAXIMUM_VALUE"));
        maxTextLabel = new ASETextLabel();
        restartLabel = new ASALabel(ASEUtils.getString("SERVER_CFG_DLG_LABC_RESTART_REQUIRED"));
        restartTextLabel = new ASETextLabel();
        clusterValueLabel = new ASALabel(ASEUtils.getString("SERVER_CFG_DLG_LABC_CLUSTER_VALUE"));
        clusterValueTextLabel = new ASETextLabel();
        clusterWideLabel = new ASALabel(ASEUtils.getString("SERVER_CFG_DLG_LABC_STRICTLY_CLUSTERWIDE"));
        clusterWideTextLabel = new ASETextLabel();
        dropInstanceSpecificLabel = new ASALabel(ASEUtils.getString("SERVER_CFG_DLG_LABC_DROP_INSTANCE_VALUE"));
        dropInstanceButton = new ASAButton(ASEUtils.getString("SERVER_CFG_DLG_BTTN_DROP_INSTANCE_VALUE"));
        dropInstanceButton.setMnemonic(ASEUtils.getMnemonic("MNEM_SERVER_CFG_DLG_BTTN_DROP"));

        // hide the cluster specific element.
        clusterValueLabel.setVisible(false);
        clusterValueTextLabel.setVisible(false);
        clusterWideLabel.setVisible(false);
        clusterWideTextLabel.setVisible(false);
        dropInstanceSpecificLabel.setVisible(false);
        dropInstanceButton.setVisible(false);

        // now the comments
        commentLabel = new ASALabel(ASEUtils.getString("SERVER_CFG_DLG_LABC_EXPLANATION"));
        commentTextArea = new ASATextArea();
        // The size is set on the text area's own scroll pane because that pane, not the bare text
        // area, is what gets added to the grid at the end.
        commentTextArea.getScrollPane().setPreferredSize(new Dimension(510, 50));
        commentTextArea.setEditable(false);
        commentTextArea.setCaretPosition(0);

        // OK now we need to build the main panel itself...
        int views_x = 0;
        int views_y = 0;
        // The add arguments follow the GridBagConstraints order: column, row, width, height, x
        // weight, y weight, anchor, fill, insets and padding. This label spans columns 0 and 1,
        // and the combo box spans columns 2 and 3, which sets the grid's width at four columns.
        add(showConfigLabel, 0, views_y, 2, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(configComboBox, 2, views_y++, 2, 1, 1, 0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(filterLabel, 0, views_y, 2, 1, 0, 0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

        // A nested panel lets the filter field and the Clear button share columns 2 and 3: the
        // field takes all of the extra width (x weight 1), while the button keeps its natural
        // size.
        ASEMnemGridBagPanel filterPanel = new ASEMnemGridBagPanel(INSETS_NONE);
        filterPanel.add(filterTextField, 0, 0, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);
        // The right inset is 0, so the button's edge lines up with the edge of the field above it.
        filterPanel.add(clearButton, 1, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 0, 0);
        add(filterPanel, 2, views_y++, 2, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // The list area spans all four columns and fills both ways.
        add(configScrollPane, views_x, views_y++, 4, 1, 1, 0.7, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
        // Rows 3 to 6 pair a fixed-width caption with a value label. Each value column has an x
        // weight of 1, so columns 1 and 3 split any extra width evenly.
        add(defaultLabel, views_x, views_y, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(defaultTextLabel, views_x + 1, views_y, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(minLabel, views_x + 2, views_y, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(minTextLabel, views_x + 3, views_y++, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(maxLabel, views_x, views_y, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(maxTextLabel, views_x + 1, views_y, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(restartLabel, views_x + 2, views_y, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(restartTextLabel, views_x + 3, views_y++, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(clusterValueLabel, views_x, views_y, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(clusterValueTextLabel, views_x + 1, views_y, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(clusterWideLabel, views_x + 2, views_y, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(clusterWideTextLabel, views_x + 3, views_y++, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // The caption spans columns 0 to 2, which leaves only column 3 for the button.
        add(dropInstanceSpecificLabel, views_x, views_y, 3, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(dropInstanceButton, views_x + 3, views_y++, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);
        // A width of 0 equals GridBagConstraints.REMAINDER, so the caption takes the rest of its
        // row.
        add(commentLabel, views_x, views_y++, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // The y weights of 0.7 and 0.3 split any spare height between the two scroll panes. For
        // example, 100 extra pixels give 70 to the list pane and 30 to the comment pane.
        add(commentTextArea.getScrollPane(), views_x, views_y, 4, 1, 1, 0.3, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
    }
}
