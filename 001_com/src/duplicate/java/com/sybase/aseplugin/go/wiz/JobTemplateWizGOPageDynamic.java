/*
 * Builds a wizard page from a job template's properties: a summary of the template at the top, and
 * a titled inner panel below for one user input whose type the caller picks. The constructor
 * stores both Properties objects and writes the summary from the template properties. It then adds
 * the parameter documentation from the screen properties to the inner panel, sizes it and places
 * it with its title. One of the add*ToDynamic methods then puts a text field, numeric field, combo
 * box or list into that panel and stores it in the matching public field.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASABaseGridBagPanel;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAList;
import com.sybase.asa.ASAPanel;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.NumericsOnlyDocument;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.util.Properties;

import javax.swing.DefaultListModel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class JobTemplateWizGOPageDynamic extends ASEBaseWizGOPage
{

    /**
     * formatDescriptionArea reads the name, version, creator, date and documentation keys from
     * here, and may write an empty creator key back.
     */
    public Properties _myTemplateProps; // raw XML file

    /**
     * The constructor reads the parameter documentation and the inner panel's title from these
     * properties.
     */
    public Properties _myScreenProps;

    /**
     * Set by whichever text-field add method ran last. A later call replaces the reference, and
     * the earlier field stays in the panel.
     */
    public ASATextField _userInput;

    /**
     * Set only by addComboBoxToDynamic.
     */
    public ASAComboBox _userBox;

    /**
     * Set only by addListToDynamic, which preselects its first entry.
     */
    public ASAList _userList;

    // panel for dynamic objects
    private ASABaseGridBagPanel _dynamicPanel;

    private int _rightSideJustify = 20;

    private static final boolean _traceThis = false;

    public JobTemplateWizGOPageDynamic(Properties myTemplateProps,
            Properties myScreenProps, String myName, String myVersion,
            String myID)
    {
        super(ASEImages.getJobWizardImage());
        _myTemplateProps = myTemplateProps;
        _myScreenProps = myScreenProps;
        // Must exist before the description calls below, because addDescriptionToDynamic adds to
        // it.
        _dynamicPanel = new ASABaseGridBagPanel();

        // add general description of the template
        addDescription(formatDescriptionArea(myName, myVersion, myID));
        // add parameter description of the template
        addDescriptionToDynamic(_myScreenProps
                .getProperty("template.parameter.documentation"));
        // and the dynamic panel
        Dimension d2 = new Dimension(500, 200);
        // Inner panel preferred size is 500 by 200 pixels.
        _dynamicPanel.setPreferredSize(d2);
        // The title comes from template.parameter.label. The panel goes in row 1, under the
        // summary in row 0.
        addDynamicPanel(_myScreenProps.getProperty("template.parameter.label"));

    }

    /**
     * Builds the summary: name, version, creator and ID lines, a blank line, then the template
     * documentation. Name and version show the caller's value, and when it differs from the
     * template's after trimming, they add the template value in an XML note. Example: myName
     * "Backup" with template.name "Backup " prints one name, while myName "Backup2" prints
     * "Backup2 (XML: Backup)" after the label. template.name and template.version must be present,
     * since trim is called on them.
     */
    private String formatDescriptionArea(String myName, String myVersion,
            String myID)
    {
        StringBuffer sbTempName;
        StringBuffer sbTempVersion;
        StringBuffer sbTempCreator;
        String sbTempID;
        String sbTempModified;
        String sbTempDocumentation;
        String displayName;
        String displayVersion;
        String displayCreator;
        // if different print both
        if (myName.trim().equals(_myTemplateProps.getProperty("template.name")
                .trim()))
        {
            sbTempName = new StringBuffer().append(MessageText
                    .getString("JOB_TEMPLATE_NAME"));
            sbTempName.append("  ");
            sbTempName.append(_myTemplateProps.getProperty("template.name"));
            displayName = sbTempName.toString();
        } else
        {
            sbTempName = new StringBuffer().append(MessageText
                    .getString("JOB_TEMPLATE_NAME"));
            sbTempName.append("  ");
            sbTempName.append(myName);
            sbTempName.append(" (XML: ");
            sbTempName.append(_myTemplateProps.getProperty("template.name"));
            sbTempName.append(")");
            displayName = sbTempName.toString();
        }
        if (myVersion.trim().equals(_myTemplateProps.getProperty(
                "template.version").trim()))
        {
            sbTempVersion = new StringBuffer().append(MessageText
                    .getString("JOB_TEMPLATE_VERSION"));
            sbTempVersion.append("  ");
            sbTempVersion.append(_myTemplateProps.getProperty(
                    "template.version"));
            displayVersion = sbTempVersion.toString();
        } else
        {
            sbTempVersion = new StringBuffer().append(MessageText
                    .getString("JOB_TEMPLATE_VERSION"));
            sbTempVersion.append("  ");
            sbTempVersion.append(myVersion);
            sbTempVersion.append(" ( XML:  ");
            sbTempVersion.append(_myTemplateProps.getProperty("template.version"));
            sbTempVersion.append(" )");
            displayVersion = sbTempVersion.toString();
        }

        // Without this, append would write the text "null" for a missing creator. The empty value
        // is stored back into the caller's template properties.
        if (_myTemplateProps.getProperty("template.creator") == null)
        {
            _myTemplateProps.setProperty("template.creator", "");
        }
        sbTempCreator = new StringBuffer().append(MessageText
                .getString("JOB_TEMPLATE_CREATOR"));
        sbTempCreator.append("  ");
        sbTempCreator.append(_myTemplateProps.getProperty("template.creator"));
        displayCreator = sbTempCreator.toString();

        // The ID comes only from the caller, with no template value to compare it to.
        sbTempID = new StringBuffer().append(MessageText.getString("JOB_TEMPLATE_ID_NUM"))
                .append("  ").append(myID).toString();

        sbTempModified = new StringBuffer().append(MessageText
                .getString("JOB_TEMPLATE_DATEMODIFIED")).append("  ").append(
                _myTemplateProps.getProperty("template.dateModified"))
                .toString();

        // Taken as is and appended last, after a blank line.
        sbTempDocumentation = _myTemplateProps
                .getProperty("template.documentation");

        // construct the string
        StringBuffer sb = new StringBuffer("");
        sb.append(displayName);
        sb.append("\n");
        sb.append(displayVersion);
        sb.append("\n");
        sb.append(displayCreator);
        sb.append("\n");
        sb.append(sbTempID);
        sb.append("\n");
        sb.append("\n");
        sb.append(sbTempDocumentation);
        sb.append("");
        return sb.toString();
    }

    /**
     * Puts the text in a multi-line label in row 0 of the page itself, not of the inner panel.
     */
    public void addDescription(String sbTempDocumentation)
    {
        // text description of the template
        ASEMultiLineLabel _descriptionLabel1;
        _descriptionLabel1 = new ASEMultiLineLabel(sbTempDocumentation);

        add(_descriptionLabel1, 1, 0, 1, 1, 0.2, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
    }

    /**
     * Same as addDescription, but into row 0 of the inner panel, above the input widget in row 1.
     */
    public void addDescriptionToDynamic(String sbTempDocumentation)
    {
        // text description of the template parameter
        ASEMultiLineLabel _descriptionLabel1;
        _descriptionLabel1 = new ASEMultiLineLabel(sbTempDocumentation);

        _dynamicPanel.add(_descriptionLabel1, 1, 0, 1, 1, 0.2, 0.0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
    }

    /**
     * Places the caption in the inner panel at column 1, row 0, the cell the parameter
     * documentation also uses.
     */
    public void addLabelToDynamic(String label1)
    {
        // label for the user input object
        ASALabel _nameLabel;
        _nameLabel = new ASALabel(label1);

        _dynamicPanel.add(_nameLabel, 1, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
                ASAGOConstants.INSETS, 0, 0);
    }

    /**
     * The argument becomes the field's starting text. The field goes in row 1 and an empty filler
     * panel in row 2 with vertical weight 0.2, which takes the spare height so the field stays at
     * the top.
     */
    public void addTextFieldToDynamic(String label1)
    {
        _userInput = new ASATextField(label1);

        _dynamicPanel.add(_userInput, 1, 1, 1, 1, 0.2, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        ASAPanel _fillPanel = new ASAPanel();
        _dynamicPanel.add(_fillPanel, 1, 2, 1, 1, 0.2, 0.2,
                GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                ASAGOConstants.INSETS, 0, 0);
    }

    public void addIntegerOnlyTextFieldToDynamic(String label1)
    {
        _userInput = new ASATextField(label1);
        // Replacing the document drops the text the constructor put in the old one, so setText
        // below enters it again through the numeric document. The upper bound is Integer.MAX_VALUE
        // written as a float.
        _userInput.setDocument(new NumericsOnlyDocument(true, 0f,
                2147483647f));
        _userInput.setText(label1);

        _dynamicPanel.add(_userInput, 1, 1, 1, 1, 0.2, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        ASAPanel _fillPanel = new ASAPanel();
        _dynamicPanel.add(_fillPanel, 1, 2, 1, 1, 0.2, 0.2,
                GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                ASAGOConstants.INSETS, 0, 0);
    }

    public void addDecimalOnlyTextFieldToDynamic(String label1)
    {
        _userInput = new ASATextField(label1);
        // Differs from the integer variant only in the false first argument to
        // NumericsOnlyDocument. Bounds, re-set text and layout are the same.
        _userInput.setDocument(new NumericsOnlyDocument(false, 0f,
                2147483647f));
        _userInput.setText(label1);

        _dynamicPanel.add(_userInput, 1, 1, 1, 1, 0.2, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        ASAPanel _fillPanel = new ASAPanel();
        _dynamicPanel.add(_fillPanel, 1, 2, 1, 1, 0.2, 0.2,
                GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                ASAGOConstants.INSETS, 0, 0);
    }

    public void addComboBoxToDynamic(String[] myUserChoiceStrings)
    {

        // The combo box lists the strings in array order, with the same row 1 widget and row 2
        // filler layout.
        _userBox = new ASAComboBox(myUserChoiceStrings);
        _dynamicPanel.add(_userBox, 1, 1, 1, 1, 0.2, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                ASAGOConstants.INSETS, 0, 0);
        ASAPanel _fillPanel = new ASAPanel();
        _dynamicPanel.add(_fillPanel, 1, 2, 1, 1, 0.2, 0.2,
                GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                ASAGOConstants.INSETS, 0, 0);
    }

    public void addListToDynamic(String[] myUserChoiceStrings)
    {

        // Copies the strings into a list model in order. An empty array leaves the model empty.
        DefaultListModel myUserChoiceModel = new DefaultListModel();

        for (int i = 0; i < myUserChoiceStrings.length; i++)
        {
            myUserChoiceModel.addElement(myUserChoiceStrings[i]);
        }

        _userList = new ASAList(myUserChoiceModel);
        _userList.setSelectedIndex(0);
        // The list's scroll pane, not the list itself, goes into the panel. It takes weight 0.2
        // both ways and fills its cell, so no filler panel is needed.
        _dynamicPanel.add(_userList.getScrollPane(), 1, 1, 1, 1, 0.2, 0.2,
                GridBagConstraints.WEST, GridBagConstraints.BOTH,
                ASAGOConstants.INSETS, 0, 0);
    }

    public void addDynamicPanel(String title)
    {
        // A lowered etched border with its title at the top left frames the inner panel.
        _dynamicPanel.setBorder(new TitledBorder(new EtchedBorder(
                EtchedBorder.LOWERED), title, TitledBorder.LEFT,
                TitledBorder.TOP));
        add(_dynamicPanel, 1, 1, 1, 1, 0.2, 0.2, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, ASAGOConstants.INSETS, 0, 0);
    }

    /**
     * Pads a trimmed string with leading spaces up to width and never shortens it. Reversing,
     * appending spaces and reversing again puts the spaces in front. Example: rightJustify(" ab ",
     * 5) trims to "ab", reverses to "ba", becomes "ba   ", and returns "   ab". A trimmed length
     * of width or more returns the trimmed string unchanged.
     */
    public static String rightJustify(final String str, final int width)
    {
        StringBuffer sb = new StringBuffer(str.trim());
        sb.reverse();
        for (int len = sb.length(); len < width; len++)
        {
            sb.append(' ');
        }
        sb.reverse();
        return sb.toString();
    }

}
