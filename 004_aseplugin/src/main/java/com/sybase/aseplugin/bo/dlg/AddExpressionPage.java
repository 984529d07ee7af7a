package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.dlg.AddExpressionDlgGOPage;
import com.sybase.central.SCDialogSupport;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.swing.JOptionPane;
import javax.swing.event.DocumentEvent;

class AddExpressionPage extends ASEDocPageController implements
                ActionListener {
    /**
     * Field initializers run after the super constructor returns, so getJPanel() already returns
     * the panel passed to super and this cast holds.
     */
    private AddExpressionDlgGOPage _go = (AddExpressionDlgGOPage) getJPanel();
    private SCDialogSupport _ds;
    private String[] _descriptions;

    /**
     * Initializes the special document page controller.
     * 
     * @param ds
     *            The dialog support in which this controller resides.
     * 
     * @param description
     *            The description text.
     * 
     * @param expression
     *            The expression of the index.
     * 
     * @param ignoreCase
     *            indicates the state of the ignore case check box in input
     *            mode.
     * 
     * @parem edit
     *        indicates whether the ignore case check box is disabled.
     */
    AddExpressionPage(SCDialogSupport ds, String description, String[] descriptions,
                    String expression, boolean ignoreCase, boolean edit) {
        super(ds, new AddExpressionDlgGOPage());
        _ds = ds;
        // May be null; descriptionExists() then never finds a duplicate.
        _descriptions = descriptions;

        // set name and expression text
        if (description != null) {
            _go.descriptionTextField.setText(description);
        }
        if (expression != null) {
            _go.expressionTextField.setText(expression);
        }

        // set ignore case check box
        _go.ignoreCaseCheckBox.setSelected(ignoreCase);

        // Listeners are attached after the initial text is set, so prefilled values fire no change
        // event and OK stays disabled.
        _go.descriptionTextField.getDocument().addDocumentListener(this);
        _go.expressionTextField.getDocument().addDocumentListener(this);

        // Only the starting state; enableComponents() later sets it from whether an expression is
        // present, whatever edit was.
        _go.ignoreCaseCheckBox.setEnabled(edit);
        _go.ignoreCaseCheckBox.addActionListener(this);
    }

    /**
     * Called after the page is rendered. The OK Button is disabled if nothing
     * was changed.
     */
    public void init() {
        // button id 1 is the OK button
        _ds.getStandardButtonById(1).setEnabled(false);
    }

    private void enableComponents(DocumentEvent e) {
        boolean nameSet = getDescription().length() > 0;
        boolean expressionSet = getExpression().length() > 0;

        // Set whenever a non-empty expression fails to compile, whichever event triggered the
        // call.
        boolean error = false;
        // only update the error display if called from document event on
        // expression text field
        if (e != null && e.getDocument() == _go.expressionTextField.getDocument()) {
            String errorString = "";

            // reset error display
            _go.indexLabel.setText(" ");
            _go.messageLabel.setText(" ");

            if (expressionSet) {
                try {
                    // The expression is checked as a java.util.regex pattern; any syntax error
                    // blocks OK.
                    Pattern.compile(getExpression());
                } catch (PatternSyntaxException ex) {
                    error = true;
                    // Pads the caret to the error offset, so index 3 gives "   ^". A negative
                    // index adds no spaces and puts the caret at the start.
                    for (int i = 0; i < ex.getIndex(); i++) {
                        errorString += " ";
                    }

                    _go.indexLabel.setText(errorString + "^");
                    _go.messageLabel.setText(ex.getDescription());
                }
            }
        } else if (expressionSet) {
            try {
                Pattern.compile(getExpression());
            } catch (PatternSyntaxException ex) {
                error = true;
            }
        }

        _go.ignoreCaseCheckBox.setEnabled(expressionSet);
        // OK needs a non-blank description, a non-empty expression and no syntax error. Spaces
        // alone count as an expression, because it is not trimmed.
        _ds.getStandardButtonById(1).setEnabled(
                        nameSet && expressionSet && !error);
    }

    /**
     * @see ActionListener#actionPerformed(ActionEvent)
     */
    public void actionPerformed(ActionEvent e) {
        enableComponents(null);
    }

    /**
     * @see ASEDocPageController#textValueChanged(DocumentEvent)
     */
    public void textValueChanged(DocumentEvent e) {
        enableComponents(e);
    }

    // get description
    String getDescription() {
        // Trimmed, so the duplicate check and the OK check ignore leading and trailing blanks.
        return _go.descriptionTextField.getText().trim();
    }

    // get expression
    String getExpression() {
        // Not trimmed, unlike the description.
        return _go.expressionTextField.getText();
    }

    // get the ignore case state
    boolean getIgnoreCase() {
        return _go.ignoreCaseCheckBox.isSelected();
    }

    // check if index name already exists
    private boolean descriptionExists() {
        if (_descriptions != null) {
            for (int i = 0; i < _descriptions.length; i++) {
                String description = _descriptions[i];
                // Exact, case-sensitive match against the trimmed description; null entries are
                // skipped.
                if ((description != null) && description.equals(getDescription())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Validate that index name is not already used.
     */
    public boolean onOk() {
        // Returning false reports the duplicate and puts focus back on the description, with its
        // text selected for retyping.
        if (descriptionExists()) {
            ASEMessageText msg = new ASEMessageText(ASEUtils
                            .getString("ERRM_OBJECT_ALREADY_EXIST"),
                            getDescription());
            Support.getViewerSupport().messageBoxString(this.getJDialog(),
                            msg.toString(), JOptionPane.ERROR_MESSAGE);

            _go.descriptionTextField.requestFocus();
            _go.descriptionTextField.selectAll();

            return false;
        } else {
            return true;
        }
    }

    public String getHelpID() {
        return "HELP_ADD_EXPRESSION_DLG_HELP_15";
    }
}
