/*
 * Builds a preview page with a caption, a read-only plain-text editor and a multi-column list. All
 * three constructors go through _init; the no-argument one uses the license status caption, and
 * only the three-argument one can seed the list.
 */
package com.sybase.aseplugin.go.dlg;

import com.sybase.asa.ASAEditor;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.central.editor.PlainParser;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.util.Vector;

public class PreviewDialogGOPage extends ASEMnemGridBagPanel {
    public ASALabel infoLabel;
    public ASAEditor infoEditor;
    public ASAMultiList infoMultiList;

	public PreviewDialogGOPage() {
		this(ASEUtils.getString("LABC_LICENSE_STATUS"));
	}

    public PreviewDialogGOPage(String labelString) {
    	_init(labelString, null, null);
    }


    public PreviewDialogGOPage(String labelString, Vector columnLabels, Vector data) {
        _init(labelString, columnLabels, data);
    }

    /**
     * Runs once per construction and creates every public field, so none is null afterwards.
     */
    private void _init(String labelString, Vector columnLabels, Vector data) {
        infoLabel = new ASALabel(labelString);

        infoEditor = new ASAEditor();
        // The editor is read-only, parsed as plain text, and wraps at word boundaries.
        infoEditor.setEditable(false);
        infoEditor.setEditorType(PlainParser.getInstance());
        infoEditor.setWrapStyleWord(true);
        infoEditor.getScrollPane().setPreferredSize(new Dimension(600, 300));
        // The list gets the given columns and rows only when both vectors are non-null. If either
        // is null, it starts empty.
        if (columnLabels != null && data != null) {
        	infoMultiList = new ASAMultiList(columnLabels, data);
        } else {
        	infoMultiList = new ASAMultiList();
        }

        // Weightx 1 with horizontal fill stretches the caption across the page; weighty 0 keeps
        // its height fixed.
        add(infoLabel,0, 0, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        add(infoEditor.getScrollPane(),0, 1, 1, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
        add(infoMultiList.getScrollPane(),0, 1, 1, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS, 0, 0);
    }
}
