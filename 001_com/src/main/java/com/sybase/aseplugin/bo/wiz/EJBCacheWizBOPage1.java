package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.wiz.EJBConnCacheWizGOPage1;
import com.sybase.aseplugin.so.EJBCacheSO;

import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/** 
 * Class handles the backend work for the new ejb cache wizard's page 1. <b>
 * NOTE: </b><br>
 * This is not a base class and only used internally by the other classes in the
 * package.
 * 
 */

class EJBCacheWizBOPage1 extends ASEBaseWizardPage2 implements DocumentListener
{

    /** This is the default driver name to use. */
    public static final String DEFAULT_DRIVER_NAME = "com.sybase.jdbc2.jdbc.SybDriver";
	
    /** The data the user is creating. EJBCache Server Object */
    private EJBCacheSO _so;

    /** Used in the wizard. */
    private JTextArea _texta_description;

    /** View receiving updates and flagging events. Wizard GUI. */
    private EJBConnCacheWizGOPage1 _go;
	
    /**
     * Constructor for page 1 of the new connection cache wizard.
     * 
     * @param wizard
     *            The Wizard this page is part of.
     */
    public EJBCacheWizBOPage1(final EJBCacheWizard wizard) 
	{
		// The panel is created here so the cast below can read it back through getJPanel().
		super(wizard, new EJBConnCacheWizGOPage1(), MessageText
				.getString("MSG_EJB_CACHE_WIZ_PAGE1"));
        _go = (EJBConnCacheWizGOPage1)getJPanel();

        /* Get user data object */
        _so = (EJBCacheSO)getSO();

        /* Allocate TextAreas */
        _texta_description = new JTextArea();

        // The description area is owned by this page, not the panel. onWizardNext() reads it
        // through this reference.
        _go.descriptionScrollPane.getViewport().setView(_texta_description);

        /* Register document listen so we can enable/disable next button */
        _go.nameTextField.getDocument().addDocumentListener(this);

        /* Set up the description text area */
        _texta_description.setLineWrap(true);
        // Long descriptions wrap at word boundaries instead of mid-word.
        _texta_description.setWrapStyleWord(true);

        /* Set the default Driver Name */
        _go.DLLTextField.setText(DEFAULT_DRIVER_NAME);
	}

    /**
     * Initializes the state of the page. Set focus to nameTextField
     */
    public void init() 
	{
		// Both focus requests are made, so the name field gets focus by either route.
		_go.nameTextField.requestFocus();
		_go.nameTextField.requestDefaultFocus();
	}

    /**
     * Called after start up.
     * 
     * @return True, all was successful.
     */
    public boolean onSetActive() 
	{
		// Re-evaluated on every activation, so returning to this page shows the Next state for the
		// current name.
		textValueChanged();
		
        return true; // Allow active
	}

    /**
     * Listen for text changes by user to text fields on this page. Do not
     * care which text fields changed enable/disable next button based on
     * current values.
     * 
     * @param de The document event that was generated.
     */
    public void changedUpdate(final DocumentEvent de) 
	{
        // All three document callbacks share one check, because the kind of change does not
        // matter.
        textValueChanged();
	}

    /**
     * Listen for text changes by user to text fields on this page. Do not
     * care which text fields changed enable/disable next button based on
     * current values.
     * 
     * @param de
     *            The event that was generated.
     */
    public void insertUpdate(final DocumentEvent de) 
	{
        // Insertions use the same check as every other change.
        textValueChanged();
	}

    /**
     * Listen for text changes by user to text fields on this page. Do not
     * care which text fields changed enable/disable next button based on
     * current values.
     * 
     * @param de
     *            The document event that was generated.
     */
    public void removeUpdate(final DocumentEvent de) 
	{
        // Removals use the same check, so clearing the name disables Next.
        textValueChanged();
	}

    /**
     * Called whenever a text value has changed. 
	 */
    public void textValueChanged() 
	{
        // Only the name field has a listener, so only the name is required. A whitespace-only name
        // counts as empty.
        if (_go.nameTextField.getText().trim().length() == 0) 
		{
            enableNextButton(false);
		} 
        else 
		{
            enableNextButton(true);
		}
	}

    /**
     * Called when the user has clicked the next Button on the wizard.
     * Transfers the name, description and driver name into the SO.
     * 
     * @return Always returns 0.
     */
    public int onWizardNext() 
	{
        /* Transfer other pertinent data into the so */
        _so.setName(_go.nameTextField.getText().trim());
        // All three values are stored trimmed, including the default driver name if it was left
        // unchanged.
        _so.setDescription(_texta_description.getText().trim());
        _so.setDLLName(_go.DLLTextField.getText().trim());
        
        // No validation beyond the non-blank name check is done here.
        return 0;
	}

}
