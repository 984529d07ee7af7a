package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEMessageText;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.JSBaseInterface;
import com.sybase.aseplugin.bo.ASEBaseContainer2;
import com.sybase.aseplugin.bo.ASEFileFilter;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.go.wiz.JSWizGOJobCmdPage;
import com.sybase.aseplugin.so.JSBaseSO;
import com.sybase.aseplugin.so.JobSO;
import com.sybase.central.editor.EditorEvent;
import com.sybase.central.editor.EditorFrame;
import com.sybase.central.editor.EditorListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.FileReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.event.DocumentEvent;

// uses enableJSComponents() rather than enableComponents()
// in the document listener

// this class inserts a check for the error code in the batch text
// when the command has at most one "go"

//display JobCmdPage

class JSWizBOJobCmdPage extends ASEBaseWizDocPage implements ActionListener, EditorListener, JSBaseInterface{
    
    //instance vars
    private ASEBaseWizardDialog2 _controllerParent;
    private JSWizGOJobCmdPage _goCmd;
    
    /**
     * Holds the command text shown in the text area; setCommandBuffer rebuilds it, and
     * addToCommandBuffer appends to it.
     */
    private StringBuffer _commandBuffer = new StringBuffer(""); //hold sql from 2 sources
    private String _commandsText; //temp variable to pass around contents of JTA
    
    private EditorFrame editor;  //needs to be an instance variable
    
    private boolean _isCmdEditable; //to track OSEdit mode or done by template
    
    //constructor
    public JSWizBOJobCmdPage(ASEBaseWizardDialog2 wizDialog,
                             ASEBaseContainer2 jsCtr,
                             boolean isCmdEditable) { //whether OSedit mode
        
        //call constructor of parent
        super(wizDialog, new JSWizGOJobCmdPage(), ASEUtils.getString("MSG_JOB_WIZ_PAGE2"));
        
        //set _controllerParent
        _controllerParent=wizDialog;
        
        //set _goCmd
        _goCmd=(JSWizGOJobCmdPage)getJPanel();

        //hide schedule and preview buttons
        _goCmd.setDisplayScheduleButton(false);
        // Only the command area is used on this page, so the schedule and preview buttons are
        // hidden.
        _goCmd.setDisplayPreviewButton(false);
        
        _isCmdEditable=isCmdEditable;
    }
    
    // ---- JSWizBOJobCmdPage implementation --------------
    
    //init method
    public void init(){
        //if Editable
        if (_isCmdEditable){
            //set listeners
            _goCmd.getEditorBtn().addActionListener(this);
            // The editor and load buttons get listeners only in editable mode. The document
            // listener below is always added.
            _goCmd.getLoadBtn().addActionListener(this);
        }
        //set data members
        _goCmd.setCmdEditable(_isCmdEditable); //to set cmd area
        
        _goCmd.getCmdDocument().addDocumentListener(this);
        
        //update according to parameters
        _goCmd.showEditControls(_isCmdEditable);
    }
    
    //	no Java interface for this
    public void enableComponents(){
        populateScreen();
    }
    
    //button pressed listener
    public void actionPerformed(ActionEvent ae) {
        
        // The parent must be a JSBaseWizard, or this cast throws ClassCastException.
        JSBaseWizard jsWiz=(JSBaseWizard)getParent();
        
        //get a reference to the curent SO
        JSBaseSO so = jsWiz.getSO("job");
        
        if (ae.getSource() == _goCmd.getEditorBtn()) {
            
            //important to update SO in advance
	    String job=_goCmd.getCmd();
            // Column 9 is updated before the editor opens, so the SO holds the same text the
            // editor starts with.
            so.setColumn(9, job);
            // Column 1 is used as the editor key, so it must be non-null and unique among open
            // editors.
            editor = Support.getExtendedSQLEditor(
                so.getColumn(1),
                so.getColumn(1), //can't be null and must be unique
                ASEImages.getExecuteImage(),
                job,
                getConnection(),
                this,
                so.getColumn(1) //for job wizard use DisplayName
            );
            
            //force the save button enablement
            editor.setChanged(true);
            
        } else if (ae.getSource() == _goCmd.getLoadBtn()) {
            
            // A null path means nothing was picked, and then the text is left unchanged.
            String filePathName = Support.browseForFile(getJPanel(), null, null, ASEFileFilter.ALL_FILES);
            if (filePathName != null){
                readSQLFile(filePathName);
            }
        }
    }
    
    //button update listener
    public void textValueChanged(DocumentEvent e) {
        // Only edits to the command document count; events from other documents are ignored.
        if (e.getDocument() == _goCmd.getCmdDocument()){
            //need to do this to force the Finish button update
            enableJSComponents();
        }
    }
    
    public void enableJSComponents(){
        //first enable next button
        boolean nextButtonEnabled;
        boolean finishButtonEnabled;
        
        // Text that is empty or only whitespace disables Next.
        nextButtonEnabled=!_goCmd.getCmd().trim().equals(""); //if has text
        enableNextButton(nextButtonEnabled);
        
        //display big wizard
        if (((JSBaseWizard)_controllerParent).getWizardType() == 0){
            finishButtonEnabled=nextButtonEnabled; //if has text
            enableFinishButton(finishButtonEnabled);
        }
    }

