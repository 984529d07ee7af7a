package com.sybase.aseisqlplugin;

/**
 * Default bundle for the base name used by ASEBundleBase.getBundle. ResourceBundle falls back to
 * it when no locale-specific class matches, and it is also the parent of ASEBundle_ja. So every
 * key a caller asks for must have an entry here: a key missing from this table makes getString
 * throw MissingResourceException for every locale.
 */
public class ASEBundle extends ASEBundleBase {
	/**
	 * Each row is {key, value}, with the key taken from the constants in ASEBundleBase so the
	 * stored key matches what callers pass. Row order does not matter, and neither key nor value
	 * may be null. Values containing {0} or {1} are patterns for getFormattedString; read with
	 * getString they come back with the braces still in them. The letter after '&' in a label is
	 * repeated in ASEBundle_ja as a '(&X)' suffix with the same letter, so change both together.
	 */
	static final Object[][] _contents = {
		// LOCALIZEME: Name of plugin 
		{ASE_PLUGIN_NAME,
			"Adaptive Server Enterprise"},

		// LOCALIZEME: Name of panel on the main window
		{ISQL_CAPTION,
			"Interactive SQL"},

		// LOCALIZEME: Batch execution options page, commands options page title
		{COMMANDS_OPTIONS_PAGE_TITLE,
			"Commands"},
		// LOCALIZEME: Batch execution options page, auto commit check box 
		{AUTO_COMMIT,
			"&Commit after every statement"},
		// LOCALIZEME: Batch execution options page, commit on exit check box 
		{COMMIT_ON_EXIT,
			"Commit on e&xit or disconnect"},

		// LOCALIZEME: Result options page, results options page title 
		{RESULTS_OPTIONS_PAGE_TITLE,
			"Results"},
		// LOCALIZEME: Result options page, Display group box 
		{DISPLAY_GROUP_BOX_TITLE,
			"Display"},
		// LOCALIZEME: Result options page, Style group box 
		{STYLE_GROUP_BOX_TITLE,
			"Style"},
		// LOCALIZEME: Result options page, Processing group box 
		{PROCESSING_GROUP_BOX_TITLE,
			"Results Processing"},
		// LOCALIZEME: Result options page, Font group box 
		{FONT_GROUP_BOX_TITLE,
			"Font"},
		// LOCALIZEME: Result options page, display null values label
		{DISPLAY_NULL_VALUES_AS,
			"&Display null values as:"},
		// LOCALIZEME: Result options page, truncation length label
		{TRUNCATION_LENGTH,
			"&Truncation length:"},
		// LOCALIZEME: Result options page, maximum display rows label
		{MAX_DISPLAY_ROWS,
			"&Maximum number of rows to display:"},
		// LOCALIZEME: Result options page, result refetch automatically check box
		{AUTO_REFETCH,
			"Automatically &refetch results"},
		// LOCALIZEME: Result options page, disable edit result sets check box
		{DISABLE_EDITING,
			"Disable editin&g"},
		// LOCALIZEME: Result options page, show row number check box
		{SHOW_ROW_NUMBER,
			"S&how row number"},
		// LOCALIZEME: Result options page, display all rows option
		{DISPLAY_ALL_ROWS,
			"All rows"},
		// LOCALIZEME: Result options page, font label
		{RST_FONT,
			"&Font:"},
		// LOCALIZEME: Result options page, system font label
		{RST_SYSTEM_FONT,
			"(System)"},
		// LOCALIZEME: Result options page, editor font label
		{RST_EDITOR_FONT,
			"(Editor)"},
		// LOCALIZEME: Result options page, custom font label
		{RST_CUSTOM_FONT,
			"Custom..."},
		// LOCALIZEME: Result options page, get how results displayed label
		{HOW_DO_YOU_WANT_RESULTS_DISPLAYED,
			"How do you want results displayed?"},
		// LOCALIZEME: Result options page, grids radio button label
		{GRIDS,
			"&Scrollable table"},
		// LOCALIZEME: Result options page, grids style description label
		{GRIDS_EXPLANATION,
			"A scrollable table displays a single result set. Table data can be edited."},
		// LOCALIZEME: Result options page, expand text style radio button label
		{TEXT,
			"Te&xt"},
		// LOCALIZEME: Result options page, expand text style description label
		{TEXT_EXPLANATION,
			"Results are displayed as text using a monospaced font. Results are not editable."},
		// LOCALIZEME: Result options page, get when executing batches label
		{WHEN_EXECUTING_BATCHES,
			"When executing batches:"},
		// LOCALIZEME: Result options page, show results from the last statement radio button
		{SHOW_RESULTS_FROM_LAST_STATEMENT,
			"Show results from the &last statement"},
		// LOCALIZEME: Result options page, show results from the each statement radio button
		{SHOW_RESULTS_FROM_EACH_STATEMENT,
			"Show results from &each statement"},
		// LOCALIZEME: Result options page, for statements multiple result sets label
		{FOR_STATEMENTS_THAT_RETURN_MULTIPLE_RESULT_SETS,
			"For statements that return multiple result sets:"},
		// LOCALIZEME: Result options page, show only the first result set radio button
		{SHOW_FIRST_RESULT_SET,
			"Sh&ow only the first result set"},
		// LOCALIZEME: Result options page, show all result sets radio button
		{SHOW_ALL_RESULT_SETS,
			"Show &all result sets"},

		// Printing
		// LOCALIZEME: Title of dialog to display 'Printing data....'
		{PRINTING_CAPTION,
			"Print"},

		// LOCALIZEME: Message to display when printing job has been completed
		{PRINTING_COMPLETED,
			"Printing completed."},
		// LOCALIZEME: Message to display when printing job has been cancelled
		{PRINTING_CANCELLED,
			"Printing cancelled."},
		// LOCALIZEME: error when there is no plan
		{NO_PLAN,
			"There is no plan for the SQL statement.\n{0}"},
		// LOCALIZEME: working message when the getting plan from DB
		{WORKING,
			"Working..."},
		// LOCALIZEME: exception message when the getting plan throws one
		{PLAN_RETRIEVAL_ERROR,
			"There was an error retrieving the plan, check your query and try again."},
		// LOCALIZEME: error when database driver cannot be loaded
		{ERR_COULD_NOT_LOAD_DATABASE_DRIVER,
			"You cannot connect to the database because the iAnywhere JDBC-ODBC driver could not be loaded."},
		// LOCALIZEME: error when cannot open database connection.
		// {0} -- root error message, if any
		{ERR_COULD_NOT_CONNECT,
			"Unable to open database connection.\n{0}"},
		// LOCALIZEME: error when cannot close database connection.
		// {0} -- root error message, if any
		{ERR_COULD_NOT_DISCONNECT,
			"Unable to close database connection.\n{0}"},
		// LOCALIZEME: text for the SQLSTATE of a SQLException when one is missing
		{ERR_NO_SQLSTATE,
			"(None)"},
		// LOCALIZEME: detailed text for a SQLException that reports the SQLCODE and the ODBC 3 State, if any.
		// {0} -- SQLCODE
		// {1} -- ODBC 3 State
		{ERR_SQLCODE_AND_ODBC_3_STATE,
			"SQLCODE={0}, ODBC 3 State=\"{1}\""},
		// LOCALIZEME: error when cannot commit uncommitted changes before disconnecting.
		{ERR_COULD_NOT_COMMIT_BEFORE_DISCONNECTING,
			"Could not commit changes before disconnecting."},
		// LOCALIZEME: error when cannot save plan.
		// {0} -- root error message, if any
		{ERR_COULD_NOT_SAVE_PLAN,
			"Could not save plan.\n{0}"},
		// LOCALIZEME: error when cannot display plan.
		// {0} -- root error message, if any
		{ERR_COULD_NOT_DISPLAY_PLAN,
			"Could not display plan.\n{0}"},
		// LOCALIZEME: error when the online help is not installed properly.
		{ERR_ONLINE_HELP_IS_NOT_INSTALLED,
			"Online help is not installed properly."}
	};

	/**
	 * Returns the shared static array itself. ListResourceBundle reads it once, when the bundle
	 * first builds its lookup table, so editing the array after that does not change the strings
	 * the bundle serves.
	 */
	@Override
	public Object[][] getContents() {
		return _contents;
	}
}
