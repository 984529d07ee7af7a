package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAList;
import com.sybase.asa.ASAMultiLineLabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.JSConstants;
import com.sybase.aseplugin.go.ASEMnemGridBagPanel;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;
import com.sybase.util.ds.ui.NumericsOnlyDocument;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.util.Properties;

import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.event.ListSelectionListener;

/**
 *	This class provides the additional panel for job template wizards.
 *	It is used to display the description information from the template
 *	and present an input panel for a dynamic input.  The type of input created depends
 *	on which of the add...ToDynamic() methods is called.
 */
@SuppressWarnings(
    { "serial", "deprecation" })
public class JobTemplateWizGOPageDynamic extends ASEBaseWizGOPage implements JSConstants
{
    // These hold the properties of the template and the properties to be displayed
    public Properties _tmplProps;
    public Properties _displayProps;

    // These hold the input components for the dynamic choice of the template
    public ASETextField _userInput;
    public ASAComboBox _userBox;
    public ASAList _userList;

    // Indicates the row to place components within the dynamic section of a template's implementation
    private int _dynY;

    private ASEMnemGridBagPanel _basePanel;
    // _dynamicPanel is created in init(), so every add...ToDynamic() method throws a
    // NullPointerException if it runs before init().
    private ASEMnemGridBagPanel _dynamicPanel;

    // Set by whichever add...ToDynamic() method ran last; all components added earlier stay on the
    // panel, but only this one gets focus and listeners.
    private JComponent _inputObj; // the dynamic input

    public JobTemplateWizGOPageDynamic()
    {
	super(ASEImages.getJobWizardImage());
    }

