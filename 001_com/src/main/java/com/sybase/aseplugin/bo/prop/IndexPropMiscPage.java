package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAIconTextData;
import com.sybase.asa.ASASpinBoxChangeEvent;
import com.sybase.asa.ASASpinBoxChangeListener;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.IndexesCtrBO;
import com.sybase.aseplugin.bo.SegmentBO;
import com.sybase.aseplugin.bo.TableBO;
import com.sybase.aseplugin.bo.TablesCtrBO;
import com.sybase.aseplugin.go.prop.IndexPropGOMiscPage;
import com.sybase.aseplugin.so.IndexSO;
import com.sybase.aseplugin.so.SegmentSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

/**
 * 'Miscellaneous'<P>
 *
 */
class IndexPropMiscPage extends ASEBasePropDocPage implements 
	ActionListener, ASASpinBoxChangeListener
{
	/**
	 * Storage.
	 * @supplierCardinality 1 
	 */
	private IndexPropGOMiscPage _go;

	/**
	 * @associates IndexSO
	 * @supplierCardinality 1 
	 */
	private IndexSO _so;

    /**
	 * Creates a IndexPropMiscPage.
	 * @param parent reference to the BO that created this IndexPropMiscPage
	 */
	public IndexPropMiscPage(IndexProperties parent)
	{
		super(parent, new IndexPropGOMiscPage(), MessageText.getString("MSG_MISCELLANEOUS"));

		_so = (IndexSO) getSO();
		_go = (IndexPropGOMiscPage) getJPanel();

		// register listener(s)
		_go.propertiesButton.addActionListener(this);
	}

    public String getHelpID()
	{
		return "HELP_INDEX_PROP_MISCELLANEOUS_1252";
	}

	/**
	 * Handles the button press event.
	 * @param ae the ActionEvent
	 */
	public void actionPerformed(ActionEvent ae)
	{
		// One listener serves the properties button and every checkbox and combo change. Only the
		// button opens segment properties; any other source just enables Apply.
		if (ae.getSource() == _go.propertiesButton)
		{
			// Each cast in the walk up assumes the tree index container, table, tables container,
			// database. A dialog opened under any other parent fails with ClassCastException.
			String segmentname = _go.segmentComboBox.getSelectedItem().toString();

			// get to the database bo
			DatabaseBO segconter = (DatabaseBO) ((TablesCtrBO) ((TableBO) ((IndexesCtrBO) getParentCtr())
				.getParent()).getParent()).getParent();

			// open the seg props
			ContainerViewBO.openSegmentProperties(segconter, segmentname);
		}

		else	// some change has been made...
			enableApplyButton(true);
	}

    public void valueChanged(ASASpinBoxChangeEvent e)
	{
		// some change has been made...
		enableApplyButton(true);
	}

	/**
	 * Sets the misc properties of the index; the properties that the user
	 * has set in the GO.
	 * @return true if successful; false if not
	 */
	public boolean deploy() throws SQLException
	{
		// see if any value has been changed. start with segment
		String old_segment = _so.getSegmentName();
		String new_segment = _go.segmentComboBox.getSelectedItem().toString();

		// Each setting below is written only when the widget differs from the SO, so an unchanged
		// page issues no statements.
		if (!old_segment.equals(new_segment))
			_so.bindToSegment(new_segment);

		// there's also the mru, buffer prefetch checkboxes
		boolean mru_value = _go.mostRecentCheckBox.isSelected();
		boolean bp_value = _go.bufferPrefetchCheckBox.isSelected();

		if (mru_value != _so.getMruCaching())
		{
			_so.setMruCaching(mru_value);
		}

		if (bp_value != _so.getPrefetchCaching())
		{
			_so.setPrefetchCaching(bp_value);
		}

		// max rows per page
		int myvalue = _go.rowPerPageSpinBox.getValue();

		// The spin box gives an int, but the setter takes a String. For example, 50 is passed as
		// "50".
		if (myvalue != _so.getMaxRowsPerPage())
			_so.setMaxRowsPerPage(String.valueOf(myvalue));

		// fill factor
		myvalue = _go.fillFactorSpinBox.getValue();

		if (myvalue != _so.getFillFactor())
			_so.setFillFactor(String.valueOf(myvalue));

		// reserve page gap
		myvalue = _go.reservePageGapSpinBox.getValue();

		if (myvalue != _so.getReservePageGap())
			_so.setReservePageGap(String.valueOf(myvalue));

		return true;
	}

	/** 
	 * Initializes the widgets that require any special initialization.
	 */
	public void init() throws SQLException
	{
		String yc_strs = MessageText.getString("MSG_YES");
		String nc_strs  = MessageText.getString("MSG_NO");
		String igdupkeys_strs = MessageText.getString("MSG_IGNORE");
		String notcare_strs = MessageText.getString("MSG_NOT_APPLICABLE");

		// For a unique index only duplicate-key handling applies, and duplicate rows show as not
		// applicable. For a non-unique index it is the reverse.
		if (_so.isUniqueIndex())
		{
			if (_so.ignoreDuplicateKeys())
				_go.dupKeysTextLabel.setText(igdupkeys_strs);
			else
				_go.dupKeysTextLabel.setText(MessageText.getString("MSG_DO_NOT_IGNORE"));

			// not applicable
			_go.dupRowsTextLabel.setText(notcare_strs);
		}
		else
		{
			if (_so.isAllowDuplicateRow())
				_go.dupRowsTextLabel.setText(MessageText.getString("MSG_ALLOW"));
			else
				if (_so.abortDuplicateRows())
					_go.dupRowsTextLabel.setText(igdupkeys_strs);
				else
					_go.dupRowsTextLabel.setText(MessageText.getString("MSG_NOT_ALLOW"));

			// not applicable
			_go.dupKeysTextLabel.setText(notcare_strs);
		}
	
		_go.mostRecentCheckBox.setSelected(_so.getMruCaching());
		_go.bufferPrefetchCheckBox.setSelected(_so.getPrefetchCaching());
		_go.preSortedTextLabel.setText(_so.wasDataPresorted() ? yc_strs : nc_strs);

		// unique factor
		_so.getUniqueFactorAttr();

		// max rows per page
		_go.rowPerPageSpinBox.setValue(_so.getMaxRowsPerPage());

		// reserve page gap
		_go.reservePageGapSpinBox.setValue(_so.getReservePageGap());

		// fill factor
		_go.fillFactorSpinBox.setValue(_so.getFillFactor());

		// listener
		_go.rowPerPageSpinBox.addSpinBoxChangeListener(this);
		// Spin box and checkbox listeners are attached only after the initial values are set, so
		// filling the widgets does not enable Apply.
		_go.reservePageGapSpinBox.addSpinBoxChangeListener(this);
		_go.fillFactorSpinBox.addSpinBoxChangeListener(this);
		_go.bufferPrefetchCheckBox.addActionListener(this);
		_go.mostRecentCheckBox.addActionListener(this);

		// fill the segment combo box and select the index's segment
		initSegmentComboBox();
		// Added after the combo is filled and selected, for the same reason.
		_go.segmentComboBox.addActionListener(this);

		// check if the table is a system table. if it is, make all the
		// controls inactive
		if (_so.getTableSO().isSystemTable())
		{
			// On a system table every editable control is disabled, so deploy sees no changes from
			// this page.
			_go.rowPerPageSpinBox.setEnabled(false);
			_go.reservePageGapSpinBox.setEnabled(false);
			_go.fillFactorSpinBox.setEnabled(false);
			_go.segmentComboBox.setEnabled(false);
			_go.mostRecentCheckBox.setEnabled(false);
			_go.bufferPrefetchCheckBox.setEnabled(false);
		}
	}

	/**
	 * Initializes the segment combobox.
	 */
	private void initSegmentComboBox() throws SQLException
	{
		List al = _so.getAvailableSegments();
		Iterator item_iter = al.iterator();

		while(item_iter.hasNext())
		{
			SegmentSO node = (SegmentSO)item_iter.next();
			String seg_name = node.getName();

			// logsegment is never offered as a place for an index.
			if (seg_name.equals("logsegment"))
				continue;

			ASAIconTextData data_items = new ASAIconTextData(SegmentBO.SEGMENT_ICON, seg_name);
			_go.segmentComboBox.addItem(data_items);
		}
		
		// select segment where index is located.
		String seg_name = _so.getSegmentName();
		// Selection is by segment name. deploy compares the selected item's toString against the
		// SO's segment name.
		_go.segmentComboBox.setSelectedItem(seg_name);
	}
}