    //stop listening and unregister the editor
    public void editorClosed(EditorEvent evt) {
        // Stops listening and removes the SO name from the open-editor record.
        evt.getEditor().removeEditorListener(this);
        Support.removeOpenEditor(((JSBaseSO)getSO()).getName());
    }

    public void editorSaveRequested(EditorEvent evt) {
        
        JSBaseWizard jsWiz=(JSBaseWizard)getParent();
        
        //get a reference to the curent SO
        JSBaseSO so = jsWiz.getSO("job");
        
        // The saved editor text goes to column 9 first, then to the text area, so both hold the
        // same value.
        so.setColumn(9, evt.getEditor().getText());
        _goCmd.setCmd(so.getColumn(9));
        //saving so no longer changed.
        evt.getEditor().setChanged(false);
    }
    
    protected void readSQLFile(String pathName){
        try{
            // Each line is rejoined with "\n", so the file's own line endings are replaced. The
            // result is appended to the existing text, not swapped in.
            BufferedReader br = new BufferedReader(new FileReader(pathName));
            StringBuffer batch = new StringBuffer("");
            String line = new String("");
            while ((line = br.readLine()) != null) {
                batch.append(line + "\n");
            }
            _goCmd.appendCmd(batch.toString());
            br.close();
            
        }catch (Exception e){
            // Any failure to open or read the file is reported with the path, and the text area
            // keeps what it had.
            ASEMessageText emt = new ASEMessageText(ASEUtils.getString("ERR_FILE_NOT_VALID"), pathName);
            String message = emt.toString();
            Support.showDetailsError(getConnection(), getClass(), getJDialog(),
                message, e);
        }
    }
    
    //put a user_code wrapper round a cmd
    public void setCommandBuffer(String theCmd){
        //first trim
        //will NPE if null
        theCmd = theCmd.trim();
        // Clears the buffer so each call replaces the earlier wrapped text instead of adding to
        // it.
        _commandBuffer.delete(0, _commandBuffer.length());
        // Text holding the "ase_js_cmd" marker after its first character is kept as is, so a
        // second call does not wrap it again.
        if (theCmd.indexOf("ase_js_cmd") > 0){
            //the cmd already contains a user_code
            //either from a previous edit or a template
            _commandBuffer.append(theCmd);
        } else {
            //adds the user_code stuff
            StringBuffer theStringBuffer= new StringBuffer(theCmd);
            // The wrapper lines use the platform line separator, while file loading uses "\n".
            String NL=System.getProperty("line.separator");
            
            //case when no definition
            if (theCmd.length() == 0){
                theStringBuffer.append(NL);
                theStringBuffer.append(NL);
                theStringBuffer.append("--");
                theStringBuffer.append(ASEUtils.getString("JOB_USER_CODE_COMMENT1"));
                theStringBuffer.append(NL);
                theStringBuffer.append("--");
                theStringBuffer.append(ASEUtils.getString("JOB_USER_CODE_COMMENT2"));
                theStringBuffer.append(NL);
                theStringBuffer.append(getUserCodeEquals0());
                
            } else {//only add checking if at most one "go"
                // Text with two or more lines starting with "go" is left unchanged. No status
                // check is added.
                int count=countGos(theStringBuffer);
                //need to add error checking into cmd
                if (count <= 1){ //simple error code checking of last command
                    // Uses the last "exec " in the text, matched case-sensitively and with the
                    // trailing space.
                    int execPos=theStringBuffer.lastIndexOf("exec ");
                    if (execPos >= 0){ //then need to wrap, simple add wrapper
                        // Removes the first "go" line after that exec, so the status check lands in the
                        // same batch. When there is none, goPos is -1 and nothing is removed.
                        Matcher goMatcher=Pattern.compile("^go(?=\\s|$)", Pattern.MULTILINE).matcher(theStringBuffer);
                        int goPos=goMatcher.find(execPos) ? goMatcher.start() : -1;
                        if (goPos > execPos){
                            theStringBuffer.delete(goPos, goPos+2);
                        }
                        // Example: "exec sp_a\ngo" becomes "declare @user_code int\nexec
                        // @user_code = sp_a\n", followed by the if/else block.
                        theStringBuffer.insert(execPos, //now insert to make it look like template
                            "declare @user_code int"+NL);
                        
                        // Searches from execPos, so this finds the exec that follows the
                        // declaration just inserted.
                        int execSection=theStringBuffer.indexOf("exec ", execPos);
                        if (execSection > 0){
                            // Adding 5 skips past "exec " so the return status is captured in
                            // @user_code.
                            theStringBuffer.insert(execSection+5,"@user_code = ");
                        } else {
                            //assigns error to @user_code
                            theStringBuffer.append("select @user_code = @@error");
                        }
                        theStringBuffer.append(NL);
                        // A negative return status reports exit_code=2 with that user code. Any
                        // other value reports exit_code=1 with user_code=0.
                        theStringBuffer.append("if @user_code < 0");
                        theStringBuffer.append(NL);
                        theStringBuffer.append("begin ");
                        theStringBuffer.append(NL);
                        // %1! and %2! in the print format are filled from @js_runid and
                        // @user_code.
                        theStringBuffer.append("    print \"ase_js_cmd: sp_sjobsetstatus @name='%1!', ");
                        theStringBuffer.append(NL);
                        theStringBuffer.append("                                        @option='exit_code=2, user_code=%2!'\",");
                        theStringBuffer.append(NL);
                        theStringBuffer.append("                                        @js_runid, @user_code ");
                        theStringBuffer.append(NL);
                        theStringBuffer.append("end ");
                        theStringBuffer.append(NL);
                        theStringBuffer.append("else ");
                        theStringBuffer.append(NL);
                        theStringBuffer.append("begin ");
                        theStringBuffer.append(NL);
                        theStringBuffer.append("    "+getUserCodeEquals0());
                        theStringBuffer.append("end");
                    } else { //no exec sections so simply print a success
                        // With no exec, only the success print is added.
                        theStringBuffer.append(NL);
                        theStringBuffer.append(getUserCodeEquals0());
                    }
                }
            }
            _commandBuffer.append(theStringBuffer.toString());
        }
        //put into JTA
        _goCmd.setCmd(_commandBuffer.toString());
    }
    
