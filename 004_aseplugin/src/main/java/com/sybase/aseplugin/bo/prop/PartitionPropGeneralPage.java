/*
 * Fills a general property page for a partition from its PartitionSO and the table SO that owns
 * it. The constructor makes the GUI panel, and keeps typed references to the panel and SO held by
 * the base page. init then copies the values into the widgets, and shows or hides the key,
 * condition and index fields by partition strategy and type.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.prop.PartitionPropGOGeneralPage;
import com.sybase.aseplugin.so.PartitionSO;

import java.sql.SQLException;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;

class PartitionPropGeneralPage extends ASEBasePropDocPage {

	private PartitionPropGOGeneralPage _go;

	private PartitionSO _so;

	public PartitionPropGeneralPage(ASEBasePropertiesDialog2 dialog) {
		super(dialog, new PartitionPropGOGeneralPage(), ASEUtils
				.getString("MSG_GENERAL"));
		_go = (PartitionPropGOGeneralPage) getJPanel();
		_so = (PartitionSO) getSO();
	}

	@Override
	public void init() throws SQLException {

		_go.creationDateTextLabel.setText(_so.getCreationDate());
		// clone gives the combo its own Vector, so removing the empty entry on the next line
		// leaves the table SO's segment list unchanged.
		_go.segmentComboBox.setModel(new DefaultComboBoxModel(
				(Vector) _so.getTableSO().getSegmentsForPartition().clone()));
		_go.segmentComboBox.removeItem("");
		_go.segmentComboBox.setEnabled(false);

		// hide key & spec fields for certain types of partitions
		String s = _so.getTableSO().getPartitionStrategy().trim();
		_go.strategyTextLabel.setText(s);

		_go.segmentComboBox.setSelectedItem(_so.getSegment());

		_go.nameText.setText(_so.getName());

		_go.tableTextLabel.setText(_so.getTableSO().getName());

		// partition type 2 is an index partition
		if (s.equals("roundrobin")
				|| _so.getPartitionType() == 2) {
			_go.keyLabel.setVisible(false);
			_go.keyTextLabel.setVisible(false);
		} else {
			_go.keyTextLabel.setText(_so.getTableSO().getPartitionKey());
		}

		// Hash partitions show a key but no condition; roundrobin and type 2 partitions show
		// neither.
		if (s.equals("roundrobin") || s.equals("hash")
				|| _so.getPartitionType() == 2) {
			_go.specLabel.setVisible(false);
			_go.specText.setVisible(false);
		} else {
			_go.specText.setText(_so.getPartitionCondition());
		}

		// Any type other than 1 is shown as an index partition, so getIndexSO must return non-null
		// here.
		if (_so.getPartitionType() == 1) {
			_go.typeTextLabel.setText(ASEUtils
					.getString("MSG_DATA_PARTITION_TYPE"));
			_go.indexLabel.setVisible(false);
			_go.indexTextLabel.setVisible(false);
		} else {
			_go.typeTextLabel.setText(ASEUtils
					.getString("MSG_INDEX_PARTITION_TYPE"));
			_go.indexTextLabel.setText(_so.getIndexSO().getName());
		}
	}

	@Override
	public String getHelpID() {
		return "HELP_PARTITION_PROP_GENERAL_15";
	}
}
