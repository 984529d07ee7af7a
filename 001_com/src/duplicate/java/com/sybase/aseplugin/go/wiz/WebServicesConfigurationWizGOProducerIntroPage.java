/*
 * Builds a static introduction page for setting up the web services producer. It shows a welcome
 * line, five text blocks and a closing skip note, each fetched from MessageText by key and stacked
 * one per row under the image passed to the superclass. The constructor does all the work, so the
 * page is complete once created and holds no state beyond its labels.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAGOConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.JLabel;

public class WebServicesConfigurationWizGOProducerIntroPage extends ASEBaseWizGOPage {

    /**
     * Labels are built as field initializers, which run before the constructor body, so every one
     * already exists when the rows below are added.
     */
    private JLabel welcomeLabel = new JLabel(MessageText.getString("WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_WELCOME"));
    private ASEMultiLineLabel introMultiLineLabel1 = new ASEMultiLineLabel(MessageText.getString("WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_INTRO1"));
    private ASEMultiLineLabel introMultiLineLabel2 = new ASEMultiLineLabel(MessageText.getString("WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_INTRO2"));
    private ASEMultiLineLabel introMultiLineLabel3 = new ASEMultiLineLabel(MessageText.getString("WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_INTRO3"));
    private ASEMultiLineLabel introMultiLineLabel4 = new ASEMultiLineLabel(MessageText.getString("WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_INTRO4"));
    private ASEMultiLineLabel introMultiLineLabel5 = new ASEMultiLineLabel(MessageText.getString("WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_INTRO5"));
    private JLabel skipLabel = new JLabel(MessageText.getString("WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_SKIP"));

    public WebServicesConfigurationWizGOProducerIntroPage() {
        super(ASEImages.getDumpDeviceWizardImage());

        // Row counter for the grid: each y++ places a component on the current row and then moves
        // to the next, so the text takes rows 0 to 6 and the filler row 7.
        int y = 0;

        // The arguments line up with GridBagConstraints fields: column 1, row y, width REMAINDER
        // so the label spans to the right edge, horizontal weight 1 with HORIZONTAL fill so it
        // widens with the page, and vertical weight 0 so it never takes extra height.
        add(this.welcomeLabel, 1, y++, GridBagConstraints.REMAINDER, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        add(this.introMultiLineLabel1, 1, y++, GridBagConstraints.REMAINDER, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(this.introMultiLineLabel2, 1, y++, GridBagConstraints.REMAINDER, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        // Intro blocks 3 to 5 use INSETS_INDENT_FIRST instead of INSETS, which sets them apart
        // from the blocks above and the skip note below.
        add(this.introMultiLineLabel3, 1, y++, GridBagConstraints.REMAINDER, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_INDENT_FIRST, 0, 0);
        add(this.introMultiLineLabel4, 1, y++, GridBagConstraints.REMAINDER, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_INDENT_FIRST, 0, 0);
        add(this.introMultiLineLabel5, 1, y++, GridBagConstraints.REMAINDER, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_INDENT_FIRST, 0, 0);
        add(this.skipLabel, 1, y++, GridBagConstraints.REMAINDER, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // Give remaining space to filler
        Component filler = Box.createGlue();
        // Only this row has vertical weight 1, so all spare height goes to the glue and the labels
        // stay packed at the top instead of spreading out.
        add(filler, 1, y++, GridBagConstraints.REMAINDER, 1, 0, 1, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
