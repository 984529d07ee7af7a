package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.JSBaseInterface;
import com.sybase.aseplugin.go.wiz.JSWizGOJobNamePage;
import com.sybase.aseplugin.so.JSBaseSO;

import javax.swing.event.DocumentEvent;

class JSWizBOJobNamePage extends ASEBaseWizDocPage implements JSBaseInterface{
    
    //instance vars
    private JSWizGOJobNamePage _nameGO;

    //constructors
    public JSWizBOJobNamePage(
            ASEBaseWizardDialog2 wizDialog,
            int stype,
            String serverName,
	    String pageHeader){
        
        super(wizDialog,
              new JSWizGOJobNamePage(stype, serverName),
	      pageHeader);
        
        //set _nameGO
        _nameGO=(JSWizGOJobNamePage)getJPanel();

        _nameGO.setDisplayScheduleButton(false);

        _nameGO.setDisplayPreviewButton(false);
    }
    
    
    //--------- JobNamePage implementation -----------
    
    //init method
    public void init(){
        
        //set listeners
        _nameGO.getNameDocument().addDocumentListener(this);
        _nameGO.getDescDocument().addDocumentListener(this);
        
        //update according to parameters
        enableComponents();
    }
    
    // adding validation
    public int onWizardNext(){
        
        // The SO name is set before validation, so it keeps the typed name even when validation
        // fails.
        String jobName=_nameGO.getName();
        JSBaseWizard jsWiz=(JSBaseWizard)getParent();
	JSBaseSO so = jsWiz.getSO("job");
        //this jobName could be different from OSname, 
        //so call setName()
        so.setName(jobName);
        
        //check for validity
        if (!so.isValidJSName(jobName, "DISP_JOB_TEXT", getJDialog()) ) {
	    //put focus on TJTF
            _nameGO.setNameFocus();
            //need to return if invalid ASAP
	    return -1;
	}
        // Columns 1 and 2 are written only after the name passes validation.
        so.setColumn(1, jobName);
        so.setColumn(2, _nameGO.getDescription());
        
        // Column 13 stores the template choice as the string "true" or "false".
        if (_nameGO.showTemplates()){
            so.setColumn(13, "true");
        } else {
            so.setColumn(13, "false");
        }
        return super.onWizardNext();
    }
    
    public void textValueChanged(DocumentEvent de) {
        // Only name edits change Next; description edits have no effect.
        if (de.getDocument() == _nameGO.getNameDocument()){
            enableComponents();
        }
        //validation is done at onWizardNext()
    }
    
    public void enableComponents(){
        boolean nextButtonEnabled;
        
        // A name that is empty or only whitespace disables Next.
        nextButtonEnabled=!_nameGO.getName().trim().equals("");
        enableNextButton(nextButtonEnabled);
        
    }
}
