/*
 * Base for property pages. onInitDialog runs init() and records success in _initOK, which gates
 * activation and deploy. A page that fails init has all its components disabled. Each page keeps
 * its own apply flag; enableApplyButton combines it with other pages' flags through the dialog to
 * set button 4 and the preview and schedule buttons on a grid bag panel.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.bo.ASEBasePage2;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.ASEBaseGridBagPanel;
import com.sybase.central.SCDialogSupport;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JPanel;

//------------------------------------------------------------------------------
abstract class ASEBasePropertiesPage2 extends ASEBasePage2
{

    /**
     * Stays false until init() completes in onInitDialog.
     */
    private boolean _initOK = false;
    /**
     * Whether this page has edits waiting for Apply; the dialog reads it through isApplyOn.
     */
    private boolean _applyOn = false;

	//--------------------------------------------------------------------------
    public ASEBasePropertiesPage2(
        ASEBasePropertiesDialog2 parent,
        JPanel panel, 
        String title )
    {
        super(parent, panel, title);
        // Runs from the constructor, so the schedule button is hidden before the page is ever
        // shown.
        this._init();
    }

    public int onWizardNext()
    {
		// Always 0.
		return 0;
    }
	//--------------------------------------------------------------------------
    private void _init()
    {
        // _goPanel is set only when the page's panel is an ASEBaseGridBagPanel.
        if( getJPanel() instanceof ASEBaseGridBagPanel)
        {
            _goPanel = (ASEBaseGridBagPanel)getJPanel();
            _goPanel.setDisplayScheduleButton(false);
		}
    }
    
    //--------------------------------------------------------------------------
    public boolean deploy() throws Exception
    {
        // By default, deploy succeeds only when init succeeded and does no other work.
        return this.getInitOK();
    }

	//--------------------------------------------------------------------------
    public void init() throws Exception
    {
    
    }

    //------------2---------1---------3---------4---------5---------6---------7
    public void nameUpdate()
    {
        
    }

	//------------2---------1---------3---------4---------5---------6---------7
    public final void onInitDialog()
    {
        // Errors from init are shown to the user and mark the page failed; they are not rethrown.
        try
        {
            this.init();
            this.setInitOK();
        }
        catch (Exception e)
        {
		
		Support.showDetailsError(getConnection(), this.getClass(), getJDialog(), e.getMessage(), e);
		setInitFailed();
        }
    }

    //-----------2---------1---------3---------4---------5---------6---------7
    public final boolean onOk()
    {
        // Always true; deployment on OK is driven by the dialog.
        return true;
    }
    //--------------------------------------------------------------------------
    public final boolean onSetActive()
    {
        // The preview and schedule buttons follow the enabled state of button 4. A
        // NullPointerException, for example a missing dialog support, counts as a failed
        // activation, and any failure disables the whole page.
        boolean returnValue = false;
        try
        {
            super.onSetActive();
            this.setVisiblePSButtons(
            		getDialogSupport().
					getStandardButtonById(4).
					isEnabled());
            returnValue = this.getInitOK();
        }
        catch( NullPointerException npe )
        {
            returnValue = false;
        }
        if( !returnValue )
        {
            this.disableChildrenComponents();
        }
        return returnValue;
    }

    //--------------------------------------------------------------------------
    protected void setInitOK()
    {
        _initOK = true;
    }
    
    //--------------------------------------------------------------------------
    protected void setInitFailed()
    {
        _initOK = false;
    }

    //--------------------------------------------------------------------------
    public void disableChildrenComponents()
    {
        disableChildrenComponents(this.getJPanel());
    }

    //--------------------------------------------------------------------------
    private void disableChildrenComponents(JPanel panel)
    {
        if( panel == null )
        {
            return;
        }

        try
        {
            Component[] children = panel.getComponents();

            Component current = null;
            // Recurses only into nested JPanels; other containers are disabled themselves, but
            // their children are not visited.
            for( int i = 0; children != null && i < children.length; i++ )
            {
                current = children[i];
                current.setEnabled(false);

                if( current instanceof JPanel )
                {
                    disableChildrenComponents((JPanel)current);
                }
            }
        }
        catch( NullPointerException npe )
        {
            // Ends quietly; components disabled before the exception stay disabled.
            return;
        }
    }
//  --------------------------------------------------------------------------
    public boolean getInitOK()
    {
        return _initOK;
    }

//	--------------------------------------------------------------------------
    void enableOkButton(boolean enable)
    {
        // Also marks the page modified and toggles button 1 along with the preview and schedule
        // buttons.
        this.setPageModified(enable);
        this.getDialogSupport().getStandardButtonById(1).setEnabled(enable);
        this.setVisiblePSButtons(enable);
    }
    
    boolean isApplyOn(){
        return _applyOn;
    }

    void setApplyOn(boolean on){
        _applyOn = on;
    }
//	--------------------------------------------------------------------------
    void enableApplyButton(boolean enable)
    {
    	// If this page turns its flag off but another page's flag is still on, parentApplyOn keeps
    	// button 4 and the preview and schedule buttons enabled.
    	_applyOn = enable;
        this.setPageModified(enable);
        //Enable/Disable apply button of Dialog 
        boolean parentApplyOn = false;
        ASEBasePropertiesDialog2 pd = (ASEBasePropertiesDialog2)this.getParent();
        if( pd != null )
        {
        	parentApplyOn = pd.getPagesApplyStatus( getPageTitle() );
        }        
        SCDialogSupport dialog = this.getDialogSupport();
        if (dialog != null)
        {
        	JButton button = 
            	dialog.getStandardButtonById(4);
        	if( button != null )
        	{
            	button.setEnabled( enable | parentApplyOn );
        	}
        }
        this.setVisiblePSButtons( enable | parentApplyOn );
    }

//  --------------------------------------------------------------------------
    void setVisiblePSButtons(boolean enable)
    {
        // Does nothing when _goPanel is null.
        if (_goPanel != null )
        {
        	_goPanel.setVisiblePreviewButton(enable);
        	_goPanel.setVisibleScheduleButton(enable);
        }
    }
//  --------------------------------------------------------------------------
    public Component getOtherFocusableComponent()
    {
        // Returns the first enabled button in the order 1, 2, 4, 8, or null if none is enabled.
        SCDialogSupport ds = ((ASEBasePropertiesDialog2) getParent()).getDialogSupport();
        JButton ok = ds.getStandardButtonById(1);
        JButton cancel = ds.getStandardButtonById(2);
        JButton apply = ds.getStandardButtonById(4);
        JButton help = ds.getStandardButtonById(8);
        if (ok.isEnabled())
        {
        	return ok;
        }
        if (cancel.isEnabled())
        {
        	return cancel;
        }
        if (apply.isEnabled())
        {
        	return apply;
        }
        if (help.isEnabled())
        {
        	return help;
        }
        return null;
    }
//  --------------------------------------------------------------------------
}
//------------------------------------------------------------------------------
