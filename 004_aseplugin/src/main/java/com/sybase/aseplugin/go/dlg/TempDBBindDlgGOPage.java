/*
 * Builds a page with one labelled entry for an application name, with the label on row 0 and the
 * text field below it.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASELimitedTextField;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;

import java.awt.GridBagConstraints;

public class TempDBBindDlgGOPage extends ASEMnemGridBagPanel {

    public TempDBBindDlgGOPage() {
        super();

        int    gridY      = 0;

        /* Application name label */
        applicationLabel = new ASALabel(ASEUtils.getString("MSG_APPLICATION_NAME"));
        // ASELimitedTextField is created with 255. Both components below use a gridwidth of 0,
        // GridBagConstraints.REMAINDER, so each fills its row.
        applicationText  = new ASELimitedTextField(255);

        /* ---------- Add Components in Dialog Panel ---------- */
        // Page Layout
        this.add(applicationLabel,    0, gridY, 0, 1,  0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
        this.add(applicationText,     0, ++gridY, 0, 2,  1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);

    }

    /* Application Name */
    public ASALabel applicationLabel;
    public ASELimitedTextField applicationText;

}
