/*
 * Strategy page of the index wizard: three check boxes, two of them ticked by default, are copied
 * on deploy into the shared IndexSO as the MRU cache strategy, buffer prefetch and sorted-data
 * flags.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.wiz.IndexWizGOStrategyPage;
import com.sybase.aseplugin.so.IndexSO;

class IndexWizStrategyPage extends ASEBaseWizardPage2
{
	private IndexSO _so = (IndexSO)getSO();
	private IndexWizGOStrategyPage _go = (IndexWizGOStrategyPage)getJPanel();
	
	public IndexWizStrategyPage(IndexWizard proxyWiz)
	{
		super(proxyWiz, new IndexWizGOStrategyPage(), MessageText.getString("MSG_INDEX_WIZ_PAGE7"));
		_go.mostRecentCheckBox.setSelected(true);
		_go.bufferPrefetchCheckBox.setSelected(true);
	}

	public boolean onSetActive() {
		
		enableFinishButton(true);
		return true;
	}

	private boolean isRUR()
	{
		return _go.mostRecentCheckBox.isSelected();
	}

	private boolean isBufferPrefetch()
	{
		return _go.bufferPrefetchCheckBox.isSelected();
	}

	private boolean isDataSorted()
	{
		return _go.dataSortedCheckBox.isSelected();
	}
	
    public boolean deploy()
	{
	   	
		// isRUR reads the most-recent check box, and its value feeds the MRU cache strategy flag.
		_so.setMRUCacheStrategy(isRUR());
		_so.setBufferPrefetch(isBufferPrefetch());
		_so.setDataSorted(isDataSorted());
		return true;
	}
	
}
