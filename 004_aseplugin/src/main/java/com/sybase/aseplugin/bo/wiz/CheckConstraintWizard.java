/*
 * Builds a three-page wizard that adds a check constraint: a name page, an expression page and a
 * summary page. The expression page writes the editor text into the shared CheckConstraintSO, and
 * the summary page reads it back from there. It can also append column entries picked in a dialog,
 * joined with AND. When the wizard is built with a table, model and heading, a successful deploy
 * replaces that table's model with the column's current check constraints.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.CheckConstraintsCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.PasteColumnforCheckConstraintDialog;
import com.sybase.aseplugin.go.wiz.CheckConstraintWizGOExpressionPage;
import com.sybase.aseplugin.so.CheckConstraintSO;
import com.sybase.aseplugin.so.ColumnSO;
import com.sybase.aseplugin.so.ColumnsCtrSO;
import com.sybase.aseplugin.util.ui.JLabelTableModel;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class CheckConstraintWizard extends ASEBaseWizardDialog2
{
    /**
     * This constructor records the caller's table, so deploy can refresh it after the constraint
     * is added.
     */
    public CheckConstraintWizard(CheckConstraintSO so, CheckConstraintsCtrBO bo, ColumnSO colSO, JTable jtable, JLabelTableModel tableModel, Vector heading)
    {
        super(so, bo, ASEUtils.getString("MSG_ADD_CHECKCONSTRAINT"));
        _colSO = colSO;
        _table = jtable;
        _tableModel = tableModel;
        _heading = heading;
    }

    /**
     * With this constructor, _table and _colSO stay null, so deploy skips the table refresh.
     */
    public CheckConstraintWizard(CheckConstraintSO so, CheckConstraintsCtrBO bo)
    {
        super(so, bo, ASEUtils.getString("MSG_ADD_CHECKCONSTRAINT"));
    }

    public SCPageController[] getPages()
    {
        return new SCPageController[] {
            new CheckConstraintWizNamePage(this), new CheckConstraintWizExpressionPage(this, _colSO), new CheckConstraintWizSummaryPage(this)
        };
    }

    public boolean deploy()
    {
        // The table is refreshed only when the base deploy reports success. A SQLException raised
        // during the refresh is shown in a dialog, and the base result is still returned.
        boolean ret = super.deploy();
        // Refresh the caller's table with the column's check constraints
        if(ret && _table != null)
            try
            {
                // A new model is built from the column's check constraints as they are after the
                // deploy, not from the old model.
                _tableModel = new JLabelTableModel(_heading, _colSO.getCheckConstraints());
                _table.setModel(_tableModel);
            }
            catch(SQLException sqlexception) { Support.showDetailsError(getConnection(), getClass(), getJDialog(), sqlexception.getMessage(), sqlexception); }
        return ret;
    }

    public void releaseResources()
    {
        _table = null;
        _tableModel = null;
        _heading = null;
        _colSO = null;
        super.releaseResources();
    }

    private JTable _table;
    private JLabelTableModel _tableModel;
    private Vector _heading;
    private ColumnSO _colSO;

    class CheckConstraintWizNamePage extends NameWizBOPage
    {
        public CheckConstraintWizNamePage(CheckConstraintWizard parent)
        {
            super(parent, ASEImages.getIndexWizardImage(), ASEUtils.getString("CHECK_CONSTRAINT_WIZ_SENT_WELCOME"), ASEUtils.getString("CHECK_CONSTRAINT_WIZ_SENT_INTRO"), ASEUtils.getString("CHECK_CONSTRAINT_WIZ_QUES_NAME"));
        }
    }

    class CheckConstraintWizExpressionPage extends ASEBaseWizardPage2
        implements DocumentListener, ActionListener
    {
        public CheckConstraintWizExpressionPage(CheckConstraintWizard parent, ColumnSO so)
        {
            super(parent, new CheckConstraintWizGOExpressionPage(), ASEUtils.getString("MSG_CHECKCONSTRAINT_WIZ_PAGE2"));
            _go = (CheckConstraintWizGOExpressionPage)getJPanel();
            // The check constraint SO is cast from the shared wizard SO. This page and the summary
            // page therefore read and write the same object.
            _so = (CheckConstraintSO)super.getSO();
        }

        public void enableComponents()
        {
            // Next and Finish follow the editor content on entry as well as on each edit.
            textValueChanged();
        }

        public void init()
        {
            _go.expressionEditor.setLineWrap(true);
            _go.expressionEditor.getDocument().addDocumentListener(this);
            _go.columnsButton.addActionListener(this);
        }

        public void actionPerformed(ActionEvent actionevent)
        {
            String strParameter = "";
            // A columns container is built for the constraint's own table and passed to the picker
            // dialog, together with the wizard's column and the constraint name.
            ColumnsCtrSO columnsCtrSO = new ColumnsCtrSO(_so.getConnection(), _so.getTable());
            PasteColumnforCheckConstraintDialog dialog = PasteColumnforCheckConstraintDialog.getDialog(getJDialog(), columnsCtrSO, CheckConstraintWizard.this._colSO, _so.getName());
            if(dialog.render())
            {
                // Join the chosen columns' entries with AND and append them to the expression
                int selectRows[] = dialog.getCheckedRows();
                // Joins the first-column string of each checked row with " AND ". For example, two
                // rows "a > 0" and "b < 5" give "a > 0 AND b < 5". With no checked rows, the
                // result is the empty string.
                for(int i = 0; i < selectRows.length; i++)
                {
                    strParameter += dialog.getStringAt(selectRows[i], 0);
                    if(i < selectRows.length - 1)
                        strParameter += " AND ";
                }

                // Appends the result straight after the existing text with no separator, so any
                // joining operator between the old and new parts must already be typed.
                _go.expressionEditor.setText(_go.expressionEditor.getText() + strParameter);
            }
        }

        public void textValueChanged()
        {
            // Text that is only whitespace counts as empty and disables both Next and Finish.
            boolean isGoOn = _go.expressionEditor.getText().trim().length() != 0;
            enableNextButton(isGoOn);
            enableFinishButton(isGoOn);
        }

        public String getCheckConstraint()
        {
            return _go.expressionEditor.getText();
        }

        public void insertUpdate(DocumentEvent documentevent)
        {
            textValueChanged();
        }

        public void changedUpdate(DocumentEvent documentevent)
        {
            textValueChanged();
        }

        public void removeUpdate(DocumentEvent documentevent)
        {
            textValueChanged();
        }

        /**
         * Stores the editor text untrimmed as the constraint expression.
         */
        public boolean deploy()
        {
            ((CheckConstraintSO)super.getSO()).setExpression(getCheckConstraint());
            return true;
        }

        public void releaseResources()
        {
            // Listeners are detached and the editor destroyed before the panel is released and the
            // fields are nulled.
            _go.expressionEditor.getDocument().removeDocumentListener(this);
            _go.expressionEditor.destroy();
            _go.columnsButton.removeActionListener(this);
            _go.releaseResources();
            _go = null;
            _so = null;
            super.releaseResources();
        }

        private CheckConstraintWizGOExpressionPage _go;
        private CheckConstraintSO _so;
    }

    class CheckConstraintWizSummaryPage extends SummaryWizBOPage
    {
        public CheckConstraintWizSummaryPage(CheckConstraintWizard parent)
        {
            super(parent, ASEImages.getIndexWizardImage());
            // The SO is cached at construction, and the summary reads its name and expression each
            // time the page is shown.
            _so = (CheckConstraintSO)super.getSO();
        }

        public void enableComponents()
        {
            try
            {
                // Items are cleared before they are re-added, so repeated visits do not duplicate
                // them. A SQLException from the SO is shown in a dialog, and the summary may then
                // be left partly filled.
                clearSummaryItems();
                addSummaryItem(ASEUtils.getString("MSG_CHECK_CONSTRAINT_NAME"), _so.getName());
                addSummaryItem(ASEUtils.getString("LABC_SEARCH_CONDITION"), _so.getExpression());
                setSummaryInfo(getSummary());
            }
            catch(SQLException sqlexception) { Support.showDetailsError(getConnection(), getClass(), getJDialog(), sqlexception.getMessage(), sqlexception); }
        }

        public void releaseResources()
        {
            _so = null;
            super.releaseResources();
        }

        private CheckConstraintSO _so;
    }

}
