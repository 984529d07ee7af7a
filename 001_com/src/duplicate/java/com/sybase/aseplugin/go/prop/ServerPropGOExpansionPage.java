/*
 * Builds the server-wide automatic expansion page. It has a multi-line heading, then three stacked
 * check boxes for reloading defaults, turning tracing on and disabling expansion, and a glue
 * filler at the bottom. The constructor places each item one row lower than the last. Each check
 * box is a public field with no listeners attached here.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * ServerPropGOExpansionPage class
 */
public class ServerPropGOExpansionPage extends ASABaseGridBagPanel {

        //==============================
        //  Expansion panel components
        //==============================
        // Automatic Expansion Group
        public ASEMultiLineLabel expansionLabel = new ASEMultiLineLabel(MessageText.getString("LABC_AUTOMATIC_EXPANSION_SERVER_WIDE"));
        public ASACheckBox defaultsCheckBox = new ASACheckBox(MessageText.getString("RELOAD_DEFAULTS"));
        public ASACheckBox traceOnCheckBox;
        public ASACheckBox disableCheckBox;

    /**
    *   Instantiates an ServerPropGOExpansionPage object.
    */
    public ServerPropGOExpansionPage(){
        defaultsCheckBox.setMnemonic(Support.getMnemonic("MNEM_RELOAD"));
        traceOnCheckBox = new ASACheckBox(MessageText.getString("TRACE_ON"));
        traceOnCheckBox.setMnemonic(Support.getMnemonic("MNEM_TRACE_ON"));
        disableCheckBox = new ASACheckBox(MessageText.getString("DISABLE_EXPANSION_SERVER"));
        disableCheckBox.setMnemonic(Support.getMnemonic("MNEM_DISABLE"));
        int rowNo = 0;
        // The heading fills its cell in both directions, so a multi-line label can use the full
        // cell width when wrapping.
        add(expansionLabel,    0, rowNo, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
        // A width of 0 is GridBagConstraints.REMAINDER, so each check box owns its whole row.
        // Because it does not fill, it stays at its natural size on the left.
        add(defaultsCheckBox,         0, ++rowNo, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(traceOnCheckBox,          0, ++rowNo, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        add(disableCheckBox,          0, ++rowNo, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        Component filler = Box.createGlue();
        // The glue in the last row takes all spare width and height with weights of 1.0. This
        // keeps the heading and check boxes packed at the top instead of spreading down the page.
        add(filler,                   0, ++rowNo, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
