package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.CheckConstraintsCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.CheckConstraintSO;
import com.sybase.aseplugin.so.ColumnSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.central.SCPageController;

import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JTable;

/**
 * A wizard used to control the addition of a check constraint.
 */
public class CheckConstraintWizard extends ASEBaseWizardDialog2
{

    /**
     * These four fields are set only by the six-argument constructor. With the two-argument
     * constructor they stay null, and onWizardFinish skips the table refresh.
     */
    private JTable _table;
    private JLabelTableModel _tableModel;
    private Vector _heading;
    private ColumnSO _colSO;
    /**
     * Constructs a new AddCheckConstraintWizard with the given super object and business object.
     *
     * @param so    super object for the check constraint to add.
     * @param bo    business object for the check constraints container.
     * @param t     table refreshed with the check constraints when the wizard finishes
     */
    public CheckConstraintWizard(CheckConstraintSO so, CheckConstraintsCtrBO bo
        ,ColumnSO colSO,JTable t,JLabelTableModel tableModel,Vector heading)
    {
        super(so, bo, MessageText.getString("MSG_ADD_CHECKCONSTRAINT"));
        _colSO = colSO;
        _table = t;
        _tableModel = tableModel;
        _heading = heading;
    }

    /**
     * Constructs a new AddCheckConstraintWizard with the given super object and business object.
     *
     * @param so    super object for the check constraint to add.
     * @param bo    business object for the check constraints container.
     */
    public CheckConstraintWizard(CheckConstraintSO so, CheckConstraintsCtrBO bo)
    {
        super(so, bo, MessageText.getString("MSG_ADD_CHECKCONSTRAINT"));
    }

    public SCPageController[] getPages()
    {
        // Pages run in this order: name, expression, summary. The expression page receives _colSO,
        // which is null when the two-argument constructor was used.
        return new SCPageController[]
        {
            new CheckConstraintWizBOPage1(this),
            new CheckConstraintWizExpressionPage(this,this._colSO),
            new CheckConstraintWizBOPage3(this)
        };
    }

    public boolean onWizardFinish()
    {
        boolean result = super.onWizardFinish();
        if (result)
        {
            if (_table != null)
            {
                try
                {
                    // Rebuilds the model from the column's current check constraints, so the table
                    // shows the constraint that was just added.
                    _tableModel = new JLabelTableModel(this._heading,this._colSO.getCheckConstraints());
                    _table.setModel(_tableModel);
                }
                catch (SQLException s)
                {
                    // A refresh failure only shows an error. The wizard still returns the
                    // successful result.
                    Support.showDetailsError(getClass(), getJDialog(), s.getMessage(), s);
                }
            }
        }
        return result;
    }
}
