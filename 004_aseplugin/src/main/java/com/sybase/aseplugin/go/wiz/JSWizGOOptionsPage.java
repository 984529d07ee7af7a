/*
 * Builds a wizard page of job option controls: four checkboxes, each below its own explanatory
 * text, then a timeout entry in minutes. The constructor places the eight label and checkbox rows
 * in column 1. It then puts the timeout label, field and unit on one row across columns 1 to 3,
 * and ends with a glue row. The page holds no logic beyond its widgets. Callers move values in and
 * out through paired getters and setters, and can hide the redirect pair.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMaskedTextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * Prompts JavaScheduler options: concurrency, shared, run as owner,
 * redirect and timeout
 *
 * @see com.sybase.aseplugin.go.wiz.ASEBaseWizGOPage
 */
public class JSWizGOOptionsPage extends ASEBaseWizGOPage {

    private ASACheckBox _concurrencyCheckBox;
    private ASACheckBox _sharedCheckBox;
    private ASACheckBox _runAsOwnerCheckBox;
    private ASACheckBox _redirectCheckBox;
    /**
     * This instance initializer reads a static field declared further down. That works because
     * static fields are set when the class is initialized, before any instance is built.
     */
    private ASEMultiLineLabel _concurrencyLabel = new ASEMultiLineLabel(
	CONCURRENCY_LABEL);
    private ASEMultiLineLabel _sharedLabel;
    private ASEMultiLineLabel _runAsLabel;
    private ASEMultiLineLabel _redirectLabel;
    private ASAMaskedTextField _timeoutTextField;
    private ASEMultiLineLabel _timeoutInfoLabel;
    private ASALabel _timeoutLabel;
    private ASALabel _minutesLabel;

    /**
     * Looked up once when the class is initialized and shared by every instance of the page.
     */
    private static String CONCURRENCY_LABEL = ASEUtils.getString(
		    "JOB_WIZ_SENT_CONCURRENCY");

    private static String SHARED_LABEL = ASEUtils.getString(
		    "JOB_WIZ_SENT_SHARED");
    private static String RUN_AS_OWNER_LABEL = ASEUtils.getString(
		    "JOB_WIZ_SENT_RUN_AS_OWNER");
    private static String REDIRECT_LABEL = ASEUtils.getString(
		    "JOB_WIZ_SENT_REDIRECT");

