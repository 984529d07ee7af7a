package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.wiz.MessagingProviderWizGONamePage;
import com.sybase.aseplugin.so.MessagingProviderSO;
import com.sybase.aseplugin.so.MessagingProvidersCtrSO;

import java.sql.SQLException;
import java.util.Iterator;

import javax.swing.event.DocumentEvent;

/**
 *
 * Define the Messaging Provider Wizard page 1.
 *
 */
class MessagingProviderWizNamePage extends ASEBaseWizDocPage {

    // The Service Object.
    private MessagingProviderSO _so = (MessagingProviderSO)getSO();

    // The Graphical Object.
    private MessagingProviderWizGONamePage _go =
            (MessagingProviderWizGONamePage)getJPanel();

    /**
     *  Contruct a name page for the Messaging Provider Wizard.
     *
     *  @param parent               An instance of Messaging Provider Wizard.
     */
    public MessagingProviderWizNamePage(MessagingProviderWizard parent) {
        super(parent,
            new MessagingProviderWizGONamePage(),
            MessageText.getString("MSG_SPECIFY_NAME"));
    }

    /**
     * init.
     */
    public void init() throws SQLException {
        // Add the provider integration classes.
        MessagingProvidersCtrSO pCtrSO = new MessagingProvidersCtrSO(
                getConnection());
        // Add the names to the combo box.
        for (Iterator it = pCtrSO.getClassNames().iterator(); it.hasNext();) {
            // Each class name from the provider container becomes a combo item; deploy() later
            // stores the selected item's toString() as the class name.
            _go.classComboBox.addItem(it.next());
        }
        // The listener is registered in init(), so typing in the name field updates the Next
        // button only after init() has run.
        _go.nameTextField.getDocument().addDocumentListener(this);
    }

    /**
     * On set active.
     */
    public boolean onSetActive() {
        // Refreshing the buttons when the page becomes active means returning to it enables Next
        // for a name that was already entered.
        enableComponents();
        return true;
    }

    // Sets next button and page complete flag.
    public void textValueChanged(DocumentEvent event) {
        enableComponents();
    }

    /**
     *  Called when a text value has changed on the page. Enable the Next
     *  button only if the name field is not empty.
     */
    public void enableComponents() {
        // No trim is applied, so a name made only of spaces still enables Next.
        enableNextButton(_go.nameTextField.getText().length() > 0);
    }

    /**
     *  Validate and copy data from the page into the ServiceObject.
     * @return true if valid data else false.
     */
    public boolean deploy() {
        // Set the name.
        _so.setName(_go.nameTextField.getText());

        // Set the Class.
        Object selectedObj = _go.classComboBox.getSelectedItem();
        // The URL page later checks this class name against "TIBCO_JMS" and "IBM_MQ" to decide
        // whether a channel is shown or required.
        _so.setClassName(selectedObj.toString());
        return true;
    }
}
