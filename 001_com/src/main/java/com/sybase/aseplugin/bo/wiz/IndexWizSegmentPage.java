/*
 * Segment page of the index wizard: it fills a combo box with the database's segments at
 * construction, and its properties button opens the chosen segment's properties. On deploy it
 * stores the selected segment name in the shared IndexSO.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAIconTextData;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.IndexesCtrBO;
import com.sybase.aseplugin.bo.SegmentBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.TableBO;
import com.sybase.aseplugin.bo.TablesCtrBO;
import com.sybase.aseplugin.go.wiz.IndexWizGOSegmentPage;
import com.sybase.aseplugin.so.IndexSO;
import com.sybase.aseplugin.so.SegmentSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

class IndexWizSegmentPage extends ASEBaseWizardPage2 implements ActionListener {
	private IndexSO _so = (IndexSO)getSO();
	private IndexWizGOSegmentPage _go = (IndexWizGOSegmentPage)getJPanel();
	
	public IndexWizSegmentPage(IndexWizard proxyWiz) {
		
		// Field initializers run after this super call and before the next line, so _so and _go
		// are ready when the combo box is filled.
		super(proxyWiz,new IndexWizGOSegmentPage(),MessageText.getString("MSG_INDEX_WIZ_PAGE3"));
		
		setAvailableSegments();
		_go.propertiesButton.addActionListener(this);
	}
	

	public boolean onSetActive() {
		enableFinishButton(true);
		return true;
	}

	public void actionPerformed(ActionEvent event) {
		
		String segmentname =  _go.segmentComboBox.getSelectedItem().toString();
		
		// Walks up the business-object tree, from index container to table to tables container to
		// database, to find the database that owns the segment.
		TableBO table = (TableBO) ((IndexesCtrBO)getParentCtr()).getParent();
		
		TablesCtrBO tableCtr = (TablesCtrBO) table.getParent();
		
		DatabaseBO dbbo = (DatabaseBO) tableCtr.getParent();
		
		ContainerViewBO.openSegmentProperties(dbbo,segmentname);
	}

	private void setAvailableSegments() {
		try {
			List availSegments = _so.getAvailableSegments();
			for (Iterator it = availSegments.iterator(); it.hasNext();) {
				SegmentSO segmentSO = (SegmentSO) it.next();
				String segmentname =  segmentSO.getName();
				// The log segment is left out of the choices, so it can never be picked for the
				// index.
				if (!segmentname.equals("logsegment") ) {
					
					ASAIconTextData segment =
						new ASAIconTextData(SegmentBO.SEGMENT_ICON, segmentname);
					_go.segmentComboBox.addItem(segment);
				}
			}
		}
		catch(SQLException e) {
			// On a query failure the error is shown, and the page stays usable with whatever the
			// combo box already holds.
			Support.showDetailsError(null, this.getClass(), getJDialog(), e.getMessage(), e);
		}
	}

	public boolean deploy() {

		String segmentname =  _go.segmentComboBox.getSelectedItem().toString();
		
		_so.setSegmentName(segmentname);
		return true;
	}
}
