/*
 * Builds a page that shows a process's parameters in a two-column list, parameter then value,
 * under an explanatory text; both are public fields.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class ProcessPropGOParamsPage extends ASEBaseGridBagPanel {

    public ASEMultiLineLabel paramsMultiLineLabel;
    public ASAMultiList paramsMultiList;

    public ProcessPropGOParamsPage() {
        super(ASEBaseGridBagPanel.PROPERTIES);
        paramsMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("PROCESS_PROP_SENT_PARAMS"));

        String str1 = ASEUtils.getString("DISP_PARAMETER_TEXT");
        String str2 = ASEUtils.getString("DISP_VALUE_TEXT");
        paramsMultiList = new ASAMultiList(new String[] {str1, str2});
        paramsMultiList.getScrollPane().setPreferredSize(new Dimension(300, 200));

        add(paramsMultiLineLabel, 0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // The list's scroll pane, not the list itself, goes into the panel, so sizing or hiding
        // must target the scroll pane. With weight 1.0 both ways it takes all spare space, growing
        // from its 300 by 200 preferred size.
        add(paramsMultiList.getScrollPane(), 0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
    }
}
