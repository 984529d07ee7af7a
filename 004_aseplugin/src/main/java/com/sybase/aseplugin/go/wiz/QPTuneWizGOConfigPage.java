/*
 * Builds a wizard panel with one tabbed pane holding four line-wrapped editors, for start, end,
 * fix and start-stats text. It extends ASEBaseGridBagPanel directly in WIZARD mode rather than
 * ASEBaseWizGOPage. Callers reach the editors' contents through the public fields.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASATabbedPane;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.aseplugin.go.ASEEditor;

import java.awt.GridBagConstraints;

import javax.swing.BorderFactory;
import javax.swing.Box;

public class QPTuneWizGOConfigPage extends ASEBaseGridBagPanel
{
    public ASATabbedPane configTabbedPane;
    public ASEEditor startEditor;
    public ASEEditor endEditor;
    public ASEEditor fixEditor;
    public ASEEditor startStatEditor;
    
    public QPTuneWizGOConfigPage()
    {
	super(ASEBaseGridBagPanel.WIZARD);

	configTabbedPane = new ASATabbedPane();
	
	startEditor = new ASEEditor(true);
	startEditor.setLineWrap(true);

	endEditor = new ASEEditor(true);
	endEditor.setLineWrap(true);

	fixEditor = new ASEEditor(true);
	fixEditor.setLineWrap(true);

	startStatEditor = new ASEEditor(true);
	startStatEditor.setLineWrap(true);

	// Each tab holds the editor's scroll pane rather than the bare editor, so long text scrolls.
	// Tabs appear in addTab order: start, end, fix, start stats.
	configTabbedPane.addTab(ASEUtils.getString("MSG_START"), startEditor.getScrollPane());
	configTabbedPane.addTab(ASEUtils.getString("MSG_END"), endEditor.getScrollPane());
	configTabbedPane.addTab(ASEUtils.getString("MSG_FIX"), fixEditor.getScrollPane());
	configTabbedPane.addTab(ASEUtils.getString("MSG_START_STATS"), startStatEditor.getScrollPane());

	// Adds an empty 10-pixel margin on every side of the tabbed pane.
	configTabbedPane.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

	int row = 0;
	
	// Weights of 1.0/1.0 and fill BOTH let the tabbed pane grow in both directions. The glue row
	// below also has weighty 1.0, so spare height is split between the pane and the glue.
	add(configTabbedPane, 1, row, 0, 1, 1.0D, 1.0D, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
	add(Box.createGlue(), 1, ++row, 0, 1, 0.0D, 1.0D, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
    }
}
