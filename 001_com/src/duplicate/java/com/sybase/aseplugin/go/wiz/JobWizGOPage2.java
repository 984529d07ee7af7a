/*
 * Builds a wizard page that shows the chosen job template's name and takes a typed description for
 * the job. An intro label, a titled template panel, a second intro label, a caption-and-field row
 * and closing glue fill rows 0 to 4. Inside the panel, the template name sits in a read-only field
 * beside a Browse button. templateNameTextField, browseButton and commentsTextField are public.
 * The page itself sets no text on the name field and attaches no action to the button, so both are
 * handled by whoever holds the page.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;
import java.awt.SystemColor;

import javax.swing.Box;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * A page in the Job wizard that allows you to choose a template
 * for the job and enter a description.<P>
 */
public class JobWizGOPage2 extends ASEBaseWizGOPage
{
    
    public JobWizGOPage2()
    {
        super(ASEImages.getJobWizardImage());

        // Create the gadgets

        _descriptionLabel1 = new ASEMultiLineLabel(MessageText.getString("JOB_WIZ_SENT_USE_TEMPLATES"));
        _descriptionLabel2 = new ASEMultiLineLabel(MessageText.getString("JOB_WIZ_SENT_COMMENT"));
        _templatePanel = new ASABaseGridBagPanel();
        browseButton = new ASAButton(MessageText.getString("BTTN_BROWSE"));
        // The mnemonic is looked up by its own key through Support, separately from the button
        // text.
        browseButton.setMnemonic(Support.getMnemonic
                ("MNEM_BROWSE"));

        _usedTemplateLabel = new ASALabel(MessageText
                .getString("LABC_TEMPLATE_USED"));

        templateNameTextField = new ASATextField();
        // Not editable and given the system control background, so it reads as a display-only
        // value that changes only through code.
        templateNameTextField.setEditable(false);
        templateNameTextField.setBackground(SystemColor.control);

        _commentLabel = new ASALabel(MessageText.getString("LABC_DESCRIPTION"));

        commentsTextField = new ASATextField();

        // Add the gadgets

        add(_descriptionLabel1, 1, 0, 0, 1, 0.2, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        // Inside the panel, the caption spans row 1 (width 0 is the GridBagConstraints.REMAINDER
        // value). Row 2 splits between the field over columns 0 to 2 and the button in column 3.
        _templatePanel.add(_usedTemplateLabel, 0, 1, 0, 1, 1.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        _templatePanel.add(templateNameTextField, 0, 2, 3, 1, 1.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        // The button has no weight and keeps its natural size at the east edge, while the field
        // takes the extra width.
        _templatePanel.add(browseButton, 3, 2, 1, 1, 0.0, 0.0,
                GridBagConstraints.EAST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);

        _templatePanel.setBorder(new TitledBorder(new EtchedBorder(
                EtchedBorder.LOWERED),MessageText
                .getString("MSG_TEMPLATES"), TitledBorder.LEFT,
                TitledBorder.TOP));

        // The panel spans the rest of row 1 and stretches only horizontally, so its height follows
        // its contents.
        add(_templatePanel, 1, 1, 0, 1, 0.2, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        add(_descriptionLabel2, 1, 2, 0, 1, 0.2, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);

        // Row 3 pairs the description caption in column 1 with the comment field, which starts at
        // column 2 and spans three columns.
        add(_commentLabel, 1, 3, 1, 1, 0.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
        add(commentsTextField, 2, 3, 3, 1, 0.2, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        // Glue in row 4 takes all vertical weight, so the content stays at the top.
        add(Box.createGlue(), 1, 4, 0, 1, 0.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.VERTICAL,
                ASAGOConstants.INSETS_NONE, 0, 0);
    }
    
    private ASEMultiLineLabel _descriptionLabel1;
    private ASEMultiLineLabel _descriptionLabel2;
    private ASALabel _commentLabel;
    /**
     * Editable, unlike the template name field. Its text is the description the user types.
     */
    public ASATextField commentsTextField;
    public ASAButton browseButton;
    
    private ASABaseGridBagPanel _templatePanel;
    private ASALabel _usedTemplateLabel;

    public ASATextField templateNameTextField;
}
