package com.sybase.jaguar.management.common;

import java.util.ListResourceBundle;

/** A general resource bundle for the tool.
 */
public class ResourceBundle extends ListResourceBundle {
    /** The strings for the resource bundle.
     */
    final static Object[][] contents =
	{
	    {"cmnOkButton", "OK"},
	    {"cmnCancelButton", "Cancel"},
	    {"cmnYesButton", "Yes"},
	    {"cmnNoButton", "No"},
	    {"cmnHelpButton", "Help"},
	    {"cmnBackButton", "< Back"},
	    {"cmnNextButton", "Next >"},
	    {"cmnFinishButton", "Finish"},
	    {"cmnShowDetails", "Show Details"},
	};
    
    /** A seemingly useless method, it must be in all resource bundles.
     * @return returns the defaults, from above
     */
    public Object[][] getContents() {
	// Returns the shared static array, not a copy. WizardDialog asks for the button keys listed
	// here.
	return contents;
    }
}
