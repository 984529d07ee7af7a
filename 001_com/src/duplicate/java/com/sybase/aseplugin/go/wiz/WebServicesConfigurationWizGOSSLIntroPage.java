/*
 * Builds the SSL setup introduction page: eight read-only multi-line labels from MessageText,
 * stacked one per row with a glue row underneath. All labels are created as field initializers and
 * placed by the constructor, so the page takes no input and keeps no state after construction. Its
 * layout matches the producer introduction page, with one more indented block and multi-line
 * labels for the welcome and skip text.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAGOConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class WebServicesConfigurationWizGOSSLIntroPage extends ASEBaseWizGOPage {

    private ASEMultiLineLabel welcomeLabel = new ASEMultiLineLabel(MessageText.getString("WS_CONFIG_WIZ_SSL_INTRO_PAGE_LABC_WELCOME"));
    private ASEMultiLineLabel introMultiLineLabel1 = new ASEMultiLineLabel(MessageText.getString("WS_CONFIG_WIZ_SSL_INTRO_PAGE_LABC_INTRO1"));
    private ASEMultiLineLabel introMultiLineLabel2 = new ASEMultiLineLabel(MessageText.getString("WS_CONFIG_WIZ_PRODUCER_INTRO_PAGE_LABC_INTRO2"));
    private ASEMultiLineLabel introMultiLineLabel3 = new ASEMultiLineLabel(MessageText.getString("WS_CONFIG_WIZ_SSL_INTRO_PAGE_LABC_INTRO3"));
    private ASEMultiLineLabel introMultiLineLabel4 = new ASEMultiLineLabel(MessageText.getString("WS_CONFIG_WIZ_SSL_INTRO_PAGE_LABC_INTRO4"));
    private ASEMultiLineLabel introMultiLineLabel5 = new ASEMultiLineLabel(MessageText.getString("WS_CONFIG_WIZ_SSL_INTRO_PAGE_LABC_INTRO5"));
    private ASEMultiLineLabel introMultiLineLabel6 = new ASEMultiLineLabel(MessageText.getString("WS_CONFIG_WIZ_SSL_INTRO_PAGE_LABC_INTRO6"));
    private ASEMultiLineLabel skipLabel = new ASEMultiLineLabel(MessageText.getString("WS_CONFIG_WIZ_SSL_INTRO_PAGE_LABC_SKIP"));

    public WebServicesConfigurationWizGOSSLIntroPage() {
        super(ASEImages.getDumpDeviceWizardImage());

        // y counts rows, and each y++ puts a label on the current row and advances, so the welcome
        // label is row 0, the intro blocks rows 1 to 6 and the skip label row 7.
        int y = 0;

        add(this.welcomeLabel, 1, y++, GridBagConstraints.REMAINDER, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        add(this.introMultiLineLabel1, 1, y++, GridBagConstraints.REMAINDER, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        add(this.introMultiLineLabel2, 1, y++, GridBagConstraints.REMAINDER, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        // Blocks 3 through 6 take INSETS_INDENT_FIRST while the rest use INSETS, which sets these
        // four apart from the surrounding text.
        add(this.introMultiLineLabel3, 1, y++, GridBagConstraints.REMAINDER, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_INDENT_FIRST, 0, 0);
        add(this.introMultiLineLabel4, 1, y++, GridBagConstraints.REMAINDER, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_INDENT_FIRST, 0, 0);
        add(this.introMultiLineLabel5, 1, y++, GridBagConstraints.REMAINDER, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_INDENT_FIRST, 0, 0);
        add(this.introMultiLineLabel6, 1, y++, GridBagConstraints.REMAINDER, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS_INDENT_FIRST, 0, 0);
        // The skip label returns to plain INSETS, so it lines up with the welcome label and the
        // first two blocks.
        add(this.skipLabel, 1, y++, GridBagConstraints.REMAINDER, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // Give remaining space to filler
        Component filler = Box.createGlue();
        // The glue takes row 8, and as the only component with vertical weight 1 it gets all extra
        // height, keeping the text at the top.
        add(filler, 1, y++, GridBagConstraints.REMAINDER, 1, 0, 1, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
