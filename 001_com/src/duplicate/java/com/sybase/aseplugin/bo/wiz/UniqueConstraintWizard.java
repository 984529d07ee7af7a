package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.UniqueConstraintsCtrBO;
import com.sybase.aseplugin.so.UniqueConstraintSO;
import com.sybase.central.SCPageController;

/**
 * This is the wizard for creating a constraint on the server. The wizard is separated into
 * six pages: 
 * Name, Columns, Segment, Space, Clustered, and Summary.
 *
 */
public class UniqueConstraintWizard extends ASEBaseWizardDialog2
{

    /**
	 * This is the constructor that's invoked from the UniqueConstraintsCtrBO to add a
	 * unique constraint on the selected columns on a table.
	 * @param so the business object of the calling class
	 * @param bo the presentation object of the calling class
	 */
	public UniqueConstraintWizard(UniqueConstraintSO so, UniqueConstraintsCtrBO bo)
	{        	
        // The title comes from the MSG_ADD_UNIQUE_CNST message.
        super (so, bo, MessageText.getString("MSG_ADD_UNIQUE_CNST")); //$NON-NLS-1$
    }

    /**
     * Returns an array of <code>SCPageController</code> that controls the pages of the wizard.
     * The wizard has a page, a graphical object (GO) and a business object (BO) for each page of the
     * wizard.
     *
     * @return An array of the wizard's <code>SCPageController</code> to be invoked sequentially
     *			by the wizard's dialog.
     */
    public SCPageController[] getPages()
    {
        // The array order is the order the dialog shows the pages. Building the Columns page here
        // already queries the table's columns.
        return new SCPageController[] {
            new UniqueConstraintWizNamePage(this),
            new UniqueConstraintWizColumnsPage(this),
            new UniqueConstraintWizSegmentPage(this),
            new UniqueConstraintWizSpacePage(this),
            new UniqueConstraintWizClusteredPage(this),
            new UniqueConstraintWizSummaryPage(this)
        };

    }
} /* end of UniqueConstraintWizard class */
