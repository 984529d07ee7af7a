/*
 * Wizard page that moves a job's run options between the shared "job" SO and the options panel.
 * populateScreen copies SO columns into the panel; onWizardNext settles the timeout into column 7;
 * deploy writes the flags and the timeout back as strings. Columns 10, 11 and 12 hold the
 * concurrency, shared and run-as-owner flags, column 14 the redirect flag used only on a cluster
 * connection, and column 7 the timeout.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.JSBaseInterface;
import com.sybase.aseplugin.go.wiz.JSWizGOOptionsPage;
import com.sybase.aseplugin.so.JSBaseSO;

class JSWizBOJobOptionsPage extends ASEBaseWizardPage2 implements JSBaseInterface{
    
    //instance vars
    private ASEBaseWizardDialog2 _controllerParent;
    private JSWizGOOptionsPage _goOptions;
    
    //constructor
    public JSWizBOJobOptionsPage(ASEBaseWizardDialog2 wizDialog){
        
        //call constructor of parent
        super(wizDialog, new JSWizGOOptionsPage(), ASEUtils.getString("MSG_JOB_WIZ_PAGE4"));
        
        //keep controller
        _controllerParent=wizDialog;

        //set _goOptions
        _goOptions=(JSWizGOOptionsPage)getJPanel();

        _goOptions.setDisplayScheduleButton(false);

        _goOptions.setDisplayPreviewButton(false); 	
    }
    
    // ---- JobOptionPage implementation --------------
    
    //init method
    public void init(){

        populateScreen();
        
        enableComponents();
    }
    
    //populate with data from SO
    public boolean populateScreen(){

        JSBaseWizard jsWiz=(JSBaseWizard)getParent();
        
        //get a reference to the curent SO
        JSBaseSO so = jsWiz.getSO("job");
        
        // new Boolean(String) is true only for "true" in any letter case; null or any other text
        // gives false, so an unset column shows as unchecked.
        _goOptions.setConcurrency(new Boolean(so.getColumn(10)));
        _goOptions.setShared(new Boolean(so.getColumn(11)));
        _goOptions.setRunAsOwner(new Boolean(so.getColumn(12)));
        //cluster-only option
        if (so.getConnection().isCluster()){
            // Column 14 is read only on a cluster connection; elsewhere the redirect control is
            // hidden and the panel's redirect value is left untouched.
            _goOptions.setRedirect(new Boolean(so.getColumn(14)));
            _goOptions.setRedirectVisible(true);
        } else {
            _goOptions.setRedirectVisible(false);
        }

        _goOptions.setTimeout(so.getColumn(7));

        return true;
    }
    
    //	no Java interface for this
    public void enableComponents(){
        // Enabled without checking the panel, because onWizardNext fills a blank timeout instead
        // of rejecting it.
        enableNextButton(true);
        //display big wizard
        if (((JSBaseWizard)_controllerParent).getWizardType() == 0){
            enableFinishButton(true);
        }
    }
    
    public int onWizardNext(){
        
        //default timeout to 0
        //first to trim
        String timeout=_goOptions.getTimeout().trim();
        // A blank or whitespace-only timeout becomes "0" in the panel before it is stored; a
        // non-blank value is stored as typed and untrimmed, so " 5" stays " 5".
        if (timeout.length() == 0){
            _goOptions.setTimeout("0");
        }
        JSBaseWizard jsWiz=(JSBaseWizard)getParent();
        
        //get a reference to the curent SO
        jsWiz.getSO("job").setColumn(7, _goOptions.getTimeout());
        
        return super.onWizardNext();
    }
    
    public boolean deploy(){
        JSBaseWizard jsWiz=(JSBaseWizard)getParent();
	JSBaseSO so = jsWiz.getSO("job");
        
	// Flags are written back as "true" or "false", the exact strings the summary page compares
	// against.
	so.setColumn(10, String.valueOf(_goOptions.getConcurrency()));
        so.setColumn(11, String.valueOf(_goOptions.getShared()));
        so.setColumn(12, String.valueOf(_goOptions.getRunAsOwner()));
	//only needed for cluster
        if (so.getConnection().isCluster()){
            so.setColumn(14, String.valueOf(_goOptions.getRedirect()));
        }
        // Unlike onWizardNext, an empty timeout leaves column 7 unchanged instead of storing "0";
        // this check is not trimmed, so whitespace-only text is still written.
        if (!_goOptions.getTimeout().equals("")){
            so.setColumn(7, _goOptions.getTimeout());
        }
	return true;
    }
}
