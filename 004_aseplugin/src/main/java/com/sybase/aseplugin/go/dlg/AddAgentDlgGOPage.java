/*
 * Builds a form page with two labelled rows, one for an agent host name and one for a port number,
 * and places glue below them. Each label gets a mnemonic and is tied to its field with
 * setLabelFor, so the mnemonic key moves focus to that field. The fields are public so the owning
 * dialog can read and fill them directly.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEIntegerTextField;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.SwingConstants;

public class AddAgentDlgGOPage extends ASEMnemGridBagPanel {

    public ASEMultiLineLabel infoMultiLineLabel = new ASEMultiLineLabel(ASEUtils
            .getString("AUTH_DLG_SENT_INTRO"));

    public ASALabel agentHostLabel = new ASALabel(ASEUtils.getString("LABC_SDC_CLUSTER_AGENT_HOST"));

    public ASATextField agentHostTextField;

    public ASALabel agentPortLabel;

    public ASEIntegerTextField agentPortTextField;

    public AddAgentDlgGOPage() {
        agentHostLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_SDC_CLUSTER_AGENT_HOST"));
        agentHostTextField = new ASATextField();
        agentHostTextField.setPreferredWidth(200);
        agentHostLabel.setLabelFor(agentHostTextField);

        agentPortLabel = new ASALabel(ASEUtils.getString("LABC_SDC_CLUSTER_AGENT_PORT"));
        agentPortLabel.setDisplayedMnemonic(ASEUtils.getMnemonic("MNEM_SDC_CLUSTER_AGENT_PORT"));
        // The upper bound 65535 is the highest TCP port number.
        agentPortTextField = new ASEIntegerTextField(0, 0, 65535);
        agentPortTextField.setHorizontalAlignment(SwingConstants.LEFT);
        agentPortLabel.setLabelFor(agentPortTextField);

        // rowIndex is pre-incremented, so the host row lands in grid row 1, the port row in 2 and
        // the glue in 3.
        int rowIndex = 0;
        add(agentHostLabel, 0, ++rowIndex, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, INSETS, 0, 0);
        // A grid width of 0 equals GridBagConstraints.REMAINDER, so the field runs to the end of
        // its row, and weightx 1 gives it the spare width.
        add(agentHostTextField, 1, rowIndex, 0, 1, 1, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(agentPortLabel, 0, ++rowIndex, 1, 1, 0, 0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, INSETS, 0, 0);
        add(agentPortTextField, 1, rowIndex, 0, 1, 1, 0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        Component glue = Box.createGlue();
        // Weights of 1 and fill BOTH make the glue take all extra height, keeping the two rows at
        // the top.
        add(glue, 0, ++rowIndex, 0, 1, 1, 1, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, INSETS_NONE, 0, 0);

    }
}
