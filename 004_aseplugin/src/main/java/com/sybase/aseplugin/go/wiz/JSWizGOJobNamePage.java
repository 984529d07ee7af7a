/*
 * Builds a wizard page that collects a job's name and a free-text description, and for some wizard
 * types adds a checkbox offering templates. The constructor uses the integer type passed in to
 * choose the welcome text, an optional intro line and whether the template controls appear. It
 * then stacks every control in column 1 of the grid, one per row, with a running row counter.
 * Callers read and fill the fields through getters and setters that trim their text. showTemplates
 * reports false whenever the template checkbox was never built.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextArea;
import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.JSBaseInterface;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;
import javax.swing.JScrollPane;
import javax.swing.text.Document;

/**
 * Asks basic Job name and comment information
 */
public class JSWizGOJobNamePage extends ASEBaseWizGOPage implements
	JSBaseInterface, ASEConstants
{

    private ASETextField _nameTextField;
    private ASATextArea _descTextField;
    /**
     * Stays null unless the constructor adds template controls, which happens only for wizard
     * types 0 and 2; showTemplates depends on that null.
     */
    private ASACheckBox _useTemplateCheckBox;

    public JSWizGOJobNamePage(int jsWizardType, String serverName)
    {
        super(ASEImages.getJobWizardImage());

	ASEMultiLineLabel welcome1 = null;
	ASEMultiLineLabel intro = null;

	// Cases 0 and 2 set this to true and get the template checkbox; case 5 and every other value
	// leave it false.
	boolean addTemplateCtrls = false;

        switch(jsWizardType) {

        case 2 :
            welcome1 = new ASEMultiLineLabel(
		ASEUtils.getString("SCHEDJOB_WIZ_SENT_WELCOME"));

            intro = new ASEMultiLineLabel(
		ASEUtils.getString("SCHEDJOB_WIZ_SENT_INTRO"));

	    addTemplateCtrls = true;

            break;

	case 5 :

	    // Only case 5 uses serverName, passing it into both messages through ASEMessageText.
	    welcome1 = new ASEMultiLineLabel(new ASEMessageText(
		ASEUtils.getString("RJS_WIZ_SENT_WELCOME"),
		serverName
	    ).toString());

	    intro = new ASEMultiLineLabel(new ASEMessageText(
		ASEUtils.getString("RJS_WIZ_SENT_INTRO"),
		serverName
	    ).toString());

	    break;

	case 0 :
            welcome1 = new ASEMultiLineLabel(
		ASEUtils.getString("JOB_WIZ_SENT_WELCOME"));

            addTemplateCtrls = true;

            break;

        default:
            welcome1 = new ASEMultiLineLabel(
		ASEUtils.getString("JOB_WIZ_SENT_WELCOME"));

            break;
        }

	ASALabel nameLabel =
	    new ASALabel(ASEUtils.getString("JOB_WIZ_QUES_NAME"));

        _nameTextField = new ASETextField();
	_nameTextField.setEditable(true);

        ASEMultiLineLabel comment = new ASEMultiLineLabel(
            ASEUtils.getString("JOB_WIZ_SENT_COMMENT")
        );

	ASALabel descLabel =
	    new ASALabel(ASEUtils.getString("LABC_DESCRIPTION"));

        // Two rows and twenty columns size the area. With both scrollbars turned off and word
        // wrapping on, long text wraps at word boundaries instead of scrolling sideways.
        _descTextField = new ASATextArea(2, 20);
        JScrollPane scrollpane =
            new JScrollPane(_descTextField,
                            JScrollPane.VERTICAL_SCROLLBAR_NEVER,
                            JScrollPane.HORIZONTAL_SCROLLBAR_NEVER
            );
        _descTextField.setEditable(true);
        _descTextField.setLineWrap(true);
        _descTextField.setWrapStyleWord(true);

	int row = 0;

	//
	// welcome
	//

	add(welcome1,
	    1, row++, 0, 1,
	    1.0, 0.0,
	    GridBagConstraints.WEST,
	    GridBagConstraints.HORIZONTAL,
	    INSETS,
	    0, 0
	);

	// Only cases 2 and 5 set intro. For 0 and the default branch it stays null and uses no row
	// index, so every later row moves up by one.
	if(intro != null) {
	    add(intro,
		1, row++, 0, 1,
		1.0, 0.0,
		GridBagConstraints.WEST,
		GridBagConstraints.HORIZONTAL,
		INSETS,
		0, 0
	    );
	}

	//
	// name
	//

	add(nameLabel,
	    1, row++, 0, 1,
	    1.0, 0.0,
	    GridBagConstraints.WEST,
	    GridBagConstraints.HORIZONTAL,
	    INSETS,
	    0, 0
	);

	add(_nameTextField,
	    1, row++, 0, 1,
	    1.0, 0.0,
	    GridBagConstraints.WEST,
	    GridBagConstraints.HORIZONTAL,
	    INSETS,
	    0, 0
	);

	//
	// comment
	//

	add(comment,
	    1, row++, 0, 1,
	    1.0, 0.0,
	    GridBagConstraints.WEST,
	    GridBagConstraints.HORIZONTAL,
	    INSETS,
	    0, 0
	);

	//
	// description
	//

	add(descLabel,
	    1, row++, 1, 1,
	    0.0, 0.0,
	    GridBagConstraints.NORTHWEST,
	    GridBagConstraints.NONE,
	    INSETS,
	    0, 0
	);
	// The description label takes one cell and does not fill, but the scroll pane still goes on
	// the next row, not beside the label, because row was already advanced.
	add(scrollpane,
	    1, row++, 0, 1,
	    1.0, 0.0,
	    GridBagConstraints.WEST,
	    GridBagConstraints.HORIZONTAL,
	    INSETS,
	    0, 0
	);

	//
	// maybe add template ctrls
	//

	if(addTemplateCtrls) {
	    // At this point row already holds the next free index, and addTemplateCtrls pre-increments
	    // it, so one index is skipped. With an intro, the scroll pane ends at row 6, the template
	    // text goes to 8 and the checkbox to 9. The returned 9 makes the filler row 10, and
	    // GridBagLayout gives the empty index no height.
	    row = addTemplateCtrls(row);
	}

	//
	// deadweight
	//

	Component filler = Box.createGlue();
	// The glue has a vertical weight of 1.0 and every other row has 0.0, so this row takes all
	// spare height and the controls stay packed at the top.
	add(filler,
	    1, ++row, 0, 1,
	    0.0, 1.0,
	    GridBagConstraints.CENTER,
	    GridBagConstraints.BOTH,
	    INSETS_NONE,
	    0, 0
	);
    }

    /**
     * Adds the template explanation text and checkbox in the two rows after row and returns the
     * last index used. The caller must store that return value in its counter so that later rows
     * do not overlap these.
     */
    private int addTemplateCtrls(int row)
    {
	_useTemplateCheckBox = new ASACheckBox();
	_useTemplateCheckBox.setSelected(false);
	_useTemplateCheckBox.setEnabled(true);
	_useTemplateCheckBox.setVisible(true);

	_useTemplateCheckBox.setText(
	    ASEUtils.getString("JOB_WIZ_CHKB_TEMPLATES"));
	_useTemplateCheckBox.setMnemonic(
	    ASEUtils.getMnemonic("JOB_WIZ_MNEM_TEMPLATES"));

	ASEMultiLineLabel text = new ASEMultiLineLabel(
	    ASEUtils.getString("JOB_WIZ_TMPL_TEXT"));

	add(text,
	    1, ++row, 0, 1,
	    1.0, 0.0,
	    GridBagConstraints.WEST,
	    GridBagConstraints.HORIZONTAL,
	    INSETS,
	    0, 0
	);

	add(_useTemplateCheckBox,
	    1, ++row, 0, 1,
	    1.0, 0.0,
	    GridBagConstraints.WEST,
	    GridBagConstraints.HORIZONTAL,
	    INSETS,
	    0, 0
	);

	return row;
    }

    public String getName()
    {
	// Trims surrounding whitespace, so a name made only of spaces comes back as an empty string.
	return _nameTextField.getText().trim();
    }

    public String getDescription()
    {
	return _descTextField.getText().trim();
    }

    public ASETextField getNameTextField()
    {
        return _nameTextField;
    }

    public Document getNameDocument()
    {
        return _nameTextField.getDocument();
    }

    public Document getDescDocument()
    {
        return _descTextField.getDocument();
    }

    public void setName(String name)
    {
        // Trims before storing the name; a null name throws NullPointerException from trim.
        _nameTextField.setText(name.trim());
    }

    /**
     * Puts the focus on the name field and selects its text.
     */
    public void setNameFocus()
    {
        _nameTextField.requestFocus();
        // Selecting the text after requesting focus lets the user's first keystroke replace the
        // whole current name.
        _nameTextField.selectAll();
    }

    public void setDescription(String description)
    {
	_descTextField.setText(description.trim());
    }

    public boolean showTemplates()
    {
	// Null means the page was built for a wizard type without template controls, and the method
	// then always returns false.
	if(_useTemplateCheckBox == null) {
	    return false;
	}
	else {
	    return _useTemplateCheckBox.isSelected();
	}
    }
}
