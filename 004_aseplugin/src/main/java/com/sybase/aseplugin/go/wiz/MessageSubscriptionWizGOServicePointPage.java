/*
 * Builds the subscription page where the user either picks a provider from a three-column list
 * (name, URL, class) or enters a server class and URL. The two radio buttons are passed to one
 * button group, and the list allows a single selection. The layout uses two columns: full-width
 * items span both, while the class and URL rows put a label in column 1 and the input in column 2.
 * No glue is added. Instead the list, with weight 1.0 both ways and BOTH fill, takes the spare
 * space.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASAButtonGroup;
import com.sybase.asa.ASAComboBox;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASAMultiList;
import com.sybase.asa.ASARadioButton;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.Dimension;
import java.awt.GridBagConstraints;

import javax.swing.ListSelectionModel;

/**
 * This panel collects service point information for the
 * message subscription wizard.
 */
public class MessageSubscriptionWizGOServicePointPage extends ASEBaseWizGOPage {

    public ASEMultiLineLabel servicePointMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("MESSAGE_SUBSCRIPTION_WIZ_SENT_SERVICE_POINT"));
    public ASARadioButton providerRadioButton = new ASARadioButton(ASEUtils.getString("MESSAGE_SUBSCRIPTION_WIZ_RADB_SELECT_PROVIDER"));
    public ASAMultiList providerMultiList;
    public ASARadioButton urlRadioButton;
    public ASALabel classLabel;
    public ASAComboBox classComboBox;
    public ASALabel urlLabel;
    public ASETextField urlTextField;

    public MessageSubscriptionWizGOServicePointPage() {
        super(ASEImages.getMessagingSubscriptionWizardImage());

        providerRadioButton.setMnemonic(ASEUtils.getMnemonic("MESSAGE_SUBSCRIPTION_WIZ_MNEM_SELECT_PROVIDER"));

        String nameText = ASEUtils.getString("DISP_NAME_TEXT");
        String urlText = ASEUtils.getString("DISP_URL_TEXT");
        String classText = ASEUtils.getString("DISP_CLASS_TEXT");

        providerMultiList = new ASAMultiList(new String[] {nameText, urlText, classText});
        // SINGLE_SELECTION lets at most one provider row be selected at a time.
        providerMultiList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        providerMultiList.setColumnHasIconTextData(0, true);
        // Preferred scroll size is 400 by 80; the BOTH fill used below can still enlarge it.
        providerMultiList.getScrollPane().setPreferredSize(new Dimension(400, 80));

        urlRadioButton = new ASARadioButton(ASEUtils.getString("MESSAGE_SUBSCRIPTION_WIZ_RADB_SPECIFY_URL"));
        urlRadioButton.setMnemonic(ASEUtils.getMnemonic("MESSAGE_SUBSCRIPTION_WIZ_MNEM_SPECIFY_URL"));

        classLabel = new ASALabel(ASEUtils.getString("LABC_SERVER_CLASS"));
        classComboBox = new ASAComboBox();

        urlLabel = new ASALabel(ASEUtils.getString("LABC_URL"));
        urlTextField = new ASETextField();

        // Grouping is done once both radio buttons exist. Neither button is selected in this
        // constructor.
        ASAButtonGroup.createButtonGroup(new ASARadioButton[] {providerRadioButton, urlRadioButton});

        // The row trace gives note 0, provider radio 1, list 2, URL radio 3, class 4 and URL 5.
        // Full-width items use width 2 to cover both columns.
        int row = 0;
        add(servicePointMultiLineLabel, 1, row++, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(providerRadioButton, 1, row++, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        // The list uses INSETS_INDENT, the same insets as the class and URL labels below. The
        // radio buttons use plain INSETS.
        add(providerMultiList.getScrollPane(), 1, row++, 2, 1, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.BOTH, INSETS_INDENT, 0, 0);

        add(urlRadioButton, 1, row++, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

        // Row is not advanced here, so the class label and its combo box share row 4. The combo
        // box's row++ moves on, and the URL pair repeats this on row 5.
        add(classLabel, 1, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_INDENT, 0, 0);
        add(classComboBox, 2, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(urlLabel, 1, row, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS_INDENT, 0, 0);
        add(urlTextField, 2, row++, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
    }
}
