/*
 * Builds the opening page of the proxy table wizard: a welcome line, an intro, and one label for
 * each task the wizard walks through. The labels are locals because the class never touches them
 * after layout. Each label gets its own row in column 1, and a glue filler below takes up spare
 * height.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAGOConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class ProxyTableWizGOIntroPage extends ASEBaseWizGOPage
{

    public ProxyTableWizGOIntroPage() {
        
        super(ASEImages.getProxyTableWizardImage());

        // Each text is fetched by key from MessageText. The keys run welcome, intro, task intro,
        // then one per task, in the same order the rows are added below.
        ASEMultiLineLabel welcomeLabel = new ASEMultiLineLabel
            (MessageText.getString("PROXY_TABLE_WIZ_SENT_WELCOME_MESSAGE"));
        ASEMultiLineLabel introLabel = new ASEMultiLineLabel
            (MessageText.getString("PROXY_TABLE_WIZ_INTRO_PAGE_SENT_INTRO"));
        ASEMultiLineLabel introTaskLabel = new ASEMultiLineLabel
            (MessageText.getString("PROXY_TABLE_WIZ_INTRO_PAGE_SENT_TASK_INTRO"));
        ASEMultiLineLabel chooseTypeLabel = new ASEMultiLineLabel
            (MessageText.getString("PROXY_TABLE_WIZ_INTRO_PAGE_SENT_TASK_CHOOSE_TYPE"));
        ASEMultiLineLabel specifyRemoteSourceLabel = new ASEMultiLineLabel
            (MessageText.getString("PROXY_TABLE_WIZ_INTRO_PAGE_SENT_TASK_SPECIFY_REMOTE"));
        ASEMultiLineLabel nameTableLabel = new ASEMultiLineLabel
            (MessageText.getString("PROXY_TABLE_WIZ_INTRO_PAGE_SENT_TASK_NAME_TABLE"));
        ASEMultiLineLabel openEditorLabel = new ASEMultiLineLabel
            (MessageText.getString("PROXY_TABLE_WIZ_INTRO_PAGE_SENT_TASK_OPEN_EDITOR"));

        int row=0;
        // Every label spans the rest of its row (width 0) with an x weight of 1 and horizontal
        // fill, so each one stretches to the page width.
        add(welcomeLabel, 1, row++, 0, 1, 1, 0,
             GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
             ASAGOConstants.INSETS, 0, 0);
        add(introLabel, 1, row++, 0, 1, 1, 0,
             GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
             ASAGOConstants.INSETS, 0, 0);
        add(introTaskLabel, 1, row++, 0, 1, 1, 0,
             GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
             ASAGOConstants.INSETS, 0, 0);
        add(chooseTypeLabel, 1, row++, 0, 1, 1, 0,
             GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
             ASAGOConstants.INSETS, 0, 0);
        add(specifyRemoteSourceLabel, 1, row++, 0, 1, 1, 0,
             GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
             ASAGOConstants.INSETS, 0, 0);
        add(nameTableLabel, 1, row++, 0, 1, 1, 0,
             GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
             ASAGOConstants.INSETS, 0, 0);
        add(openEditorLabel, 1, row++, 0, 1, 1, 0,
             GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
             ASAGOConstants.INSETS, 0, 0);
        
        Component glue;
        // Glue takes up the remaining space below the components.
        glue = Box.createGlue();
        // ++row increments before use. The seven labels leave row at 7, so the glue lands on row 8
        // and row 7 holds nothing; an empty GridBagLayout row takes no space.
        add(glue, 0, ++row, 0, 1, 1, 1,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
