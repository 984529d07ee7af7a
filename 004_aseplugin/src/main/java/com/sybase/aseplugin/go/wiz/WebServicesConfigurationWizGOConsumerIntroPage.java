/*
 * Builds a text-only introduction page for a wizard: a welcome line, five explanatory paragraphs
 * and a closing line, one per row, with nothing for the user to edit. Every component is private
 * and built by a field initializer; these run after super() and before the constructor body, so
 * the body only places them. y counts rows from 0 for the welcome line to 7 for the glue.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.JLabel;

public class WebServicesConfigurationWizGOConsumerIntroPage extends ASEBaseWizGOPage
{
    /**
     * welcomeLabel and skipLabel are plain JLabels, unlike the ASEMultiLineLabel paragraphs placed
     * between them.
     */
    private JLabel welcomeLabel = new JLabel(ASEUtils.getString("WS_CONFIG_WIZ_CONSUMER_INTRO_PAGE_LABC_WELCOME"));

	private ASEMultiLineLabel introMultiLineLabel1 =
		new ASEMultiLineLabel(ASEUtils.getString("WS_CONFIG_WIZ_CONSUMER_INTRO_PAGE_LABC_INTRO1"));

	private ASEMultiLineLabel introMultiLineLabel2 =
		new ASEMultiLineLabel(ASEUtils.getString("WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_INTRO2"));

	private ASEMultiLineLabel introMultiLineLabel3 =
		new ASEMultiLineLabel(ASEUtils.getString("WS_CONFIG_WIZ_CONSUMER_INTRO_PAGE_LABC_INTRO3"));

	private ASEMultiLineLabel introMultiLineLabel4 =
        new ASEMultiLineLabel(ASEUtils.getString("WS_CONFIG_WIZ_CONSUMER_INTRO_PAGE_LABC_INTRO4"));

	private ASEMultiLineLabel introMultiLineLabel5 =
        new ASEMultiLineLabel(ASEUtils.getString("WS_CONFIG_WIZ_CONSUMER_INTRO_PAGE_LABC_INTRO5"));

	private JLabel skipLabel = new JLabel(ASEUtils.getString("WS_CONFIG_WIZ_CONSUMER_INTRO_PAGE_LABC_SKIP"));

    public WebServicesConfigurationWizGOConsumerIntroPage()
    {
        super(ASEImages.getDumpDeviceWizardImage());

        int y = 0;

        add(welcomeLabel, 1, y, 0, 1,
				1, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        y++;
        add(introMultiLineLabel1, 1, y, 0, 1,
            1, 0, GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        y++;
        add(introMultiLineLabel2, 1, y, 0, 1,
        		1, 0, GridBagConstraints.WEST,
        		GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        y++;
        // Paragraphs three to five, on rows 3 to 5, use INSETS_INDENT_FIRST; the other text rows
        // use INSETS and the glue uses INSETS_NONE.
        add(introMultiLineLabel3, 1, y, 0, 1,
        		1, 0, GridBagConstraints.WEST,
        		GridBagConstraints.HORIZONTAL, INSETS_INDENT_FIRST, 0, 0);

        y++;
        add(introMultiLineLabel4, 1, y, 0, 1,
        		1, 0, GridBagConstraints.WEST,
        		GridBagConstraints.HORIZONTAL, INSETS_INDENT_FIRST, 0, 0);

        y++;
        add(introMultiLineLabel5, 1, y, 0, 1,
        		1, 0, GridBagConstraints.WEST,
        		GridBagConstraints.HORIZONTAL, INSETS_INDENT_FIRST, 0, 0);

        y++;
        add(skipLabel, 1, y, 0, 1,
        		1, 0, GridBagConstraints.WEST,
        		GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // Add some glue at the end
        y++;
        // The glue on row 7 is the only cell with vertical weight, so the seven text rows keep
        // their natural heights at the top.
        add(Box.createGlue(), 1, y, 0, 1, 0, 1, GridBagConstraints.CENTER,
            GridBagConstraints.VERTICAL,INSETS_NONE, 0, 0);
    }
}
