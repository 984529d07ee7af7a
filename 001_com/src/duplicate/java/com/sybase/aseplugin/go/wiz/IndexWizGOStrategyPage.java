/*
 * Builds the index wizard page for cache and sort strategy: a cache explanation followed by two
 * check boxes, then a data-sorted explanation followed by its check box. Every control sits alone
 * in column 1 on its own row, numbered by pre-incrementing i, so the rows run 0 through 4. The
 * controls are public fields that the wizard reads and sets directly.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.GridBagConstraints;

import javax.swing.Box;

public class IndexWizGOStrategyPage extends ASEBaseWizGOPage
{
	public ASEMultiLineLabel cacheMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("INDEX_WIZ_SENT_CACHE_STRATEGY"));
	public ASACheckBox mostRecentCheckBox = new ASACheckBox(MessageText.getString("INDEX_WIZ_CHKC_MOST_RECENT"));
	public ASACheckBox bufferPrefetchCheckBox;

	public ASEMultiLineLabel dataSortedMultiLineLabel;
	public ASACheckBox dataSortedCheckBox;

	public IndexWizGOStrategyPage()
	{
		super(ASEImages.getIndexWizardImage());
		mostRecentCheckBox.setMnemonic(Support.getMnemonic("INDEX_WIZ_MNEM_MOST_RECENT"));
		bufferPrefetchCheckBox = new ASACheckBox(MessageText.getString("INDEX_WIZ_CHKC_BUFFER_PREFETCH"));
		bufferPrefetchCheckBox.setMnemonic(Support.getMnemonic("INDEX_WIZ_MNEM_BUFFER_PREFETCH"));

		dataSortedMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("INDEX_WIZ_SENT_DATA_SORTED"));
		dataSortedCheckBox = new ASACheckBox(MessageText.getString("INDEX_WIZ_CHKC_DATA_SORTED"));
		dataSortedCheckBox.setMnemonic(Support.getMnemonic("INDEX_WIZ_MNEM_DATA_SORTED"));

		int i = 0;
		// Explanatory labels fill horizontally so their text can wrap across the page width, while
		// the check boxes keep their natural size with no fill.
		add(cacheMultiLineLabel, 1, i, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		add(mostRecentCheckBox, 1, ++i, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
		add(bufferPrefetchCheckBox, 1, ++i, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

		add(dataSortedMultiLineLabel, 1, ++i, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
		add(dataSortedCheckBox, 1, ++i, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

		// Glue at i+1, row 5, takes the leftover vertical space through its weighty of 1, so the
		// controls stay at the top.
		add(Box.createGlue(), 1, i+1, 0, 1, 0, 1, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE, 0, 0);
	}
}
