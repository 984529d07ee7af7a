/*
 * Builds the opening page of an update statistics wizard. It shows intro text, a row-count note, a
 * captioned list of objects, and an error message panel that starts hidden. Both constructors pass
 * their two texts to init, which creates and lays out every widget. The list and the message panel
 * are public so other code can fill the list and reveal a message.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.UIManager;

public class UpdateStatWizGOIntroPage extends ASEBaseWizGOPage {
	/**
	 * The caller supplies the intro sentence and the caption shown above the object list.
	 */
	public UpdateStatWizGOIntroPage(String pintroText, String psentence2) {
		super(ASEImages.getDefaultWizardImage());
		init(pintroText, psentence2);
	}

	/**
	 * The no-argument form uses the localized delete intro and delete sentence as its two texts.
	 */
	public UpdateStatWizGOIntroPage() {
		super(ASEImages.getDefaultWizardImage());
		init(ASEUtils.getString("UPDATE_STAT_WIZ_SENT_INTRO_DELETE"), ASEUtils.getString("UPDATE_STAT_WIZ_SENT_DELETE")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Every widget field is assigned only here. Both constructors must call init, or all the
	 * fields stay null.
	 */
	private void init(String pintroText, String psentence2) {
		introMultiLineLabel = new ASEMultiLineLabel(pintroText);
		objectsLabel = new ASALabel(psentence2);

		rowsMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("UPDATE_STAT_WIZ_LABC_TABLE_ROWS")); //$NON-NLS-1$

		objectsMultiList = new ASAMultiList();
		// Column 0 of the list is marked to hold icon-and-text data.
		objectsMultiList.setColumnHasIconTextData(0, true);
		// The preferred size is set on the scroll pane, not on the list, because the scroll pane
		// is the component added to the layout.
		objectsMultiList.getScrollPane().setPreferredSize(new Dimension(400, 100));
		messagePanel = new ASABaseGridBagPanel(INSETS_NONE);
		// The panel is built and placed but stays hidden. Its grid row takes no space until other
		// code makes it visible.
		messagePanel.setVisible(false);
		// The icon comes from the current look and feel's OptionPane error icon, so it matches
		// standard Swing dialogs.
		iconLabel = new ASALabel(UIManager.getIcon("OptionPane.errorIcon")); //$NON-NLS-1$
		messageMultiLineLabel = new ASEMultiLineLabel();
		int row = 0;
		add(introMultiLineLabel, 1, row, GridBagConstraints.REMAINDER, 1, 1.0D, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(rowsMultiLineLabel, 1, ++row, GridBagConstraints.REMAINDER, 1, 1.0D, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(objectsLabel, 1, ++row, GridBagConstraints.REMAINDER, 1, 0.0D, 0, GridBagConstraints.WEST, GridBagConstraints.NONE,
				INSETS, 0, 0);
		// With weightx and weighty of 1.0 and fill BOTH, the list absorbs all spare space. This is
		// why this page has no glue row.
		add(objectsMultiList.getScrollPane(), 1, ++row, GridBagConstraints.REMAINDER, 1, 1.0D, 1.0D, GridBagConstraints.WEST,
				GridBagConstraints.BOTH, INSETS, 0, 0);
		// Inside the message panel, the icon sits in column 0, anchored NORTHWEST, so it stays at
		// the top beside a message that may wrap.
		messagePanel.add(iconLabel, 0, 0, 1, 1, 0.0D, 1.0D, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
				INSETS, 0, 0);
		messagePanel.add(messageMultiLineLabel, 1, 0, GridBagConstraints.REMAINDER, 1, 1.0D, 0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
		add(messagePanel, 1, ++row, GridBagConstraints.REMAINDER, 1, 1.0D, 0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	}

	// Labels
	public ASEMultiLineLabel	introMultiLineLabel;
	public ASEMultiLineLabel	rowsMultiLineLabel;
	public ASALabel				objectsLabel;

	// Input
	public ASAMultiList			objectsMultiList;

	// Info Message Panel
	public ASABaseGridBagPanel	messagePanel;
	public ASALabel				iconLabel;
	public ASEMultiLineLabel	messageMultiLineLabel;
}
