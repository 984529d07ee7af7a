package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.UniqueConstraintSO;

/**
 * This class is the summary page of the Unique Constraint wizard.
 * It simply extends the SummaryWizBOPage parent class.
 *
 */
class UniqueConstraintWizSummaryPage extends SummaryWizBOPage
{
	private UniqueConstraintSO _so;

	/**
	 * Constructor for a <code>UniqueConstraintWizSummaryPage</code>.
	 * @param wizard the wizard that owns this page
	 */
	public UniqueConstraintWizSummaryPage(UniqueConstraintWizard wizard)
	{
		super(wizard, ASEImages.getIndexWizardImage());
        _so = (UniqueConstraintSO)getSO();
	}

	/**
	 * Rebuilt each time the page is shown, from the name, columns and segment held on the SO. Sort
	 * orders are not listed.
	 */
	public boolean onSetActive()
	{
        String summary ="";
        summary = summary + MessageText.getString("MSG_NAME") + ":\t" + _so.getName() + "\n\n"; //$NON-NLS-1$ //$NON-NLS-2$
        summary = summary + MessageText.getString("MSG_COLUMNS") + ":\t"; //$NON-NLS-1$ //$NON-NLS-2$
        Object cols[] = _so.getColumns();
        for (int i=0; i<cols.length; i++) {
            summary = summary + cols[i];
            // Columns are separated by ", " with none after the last. Example: {a, b} gives "a,
            // b".
            if (i != cols.length -1) {
                summary = summary + ", "; //$NON-NLS-1$
            }
        }
        summary = summary + "\n\n"; //$NON-NLS-1$
        summary = summary + MessageText.getString("MSG_SEGMENT_TYPE") + //$NON-NLS-1$
                 ":\t" + _so.getSegmentName() + "\n"; //$NON-NLS-1$ //$NON-NLS-2$
		setSummaryInfo(summary);
		return true;
	}
    

} /* end of UniqueConstraintWizSummaryPage class */
