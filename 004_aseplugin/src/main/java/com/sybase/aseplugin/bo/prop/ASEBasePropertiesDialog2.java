/*
 * Base for property dialogs that coordinates the pages in _pageControllers on OK and Apply. When a
 * page is modified, modified pages deploy in reverse order and then the dialog's own deploy runs.
 * This happens either through the SQL preview dialog, when Support.initSQLPreviewDialog accepts,
 * or directly, with parent containers refreshed if a page deployed. Apply also renames pages,
 * reloads the SO from its container, re-initializes modified pages and clears their modified
 * flags. OK removes the dialog from the open-window registry and releases resources. Apply-button
 * state is aggregated across pages through getPagesApplyStatus.
 */
package com.sybase.aseplugin.bo.prop;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.bo.ASEBaseContainer2;
import com.sybase.aseplugin.bo.ASEBaseDetailsContainer;
import com.sybase.aseplugin.bo.ASEBaseDialog2;
import com.sybase.aseplugin.bo.ASEBaseItem2;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCDetailsContainer;

//------------------------------------------------------------------------------
public abstract class ASEBasePropertiesDialog2 extends ASEBaseDialog2
{
	protected int _heightDiff = 0; // The difference between true page height and
								 // panel height
    //--------------------------------------------------------------------------
    public ASEBasePropertiesDialog2(
        SOItemInterface so, 
        SCContainer2 parent)
    {
        super(so, parent);
    }

    //--------------------------------------------------------------------------
    public ASEBasePropertiesDialog2(
            SOItemInterface so, 
            SCContainer2 parent,
            String dialogName)
        {
            super(so, parent, dialogName);
        }
    //--------------------------------------------------------------------------
    public ASEBasePropertiesDialog2(
        SOItemInterface so, 
        SCDetailsContainer detailsParent)
    {
        super(so, detailsParent);
    }
    //--------------------------------------------------------------------------
    public void refresh()
    {
        // Refreshes both parents when present; a parent that is not an ASE container is ignored.
        SCContainer2 parent = getParent();
        if( parent != null && parent instanceof ASEBaseContainer2 )
        {
            ASEBaseContainer2 cont = (ASEBaseContainer2)parent;
            cont.refresh();
        }

        SCDetailsContainer detailsParent = getDetailsParent();
        if( detailsParent != null && detailsParent instanceof ASEBaseDetailsContainer )
        {
            ASEBaseDetailsContainer details = (ASEBaseDetailsContainer)detailsParent;
            details.refresh();
        }
    }       
    //--------------------------------------------------------------------------
    public String getTitle()
    {
    	// Builds "<name> <type> <dialog name>" and passes it with the connection to
    	// Support.getFullTitle. For example, name t1, type Table and dialog name Properties give
    	// "t1 Table Properties"; with an empty type, the result is "t1 Properties" with a single
    	// space.
    	String soName = getSO().getDisplayName();
		String displayType = "";
		if (this.getSO() != null && getSO().getDisplayType().length() > 0)
		{
			displayType = getSO().getDisplayType() + " ";
		}

		// Get the full title
		String title = Support.getFullTitle(soName
				+ " " + displayType + this.getDialogDisplayName(),
				this.getSO().getConnection());		
    	
		return title;
    }

    public String getDialogDisplayName()
    {
        // Last part of the title; subclasses override it to name a different dialog.
        return ASEUtils.getString( "CONTEXT_MENU_PROPERTIES_TEXT" );
    }    

    //--------------------------------------------------------------------------
    public void onApply()
    {
		// On success, button 4 is disabled, and each page hides its preview and schedule buttons
		// and clears its apply flag. On failure, everything stays enabled so the user can retry.
		if (activateDeployAndRefreshApply())
		{
			getDialogSupport().getStandardButtonById(4).setEnabled(false);
			for (int i = 0; i < _pageControllers.length; i++)
			{
					((ASEBasePropertiesPage2) _pageControllers[i]).setVisiblePSButtons(false);
					((ASEBasePropertiesPage2) _pageControllers[i]).setApplyOn(false);				
			}
		}
    }

    public boolean isPagesChange()
    {
    	// Returns true at the first modified page; returns false when there are no pages.
    	for (int i = 0; i < _pageControllers.length; i++)
    	{
			ASEBasePropertiesPage2 page =
				(ASEBasePropertiesPage2) _pageControllers[i];
			if (page.isModified())
			{
			    return true;
			}
    	}
    	return false;
    }
    
    private boolean activateDeployAndRefreshOK()
    {
		// If there are no modification then leave the dialog
		if (!isPagesChange())
		{
		    // With nothing modified, OK skips deployment and reports success.
		    return true;
		}
		return this.activateDeployAndRefresh();
    }
    
