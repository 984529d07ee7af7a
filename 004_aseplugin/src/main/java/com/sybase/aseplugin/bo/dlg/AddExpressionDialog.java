package com.sybase.aseplugin.bo.dlg;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.Support;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.awt.Container;

/**
 * Displays dialogue to enter and ASE index expression.
 */
public class AddExpressionDialog extends ASEDialogController {
    /**
     * The single page of this dialog; every getter below reads its values from it.
     */
    private AddExpressionPage _page;

    /**
     * Constructs a dialog controller with the given dialog support and
     * its subcontrollers. It is called indirectly the getDialog() factory
     * method.
     * 
     * @param ds
     *            The dialog support.
     * 
     * @param description
     *            The description.
     * 
     * @param expression
     *            The expression.
     * 
     * @param ignoreCase
     *            indicates the state of the ignore case check box in input
     *            mode.
     * 
     * @param edit
     *            indicates whether the dialog is invoked for adding or editing
     *            an expression.
     */
    private AddExpressionDialog(SCDialogSupport ds, String description,
                    String[] descriptions, String expression, boolean ignoreCase,
                    boolean edit) {
        // The page needs the dialog support, so the one-slot controller array is passed empty and
        // filled once the page exists.
        super(ds, new SCPageController[1]);
        _page = new AddExpressionPage(ds, description, descriptions, expression,
                        ignoreCase, edit);
        _pageControllers[0] = _page;
    }

    /**
     * Constructs add expression dialog.
     * 
     * @param parentComponent
     *            The permant component.
     * 
     * @param description
     *            The description.
     * 
     * @param expression
     *            The expression.
     * 
     * @param ignoreCase
     *            indicates the state of the ignore case check box in input
     *            mode.
     * 
     * @param edit
     *            indicates whether the dialog is invoked for adding or editing
     *            an expression.
     */
    static public AddExpressionDialog getDialog(Container parentComponent,
                    String description, String[] descriptions, String expression, boolean ignoreCase,
                    boolean edit) {
        SCDialogSupport ds = Support.createDialogSupport(parentComponent);
        AddExpressionDialog add = new AddExpressionDialog(ds, description, descriptions, expression,
                        ignoreCase, edit);

        ds.setDialogController(add);
        // The edit flag picks the title; the same flag decides whether the ignore-case check box
        // starts enabled.
        ds.setTitle(edit ? ASEUtils.getString("ADD_EXPRESSION_DLG_TITLE_EDIT")
                        : ASEUtils.getString("ADD_EXPRESSION_DLG_TITLE_ADD"));

        ds.setResizable(true);
        ds.setModal(true);
        return add;
    }

    // gets description
    public String getDescription() {
        return _page.getDescription();
    }

    // gets expression
    public String getExpression() {
        return _page.getExpression();
    }

    // get the ignore case state
    public boolean getIgnoreCase() {
        return _page.getIgnoreCase();
    }

    // render dialog
    public boolean render() {
        // Call only on a dialog obtained from getDialog(), because that is where the controller
        // and title are set on the dialog support.
        return (_dialogSupport.render());
    }
}
