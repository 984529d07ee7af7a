/*
 * Builds one wizard page that collects a message selector filter and a delivery option for a
 * subscription. The components are public fields so the owning wizard can read them. The
 * constructor stacks them in a single column, one component per row, and ends with a glue row.
 */
package com.sybase.aseplugin.go.wiz;

import com.sybase.asa.ASACheckBox;
import com.sybase.asa.ASAGOConstants;
import com.sybase.asa.ASALabel;
import com.sybase.asa.ASATextField;
import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEMultiLineLabel;

import java.awt.Component;
import java.awt.GridBagConstraints;

import javax.swing.Box;

/**
 * GUI component for specifying filter information for a message subscriber.
 */
public class MessageSubscriptionWizGOFilterPage extends ASEBaseWizGOPage
{
    public ASEMultiLineLabel introMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("MESSAGE_SUBSCRIPTION_WIZ_SENT_SELECTOR")); //$NON-NLS-1$
    public ASALabel filterLabel = new ASALabel(MessageText.getString("MESSAGE_SUBSCRIPTION_WIZ_QUES_SELECTOR")); //$NON-NLS-1$
    public ASATextField filterTextField = new ASATextField();

    public ASEMultiLineLabel deliveryMultiLineLabel = new ASEMultiLineLabel(MessageText.getString("MESSAGE_SUBSCRIPTION_WIZ_SENT_DELIVERY")); //$NON-NLS-1$
    public ASACheckBox deliveryCheckBox = new ASACheckBox(MessageText.getString("MESSAGE_SUBSCRIPTION_WIZ_CHKB_DELIVERY")); //$NON-NLS-1$

    /**
     * Default constructor.
     */
    public MessageSubscriptionWizGOFilterPage()
    {
        super(ASEImages.getMessagingSubscriptionWizardImage());

        // Configure each component
        deliveryCheckBox.setMnemonic(Support.getMnemonic("MESSAGE_SUBSCRIPTION_WIZ_MNEM_DELIVERY")); //$NON-NLS-1$

        // Initialize the row counter
        int rowNum = 0;

        // Add the intro text
        this.add(introMultiLineLabel, 1, rowNum, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // Add the filter
        this.add(filterLabel, 1, ++rowNum, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);
        // Every component here has width 0, which is GridBagConstraints.REMAINDER, so each one
        // fills its own row. The field therefore sits below its label rather than beside it, and
        // weightx 1 with horizontal fill stretches it across the page.
        this.add(filterTextField, 1, ++rowNum, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);

        // Add the delivery text and checkbox
        this.add(deliveryMultiLineLabel, 1, ++rowNum, 0, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, ASAGOConstants.INSETS, 0, 0);
        // The check box keeps its natural size because fill is NONE, and it is anchored left. Rows
        // run from 0 to 4, so the glue lands on row 5.
        this.add(deliveryCheckBox, 1, ++rowNum, 0, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, ASAGOConstants.INSETS, 0, 0);

        Component c = Box.createGlue();
        // Weighty 1 on the glue takes all spare height, which keeps the form pinned to the top of
        // the page.
        this.add(c, 1, ++rowNum, 0, 1, 0, 1, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, ASAGOConstants.INSETS_NONE, 0, 0);
    }
}
