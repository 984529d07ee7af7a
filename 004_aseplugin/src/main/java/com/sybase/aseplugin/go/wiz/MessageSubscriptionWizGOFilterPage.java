/*
 * Builds the subscription page for a message selector text and a delivery checkbox, each under its
 * own multi-line explanatory label. Everything stacks in one column on rows 0 to 4, with glue at
 * row 5 taking the spare height.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASALabel;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.go.ASEMultiLineLabel;
import com.sybase.aseplugin.go.ASETextField;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * This panel collects selector and delivery options information for the
 * message subscription wizard.
 */
public class MessageSubscriptionWizGOFilterPage extends ASEBaseWizGOPage {

    public ASEMultiLineLabel introMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("MESSAGE_SUBSCRIPTION_WIZ_SENT_SELECTOR"));
    public ASALabel filterLabel = new ASALabel(ASEUtils.getString("MESSAGE_SUBSCRIPTION_WIZ_QUES_SELECTOR"));
    public ASETextField filterTextField = new ASETextField();

    public ASEMultiLineLabel deliveryMultiLineLabel = new ASEMultiLineLabel(ASEUtils.getString("MESSAGE_SUBSCRIPTION_WIZ_SENT_DELIVERY"));
    public ASACheckBox deliveryCheckBox = new ASACheckBox(ASEUtils.getString("MESSAGE_SUBSCRIPTION_WIZ_CHKB_DELIVERY"));

    public MessageSubscriptionWizGOFilterPage() {
        super(ASEImages.getMessagingSubscriptionWizardImage());

        // Only the checkbox gets a mnemonic; the selector label is not given one or tied to its
        // field here.
        deliveryCheckBox.setMnemonic(ASEUtils.getMnemonic("MESSAGE_SUBSCRIPTION_WIZ_MNEM_DELIVERY"));

        int row = 0;
        add(introMultiLineLabel, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        // The label keeps its natural size (NONE, weight 0), while the selector field below it has
        // weightx 1.0 and stretches to full width.
        add(filterLabel, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);
        add(filterTextField, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);

        add(deliveryMultiLineLabel, 1, row++, 0, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, INSETS, 0, 0);
        // The checkbox also keeps its natural size, with NONE fill and zero weight.
        add(deliveryCheckBox, 1, row++, 0, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, INSETS, 0, 0);

        Component gb = Box.createGlue();
        add(gb, 1, row++, 0, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, INSETS_NONE, 0, 0);
    }
}
