/*
 * Builds the first page of the proxy-table wizard: a welcome text, an introduction, and a list of
 * the steps the wizard goes through, each as a full-width wrapping label stacked in order. The
 * labels are constructor locals with no fields, so the page exposes nothing for other code to
 * change after construction. Trailing glue takes the spare space so the text stays at the top.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class ProxyTableWizGOIntroPage extends ASEBaseWizGOPage {

    public ProxyTableWizGOIntroPage() {
        super(ASEImages.getProxyTableWizardImage());
        int row = 0;

        // The labels are shown top to bottom in the order they are added below: welcome, intro,
        // task intro, then the four task steps (choose type, specify remote, name table, open
        // editor).
        ASEMultiLineLabel welcomeLabel = new ASEMultiLineLabel(ASEUtils
                .getString("PROXY_TABLE_WIZ_SENT_WELCOME_MESSAGE"));
        ASEMultiLineLabel introLabel = new ASEMultiLineLabel(ASEUtils
                .getString("PROXY_TABLE_WIZ_INTRO_PAGE_SENT_INTRO"));
        ASEMultiLineLabel taskIntroLabel = new ASEMultiLineLabel(ASEUtils
                .getString("PROXY_TABLE_WIZ_INTRO_PAGE_SENT_TASK_INTRO"));
        ASEMultiLineLabel chooseTypeLabel = new ASEMultiLineLabel(ASEUtils
                .getString("PROXY_TABLE_WIZ_INTRO_PAGE_SENT_TASK_CHOOSE_TYPE"));
        ASEMultiLineLabel specifyRemoteLabel = new ASEMultiLineLabel(ASEUtils
                .getString("PROXY_TABLE_WIZ_INTRO_PAGE_SENT_TASK_SPECIFY_REMOTE"));
        ASEMultiLineLabel nameTableLabel = new ASEMultiLineLabel(ASEUtils
                .getString("PROXY_TABLE_WIZ_INTRO_PAGE_SENT_TASK_NAME_TABLE"));
        ASEMultiLineLabel openEditorLabel = new ASEMultiLineLabel(ASEUtils
                .getString("PROXY_TABLE_WIZ_INTRO_PAGE_SENT_TASK_OPEN_EDITOR"));

        // Each post-increment gives the next label the next row, so the seven labels fill rows 0
        // through 6.
        add(welcomeLabel, 1, row++, GridBagConstraints.REMAINDER, 1, 1d, 0d,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(introLabel, 1, row++, GridBagConstraints.REMAINDER, 1, 1d, 0d,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(taskIntroLabel, 1, row++, GridBagConstraints.REMAINDER, 1, 1d, 0d,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(chooseTypeLabel, 1, row++, GridBagConstraints.REMAINDER, 1, 1d, 0d,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(specifyRemoteLabel, 1, row++, GridBagConstraints.REMAINDER, 1, 1d, 0d,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(nameTableLabel, 1, row++, GridBagConstraints.REMAINDER, 1, 1d, 0d,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(openEditorLabel, 1, row++, GridBagConstraints.REMAINDER, 1, 1d, 0d,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // After the last post-increment row is 7, and the pre-increment puts the glue in row 8;
        // row 7 holds nothing, so the grid gives it no height.
        add(Box.createGlue(), 0, ++row, GridBagConstraints.REMAINDER, 1, 1.0d, 1d,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
    }

}