    // Builds the page: the description text, the template info panel and the dynamic panel. This
    // must run before any add...ToDynamic() method.
    public void init(String descString, String verString, String idNumString, String ownerString,
	    String creatorString, String modifiedString, String dynName, String dynDesc)
    {
	// used for dynamic ui
	_dynY = 0;

	_basePanel = new ASEMnemGridBagPanel();

	ASAMultiLineLabel descLabel = new ASAMultiLineLabel(descString);
	ASEMnemGridBagPanel descPanel = createDescPanel(verString, idNumString, ownerString, creatorString,
		modifiedString);
	// _dynY has to be reset before this call, because createDynamicPanel places its rows starting
	// at _dynY. After it returns, _dynY is 9.
	_dynamicPanel = createDynamicPanel(dynName, dynDesc);

	int i = 0;

	// i++ leaves i at 1 and the next two calls pre-increment, so the rows used are 0, 2 and 3. An
	// empty row 1 takes no height in a GridBagLayout.
	_basePanel.add(descLabel, 0, i++, GridBagConstraints.REMAINDER, 1, 1, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
	_basePanel.add(descPanel, 0, ++i, 2, 1, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
		INSETS_NONE, 0, 0);
	_basePanel.add(_dynamicPanel, 0, ++i, 2, GridBagConstraints.REMAINDER, 1, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);
	// Content starts at column 1, as on the other job wizard pages. The glue below takes all spare
	// height (y weight 1), so the content stays at the top.
	add(_basePanel, 1, 0, 2, 1, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, INSETS_NONE, 0, 0);
	add(Box.createGlue(), 1, 1, GridBagConstraints.REMAINDER, 1, 0, 1, GridBagConstraints.CENTER,
		GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
    }

    /**
     * Builds the panel showing the template's version, id, owner, creator and modification date.
     **/
    private ASEMnemGridBagPanel createDescPanel(String verString, String idNumString, String ownerString,
	    String creatorString, String modifiedString)
    {
	ASEMnemGridBagPanel mainPanel = new ASEMnemGridBagPanel();
	ASEMnemGridBagPanel leftPanel = new ASEMnemGridBagPanel();
	ASEMnemGridBagPanel rightPanel = new ASEMnemGridBagPanel();     // just a filler panel

	// BEGIN LEFT PANEL
	ASALabel leftVerLabel = new ASALabel(ASEUtils.getString("JOB_TEMPLATE_VERSION"));
	ASALabel leftVerData = new ASALabel(verString);

	ASALabel leftIdNumLabel = new ASALabel(ASEUtils.getString("JOB_TEMPLATE_ID_NUM"));
	ASALabel leftIdNumData = new ASALabel(idNumString);

	ASALabel leftOwnerLabel = new ASALabel(ASEUtils.getString("JOB_TEMPLATE_OWNER"));
	ASALabel leftOwnerData = new ASALabel(ownerString);

	ASALabel creatorLabel = new ASALabel(ASEUtils.getString("JOB_TEMPLATE_CREATOR"));
	ASALabel creatorData = new ASALabel(creatorString);

	ASALabel dateModifiedLabel = new ASALabel(ASEUtils.getString("JOB_TEMPLATE_DATEMODIFIED"));
	ASALabel dateModifiedData = new ASALabel(modifiedString);

	int i = 0;

	Insets insets = new Insets(0, 5, 5, 0);

	// The label column has x weight 0 and the data column 0.2, so only the data column widens.
	// Each label pre-increments i and its value reuses it, so both share a row.
	leftPanel.add(leftVerLabel, 0, i, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
		insets, 0, 0);
	leftPanel.add(leftVerData, 1, i, 1, 1, 0.2, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
		insets, 0, 0);

	leftPanel.add(leftIdNumLabel, 0, ++i, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
		insets, 0, 0);
	leftPanel.add(leftIdNumData, 1, i, 1, 1, 0.2, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
		insets, 0, 0);

	leftPanel.add(leftOwnerLabel, 0, ++i, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
		insets, 0, 0);
	leftPanel.add(leftOwnerData, 1, i, 1, 1, 0.2, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
		insets, 0, 0);

	leftPanel.add(creatorLabel, 0, ++i, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
		insets, 0, 0);
	leftPanel.add(creatorData, 1, i, 1, 1, 0.2, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
		insets, 0, 0);

	leftPanel.add(dateModifiedLabel, 0, ++i, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.HORIZONTAL, insets, 0, 0);
	leftPanel.add(dateModifiedData, 1, i, 1, 1, 0.2, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.HORIZONTAL, insets, 0, 0);

	Component leftVerticalGlue = Box.createGlue();

	// Spans every column with y weight 1, keeping the five label rows at the top of the left
	// panel.
	leftPanel.add(leftVerticalGlue, 0, ++i, GridBagConstraints.REMAINDER, 1, 0, 1, GridBagConstraints.CENTER,
		GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
	// END LEFT PANEL

	mainPanel.add(leftPanel, 0, 0, 1, 1, 0.2, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
		INSETS_NONE, 0, 0);
	// The empty right panel has the larger x weight (0.5 against 0.2), so it takes most of the
	// spare width and keeps the labels and values to the left.
	mainPanel.add(rightPanel, 1, 0, GridBagConstraints.REMAINDER, 1, 0.5, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.HORIZONTAL, INSETS_NONE, 0, 0);

	return mainPanel;
    }

    // With _dynY at 0, the name label goes in row 0 and the description fills rows 1 to 8, leaving
    // _dynY at 9. Column 0 is left empty.
    private ASEMnemGridBagPanel createDynamicPanel(String dynName, String dynDesc)
    {
	ASEMnemGridBagPanel dynPanel = new ASEMnemGridBagPanel();

	ASALabel dynLabel = new ASALabel(dynName + ":");
	dynPanel.add(dynLabel, 1, _dynY++, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
		INSETS, 0, 0);

	// description panel
	ASEMultiLineLabel dynDescription = new ASEMultiLineLabel(dynDesc);
	dynPanel.add(dynDescription, 1, _dynY, 1, 8, 0.5, 0.3, GridBagConstraints.WEST,
		GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

	/**
	 * add to the current row the number of rows added This will occupy the correct amount of rows regardless of
	 * the complete height of the panel
	 **/
	_dynY += 8;

	return dynPanel;
    }

    // give focus to the dynamic input
    public void setFocus()
    {
	// Does nothing until an add...ToDynamic() method has set the input.
	if (_inputObj != null)
	{
	    _inputObj.requestFocus();
	}
    }

    // Null before any add...ToDynamic() call. For a list this is the ASAList itself, not the
    // scroll pane placed in the panel.
    public JComponent getInputCmpnt()
    {
	return _inputObj;
    }

    // calling programs must add the correct listeners based on what type of component they use
    @Override
    public void addKeyListener(KeyListener listener)
    {
	// Overrides the component's own addKeyListener: the listener goes only to the text field and
	// is dropped when the dynamic input is a combo box or list. Call after the add method.
	if (_inputObj == _userInput)
	{
	    _userInput.addKeyListener(listener);
	}
    }

    public void addListSelectionListener(ListSelectionListener listener)
    {
	// Registers only when the dynamic input is the list, so call it after addListToDynamic().
	if (_inputObj == _userList)
	{
	    _userList.addListSelectionListener(listener);
	}
    }

    public void addActionListener(ActionListener listener)
    {
	// Registers only when the dynamic input is the combo box, so call it after
	// addComboBoxToDynamic().
	if (_inputObj == _userBox)
	{
	    _userBox.addActionListener(listener);
	}
    }

    // these methods add the requested components
    public void addTextFieldToDynamic(String fieldText)
    {
	// Each call creates a new field, so a second call leaves the old field on the panel but no
	// longer referenced.
	_userInput = new ASETextField(fieldText);
	_inputObj = _userInput;

	// ++_dynY puts the field below the last used row, e.g. row 10 after init; the glue takes row
	// 11. Its height of 0 equals GridBagConstraints.REMAINDER, so it runs to the last row.
	_dynamicPanel.add(_userInput, 1, ++_dynY, 1, 1, 1, 1, GridBagConstraints.NORTHWEST,
		GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

	// add a filler component for the spacing under the _userInput
	_dynamicPanel.add(Box.createGlue(), 1, ++_dynY, 1, 0, 0, 0, GridBagConstraints.CENTER,
		GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
    }

    public void addIntegerOnlyTextFieldToDynamic(String fieldText)
    {
	_userInput = new ASETextField(fieldText);
	// Integer.MAX_VALUE cast to float becomes 2147483648.0 (2^31), because a float cannot hold
	// 2147483647 exactly.
	NumericsOnlyDocument numDoc = new NumericsOnlyDocument(true, 0, (float) Integer.MAX_VALUE);
	_userInput.setDocument(numDoc);
	// setDocument replaced the document that the constructor filled, so the initial text is set
	// again and now passes through the numeric document.
	_userInput.setText(fieldText);
	_inputObj = _userInput;

	_dynamicPanel.add(_userInput, 1, ++_dynY, 1, 1, 1, 1, GridBagConstraints.NORTHWEST,
		GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

	// add a filler component for the spacing under the _userInput
	_dynamicPanel.add(Box.createGlue(), 1, ++_dynY, 1, 0, 0, 0, GridBagConstraints.CENTER,
		GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
    }

    public void addDecimalOnlyTextFieldToDynamic(String fieldText)
    {
	_userInput = new ASETextField(fieldText);
	// Same document settings as addFloatOnlyTextFieldToDynamic().
	NumericsOnlyDocument numDoc = new NumericsOnlyDocument(false, 0, (float) Integer.MAX_VALUE);
	_userInput.setDocument(numDoc);
	_userInput.setText(fieldText);
	_inputObj = _userInput;

	// This field alone has x and y weight 0, so it takes none of the panel's spare space.
	_dynamicPanel.add(_userInput, 1, ++_dynY, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
		GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

	// add a filler component for the spacing under the _userInput
	_dynamicPanel.add(Box.createGlue(), 1, ++_dynY, 1, 0, 0, 0, GridBagConstraints.CENTER,
		GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
    }

    public void addFloatOnlyTextFieldToDynamic(String fieldText)
    {
	_userInput = new ASETextField(fieldText);
	NumericsOnlyDocument numDoc = new NumericsOnlyDocument(false, 0, (float) Integer.MAX_VALUE);
	_userInput.setDocument(numDoc);
	_userInput.setText(fieldText);
	_inputObj = _userInput;

	_dynamicPanel.add(_userInput, 1, ++_dynY, 1, 1, 1, 1, GridBagConstraints.NORTHWEST,
		GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

	// add a filler component for the spacing under the _userInput
	_dynamicPanel.add(Box.createGlue(), 1, ++_dynY, 1, 0, 0, 0, GridBagConstraints.CENTER,
		GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
    }

    public void addPercentOnlyTextFieldToDynamic(String fieldText)
    {
	_userInput = new ASETextField(fieldText);
	// Same kind of document as the other numeric fields, but with 100 as the upper bound instead
	// of Integer.MAX_VALUE.
	NumericsOnlyDocument numDoc = new NumericsOnlyDocument(false, 0, 100);
	_userInput.setDocument(numDoc);
	_userInput.setText(fieldText);
	_inputObj = _userInput;

	_dynamicPanel.add(_userInput, 1, ++_dynY, 1, 1, 1, 1, GridBagConstraints.NORTHWEST,
		GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

	// add a filler component for the spacing under the _userInput
	_dynamicPanel.add(Box.createGlue(), 1, ++_dynY, 1, 0, 0, 0, GridBagConstraints.CENTER,
		GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
    }

    public void addComboBoxToDynamic(String[] boxTerms, int defaultSelectedIndex)
    {
	_userBox = new ASAComboBox(boxTerms);
	// The default is set before _inputObj points at this box, so no caller's action listener can
	// be attached yet and none fires for it.
	_userBox.setSelectedIndex(defaultSelectedIndex);
	_inputObj = _userBox;

	// The combo box spans 2 rows.
	_dynamicPanel.add(_userBox, 1, ++_dynY, 1, 2, 1, 1, GridBagConstraints.NORTHWEST,
		GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

	// add a filler component for the spacing under the _userBox
	_dynamicPanel.add(Box.createGlue(), 1, ++_dynY, 1, 0, 0, 0, GridBagConstraints.CENTER,
		GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
    }

    public void addListToDynamic(String[] listTerms, String defaultSelectedValue)
    {
	_userList = new ASAList(listTerms);
	// The default is selected before addListSelectionListener() can attach anything, so no
	// caller's listener sees this selection.
	_userList.setSelectedValue(defaultSelectedValue, true);
	_inputObj = _userList;

	// The scroll pane, not the list, goes into the panel. It spans 4 rows and fills both ways,
	// with no insets.
	_dynamicPanel.add(_userList.getScrollPane(), 1, ++_dynY, 1, 4, 1, 1, GridBagConstraints.NORTHWEST,
		GridBagConstraints.BOTH, INSETS_NONE, 0, 0);

	// add a filler component for the spacing under the _userList
	_dynamicPanel.add(Box.createGlue(), 1, ++_dynY, 1, 0, 0, 0, GridBagConstraints.CENTER,
		GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
    }
}
