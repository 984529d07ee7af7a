package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.UniqueConstraintWizGOClusteredPage;
import com.sybase.aseplugin.so.UniqueConstraintSO;

import java.sql.SQLException;

/**
 * The clustered page of the wizard used to create a unique constraint.
 */
class UniqueConstraintWizClusteredPage extends ASEBaseWizardPage2 {
	private UniqueConstraintSO _so;
	private UniqueConstraintWizGOClusteredPage _go;

	/**
	 * Constructs an instance of the clustered wizard page used to create a
	 * unique constraint.
	 *
	 * @param parent
	 *            The wizard used to create a unique constraint.
	 */
	public UniqueConstraintWizClusteredPage(UniqueConstraintWizard parent) {
		super(parent, new UniqueConstraintWizGOClusteredPage(), MessageText
				.getString("MSG_UNIQUECONSTRAINT_WIZ_PAGE5"));

		_so = (UniqueConstraintSO) getSO();
		_go = (UniqueConstraintWizGOClusteredPage) getJPanel();
		// This notice stays hidden until onSetActive finds an existing clustered index.
		_go.clusteredExistsMultiLineLabel.setVisible(false);
	}

	@Override
	public boolean onSetActive() {
		// Check to see if a clustered index exists.
		try {
			// The check repeats on every activation. When a clustered index exists, the checkbox
			// is disabled, because a table can have only one clustered index.
			boolean exists = _so.clusteredIndexExists();

			_go.clusteredExistsMultiLineLabel.setVisible(exists);
			_go.clusteredCheckBox.setEnabled(!exists);
		} catch (SQLException exception) {
			// On a query failure the error is shown, the label and checkbox keep their previous
			// state, and Finish is still enabled.
			Support.showDetailsError(null, this.getClass(), getJDialog(), exception
					.getMessage(), exception);
		}

		enableFinishButton(true);
		return true;
	}

	/**
	 * Indicates if the unique index is to be a clustered index.
	 *
	 * @return True if the unique index is to be a clustered index.
	 */
	public boolean isClustered() {
		return _go.clusteredCheckBox.isSelected();
	}

	@Override
	public boolean deploy() {
		_so.setWizardParameterClustered(isClustered());
		return true;
	}
}
