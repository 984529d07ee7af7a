/*
 * Builds a panel with a label above an initially empty combo box, for choosing a package to
 * install; the caller fills and reads packageCombo.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.EJBConstants;
import com.sybase.aseplugin.MessageText;

import java.awt.GridBagConstraints;

public class EJBInstallPackageDlgGOPage extends ASABaseGridBagPanel implements EJBConstants {

    public EJBInstallPackageDlgGOPage() {
        int y = 0;
        // Both components come from field initializers, which run before this body, so they are
        // non-null here; a width of 0 makes each one span the whole row.
        add(installPackageLabel, 0, y++, 0, 1, 1, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
        add(packageCombo, 0, y++, 0, 1, 1, 0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            ASAGOConstants.INSETS, 0, 0);
    }

    public ASALabel installPackageLabel = new ASALabel(
            MessageText.getString("LABC_CHOOSE_PACKAGE_TO_INSTALL"));

    public ASAComboBox packageCombo = new ASAComboBox();

}
