/*
 * Builds a properties tab that lists the parameters sent to a process in a two-column table headed
 * "parameter" and "value". A caption sits above the table's scroll pane. The public list is
 * created empty, so other code fills in its rows.
 */
package com.sybase.aseplugin.go.prop;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

public class ProcessPropGOParamsPage extends ASABaseGridBagPanel {
    public ASEMultiLineLabel paramsMultiLineLabel = new ASEMultiLineLabel(
        MessageText.getString("PROCESS_PROP_SENT_PARAMS"));
    
    public ASAMultiList paramsMultiList;
    
    public ProcessPropGOParamsPage() {
        String parameterText = MessageText.getString("DISP_PARAMETER_TEXT");
        String valueText = MessageText.getString("DISP_VALUE_TEXT");
        
        // The two header strings set the column order, with parameter first and value second.
        paramsMultiList = new ASAMultiList(
            new String[] {parameterText, valueText});
            
        // The size is set on the scroll pane, which is also the component added to the panel; the
        // list itself is not added.
        paramsMultiList.getScrollPane().setPreferredSize(
            new Dimension(300, 200));
        
        int y = 0;
        add(paramsMultiLineLabel, 0, y, 1, 1, 1, 0, 
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
            ASAGOConstants.INSETS, 0, 0);
        
        // Weights of 1 and 1 with BOTH fill make the table take all spare space when the dialog
        // grows.
        add(paramsMultiList.getScrollPane(), 0, ++y, 1, 1, 1, 1, 
            GridBagConstraints.WEST, GridBagConstraints.BOTH, 
            ASAGOConstants.INSETS, 0, 0);
    }
}
