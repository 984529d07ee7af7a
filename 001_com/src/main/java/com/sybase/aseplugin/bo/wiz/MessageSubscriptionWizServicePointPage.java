/*
 * Lets the user choose where the subscription connects: an existing messaging provider from a
 * list, or a class name plus URL. init loads providers and class names through a
 * MessagingProvidersCtrSO on the wizard's connection, leaving out entries whose class name is
 * "IBM_MQ", then attaches listeners; each radio, list or URL change runs enableComponents, which
 * enables only the section matching the chosen radio button and sets Next. deploy writes either
 * the selected provider's name and class, or the chosen class and URL, into the shared
 * MessageSubscriptionSO.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.asa.ASAIconTextUserData;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.MessagingProviderBO;
import com.sybase.aseplugin.go.wiz.MessageSubscriptionWizGOServicePointPage;
import com.sybase.aseplugin.so.MessageSubscriptionSO;
import com.sybase.aseplugin.so.MessagingProviderSO;
import com.sybase.aseplugin.so.MessagingProvidersCtrSO;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Iterator;

import javax.swing.event.DocumentEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class MessageSubscriptionWizServicePointPage extends
        ASEBaseWizDocPage implements ListSelectionListener,
        ActionListener {

    private MessageSubscriptionSO _so;

    private MessageSubscriptionWizGOServicePointPage _go;

    /**
     * 
     * @param wizard
     *            Wizard hosting this page.
     */
    public MessageSubscriptionWizServicePointPage(MessageSubscriptionWizard wizard) {
        super(wizard, new MessageSubscriptionWizGOServicePointPage(), MessageText
                .getString("MESSAGE_SUBSCRIPTION_WIZ_SERVICE_POINT_TITLE"));
        _so = (MessageSubscriptionSO) getSO();
        // No listeners are attached here; until init has run, changes on the page do not update
        // the Next button.
        _go = (MessageSubscriptionWizGOServicePointPage) getJPanel();
    }

    /**
     * Page will be displayed.
     */
    public void init() throws SQLException {
        MessagingProviderSO providerSO;
        ASAIconTextUserData iconData;

        // Get list of all services
        MessagingProvidersCtrSO servicesSO = new MessagingProvidersCtrSO(
                getConnection());

        for (Iterator i = servicesSO.open(1, null).iterator(); i.hasNext();) {
            providerSO = (MessagingProviderSO) i.next();

            // The provider SO rides along as user data of the column-0 cell, so deploy fetches it
            // back with getUserDataAt instead of looking it up by name.
            iconData = new ASAIconTextUserData(
                    MessagingProviderBO.MESSAGING_SERVICE_ICON, providerSO
                            .getName(), providerSO);

            // Providers with class name "IBM_MQ" get no row, and the loop below leaves the same
            // class out of the combo box, so neither path can choose it.
            if (!providerSO.getClassName().equals("IBM_MQ")) {
                _go.providerMultiList.addRow(new Object[] {
                        iconData,
                        providerSO.getURL(),
                        providerSO.getClassName() });
            }
        }

        // Get list of class name for the url case
        for (Iterator i = servicesSO.getClassNames().iterator(); i.hasNext();) {
            String className = (String) i.next();
            if (!className.equals("IBM_MQ")) {
                _go.classComboBox.addItem(className);
            }
        }

        // Add listeners
        _go.providerMultiList.addListSelectionListener(this);
        // Listeners are attached only after the list and combo box are filled, so loading them
        // triggers no enableComponents call.
        _go.urlTextField.getDocument().addDocumentListener(this);
        _go.providerRadioButton.addActionListener(this);
        _go.urlRadioButton.addActionListener(this);
    }

    /**
     * @overrides com.sybase.aseplugin.bo.wiz.ASEBaseWizDocPage#onSetActive()
     */
    public boolean onSetActive() {
        enableComponents();
        return true;
    }

    /**
     * An action event has occurred on a radio button.
     * 
     * @param evt
     *            Action event.
     * @implements java.awt.event.ActionListener#actionPerformed()
     */
    public void actionPerformed(ActionEvent evt) {
        enableComponents();
    }

    /**
     * Called whenever the value of the selection changes.
     * 
     * @param evt
     *            Selection event.
     */
    public void valueChanged(ListSelectionEvent evt) {
        enableComponents();
    }

    /**
     * Documents in listened upon text fields have changed
     * 
     * @param evt
     *            Document event.
     */
    public void textValueChanged(DocumentEvent evt) {
        enableComponents();
    }

    /** Enable sections in the page. */
    public void enableComponents() {
        boolean providerCase = _go.providerRadioButton.isSelected();
        // The radio buttons are treated as exclusive: whenever the provider button is not
        // selected, the URL section is the active one.
        boolean urlCase = !providerCase;
        boolean figureOutNextButton = false;

        // enable one section (list) only
        _go.providerMultiList.setEnabled(providerCase);

        // enable another section
        _go.classLabel.setEnabled(urlCase);
        _go.classComboBox.setEnabled(urlCase);
        _go.urlLabel.setEnabled(urlCase);
        _go.urlTextField.setEnabled(urlCase);

        // figure out the next button
        if (providerCase && _go.providerMultiList.getSelectedRow() != -1) {
            // getSelectedRow returns -1 when no row is selected, so a provider enables Next only
            // with a selection.
            figureOutNextButton = true;
        }

        if (urlCase) {
            // Trimmed here, so a URL of only spaces leaves Next disabled.
            String url = _go.urlTextField.getText().trim();

            if (url.length() > 0) {
                figureOutNextButton = true;
            }
        }

        // Only Next is set; this page leaves the Finish button as it is.
        enableNextButton(figureOutNextButton);
    }

    /**
     * @overrides com.sybase.aseplugin.bo.wiz.ASEBaseWizDocPage#deploy()
     */
    public boolean deploy() {
        if (_go.providerRadioButton.isSelected()) {
            MessagingProviderSO providerSO;

            // Next is enabled in this case only with a row selected, so row is expected to be a
            // valid index; this branch leaves the SO's URL unchanged.
            int row = _go.providerMultiList.getSelectedRow();
            providerSO = (MessagingProviderSO) _go.providerMultiList.getUserDataAt(row, 0);
            _so.setProviderName(providerSO.getName());
            _so.setClassName(providerSO.getClassName());
        } else {
            // reset provider name as null so class name can be used
            _so.setProviderName(null);

            _so.setClassName(_go.classComboBox.getSelectedItem().toString());
            // The URL is stored untrimmed, although the Next check trimmed it.
            _so.setURL(_go.urlTextField.getText());
        }

        return true;
    }
}
