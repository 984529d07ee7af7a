/*
 * Builds the general properties page for a utility. It has an icon with a name, a description, and
 * then command and options text areas, followed by Browse and Restore Defaults buttons. The
 * utilType passed in is checked through UtilItemBO, and the result picks the name and description
 * components. When the check is false they are editable, a text field and a text area. When it is
 * true they are labels. Both variants are created and kept in public fields, but only one of each
 * pair is added to the layout. Filling values and handling the buttons is left to the owning code.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASASeparator;
import com.sybase.asa.ASATextArea;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.UtilItemBO;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.ImageIcon;

public class UtilityPropGOGeneralPage extends ASEBaseGridBagPanel
{
    public ASALabel             iconLabel;

    public ASETextField         nameTextField;
    public ASALabel             nameLabel;

    public ASALabel             descriptionLabel;
    public ASATextArea          descriptionTextArea;
    public ASEMultiLineLabel    descriptionMultiLineLabel;

    public ASALabel             commandLabel;
    public ASATextArea          commandTextArea;

    public ASALabel             optionsLabel;
    public ASATextArea          optionsTextArea;

    public ASAButton            browseButton;
    public ASAButton            restoreButton;

    public UtilityPropGOGeneralPage(int utilType)
    {
        super(ASEBaseGridBagPanel.PROPERTIES);

        int rows = 0;

        setPreferredSize(new Dimension(250, 300));
        iconLabel = new ASALabel(new ImageIcon(ASEImages.getUtilityLargeImage()));

        nameTextField = new ASETextField();
        nameLabel = new ASALabel();

        descriptionLabel = new ASALabel(ASEUtils.getString("LABC_DESCRIPTION"));
        descriptionTextArea = new ASATextArea("");
        descriptionMultiLineLabel = new ASEMultiLineLabel("");

        commandLabel = new ASALabel(ASEUtils.getString("LABC_COMMAND"));
        commandTextArea = new ASATextArea();

        optionsLabel = new ASALabel(ASEUtils.getString("LABC_OPTIONS"));
        optionsTextArea = new ASATextArea();

        browseButton = new ASAButton(ASEUtils.getString("BTTN_BROWSE"));
        browseButton.setMnemonic(ASEUtils.getMnemonic("MNEM_BROWSE"));

        restoreButton = new ASAButton(ASEUtils.getString("BTTN_OPT_RESTORE_DEFAULTS"));
        restoreButton.setMnemonic(ASEUtils.getMnemonic("MNEM_OPT_RESTORE_DEFAULTS"));

        add(iconLabel, 0, rows, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // The check is false, so the name is an editable text field. Otherwise a plain label is
        // shown. The component not added still exists, but text set on it is never displayed.
        if (!UtilItemBO.isPartofSybaseUtil(utilType))
            add(nameTextField, 1, rows++, 0, 1, 1.0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        else
            add(nameLabel, 1, rows++, 0, 1, 1.0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(descriptionLabel, 0, rows, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // The check repeats for the description. The text area version gets a vertical weight of
        // 0.3, like the command and options areas. The label version gets none, so in that case
        // the command and options areas split the spare height between them.
        if (!UtilItemBO.isPartofSybaseUtil(utilType))
            add(descriptionTextArea.getScrollPane(), 1, rows++, 0, 1, 1.0, 0.3, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
        else
            add(descriptionMultiLineLabel, 1, rows++, 0, 1, 1.0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // A width of 0 equals GridBagConstraints.REMAINDER, so the separator and each value
        // component given that width fill the rest of their row.
        add(new ASASeparator(), 0, rows++, 0, 1, 1.0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(commandLabel, 0, rows, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(commandTextArea.getScrollPane(), 1, rows++, 0, 1, 1.0, 0.3, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
        // The Browse and Restore buttons sit alone in column 1 of their own rows with an EAST
        // anchor. This puts each one at the right edge, just under the text area it belongs to.
        add(browseButton, 1, rows++, 1, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(optionsLabel, 0, rows, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(optionsTextArea.getScrollPane(), 1, rows++, 0, 1, 1.0, 0.3, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
        add(restoreButton, 1, rows++, 1, 1, 1.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, INSETS, 0, 0);
    }
}
