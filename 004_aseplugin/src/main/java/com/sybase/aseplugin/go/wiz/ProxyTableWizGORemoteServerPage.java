/*
 * Builds a wizard page for choosing a remote server: four text labels, a combo box and a
 * Properties button stacked in rows, then a glue filler. The combo box and button are public, and
 * this class gives them no items or listeners, so filling the list and reacting to the button
 * happen outside it. Both fields are declared after the constructor but assigned inside it.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButton;
import com.sybase.asa.ASAComboBox;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

public class ProxyTableWizGORemoteServerPage extends ASEBaseWizGOPage {

    public ProxyTableWizGORemoteServerPage() {
        super(ASEImages.getProxyTableWizardImage());

        ASEMultiLineLabel introLabel =
                new ASEMultiLineLabel(ASEUtils.getString("PROXY_TABLE_WIZ_REMSRV_PAGE_INTRO")); //$NON-NLS-1$

        ASEMultiLineLabel cisRequiredInfoLabel =
                new ASEMultiLineLabel(ASEUtils.getString("PROXY_TABLE_WIZ_REMSRV_PAGE_CIS_REQ_INFO")); //$NON-NLS-1$

        ASEMultiLineLabel cisConfigInfoLabel =
            new ASEMultiLineLabel(ASEUtils.getString("PROXY_TABLE_WIZ_REMSRV_PAGE_CIS_CONFIG_INFO")); //$NON-NLS-1$

        // Its string key carries a PROXY_DB_WIZ prefix rather than this page's PROXY_TABLE_WIZ
        // prefix, so editing that text can also affect other places that use the key.
        ASEMultiLineLabel locationQuestion =
                new ASEMultiLineLabel(ASEUtils.getString("PROXY_DB_WIZ_REMUSR_LOC_QUES")); //$NON-NLS-1$

        remSrvComboBox = new ASAComboBox();

        propertiesButton = new ASAButton(ASEUtils.getString("BTTN_PROPERTIES")); //$NON-NLS-1$
        propertiesButton.setMnemonic(ASEUtils.getMnemonic("MNEM_PROPERTIES")); //$NON-NLS-1$

        int row = 0;

        add(introLabel, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASEBaseWizGOPage.INSETS, 0, 0);

        add(cisRequiredInfoLabel, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASEBaseWizGOPage.INSETS, 0, 0);

        add(cisConfigInfoLabel, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASEBaseWizGOPage.INSETS, 0, 0);

        add(locationQuestion, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASEBaseWizGOPage.INSETS, 0, 0);

        add(remSrvComboBox, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASEBaseWizGOPage.INSETS, 0, 0);

        // Column 2 with an EAST anchor puts the button on the right, in row 5, one row below the
        // combo box in row 4 rather than beside it.
        add(propertiesButton, 2, row++, 0, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
                ASEBaseWizGOPage.INSETS, 0, 0);

        Component filler = Box.createGlue();
        // row is 6 after the button, so the filler lands in row 7, spans the remaining space, and
        // keeps the controls pressed to the top.
        add(filler, 0, ++row, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                ASEBaseWizGOPage.INSETS_NONE, 0, 0);
    }

    public ASAComboBox remSrvComboBox;
    public ASAButton propertiesButton;

}