    /**
     * Creates the GUI
     */
    public JSWizGOOptionsPage()
    {
        super(ASEImages.getJobWizardImage());

        _concurrencyCheckBox = new ASACheckBox(ASEUtils.getString(
		    "JOB_PROP_CHKB_CONCURRENCY"));
        _concurrencyCheckBox.setMnemonic(ASEUtils.getMnemonic(
                        "JOB_PROP_MNEM_CONCURRENCY"));

	_sharedLabel = new ASEMultiLineLabel(SHARED_LABEL);

        _sharedCheckBox = new ASACheckBox(
	    ASEUtils.getString("JOB_PROP_CHKB_SHARED"));
        _sharedCheckBox.setMnemonic(ASEUtils.getMnemonic(
                        "JOB_PROP_MNEM_SHARED"));

	_runAsLabel = new ASEMultiLineLabel(RUN_AS_OWNER_LABEL);

        _runAsOwnerCheckBox = new ASACheckBox(ASEUtils.getString(
		    "JOB_PROP_CHKB_RUN_AS_OWNER"));
	_runAsOwnerCheckBox.setMnemonic(ASEUtils.getMnemonic(
                        "JOB_PROP_MNEM_RUN_AS_OWNER"));

	_redirectLabel = new ASEMultiLineLabel(REDIRECT_LABEL);

        _redirectCheckBox = new ASACheckBox(ASEUtils.getString(
		    "JOB_PROP_CHKB_REDIRECT"));
        _redirectCheckBox.setMnemonic(ASEUtils.getMnemonic(
                        "JOB_PROP_MNEM_REDIRECT"));

	_timeoutInfoLabel = new ASEMultiLineLabel(
                ASEUtils.getString("JOB_WIZ_SENT_TIMEOUT"));

        _timeoutLabel = new ASALabel(
	    ASEUtils.getString("LABC_TIMEOUT"));

        _timeoutTextField = new ASAMaskedTextField(
                        "#####",     // mask       ddddd
                        (char)0x20); // placeholder "space"
        // Five columns match the five positions of the mask.
        _timeoutTextField.setColumns(5);
        _timeoutTextField.setPreferredWidthToFit();

        _minutesLabel = new ASALabel(
	    ASEUtils.getString("MSG_MINUTES"));

        //
        // add to grid
        //

        int row = 0;

        //
        // control: info and checkbox
        //

        add(_concurrencyLabel,
	    1,row++, 0, 1,           // x, y, gridwidth, gridheight
            1.0, 0.0,                // weight x, y
            GridBagConstraints.NORTHWEST,
            GridBagConstraints.HORIZONTAL,
            INSETS,
            0, 0);

        // Label and checkbox rows alternate: concurrency uses rows 0 and 1, shared 2 and 3, run as
        // owner 4 and 5, redirect 6 and 7, and the timeout text takes row 8.
        add(_concurrencyCheckBox,
	    1,row++, 0, 1,
	    1.0, 0.0,
            GridBagConstraints.NORTHWEST,
            GridBagConstraints.HORIZONTAL,
            INSETS,
            0, 0);

	//
        // control: info and checkbox
        //

        add(_sharedLabel,
	    1,row++, 0, 1,           // x, y, gridwidth, gridheight
            1.0, 0.0,                // weight x, y
            GridBagConstraints.NORTHWEST,
            GridBagConstraints.HORIZONTAL,
            INSETS,
            0, 0);

        add(_sharedCheckBox,
	    1,row++, 0, 1,
	    1.0, 0.0,
            GridBagConstraints.NORTHWEST,
            GridBagConstraints.HORIZONTAL,
            INSETS,
            0, 0);

	//
        // control: info and checkbox
        //

        add(_runAsLabel,
	    1,row++, 0, 1,           // x, y, gridwidth, gridheight
            1.0, 0.0,                // weight x, y
            GridBagConstraints.NORTHWEST,
            GridBagConstraints.HORIZONTAL,
            INSETS,
            0, 0);

        add(_runAsOwnerCheckBox,
	    1,row++, 0, 1,
	    1.0, 0.0,
            GridBagConstraints.NORTHWEST,
            GridBagConstraints.HORIZONTAL,
            INSETS,
            0, 0);

	//
        // control: info and checkbox
        //

        add(_redirectLabel,
	    1,row++, 0, 1,           // x, y, gridwidth, gridheight
            1.0, 0.0,                // weight x, y
            GridBagConstraints.NORTHWEST,
            GridBagConstraints.HORIZONTAL,
            INSETS,
            0, 0);

        add(_redirectCheckBox,
	    1,row++, 0, 1,
	    1.0, 0.0,
            GridBagConstraints.NORTHWEST,
            GridBagConstraints.HORIZONTAL,
            INSETS,
            0, 0);

	//
        // control: info and textfield
        //

        add(_timeoutInfoLabel,
	    1,row++, 0, 1,           // x, y, gridwidth, gridheight
            1.0, 0.0,                // weight x, y
            GridBagConstraints.NORTHWEST,
            GridBagConstraints.HORIZONTAL,
            INSETS,
            0, 0);

        // row is not advanced here, so the timeout label, field and minutes label all share row 9.
        // The horizontal weights 0.1, 0.1 and 0.8 send most spare width to the minutes label.
        add(_timeoutLabel,
	    1,row, 1, 1,             // don't wrap line
            0.1, 0.0,                // weight x, y
            GridBagConstraints.NORTHWEST,
            GridBagConstraints.HORIZONTAL,
            INSETS,
            0, 0);

        // Fill NONE keeps the field at its own width even when its column widens.
        add(_timeoutTextField,
	    2,row, 1, 1,             // don't wrap line
            0.1, 0.0,                // weight x, y
            GridBagConstraints.NORTHWEST,
            GridBagConstraints.NONE,
            INSETS,
            0, 0);

        // This is the only call on row 9 that advances row, moving it to 10 for the filler; a
        // gridwidth of 4 spans columns 3 to 6.
        add(_minutesLabel,
	    3,row++, 4, 1,           // last control on this line
            0.8, 0.0,                // weight x, y
            GridBagConstraints.NORTHWEST,
            GridBagConstraints.HORIZONTAL,
            INSETS,
            0, 0);

	//
	// excess deadweight
	//

        Component filler = Box.createGlue();
        // Its vertical weight of 0.1 is the only nonzero one on the page, so this glue still takes
        // all spare height and keeps the controls at the top.
        add(filler,
	    1,row++, 0, 1,
	    0.0, 0.1,
            GridBagConstraints.CENTER,
            GridBagConstraints.BOTH,
            INSETS_NONE,
            0, 0);
    }

    /**
     * Shows or hides the redirect text and checkbox together. Hiding does not clear the selection,
     * so getRedirect still returns whatever state the box holds.
     */
    public void setRedirectVisible(boolean visible)
    {
	_redirectLabel.setVisible(visible);
        _redirectCheckBox.setVisible(visible);
    }

    public boolean getConcurrency()
    {
        return(_concurrencyCheckBox.isSelected());
    }

    public boolean getShared()
    {
        return(_sharedCheckBox.isSelected());
    }

    public boolean getRunAsOwner()
    {
        return(_runAsOwnerCheckBox.isSelected());
    }

    public boolean getRedirect()
    {
        return(_redirectCheckBox.isSelected());
    }

    public String getTimeout()
    {
        // Trim removes leading and trailing spaces, the same character the field uses as its
        // placeholder, so any such padding in the text is dropped.
        return(_timeoutTextField.getText().trim());
    }

    public void setConcurrency(boolean concurrency)
    {
        _concurrencyCheckBox.setSelected(concurrency);
    }

    public void setShared(boolean shared)
    {
        _sharedCheckBox.setSelected(shared);
    }

    public void setRunAsOwner(boolean runAsOwner)
    {
        _runAsOwnerCheckBox.setSelected(runAsOwner);
    }

    public void setRedirect(boolean redirect)
    {
        _redirectCheckBox.setSelected(redirect);
    }

    public void setTimeout(String timeout)
    {
        // Trims before setting the text; a null timeout throws NullPointerException from trim.
        _timeoutTextField.setText(timeout.trim());
    }
}
