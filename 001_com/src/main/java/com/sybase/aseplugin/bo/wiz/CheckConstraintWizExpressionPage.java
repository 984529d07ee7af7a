package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.dlg.PasteColumnforCheckConstraintDialog;
import com.sybase.aseplugin.go.wiz.CheckConstraintWizGOExpressionPage;
import com.sybase.aseplugin.so.CheckConstraintSO;
import com.sybase.aseplugin.so.ColumnSO;
import com.sybase.aseplugin.so.ColumnsCtrSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Second page of Add Check Constraint wizard.
 */
class CheckConstraintWizExpressionPage extends ASEBaseWizardPage2 implements DocumentListener, ActionListener
{
    /** The cooresponding GO **/
    private CheckConstraintWizGOExpressionPage _go;

    /** The check constraint super object **/
    private CheckConstraintSO _so;

    /** The column super object to save at first **/
    private ColumnSO _colSO;

    /**
     * Constructor for CheckConstraintWiz page2
     *
     */
    public CheckConstraintWizExpressionPage(CheckConstraintWizard wiz,
                                            ColumnSO colSO)
    {
        super(wiz, new CheckConstraintWizGOExpressionPage(),
              MessageText.getString("MSG_CHECKCONSTRAINT_WIZ_PAGE2"));
        _go = (CheckConstraintWizGOExpressionPage) getJPanel();
        _so = (CheckConstraintSO) getSO();
        _colSO = colSO;
    }

    /**
     * Called when the panel becomes active and visible.
     *
     * @return true if this step is valid, false to prevent navigation away.
     */
    public boolean onSetActive()
    {
        // Re-evaluates the buttons on entry. The editor may already hold text from an earlier
        // visit, and document events fire only when the text is edited.
        textValueChanged();
        return true;
    }

    /**
     * Subclasses must implement this method to register themselves as listeners
     * for the panel's components and to initialize other UI related
     * information.
     */
    public void init()
    {
        _go.expressionEditor.setLineWrap(true);
        // Every insert, remove or attribute change re-runs textValueChanged, so Next and Finish
        // follow the editor content.
        _go.expressionEditor.getDocument().addDocumentListener(this);
        _go.columnsButton.addActionListener(this);
        _go.expressionEditor.requestFocus();
        _go.expressionEditor.requestDefaultFocus();
    }

    /**
     * Called when a gui component is activated. The event will be an ActionEvent
     * and should be cast as so by the implementor.
     */
    public void actionPerformed(ActionEvent ae)
    {
        // get the columns in the table
	ColumnsCtrSO  colCtrSO = new ColumnsCtrSO(_so.getConnection(), _so.getTable());
        PasteColumnforCheckConstraintDialog dlg = PasteColumnforCheckConstraintDialog.getDialog(getJDialog(),
                        colCtrSO, _colSO, _so.getName());

        if (dlg.render())       // the OK button is pressed
        {
            // The checked names are joined with " AND ". For example, checked rows a and b give "a
            // AND b". With no rows checked, nothing is appended.
            String _column_name = "";
            int[] chosen_rows = dlg.getCheckedRows( );
            int row_count = chosen_rows.length;
            for (int i = 0; i < row_count; i++)
            {
                // The text taken from each checked row is the one in column 0.
                _column_name += dlg.getStringAt(chosen_rows[i], 0 );
                if (i < row_count-1)
                {
                    _column_name += " AND ";
                }
            }
            // The names are appended directly after the existing text with no separator. This
            // setText fires document events, which update the buttons.
            _go.expressionEditor.setText(_go.expressionEditor.getText() + _column_name);
        }
    }

    /**
     * This method is called when the user enters text in the text field.
     */
    public void textValueChanged()
    {
        // Text made only of whitespace counts as empty and disables both Next and Finish.
        boolean is_empty = ( _go.expressionEditor.getText().trim().length() == 0);
        enableNextButton(!is_empty);
        enableFinishButton(!is_empty);
    }

    /**
     * Returns the text stored in the text field.
     *
     * @return the text value.
     */
    public String getCheckConstraint()
    {
        return _go.expressionEditor.getText();
    }

    /**
     * Called when the user enters text in the text field.
     */
    public void insertUpdate(DocumentEvent e)
    {
        textValueChanged();
    }

    /**
     * Called when the user enters text in the text field.
     */
    public void changedUpdate(DocumentEvent e)
    {
        textValueChanged();
    }

    /**
     * Called when the user deletes text from the text field.
     */
    public void removeUpdate(DocumentEvent e)
    {
        textValueChanged();
    }

    /**
     * Called when the user finishes the wizard.
     *
     * @return true if the deploy was successful.
     */
    public boolean deploy()
    {
        ((CheckConstraintSO)getSO()).setExpression(getCheckConstraint());
        // Stores the editor text as typed, without trimming.
        return true;
    }

}