    //counts lines starting with "go", case-insensitive
    static private int countGos(StringBuffer theCommandBuffer){
        
        // MULTILINE lets ^ match at the start of every line, and matching ignores case. Because
        // \s* can match nothing, any line starting with "go" counts.
        Pattern searchPattern=Pattern.compile("^go\\s*", Pattern.MULTILINE | Pattern.CASE_INSENSITIVE);
        Matcher matcher=null;
        int count=0;
        int start=0;
        // Each search restarts one character after the last match, so each match is counted once.
        // The loop ends when find fails. Example: "select 1\ngo\nselect 2\nGO" gives 2.
        while (start > -1){
            matcher=searchPattern.matcher(theCommandBuffer);
            if (matcher.find(start)){
                start=matcher.start();
                if (start >= 0){
                    start+=1;
                    count+=1;
                }
            } else {
                start=-1; //not found
            }
        }
        return count;
    }
    
    /**
     * The success status: exit_code=1 and user_code=0, ending with a line separator.
     */
    private static String getUserCodeEquals0(){
        
        return "print \"ase_js_cmd: sp_sjobsetstatus @name='%1!',"+
            System.getProperty("line.separator") +
            "                                        "+
            "@option='exit_code=1, user_code=0'\", @js_runid "+
            System.getProperty("line.separator");
    }
    // could cause problems b/c of throwing away user_code
    public void addToCommandBuffer(String additionalCommand){
        //include newline
        _commandBuffer.append("\n"+additionalCommand);
        // Appended text gets no status wrapper, and the buffer and text area are both extended.
        _goCmd.appendCmd("\n"+additionalCommand);
    }
    
    public boolean populateScreen() {
        
        JSBaseWizard jsWiz=(JSBaseWizard)getParent();
        
        //get a reference to the SO
        JSBaseSO so = jsWiz.getSO("job");
        // Wraps column 9 every time the page is shown. Already-wrapped text has the marker, so it
        // passes through unchanged.
        setCommandBuffer(so.getColumn(9));
        enableJSComponents();
        //always display
        return true;
    }
    //-------------- implementing BO interface ----------
    public int onWizardNext(){
        
        //getting the value of the text area
        _commandsText= _goCmd.getCmd();
        
        // Whitespace-only text shows a message and returns -1, which keeps the wizard on this
        // page.
        if (_commandsText.trim().length() == 0){
            //display message
            Support.showInfo(getConnection(), getClass(), ASEUtils.getString("ERR_NO_JOB_DEFINITION"));
            //stay on this page
            return -1;
        }
        JSBaseWizard jsWiz=(JSBaseWizard)getParent();
        
        //get a reference ot the current SO		
        JSBaseSO so = jsWiz.getSO("job");
        
        //update page contents in SO
        so.setColumn(9, _commandsText);
        
        //need to propagate code.
        ((JobSO)so).getTemplateSO().setJobCmd(_commandsText);
        
        return super.onWizardNext();
    }
    
    //updates the wizard SO with the command text
    public boolean deploy (){
        
        //getting the value of the text area
        _commandsText= _goCmd.getCmd();
        
        JSBaseWizard jsWiz=(JSBaseWizard)getParent();
        
        //get a reference ot the current SO		
        JSBaseSO so = jsWiz.getSO("job");
        
        //update page contents in SO
        so.setColumn(9, _commandsText);
        
        //need to propagate code.
        ((JobSO)so).getTemplateSO().setJobCmd(_commandsText);
        
        // Unlike onWizardNext, this stores the text even when it is empty.
        return true;
    }
}
