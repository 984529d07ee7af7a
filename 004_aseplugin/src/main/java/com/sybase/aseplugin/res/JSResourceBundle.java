package com.sybase.aseplugin.res;

import com.sybase.aseplugin.JSConstants;

import java.util.ListResourceBundle;

/**
 * English bundle, the base that PKG_NAME + ".res.JSResourceBundle" loads for every locale without its own.
 */
public class JSResourceBundle extends ListResourceBundle implements JSConstants
{
    /**
     * Keys missing here fall back to the plug-in's main bundle, as in the RL bundle.
     */
    public JSResourceBundle() {
        setParent(new ASEResourceBundle());
    }

    /**
     * ListResourceBundle builds its key lookup from the pairs returned here.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Each row is a {key, value} pair. BundleManager checks this bundle last, so any key also
     * defined in an earlier bundle is shadowed. The template labels are padded to 20 characters so
     * that text placed after them lines up in a monospaced font.
     */
    static final Object[][] contents = 
    { 
        { "JOB_TEMPLATE_DYN_WIZ_TITLE", "Use Template: " },
        { "JOB_TEMPLATE_TREE_TITLE", "Template Browser - Select a Job Template" },
        { "JOB_TEMPLATE_NAME", "Template Name:      " },
        { "JOB_TEMPLATE_VERSION", "Template Version:   " },
        { "JOB_TEMPLATE_CREATOR",  "Template Creator:   " },
        { "JOB_TEMPLATE_ID_NUM",  "Template ID Number: " },
        { "JOB_TEMPLATE_DATEMODIFIED", "Date Last Modified: " },
        { "JOB_TEMPLATE_TREE_DESC", "Welcome to the Job Template Wizard.  This Wizard will guide you through the steps needed to select a template and create a new Job Definition which will be applied to the current job. " },
        { "JOB_TEMPLATE_TREE_WARNING", "WARNING: PLEASE BE AWARE THAT USING A TEMPLATE WILL RESULT IN THE LOSS OF ANY CURRENT JOB DEFINITION TEXT FOR THIS JOB." },
        { "JOB_TEMPLATE_TREE_QUESTION", "Please select the template you wish to use" },
        // comments used in job SQL text created from a template
        { "TEMPLATE_SQL_COMMENT_JOB_CREATED", "This job created using a Job Template on: " },
        { "TEMPLATE_SQL_COMMENT_TEMPLATE_STORED_PROCS", "This job will use the following stored procedures: " },
        { "TEMPLATE_SQL_COMMENT_TEMPLATE_PLEASE", "You must install these stored procedures on the target database before running this job." },
        { "TEMPLATE_SQL_COMMENT_TEMPLATE_COPIED", "The following code is copied directly from the template." },
        { "TEMPLATE_SQL_COMMENT_UNKNOWN", "Unknown" },
    };
}
