/*
 * Base for creation wizards: it holds the wizard title and the title of the last activated page,
 * and runs the finish sequence. On finish it deploys, which creates the storage object, through
 * one of three routes chosen by Support settings. It then refreshes the parent container or
 * details view, and on success removes the window from the open-window registry and releases
 * resources. Quick wizard pages call setLastTitle when they become active.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.bo.ASEBaseContainer2;
import com.sybase.aseplugin.bo.ASEBaseDetailsContainer;
import com.sybase.aseplugin.bo.ASEBaseDialog2;
import com.sybase.aseplugin.bo.ContainerViewBO;
import com.sybase.aseplugin.bo.RJSScheduledJobsBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.so.SOItemInterface;
import com.sybase.aseplugin.sql.ASConnection;
import com.sybase.central.SCContainer2;
import com.sybase.central.SCDetailsContainer;
import com.sybase.central.SCDialogSupport;
import com.sybase.central.SCPageController;

import java.sql.SQLException;

/**
 * Base class extended by wizard dialogs
 *
 */
public abstract class ASEBaseWizardDialog2
    extends ASEBaseDialog2
{

    /**
     * Stays null when the two-argument constructor is used, so getTitle then returns null.
     */
    private String _title;
    /**
     * Written by quick wizard pages on activation and read through the package-private
     * getLastTitle.
     */
    private String _lastTitle;

    /*
     * Called by existing classes that want a wizard
     */
    public ASEBaseWizardDialog2(SOItemInterface soii, SCContainer2 container)
    {
        super(soii, container);
        _init();
    }

    /*
     * Called by existing classes that want a wizard
     */
    public ASEBaseWizardDialog2(SOItemInterface soii, SCContainer2 container, String title)
    {
        super(soii, container);
        _title = title;
        _init();
    }

    /*
     * Called by existing classes that want a wizard.
     */
    public ASEBaseWizardDialog2(SOItemInterface soii, SCDetailsContainer container, String title)
    {
        super(soii, container);
        _title = title;
        _init();
    }


    /*
     * Called by existing classes that want a wizard
     *
     * Identical to the constructor above, but also accepts a name.
     */
    public ASEBaseWizardDialog2(SOItemInterface soii, SCDetailsContainer container, String title, String name)
    {
        super(soii, container, name);
        _title = title;
        _init();
    }

    private void _init() {

        if (null != getSO() && null != getConnection()) {

            RJSScheduledJobsBO rjsScheduledJobsBO = ContainerViewBO.getRJSScheduledJobsBO(ContainerViewBO.getServerBO(getSO().getConnection()));
            if ( rjsScheduledJobsBO.isJSAvailable() && rjsScheduledJobsBO.isJSUser() )
            {
            }

        }


    }

    public String getTitle()
    {
        return _title;
    }

    public void refresh(){}
    public void deployOthers(){}
    /**
     * Final, so subclasses change finishing only through deploy, refresh and deployOthers.
     */
    public final boolean onWizardFinish(){
        boolean retval   = true;
        ASConnection sybConnection = (null!=getSO())?getSO().getConnection():null;
        // When Support.getEnableRemoteJS() is true, a failed remote init returns false before any
        // deploy; otherwise deploy runs and the remote wizard's answer becomes the result.
        if (Support.getEnableRemoteJS()) {
            if (!Support.initRemoteJSWizard(getSO(), (ASEBaseContainer2)getParent() )) {
                return false;
            }
            deploy();
            retval = Support.showRemoteJSWizard(getJDialog());
        } else {
            // If the SQL preview dialog can be set up, deploy's own result is ignored and the
            // preview dialog's answer decides retval; otherwise deploy's result is used directly.
            if (Support.initSQLPreviewDialog(sybConnection, (ASEBaseContainer2)getParent(), getJDialog())) {
                deploy();
                retval = Support.showSQLPreviewDialog();
            } else {
                retval = deploy();
            }
        }

        // This refresh runs whether or not finishing succeeded, preferring the container parent
        // over the details parent.
        if(null!=getParent()){
            ((ASEBaseContainer2)getParent()).refresh();
        }else if (null!=getDetailsParent()){
            ((ASEBaseDetailsContainer)getDetailsParent()).refresh();
        }
        refresh();
        // Only a successful finish unregisters the window and releases resources; on false none of
        // this happens.
        if(retval){
            Support.removeOpenWindow(generateID(this));
            if(null!=_pageControllers){
                for(int i=0; i<_pageControllers.length; i++){
                    SCPageController scpc=_pageControllers[i];
                }
            }
            super.releaseResources();
            // deployOthers runs only after super.releaseResources(), so an override sees the
            // dialog after release.
            deployOthers();
        }
        return retval;
    }

    /**
     * Creates the storage object between startWait and endWait; the finally block ends the wait on
     * every path, including the error path.
     */
    public boolean deploy(){
            SCDialogSupport dialogSupport = getDialogSupport();
            try{
            if (null!=dialogSupport) {
                dialogSupport.startWait();
            }
            getSO().create();
        }catch(SQLException se)
        {
            // On SQLException the error dialog's return value becomes deploy's result, and a true
            // answer also refreshes the parent container.
            boolean retval = Support.showDetailsError(getConnection(), this.getClass(), getJDialog(), se.getMessage(), se);
            if (retval)
            {
               ((ASEBaseContainer2)getParent()).refresh();
            }
            return retval;
        }finally{
            if (null!=dialogSupport) {
                dialogSupport.endWait();
            }
        }
        return true;
    }

    public int getDialogType()
    {
        return 1;
    }

    /**
     * Cancel and OK both only unregister the window and always return true.
     */
    public boolean cancel(){
        Support.removeOpenWindow(generateID(this));
        return true;
    }
    public boolean onOk(){
        Support.removeOpenWindow(generateID(this));
        return true;
    }
    String getLastTitle(){
        return _lastTitle;
    }
    void setLastTitle(String title){
        _lastTitle = title;
    }
}
