/*
 * Shows a text-only page: a heading, five text blocks and a closing note, with no input controls.
 * All labels are private and are built from message keys when the object is created. The
 * constructor does nothing but stack them in one column through the base page's add method, ending
 * with glue. Nothing on the page changes after construction.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAGOConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.JLabel;

public class WebServicesConfigurationWizGOConsumerIntroPage extends ASEBaseWizGOPage {
    private JLabel welcomeLabel = new JLabel(MessageText.getString("WS_CONFIG_WIZ_CONSUMER_INTRO_PAGE_LABC_WELCOME"));
    private ASEMultiLineLabel introMultiLineLabel1 = new ASEMultiLineLabel(MessageText.getString("WS_CONFIG_WIZ_CONSUMER_INTRO_PAGE_LABC_INTRO1"));
    private ASEMultiLineLabel introMultiLineLabel2 = new ASEMultiLineLabel(MessageText.getString("WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_INTRO2"));
    private ASEMultiLineLabel introMultiLineLabel3 = new ASEMultiLineLabel(MessageText.getString("WS_CONFIG_WIZ_CONSUMER_INTRO_PAGE_LABC_INTRO3"));
    private ASEMultiLineLabel introMultiLineLabel4 = new ASEMultiLineLabel(MessageText.getString("WS_CONFIG_WIZ_CONSUMER_INTRO_PAGE_LABC_INTRO4"));
    private ASEMultiLineLabel introMultiLineLabel5 = new ASEMultiLineLabel(MessageText.getString("WS_CONFIG_WIZ_CONSUMER_INTRO_PAGE_LABC_INTRO5"));
    private JLabel skipLabel = new JLabel(MessageText.getString("WS_CONFIG_WIZ_CONSUMER_INTRO_PAGE_LABC_SKIP"));

    public WebServicesConfigurationWizGOConsumerIntroPage() {
        super(ASEImages.getDumpDeviceWizardImage());

        // The seven labels take rows 0 to 6 in field order, and the glue goes on row 7.
        int gridy = 0;
        // Every label starts in column 1, spans to the end of its row (width 0 is REMAINDER) and
        // stretches horizontally with weight 1.
        add(welcomeLabel, 1, gridy++, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        add(introMultiLineLabel1, 1, gridy++, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        add(introMultiLineLabel2, 1, gridy++, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        // Only the third, fourth and fifth text blocks (rows 3 to 5) use INSETS_INDENT_FIRST
        // instead of INSETS. Their spacing therefore differs from the blocks before and after
        // them.
        add(introMultiLineLabel3, 1, gridy++, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS_INDENT_FIRST, 0, 0);
        add(introMultiLineLabel4, 1, gridy++, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS_INDENT_FIRST, 0, 0);
        add(introMultiLineLabel5, 1, gridy++, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS_INDENT_FIRST, 0, 0);
        add(skipLabel, 1, gridy++, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        // The glue is the only cell with vertical weight, so it takes the leftover height below
        // the text.
        add(Box.createGlue(), 1, gridy++, 0, 1, 0, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
