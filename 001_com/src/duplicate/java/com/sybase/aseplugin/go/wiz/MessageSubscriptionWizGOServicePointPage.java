/*
 * Builds one wizard page where the user either picks an existing message provider from a list or
 * names a server class and URL directly. Two grouped radio buttons offer these two choices. The
 * provider list shows name, URL and class columns inside a scroll pane, and the class combo box
 * and URL field sit below the second choice. Everything is laid out in two columns. The list is
 * the only part given vertical weight, so it grows with the page and no glue row is needed.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.asa.ASARadioButton;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

/**
 * GUI component for specifying service point (message provider) information
 * for a message subscriber.
 */
public class MessageSubscriptionWizGOServicePointPage extends ASEBaseWizGOPage
{
    public ASEMultiLineLabel servicePointMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("MESSAGE_SUBSCRIPTION_WIZ_SENT_SERVICE_POINT")); //$NON-NLS-1$
    public ASARadioButton providerRadioButton = new ASARadioButton(MessageText.getString("MESSAGE_SUBSCRIPTION_WIZ_RADB_SELECT_PROVIDER")); //$NON-NLS-1$
    public ASAMultiList providerMultiList;
    public ASARadioButton urlRadioButton;
    public ASALabel classLabel;
    public ASAComboBox classComboBox;
    public ASALabel urlLabel;
    public ASATextField urlTextField;

    /**
     * Default constructor.
     */
    public MessageSubscriptionWizGOServicePointPage()
    {
        super(ASEImages.getMessagingSubscriptionWizardImage());

        // Configure each component
        providerRadioButton.setMnemonic(Support.getMnemonic("MESSAGE_SUBSCRIPTION_WIZ_MNEM_SELECT_PROVIDER")); //$NON-NLS-1$

        String nameHeader = MessageText.getString("DISP_NAME_TEXT"); //$NON-NLS-1$
        String urlHeader = MessageText.getString("DISP_URL_TEXT"); //$NON-NLS-1$
        String classHeader = MessageText.getString("DISP_CLASS_TEXT"); //$NON-NLS-1$
        // The three header strings fix the list at three columns, in the order name, URL and
        // class.
        providerMultiList = new ASAMultiList(new String[] { nameHeader, urlHeader, classHeader });
        providerMultiList.setSelectionMode(0);

        // Render the first column with the icon/text renderer
        providerMultiList.setColumnHasIconTextData(0, true);

        // The size is set on the scroll pane rather than the list because the pane is the
        // component added to the layout. 400 by 80 pixels is only its preferred size, and the BOTH
        // fill lets it grow.
        providerMultiList.getScrollPane().setPreferredSize(new Dimension(400, 80));

        urlRadioButton = new ASARadioButton(MessageText.getString("MESSAGE_SUBSCRIPTION_WIZ_RADB_SPECIFY_URL")); //$NON-NLS-1$
        urlRadioButton.setMnemonic(Support.getMnemonic("MESSAGE_SUBSCRIPTION_WIZ_MNEM_SPECIFY_URL")); //$NON-NLS-1$
        classLabel = new ASALabel(MessageText.getString("LABC_SERVER_CLASS")); //$NON-NLS-1$
        classComboBox = new ASAComboBox();
        urlLabel = new ASALabel(MessageText.getString("LABC_URL")); //$NON-NLS-1$
        urlTextField = new ASATextField();

        // The two choices share one button group. This constructor selects neither, so the
        // starting choice is left to the caller.
        ASAButtonGroup.createButtonGroup(new ASARadioButton[] { providerRadioButton, urlRadioButton });

        // Initialize the row counter
        int rowNum = 0;

        // Add the description for the service point.
        this.add(servicePointMultiLineLabel, 1, rowNum, 2, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // Add the selection of the providers.
        this.add(providerRadioButton, 1, ++rowNum, 2, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        // This row alone has weighty 1 and BOTH fill, so the list takes all extra width and
        // height. INSETS_INDENT sets it in under the radio button above it.
        this.add(providerMultiList.getScrollPane(), 1, ++rowNum, 2, 1, 1, 1, GridBagConstraints.WEST, GridBagConstraints.BOTH, ASAGOConstants.INSETS_INDENT, 0, 0);

        // Add the specify URL selection.
        this.add(urlRadioButton, 1, ++rowNum, 2, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        // The class and URL rows each put a label in column 1 and an editor with weightx 1 in
        // column 2. The labels use the same indented insets as the list, so they read as part of
        // the URL choice.
        this.add(classLabel, 1, ++rowNum, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_INDENT, 0, 0);
        this.add(classComboBox, 2, rowNum, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        this.add(urlLabel, 1, ++rowNum, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS_INDENT, 0, 0);
        this.add(urlTextField, 2, rowNum, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
    }
}
