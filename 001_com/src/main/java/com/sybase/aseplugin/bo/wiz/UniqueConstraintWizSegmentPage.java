package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAIconTextData;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.DatabaseBO;
import com.sybase.aseplugin.bo.SegmentBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.TableBO;
import com.sybase.aseplugin.bo.TablesCtrBO;
import com.sybase.aseplugin.bo.UniqueConstraintsCtrBO;
import com.sybase.aseplugin.go.wiz.IndexWizGOSegmentPage;
import com.sybase.aseplugin.so.SegmentSO;
import com.sybase.aseplugin.so.UniqueConstraintSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

/**
 * Wizard page that picks the segment for the constraint from the table's available segments,
 * leaving out the log segment.
 */
class UniqueConstraintWizSegmentPage extends ASEBaseWizardPage2 implements ActionListener
{

	// CONSTRUCTOR MEMBERS
	private UniqueConstraintSO _so;
	private IndexWizGOSegmentPage _go;


	// CONSTRUCTORS


	/**
	 * Creates a new <code>UniqueConstraintWizSegmentPage</code> using the <code>WizardBO</code> as it's
	 * parent.
	 */
	public UniqueConstraintWizSegmentPage(UniqueConstraintWizard wizard)
	{
		super(wizard, new IndexWizGOSegmentPage(), MessageText.getString("MSG_UNIQUECONSTRAINT_WIZ_PAGE3")); //$NON-NLS-1$
		_so = (UniqueConstraintSO)getSO();
		_go = (IndexWizGOSegmentPage) getJPanel();

		// i18n issues
		_go.introMultiLineLabel.setText(MessageText.getString("UNIQUE_WIZ_SENT_SEGMENT")); //$NON-NLS-1$
		_go.segmentLabel.setText(MessageText.getString("UNIQUE_WIZ_QUES_SEGMENT")); //$NON-NLS-1$

		// initialize user interface
		setAvailableSegments();

		// initialize listeners
		_go.propertiesButton.addActionListener(this);
	}

	public boolean onSetActive()
	{
		// Finish is enabled as soon as this page is shown, because the current combo selection is
		// used as it stands.
		enableFinishButton(true);
		return true;
	}

	//////////////////////////// Event listener methods ////////////////////////////

	public void actionPerformed(ActionEvent event)
	{ showSegmentDetails(); }

	////////////////////////////////
	// Event handling subroutines
	////////////////////////////////

	/** Shows the properties of the segment that is currently selected. */
	private void showSegmentDetails()
	{
		// Requires a selected combo item. The parent chain runs from the container to the TableBO,
		// then the tables container, then the DatabaseBO.
		String name = _go.segmentComboBox.getSelectedItem().toString();
		TableBO tableBO = (TableBO)
			((UniqueConstraintsCtrBO)getParentCtr()).getParent();
		ContainerViewBO.openSegmentProperties(
			(DatabaseBO)((TablesCtrBO)tableBO.getParent()).getParent(), name);
	}

	////////////////////////////////////////////
	// Accessors/Mutators (Gets/Sets)
	////////////////////////////////////////////

	/** Get the list of segments from the database, leaving out the log segment. */
	private void setAvailableSegments()
	{
		ASAIconTextData data;
		try
		{
			List segments = _so.getTableSO().getAvailableSegments();
			String seg;

			for (Iterator i = segments.iterator(); i.hasNext();)
			{
				seg = ((SegmentSO)i.next()).getName();
				// Leaves out only a segment named exactly "logsegment"; the match is
				// case-sensitive.
				if (!seg.equals("logsegment"))	 //$NON-NLS-1$
				{
					data = new ASAIconTextData(SegmentBO.SEGMENT_ICON, seg);
					_go.segmentComboBox.addItem(data);
				}
			}
		}
		catch (SQLException e)
		{
			// On failure an error dialog is shown, and the combo keeps whatever segments were
			// added before the exception.
			Support.showDetailsError(null, getClass(), getJDialog(), e.getMessage(), e);
		}
	}

	/**
	 * Called when the wizard's users clicks finish.
	 * Set the appropriate fields of the index using information from various wizard pages
	 */
	public boolean deploy()
	{
		// Requires a selected item. Its toString text is the segment name stored on the SO.
		String segmentName = _go.segmentComboBox.getSelectedItem().toString();

		_so.setSegmentName(segmentName);
		return (true);
	}

} /* end of UniqueConstraintWizSegmentPage class */
