/*
 * Summary page that rebuilds a labelled list from the shared "job" SO: name, description, timeout,
 * the three run flags and, on a cluster, the redirect flag. It then appends the job command text
 * below that list.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.ASEUtils;
import com.sybase.aseplugin.JSBaseInterface;
import com.sybase.aseplugin.so.JSBaseSO;

/*
  displays
    job name
    job description
    timeout
    concurrency
    share
    runAsOwner
    redirect (cluster-only)
    text of command
**/
class JSWizBOJobSummaryPage extends SummaryWizBOPage implements JSBaseInterface {

    public JSWizBOJobSummaryPage(ASEBaseWizardDialog2 parent) {

	super(parent, ASEImages.getJobWizardImage());

        getGO().setDisplayScheduleButton(false);

        getGO().setDisplayPreviewButton(false);
    }

    //- implementing BO interface --------------------------------------------

    public void enableComponents(){

        JSBaseWizard jsWiz=(JSBaseWizard)getParent();
	JSBaseSO so = jsWiz.getSO("job");

        // Clearing first stops repeated calls, such as returning to this page, from adding
        // duplicate items.
        clearSummaryItems();

        addSummaryItem(ASEUtils.getString("DISP_JOB_NAME_TEXT"), so.getName());

        addSummaryItem(ASEUtils.getString("DISP_DESC_TEXT"), so.getColumn(2));
	
        addSummaryItem(ASEUtils.getString("DISP_TIMEOUT_TEXT"),
	    so.getColumn(7).trim()+
	    " "+ASEUtils.getString("MSG_MINUTES"));
	
        // Exact, case-sensitive match on "true", as written by the options page deploy; any other
        // value, including "True", shows NO.
        addSummaryItem(ASEUtils.getString("JOB_PROP_CHKB_CONCURRENCY"),
            so.getColumn(10).equals("true")?YES:NO);

        addSummaryItem(ASEUtils.getString("JOB_PROP_CHKB_SHARED"),
            so.getColumn(11).equals("true")?YES:NO);

        addSummaryItem(ASEUtils.getString("JOB_PROP_CHKB_RUN_AS_OWNER"),
            so.getColumn(12).equals("true")?YES:NO);

        if (so.getConnection().isCluster()){

	    addSummaryItem(ASEUtils.getString("JOB_PROP_CHKB_REDIRECT"),
	        so.getColumn(14).equals("true")?YES:NO);
	}

        //append the command text to the summary
        setSummaryInfo(getSummary()+"\n"+
	    ASEUtils.getString("DISP_COMMAND_TEXT")+"\n"+"\n"+
	    so.getColumn(9)+"\n");
    }
}
