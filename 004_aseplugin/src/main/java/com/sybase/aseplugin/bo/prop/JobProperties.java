package com.sybase.aseplugin.bo.prop;

import com.sybase.asa.ASAListCheckEvent;
import com.sybase.asa.ASAListCheckListener;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.JSBaseInterface;
import com.sybase.aseplugin.bo.ASEBaseContainer2;
import com.sybase.aseplugin.bo.JobsCtrBO;
import com.sybase.aseplugin.bo.ScheduledJobsCtrBO;
import com.sybase.aseplugin.bo.Support;
import com.sybase.aseplugin.bo.dlg.JobTemplateTreeSelectionDialog;
import com.sybase.aseplugin.bo.wiz.JobTemplateWizard;
import com.sybase.aseplugin.go.prop.JobPropGOCmdPage;
import com.sybase.aseplugin.go.prop.JobPropGOGenPage;
import com.sybase.aseplugin.go.prop.JobPropGOOptPage;
import com.sybase.aseplugin.so.JobSO;
import com.sybase.aseplugin.so.JobTemplateSO;
import com.sybase.central.SCPageController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class JobProperties extends ASEBasePropertiesDialog2 implements JSBaseInterface
{
    private JobsCtrBO _parent = null;
    private boolean traceThis = false;

    public JobProperties(JobSO job, ASEBaseContainer2 cntr)
    {
        super(job,cntr);
        // The container must be a JobsCtrBO, or this cast throws. Its parent container is later
        // used for the permission check and its templates for the command page.
        _parent = (JobsCtrBO) cntr;          // will need for templates
        // Parses the property list in column 6 into the job's option values before any page reads
        // them.
        job.convertListToProperties(job.getColumn(6));
    }

    /**
     * Get the pages for this controllerProperties sheet.
     */
    public SCPageController[] getPages()
    {
        return new SCPageController[]
        {
            new JobPropGeneralPage(this),
            new JobPropCommandPage(this),
            new JobPropOptionsPage(this),
        };
    }


    public boolean deploy() throws SQLException
    {
        ((JobSO) getSO()).update();
        return true;
    }//deploy


    /**
     * User has pressed OK - update underlying controllerProperties from the sheet.
     */
    public boolean onOk()
    {
        // The parent of the jobs container must be a ScheduledJobsCtrBO. Without permission,
        // nothing is applied and false is returned.
        ScheduledJobsCtrBO p = (ScheduledJobsCtrBO)_parent.getParent();
        if(!p.isJSAuthorized())
        {
            Support.showInfo(getConnection(),getClass(),ASEUtils.getString("ERR_JS_CLIENT_NO_PERMISSION"));
            return false;
        }
        // The container view is refreshed even when the base onOk returns false.
        boolean isDone = super.onOk();
        // will update container view.
        p.refresh();
        return isDone;
    }//onOk

    //===============================================================
    /** User has pressed apply button.  Check authorization before processing */
    public void onApply()
    {
        // Same permission check as onOk. Without permission, the message is shown and the base
        // apply is skipped.
        ScheduledJobsCtrBO p = (ScheduledJobsCtrBO)_parent.getParent();
        if(!p.isJSAuthorized())
        {
            Support.showInfo(getConnection(),this.getClass(),ASEUtils.getString("ERR_JS_CLIENT_NO_PERMISSION"));
        }
        else super.onApply();
    }//onApply


    public void releaseResources()
    {
        super.releaseResources();
    }

    //=======================================================================================
    class JobPropGeneralPage extends ASEBasePropDocPage
    {
        private JobPropGOGenPage _genPage = null;

        public JobPropGeneralPage(JobProperties cpage)
        {
            super(cpage, new JobPropGOGenPage(), ASEUtils.getString("MSG_GENERAL"));
        }

        public String getHelpID()
        {
            return "HELP_SJ_JOB_PROP_GENERAL_1252";
        }

        public void init()
        {
            _genPage = (JobPropGOGenPage)getJPanel();     // for method calls
            _genPage.setDisplayPreviewButton(false);        // no preview
            JobSO job = (JobSO) getSO();

            // fill the sheet with the existing values
            _genPage.setNameField( job.getName() );
            _genPage.setIDField( job.getColumn(0) );
            _genPage.setOwnerField(job.getColumn(3) );
            _genPage.setCreatedField( job.getColumn(4) );

            _genPage.setDescription(job.getColumn(2));

            // owner is editable only for administrators
            ScheduledJobsCtrBO p = (ScheduledJobsCtrBO)_parent.getParent();
            // Only administrators may edit the owner. Everyone else sees it read-only.
            if(p.isAdministrator() ) _genPage.setOwnerEditable(true);
            else _genPage.setOwnerEditable(false);

            // Any change on the page routes to actionPerformed below.
            _genPage.addAllListener(this);              // call actionPerformed if anything changes
        }

        public boolean deploy()
        {
            // Both handlers always run, so an owner change is still flagged when the name is
            // rejected.
            boolean goodName = handleNameChange();
            boolean goodOwner = handleOwnerChange();

            // Add support for the description to handle apply button situation
            if ( goodName && goodOwner )
            {
                JobSO job = (JobSO) getSO();
                String descVal = _genPage.getDescription();
                if ( !(descVal.equals(job.getDescription()) ) )
                {
                    job.setDescription(descVal);
                    job.addUpdateFlag( 2 );
                }
            }
                
            return ( goodName && goodOwner );
        }

        private boolean handleNameChange()
        {
            JobSO job = (JobSO) getSO();
            String newName = _genPage.getNameField();
            // A null name fails the page.
            if ( newName == null) return false;
            
            // An unchanged name is accepted without validation.
            if ( newName.equals( job.getName() ) ) return true;

            if ( job.isValidJSName(newName, "DISP_JOB_TEXT", getJDialog()) )
            {
                // Column 1 holds the new name, flagged for update with flag 1.
                job.setColumn( 1, newName );
                job.addUpdateFlag( 1 );
                return true;
            }

            return false;
        }

        private boolean handleOwnerChange()
        {
            JobSO job = (JobSO) getSO();
            String newOwnerName = _genPage.getOwnerField();
            // A null owner fails the page. Any other value is stored without validation in column
            // 3, with flag 3.
            if ( newOwnerName == null) return false;

            String oldOwnerName = job.getColumn(3);
            if ( newOwnerName.equals(oldOwnerName) ) return true;
            job.setColumn(3, newOwnerName);
            job.addUpdateFlag( 3 );
            return true;
        }

        public void nameUpdate()
        {
            // Copies the name, owner and description straight into the job without setting update
            // flags.
            JobSO js = (JobSO) getSO();
            js.setName( _genPage.getNameField() );
            js.setOwner( _genPage.getOwnerField() );
            js.setDescription( _genPage.getDescription() );
        }

        //======================================================
        // Make sure we enable the apply button if anything has been changes
        public void actionPerformed(ActionEvent e)
        {
            // Any change on the page enables the apply button.
            enableApplyButton(true);
        }
    }//inner class for general page


    //=======================================================================================
    /**
     * Inner class for prop page which defines the command line
     */
    class JobPropCommandPage extends ASEBasePropDocPage implements ActionListener
    {
        private JobPropGOCmdPage _cmdPage = null;
        private JobProperties _controllerParent = null;

        public JobPropCommandPage(JobProperties cpage)
        {
            super(cpage, new JobPropGOCmdPage(), ASEUtils.getString("MSG_COMMANDS"));
            _controllerParent = cpage;
        }

        public String getHelpID()
        {
            return "HELP_SJ_JOB_PROP_COMMANDS_1252";
        }

        public void init() throws SQLException
        {
            _cmdPage = (JobPropGOCmdPage)getJPanel();                   // for methods
            _cmdPage.setDisplayPreviewButton(false);            // no preview
            JobSO job = (JobSO) getSO();    // underlying container for maintenance info

            // We will handle push of the template button here
            _cmdPage.setCommandText( job.getSQL() );
            // Every action from this page goes to actionPerformed, which always opens the template
            // selection.
            _cmdPage.addAllListener(this);
            _cmdPage.enableTemplateBtn(true);
            _cmdPage.setEnabled(true);
            _cmdPage.setVisible(true);

        }


        /**
         *  Respond to Template button pushes
         */
        public void actionPerformed(ActionEvent e)
        {
            // The event source is not checked, so any action from the page counts as a template
            // button push.
            showTemplates();
        }//actionPerformed

        /**
         * Command template has been pushed -
         *        Use Template selection dialog
         *        Use wizard to present to user.
         *      Set text from wizard in command text field.
         */
        private void showTemplates()
        {
            // Template order in the list follows the Hashtable's enumeration order, which is
            // unspecified.
            Hashtable hash = _parent.getJSTemplates();
            Vector col = new Vector();
            Enumeration e = hash.elements();
            while(e.hasMoreElements()) col.add(e.nextElement());

            // Column 8 is passed to the selection dialog as the current template ID.
            String currentID = ((JobSO) getSO()).getColumn(8);

            // Use dialog to select desired template
            JobTemplateSO t =
                        new JobTemplateTreeSelectionDialog(Support.createDialogSupport(getJDialog()),_parent,col,currentID).getSelectedTemplateSO();

            // If user selected one, use wizard to build the text line
            if(t != null)
            {
                // The wizard fills these buffers in place. Only the explain buffer is read back as
                // the command text.
                StringBuffer code = new StringBuffer("");
                StringBuffer explain = new StringBuffer("");
                JobTemplateWizard wiz = new JobTemplateWizard(t,_parent,code,explain);
                JobTemplateWizard.showDialog(_controllerParent.getJDialog(),wiz);
                // if the wizard produced text, use it as the command
                if( !(explain.toString().equals("")) )
                {
                    _cmdPage.setCommandText(explain.toString());
                }
            }
        }//showTemplates

        /**
         * Apply is being pushed, take the command text from the page and store it in the job
         */
        public boolean deploy()
        {
            // Blank or whitespace-only commands are rejected with a message. Non-blank text is
            // stored untrimmed.
            if ( _cmdPage.getCommandText().trim().length() == 0 )
            {
                Support.showInfo(getConnection(), getClass(),
                        ASEUtils.getString("ERR_NO_JOB_DEFINITION") );
                return false;
            }
            else
            {
                JobSO job = (JobSO) getSO();
                String newText = _cmdPage.getCommandText();
                String oldText = job.getJobSQLText();
                // Only a changed command is stored, using update flag 9.
                if ( !oldText.equals(newText) )
                {
                    job.setJobSQLText( newText );
                    job.addUpdateFlag( 9 );
                }
                return true;
            }
        }

    }//inner class - JobPropCommandPage


    //===========================================================================
    // Inner class to handle the job properties page for the options
    //===========================================================================
    class JobPropOptionsPage extends ASEBasePropDocPage implements
            ASAListCheckListener
    {
        private JobPropGOOptPage _optsPage = null;

        public JobPropOptionsPage(JobProperties cpage)
        {
            super(cpage, new JobPropGOOptPage(), ASEUtils.getString("MSG_OPTIONS"));
        }


        public String getHelpID()
        {
            return "HELP_SJ_JOB_PROP_PARAMETERS_1252";
        }


        public void init()
        {
            // This will handle fill/show of converted properties list.
            _optsPage = (JobPropGOOptPage)getJPanel(); // for our method calls
            _optsPage.setDisplayPreviewButton(false); // no preview

            // Clears earlier rows so that calling init again does not add the options twice.
            _optsPage.clearOptions();
            JobSO job = (JobSO) getSO();

            // parse the properties list into the job's option values
            job.convertListToProperties(job.getColumn(6));

            if(traceThis) System.out.println("properties list = " + job.getColumn(6));

            // These are "standard"
            _optsPage.addOption(ASEUtils.getString("JOB_PROP_CHKB_CONCURRENCY"),job.getConcurrency());
            _optsPage.addOption(ASEUtils.getString("JOB_PROP_CHKB_SHARED"),job.getSharing() );
            _optsPage.addOption(ASEUtils.getString("JOB_PROP_CHKB_RUN_AS_OWNER"), job.getRunAsOwner() );

            // The redirect option is only shown for clusters
            if ( job.getConnection().isCluster() )
            {
                _optsPage.addOption(ASEUtils.getString("JOB_PROP_CHKB_REDIRECT"), job.getAllowRedirect() );
            }

            _optsPage.setTimeout( job.getTimeout() );
            _optsPage.setEnabled( true );
            _optsPage.setVisible( true );
            _optsPage.addListeners( this );
        }

        //=================================================
        /**
         *  A check box has changed - enable the apply button
         */
        public void valueChanged( ASAListCheckEvent e )
        {
            enableApplyButton(true);
        }

        /**
         * Store the changed options and timeout in the job and flag them for update.
         */
        public boolean deploy()
        {
            // Options are looked up by their localized label, so these strings must match the ones
            // used in init.
            JobSO job = (JobSO) getSO();
            boolean needsUpdate = false;
            boolean newval = false;

            // Handle the options check boxes
            newval = _optsPage.getOptionValue( ASEUtils.getString("JOB_PROP_CHKB_CONCURRENCY") );
            if ( job.getConcurrency() != newval )
            {
                job.setConcurrency( newval );
                needsUpdate = true;
            }

            newval = _optsPage.getOptionValue( ASEUtils.getString("JOB_PROP_CHKB_RUN_AS_OWNER") );
            if ( job.getRunAsOwner() != newval )
            {
                job.setRunAsOwner( newval );
                needsUpdate = true;
            }

            newval = _optsPage.getOptionValue( ASEUtils.getString("JOB_PROP_CHKB_SHARED") );
            if ( job.getSharing() != newval )
            {
                job.setSharing( newval );
                needsUpdate = true;
            }

            if ( job.getConnection().isCluster() )
            {
                newval = _optsPage.getOptionValue( ASEUtils.getString("JOB_PROP_CHKB_REDIRECT") );
                if ( job.getAllowRedirect() != newval )
                {
                    job.setAllowRedirect( newval );
                    needsUpdate = true;
                }
            }//isCluster

            if ( needsUpdate ) job.addUpdateFlag( 6 );

            // Handle the timeout
            String timeStr = _optsPage.getTimeout();
            // The timeout is compared and stored as a string, without validation here. A change
            // sets flag 7.
            if ( !( job.getTimeout().equals(timeStr)) )
            {
                job.setTimeout( timeStr );
                job.addUpdateFlag( 7 );
            }

            // This page never blocks the apply.
            return true;
        }//deploy

    }//inner class JobPropOptionsPage

}//class JobProperties