    private boolean activateDeployAndRefreshApply()
    {
		// If there are no modification then leave the dialog
		if (!isPagesChange())
		{
		    return true;
		}
		// Deploys first; the follow-up steps run only if deployment succeeded.
		boolean isOK = this.activateDeployAndRefresh();
		if (isOK)
		{
			try
			{
				// Names update before updateSO, and re-init runs after it, so modified pages
				// reload from the SO just fetched from the container.
				for (int i = 0; i < _pageControllers.length; i++)
				{
					ASEBasePropertiesPage2 page = (ASEBasePropertiesPage2) _pageControllers[i];
					if (page.isModified())
					{
					   page.nameUpdate();
					}
				}
				this.updateSO();
				for (int i = 0; i < _pageControllers.length; i++)
				{
					ASEBasePropertiesPage2 page = (ASEBasePropertiesPage2) _pageControllers[i];
					if (page.isModified())
					{
						page.init();
						// Clearing the flag makes a later Apply or OK without new edits skip
						// deployment.
						page.setPageModified(false);
					}
				}
			}
			catch (Exception ex)
			{
				// An error here is shown but does not change isOK, so Apply still returns true.
				Support.showDetailsError(
					getConnection(),
					this.getClass(),
					this.getJDialog(),
					ex.getMessage(),
					ex);
			}
		}
    	return isOK;
    }
    private boolean activateDeployAndRefresh()
    {
		boolean isOK = true;
		boolean isRefresh = false;

		// Launch the dialog
		if (Support.initSQLPreviewDialog(
			this.getSO() != null ? this.getSO().getConnection() : null,
			(ASEBaseContainer2) this.getParent(),
			this.getJDialog()))
		{
		    // Call all the pages in reverse order
		    try
		    {
				// Pages deploy from the last one to the first, and the dialog's own deploy runs
				// after all of them.
				for (int i = _pageControllers.length - 1; i >= 0; i--)
				{
					ASEBasePropertiesPage2 page =
					    (ASEBasePropertiesPage2) _pageControllers[i];

					if (page.isModified())
					{
						page.deploy();
					}
				}
				this.deploy();
		    }
		    catch (Exception e)
		    {
				Support.showDetailsError(
				    this.getConnection(),
				    this.getClass(),
				    this.getJDialog(),
				    e.getMessage(),
				    e);
		    }

		    // Call the dialog now
		    isOK = Support.showSQLPreviewDialog();
		}
		else
		{
		    try
		    {
			    // Call all the pages in reverse order
			    for (int i = _pageControllers.length - 1; i >= 0; i--)
			    {
					ASEBasePropertiesPage2 page =
					    (ASEBasePropertiesPage2) _pageControllers[i];
					if (page.isModified())
					{
					    // isOK stays false once any modified page fails, and isRefresh is set
					    // when any page deploys; a page whose init failed counts as a failure.
					    if (page.getInitOK())
					    {
							boolean deployed = page.deploy();
							// For example, if page A deploys true and page B deploys false, then
							// isOK is false and isRefresh is true, so refresh still runs.
							isOK = isOK && deployed;
							isRefresh = isRefresh || deployed;
					    }
					    else
					    {
							isOK = false;
					    }
					}
			    }
			    // The dialog-level deploy runs after the pages, and its return value is ignored.
			    this.deploy();
		    }
		    catch (Exception e)
		    {
				Support.showDetailsError(
				    this.getConnection(),
				    this.getClass(),
				    this.getJDialog(),
				    e.getMessage(),
				    e);
				isOK = false;
		    }
    		
		    // Refreshes when at least one page deployed, even if another page failed.
		    if (isRefresh)
		    {
		    	refresh();
		    }
		}
		return isOK;    	
    }

    //--------------------------------------------------------------------------
    public boolean deploy() throws Exception
    {
    	// The default does nothing and reports success; subclasses override it to deploy
    	// dialog-level changes.
    	return true;
    }
    
    //--------------------------------------------------------------------------
    public void updateSO()
    {
    	// Looks the SO up again by its fully qualified name, using getParent before the details
    	// parent. It keeps the current SO if no match is found.
    	if( this.getSO() != null && 
				(this.getParent() != null || this.getDetailsParent() != null) ) 
		{		
	        ASEBaseItem2 newSO = null;
	        if (this.getParent() != null)
	        {
	            newSO = ContainerViewBO.getLatestBO(
	                (ASEBaseContainer2) this.getParent(), 
	                this.getSO().getFullyQualifiedName());
	        }
	        else
	        {
	            newSO = ContainerViewBO.getLatestBO(
	            (ASEBaseDetailsContainer) this.getDetailsParent(), 
	                this.getSO().getFullyQualifiedName());
	        }
	        if( newSO != null )
	        {
	            this.setSO(newSO.getSO());
	        }    
		}
    }
    
    //--------------------------------------------------------------------------
    public boolean onOk()
    {
		// Resources are released only when deployment succeeded; the result is returned to the
		// caller.
		boolean isOK = activateDeployAndRefreshOK();
		if (isOK)
		{
			Support.removeOpenWindow( generateID(this) );
			ASEBasePropertiesPage2 page = null;
			for (int i = 0; i < _pageControllers.length; i++)
			{
				page = (ASEBasePropertiesPage2) _pageControllers[i];
			}
			super.releaseResources();
		}
		return isOK;
    }
    //--------------------------------------------------------------------------
    public boolean cancel()
    {
		// Deregisters the window and always returns true, without deploying or undoing anything.
		Support.removeOpenWindow( generateID(this) );
		return true;
    }
    
    //--------------------------------------------------------------------------
    public final int getDialogType()
    {
        // Final, so every subclass reports 2.
        return 2;
    }
    
    boolean getPagesApplyStatus(String title)
    {
    	// ORs isApplyOn over every page except the one titled title; returns false for a null or
    	// empty page list. For example, with General on and Columns off, asking for General gives
    	// false.
    	boolean isApplyOn = false;
        if (_pageControllers != null)
        {
        	for (int i = 0; i < _pageControllers.length; i++)
        	{
    		    ASEBasePropertiesPage2 page =
    			(ASEBasePropertiesPage2) _pageControllers[i];    		    
				if (!(page).getPageTitle().equals(title))
				{
					isApplyOn |= (page).isApplyOn();					
				}
        	}
        }
        return isApplyOn;
    }
    
    public int getHeightDiff()
    {
    	return _heightDiff;
    }
    public void setHeightDiff(int diff)
    {
    	_heightDiff = diff;
    }

}
//------------------------------------------------------------------------------
