package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.CheckConstraintSO;
import com.sybase.aseplugin.so.ColumnSO;

import java.sql.SQLException;

/**
 * Last page of Add Check Constraint Wizard. It shows a summary page
 * with info about the Check Constraint to be added.
 */
class CheckConstraintWizBOPage3 extends SummaryWizBOPage
{
    /** The check constraint info super object **/
    private CheckConstraintSO _so;

    /** the column super object **/
    ColumnSO        colSO;


    /**
     * Constructor for the summary page
     */
    public CheckConstraintWizBOPage3(CheckConstraintWizard wiz)
    {
        super(wiz, ASEImages.getIndexWizardImage());
        _so = (CheckConstraintSO) getSO();
    }

    /**
     * Called when the panel becomes active and visible.
     *
     * @return true if this step is valid, false to prevent navigation away.
     */
    public boolean onSetActive()
    {
        try
        {
            // The name and expression come from the shared check constraint object that the
            // earlier pages fill in. A tab separates each label from its value, and a blank line
            // separates the two entries.
            setSummaryInfo(MessageText.getString("MSG_CHECK_CONSTRAINT_NAME") +
                            ":\t" + _so.getName() +
                            "\n\n" +
                            MessageText.getString("LABC_SEARCH_CONDITION") +
                            ":\t" + _so.getExpression());
        }
        catch (SQLException sqe)
        {
            Support.showDetailsError(null, getClass(), getJDialog(), sqe.getMessage(), sqe);
            // Returning false keeps the wizard on this page after the error has been shown.
            return false;
        }

        return true;
    }

}
