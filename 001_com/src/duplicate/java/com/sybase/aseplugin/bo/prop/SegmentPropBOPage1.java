/*
 * Shows a segment's total, free, used and hysteresis sizes and lets the user switch the unit they
 * are shown in. The constructor reads the four sizes once from the segment object as page-count
 * strings, parses each to a double, and fills the labels in pages. A listener on the unit combo
 * box rebuilds all four labels from those captured values for the chosen unit, converting through
 * the segment's connection. Selecting index 2 at the end of the constructor fires that listener,
 * so the page opens showing the megabyte branch.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.prop.SegmentPropGOPage1;
import com.sybase.aseplugin.so.SegmentSO;
import com.sybase.aseplugin.so.Utility;
import com.sybase.aseplugin.sql.ASConnection;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

class SegmentPropBOPage1 extends ASEBasePropertiesPage2 {

	private SegmentPropGOPage1 _go;
	/**
	 * Segment being shown; the constructor reads its sizes once, and the combo listener later asks
	 * it for the connection used in conversions.
	 */
	private SegmentSO _so; // the data object

	public SegmentPropBOPage1(ASEBasePropertiesDialog2 parent) {
		super(parent, new SegmentPropGOPage1(), MessageText
				.getString("MSG_GENERAL"));
		_so = (SegmentSO) getSO();
		_go = (SegmentPropGOPage1) getJPanel();

		_go.nameTextLabel.setText(_so.getDisplayName());

		final String segsize = _so.getSegSize();
		final String segused = _so.getSegUsed();
		final String segfree = _so.getSegFree();
		final String seghysteresis = _so.getSegHysteresis();

		Support.fillUnitList(_go.showInComboBox);

		// Each string is parsed once here; a value that is not a number makes the constructor
		// throw NumberFormatException before any listener is attached.
		final double segsizenum = Double.valueOf(segsize).doubleValue();
		final double segusednum = Double.valueOf(segused).doubleValue();
		final double segfreenum = Double.valueOf(segfree).doubleValue();
		final double seghysteresisnum = Double.valueOf(seghysteresis)
				.doubleValue();

		final String pages = " " + MessageText.getString("MSG_PAGES");
		final String kbs = " " + MessageText.getString("MSG_KB");
		final String mbs = " " + MessageText.getString("MSG_MB");  
		final String gbs = " " + MessageText.getString("MSG_GB"); 

		// These page-count texts are what the page shows until the setSelectedIndex call at the
		// end of the constructor replaces them.
		_go.totalTextLabel.setText(segsize + pages);
		_go.freeTextLabel.setText(segfree + pages);
		_go.usedTextLabel.setText(segused + pages);

		// archive databases have no hysteresis value to show
		if(_so.getDatabaseSO().isArchiveDB())
		{
			// Hiding the labels does not skip the setText below, so an archive database's
			// hysteresis label still receives a value.
			_go.hysteresisLabel.setVisible(false);
			_go.hysteresisTextLabel.setVisible(false);
		}
		
		_go.hysteresisTextLabel.setText(seghysteresis + pages);
		_go.showInComboBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {

				// Index 0 shows the raw page counts, 1 kilobytes and 2 megabytes, both passed 3 as
				// the getPrecision argument; any other index, such as 3, falls to the gigabyte
				// branch with 4.
				int idx = ((JComboBox) e.getSource()).getSelectedIndex();
				// The connection is fetched on every selection and passed to each page-size
				// conversion, so the result depends on that connection.
				ASConnection con = _so.getConnection();
				
				if (idx == 0) {
					_go.totalTextLabel.setText(segsize + pages);
					_go.freeTextLabel.setText(segfree + pages);
					_go.usedTextLabel.setText(segused + pages);
					_go.hysteresisTextLabel.setText(seghysteresis + pages);
				} else if (idx == 1) {
					_go.totalTextLabel.setText(String.valueOf(Utility.getPrecision(Utility.getPageSizeToKB(con, segsizenum),3)) + kbs); 
					_go.freeTextLabel.setText(String.valueOf(Utility.getPrecision(Utility.getPageSizeToKB(con, segfreenum),3)) + kbs);
					_go.usedTextLabel.setText(String.valueOf(Utility.getPrecision(Utility.getPageSizeToKB(con, segusednum),3)) + kbs);  
					_go.hysteresisTextLabel.setText(String.valueOf(Utility.getPrecision(Utility.getPageSizeToKB(con, seghysteresisnum),3)) + kbs);
			} else if (idx == 2) {
				_go.totalTextLabel.setText(String.valueOf(Utility.getPrecision(Utility.getPageSizeToMB(con, segsizenum),3)) + mbs);
				_go.freeTextLabel.setText(String.valueOf(Utility.getPrecision(Utility.getPageSizeToMB(con, segfreenum),3)) + mbs);
				_go.usedTextLabel.setText(String.valueOf(Utility.getPrecision(Utility.getPageSizeToMB(con, segusednum),3)) + mbs);
				_go.hysteresisTextLabel.setText(String.valueOf(Utility.getPrecision(Utility.getPageSizeToMB(con, seghysteresisnum),3))  + mbs);
				}
				else{																	
				_go.totalTextLabel.setText(String.valueOf(Utility.getPrecision(Utility.getPageSizeToGB(con, segsizenum),4)) + gbs); 
				_go.freeTextLabel.setText(String.valueOf(Utility.getPrecision(Utility.getPageSizeToGB(con, segfreenum),4)) + gbs);
				_go.usedTextLabel.setText(String.valueOf(Utility.getPrecision(Utility.getPageSizeToGB(con, segusednum),4)) + gbs);
				_go.hysteresisTextLabel.setText(String.valueOf(Utility.getPrecision(Utility.getPageSizeToGB(con, seghysteresisnum),4)) + gbs);
				}
			}
		});
		// Changing the selection fires the listener above, so all four labels are rewritten in the
		// index-2 unit before the page is first shown.
		_go.showInComboBox.setSelectedIndex(2);
	} // end constructor

	// overridden - page abstract class
	public String getHelpID() {
		// Help topic opened for this page.
		return "HELP_SEGMENT_PROP_GENERAL_1252";
	}

} // end class
