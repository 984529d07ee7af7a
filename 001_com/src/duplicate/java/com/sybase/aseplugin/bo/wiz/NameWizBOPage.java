package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEConstants;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.NameOwnerWizGOPage;

import java.awt.Image;
import java.sql.SQLException;

import javax.swing.event.DocumentEvent;

/**
 * Specify the object name for the wizard pages.
 * NameOwnerWizBOPage extends this page with an owner selection.
 */
class NameWizBOPage extends ASEBaseWizDocPage implements ASEConstants {

    /**
     * The field initializer runs after the parent constructor, so getJPanel() returns the
     * NameOwnerWizGOPage passed to super.
     */
    protected NameOwnerWizGOPage _go = (NameOwnerWizGOPage)getJPanel();

    /**
     * Simple constructor.
     *
     * @param parent the Wizard
     * @param graphic the graphic
     * @param welcome the welcome text
     * @param intro the intro text
     * @param prompt the prompt
     */
    public NameWizBOPage(ASEBaseWizardDialog2 parent,
                         Image graphic,
                         String welcome, String intro,
                         String prompt) {
        // An empty string is passed as the owner prompt because this constructor never shows the
        // owner controls.
        super(parent,
              new NameOwnerWizGOPage(
                  graphic,
                  welcome, intro, prompt, ""),
              MessageText.getString("MSG_SPECIFY_NAME"));
        // Only an empty string hides the welcome label; null leaves it visible.
        if (welcome != null && welcome.length() == 0) {
            _go.welcomeTextMultiLineLabel.setVisible(false);
        }
        if (intro != null && intro.length() == 0) {
            _go.introTextMultiLineLabel.setVisible(false);
        }
        // The owner controls are hidden here; NameOwnerWizBOPage shows them again after calling
        // the protected constructor.
        _go.ownerLabel.setVisible(false);
        _go.ownerComboBox.setVisible(false);
        // Every edit to the name field goes through textValueChanged() to enableComponents().
        _go.nameTextField.getDocument().addDocumentListener(this);
    }

    /**
     * Constructor with a prompt.
     *
     * @param parent The wizard
     * @param image The graphic
     * @param welcome The welcome text
     * @param intro The intro text
     * @param prompt The prompt
     * @param objPrompt The object prompt
     */
    protected NameWizBOPage(ASEBaseWizardDialog2 parent,
                            Image image,
                            String welcome, String intro,
                            String prompt, String objPrompt) {
        super(parent,
              new NameOwnerWizGOPage(image,
                  welcome, intro, prompt, objPrompt),
              MessageText.getString("MSG_SPECIFY_NAME_OWNER"));
        // As in the other constructor, only an empty string hides the label.
        if (welcome != null && welcome.length() == 0) {
            _go.welcomeTextMultiLineLabel.setVisible(false);
        }
        if (intro != null && intro.length() == 0) {
            _go.introTextMultiLineLabel.setVisible(false);
        }
        _go.ownerLabel.setVisible(false);
        _go.ownerComboBox.setVisible(false);
        _go.nameTextField.getDocument().addDocumentListener(this);
    }

    /**
     * Release resources.
     */
    public final void releaseResources() {
        // After this, nothing that reads _go (the name, the buttons, deploy) can run.
        _go = null;
    }

    /**
     * Overriden setActive method is final so that subclasses
     * cannot change it.
     */
    public final boolean onSetActive() {
        // Final so that every name page refreshes the buttons on activation and always allows the
        // page to show.
        super.onSetActive();
        enableComponents();
        return true;
    }

    /**
     * Update the wizard's 'next' button and the page's modified
     * status in relation to the name field's text value.
     *
     * @param event The DocumentEvent.
     */
    public void textValueChanged(DocumentEvent event) {
        enableComponents();
    }

    /**
     * Called when a text value has changed on the page.  Calls
     * enableNextButton and setPageModified.
     */
    public void enableComponents() {
        // Whitespace counts as content because the name is not trimmed; subclasses may add further
        // conditions.
        boolean bSuccess = getObjectName().length() > 0;
        // Set the next and edit status.
        enableNextButton(bSuccess);
        // The modified flag follows the same check as Next.
        setPageModified(bSuccess);
    }

    /**
     * Grab the name of the object.
     *
     * @return the object name
     */
    public String getObjectName() {
        return _go.nameTextField.getText();
    }

    /**
     * Action taken on this page before moving to next page.
     *
     * @return 0 to indicate success,
     *         -1 otherwise.
     */
    public int onWizardNext() {
        // Returning -1 keeps the wizard on this page when the name fails validation.
        return deploy() ? 0 : -1;
    }

    /**
     * Set the name of the type being worked with.
     *
     * @return true to indicate successful deployment onto the service
     *         object.
     */
    public boolean deploy() {
        String objectName = getObjectName();

        // The name is stored before it is validated, so an invalid name stays on the service
        // object after a failure.
        _so.setName(objectName);
        try {
            boolean success = _so.hasValidName();

            if (!success) {
                // Show the invalid name entry error message.
                MessageText msgText =
                    new MessageText(MessageText.getString(
                            "ERR_INVALID_NAME_ENTRY"),
                            _so.getName());
                // Validation failures are reported in a dialog here; callers only see false.
                Support.showError(
                    getClass(), getJDialog(),
                                msgText.toString());

            }
            return success;
        } catch (SQLException sqle) {
            // Database errors also return false, keeping the user on the page.
            Support.showDetailsError(
                   getClass(), getJDialog(),
                   sqle.getMessage(), sqle);
            return false;
        }
    }
}
