/*
 * Index wizard page holding the unique and clustered checkboxes; it blocks the clustered option
 * when the table already has a clustered index and writes both choices to the IndexSO on deploy.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.IndexWizGOClusteredPage;
import com.sybase.aseplugin.so.IndexSO;

import java.sql.SQLException;

class IndexWizClusteredPage extends ASEBaseWizardPage2 {

	private IndexSO _so = (IndexSO) getSO();
	private IndexWizGOClusteredPage _go = (IndexWizGOClusteredPage) getJPanel();

	public IndexWizClusteredPage(IndexWizard wizard) {
		super(wizard, new IndexWizGOClusteredPage(), MessageText.getString("MSG_INDEX_WIZ_PAGE5"));
	}

	public boolean onSetActive() {
		// if a clustered index exists disable the checkbox
		// and display message
		try {
			// Checked on every activation; when a clustered index exists the explanatory label is
			// shown and the clustered checkbox is disabled.
			boolean hasCIndex = _so.clusteredIndexExists();
			_go.clusteredExistsMultiLineLabel.setVisible(hasCIndex);
			_go.clusteredCheckBox.setEnabled(!hasCIndex);
		}
		catch (SQLException e) {
			Support.showDetailsError(null, getClass(), getJDialog(), e.getMessage(), e);
		}
		
		// Finish is enabled even when the check failed with an error.
		enableFinishButton(true);
		return true;
	}
	
	public boolean isClusteredIndex() {
		boolean clus = _go.clusteredCheckBox.isSelected();
		return clus;
	}
	
	public boolean isUniqueIndex() {
		return _go.uniqueCheckBox.isSelected();
	}
	
	public boolean deploy() {
		_so.setUniqueIndex(isUniqueIndex());
		_so.setClusteredIndex(isClusteredIndex());
		return true;
	}
}
