package com.sybase.aseisqlplugin;

/**
 * Japanese bundle, chosen by ResourceBundle.getBundle when the default locale's language is
 * Japanese. Its parent is ASEBundle, so a key left out here still resolves to the English text
 * rather than failing.
 */
public class ASEBundle_ja extends ASEBundleBase {
	/**
	 * Same keys as ASEBundle. The text is written as Unicode escapes so the source stays ASCII
	 * whatever encoding the compiler assumes. The placeholders {0} and {1}, and the line break
	 * before {0}, must survive translation, because getFormattedString fills them by number.
	 * Labels keep their mnemonic as a '(&X)' suffix whose letter matches the '&' letter in the
	 * English label; for example, AUTO_COMMIT uses C in both. Some rows, such as the plugin name,
	 * ISQL_CAPTION and ERR_SQLCODE_AND_ODBC_3_STATE, repeat the English value. They can be dropped
	 * only if falling back to the parent gives the wanted text.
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
			"\u30B3\u30DE\u30F3\u30C9"},
		// LOCALIZEME: Batch execution options page, auto commit check box 
		{AUTO_COMMIT,
			"\u5404\u6587\u306E\u5F8C\u306B\u30B3\u30DF\u30C3\u30C8(&C)"},
		// LOCALIZEME: Batch execution options page, commit on exit check box 
		{COMMIT_ON_EXIT,
			"\u7D42\u4E86\u6642\u307E\u305F\u306F\u5207\u65AD\u6642\u306B\u30B3\u30DF\u30C3\u30C8(&X)"},

		// LOCALIZEME: Result options page, results options page title 
		{RESULTS_OPTIONS_PAGE_TITLE,
			"\u7D50\u679C"},
		// LOCALIZEME: Result options page, Display group box 
		{DISPLAY_GROUP_BOX_TITLE,
			"\u8868\u793A"},
		// LOCALIZEME: Result options page, Style group box 
		{STYLE_GROUP_BOX_TITLE,
			"\u30B9\u30BF\u30A4\u30EB"},
		// LOCALIZEME: Result options page, Processing group box 
		{PROCESSING_GROUP_BOX_TITLE,
			"\u7D50\u679C\u306E\u51E6\u7406"},
		// LOCALIZEME: Result options page, Font group box 
		{FONT_GROUP_BOX_TITLE,
			"\u30D5\u30A9\u30F3\u30C8"},
		// LOCALIZEME: Result options page, display null values label
		{DISPLAY_NULL_VALUES_AS,
			"null \u5024\u3092\u6B21\u306E\u3088\u3046\u306B\u8868\u793A(&D)\uFF1A"},
		// LOCALIZEME: Result options page, truncation length label
		{TRUNCATION_LENGTH,
			"\u30C8\u30E9\u30F3\u30B1\u30FC\u30C8\u5F8C\u306E\u9577\u3055(&T)\uFF1A"},
		// LOCALIZEME: Result options page, maximum display rows label
		{MAX_DISPLAY_ROWS,
			"\u8868\u793A\u3059\u308B\u30ED\u30FC\u306E\u6700\u5927\u6570(&M)\uFF1A"},
		// LOCALIZEME: Result options page, result refetch automatically check box
		{AUTO_REFETCH,
			"\u81EA\u52D5\u7684\u306B\u7D50\u679C\u3092\u518D\u30D5\u30A7\u30C3\u30C1(&R)"},
		// LOCALIZEME: Result options page, disable edit result sets check box
		{DISABLE_EDITING,
			"\u7DE8\u96C6\u3092\u7121\u52B9\u306B\u3059\u308B(&G)"},
		// LOCALIZEME: Result options page, show row number check box
		{SHOW_ROW_NUMBER,
			"\u30ED\u30FC\u6570\u3092\u8868\u793A\u3059\u308B(&H)"},
		// LOCALIZEME: Result options page, display all rows option
		{DISPLAY_ALL_ROWS,
			"\u3059\u3079\u3066\u306E\u30ED\u30FC"},
		// LOCALIZEME: Result options page, font label
		{RST_FONT,
			"\u30D5\u30A9\u30F3\u30C8(&F)\uFF1A"},
		// LOCALIZEME: Result options page, system font label
		{RST_SYSTEM_FONT,
			"(\u30B7\u30B9\u30C6\u30E0)"},
		// LOCALIZEME: Result options page, editor font label
		{RST_EDITOR_FONT,
			"(\u30A8\u30C7\u30A3\u30BF)"},
		// LOCALIZEME: Result options page, custom font label
		{RST_CUSTOM_FONT,
			"\u30AB\u30B9\u30BF\u30E0..."},
		// LOCALIZEME: Result options page, get how results displayed label
		{HOW_DO_YOU_WANT_RESULTS_DISPLAYED,
			"\u7D50\u679C\u306E\u8868\u793A\u65B9\u6CD5"},
		// LOCALIZEME: Result options page, grids radio button label
		{GRIDS,
			"\u30B9\u30AF\u30ED\u30FC\u30EB\u53EF\u80FD\u30C6\u30FC\u30D6\u30EB(&S)"},
		// LOCALIZEME: Result options page, grids style description label
		{GRIDS_EXPLANATION,
			"\u30B9\u30AF\u30ED\u30FC\u30EB\u53EF\u80FD\u30C6\u30FC\u30D6\u30EB\u306B\u306F\u3001\u5358\u4E00\u306E\u7D50\u679C\u30BB\u30C3\u30C8\u304C\u8868\u793A\u3055\u308C\u307E\u3059\u3002 \u30C6\u30FC\u30D6\u30EB\u30FB\u30C7\u30FC\u30BF\u306F\u7DE8\u96C6\u3067\u304D\u307E\u3059\u3002"},
		// LOCALIZEME: Result options page, expand text style radio button label
		{TEXT,
			"\u30C6\u30AD\u30B9\u30C8(&X)"},
		// LOCALIZEME: Result options page, expand text style description label
		{TEXT_EXPLANATION,
			"\u7D50\u679C\u306F\u7B49\u5E45\u30D5\u30A9\u30F3\u30C8\u3092\u4F7F\u7528\u3057\u305F\u30C6\u30AD\u30B9\u30C8\u3068\u3057\u3066\u8868\u793A\u3055\u308C\u307E\u3059\u3002 \u7D50\u679C\u306F\u7DE8\u96C6\u3067\u304D\u307E\u305B\u3093\u3002"},
		// LOCALIZEME: Result options page, get when executing batches label
		{WHEN_EXECUTING_BATCHES,
			"\u30D0\u30C3\u30C1\u306E\u5B9F\u884C\u6642\u306B\u306F\u4EE5\u4E0B\u3092\u6307\u5B9A\u3067\u304D\u307E\u3059\u3002"},
		// LOCALIZEME: Result options page, show results from the last statement radio button
		{SHOW_RESULTS_FROM_LAST_STATEMENT,
			"\u6700\u5F8C\u306E\u6587\u306E\u7D50\u679C\u3092\u8868\u793A\u3059\u308B(&L)"},
		// LOCALIZEME: Result options page, show results from the each statement radio button
		{SHOW_RESULTS_FROM_EACH_STATEMENT,
			"\u5404\u6587\u306E\u7D50\u679C\u3092\u8868\u793A\u3059\u308B(&E)"},
		// LOCALIZEME: Result options page, for statements multiple result sets label
		{FOR_STATEMENTS_THAT_RETURN_MULTIPLE_RESULT_SETS,
			"\u8907\u6570\u306E\u7D50\u679C\u30BB\u30C3\u30C8\u3092\u8FD4\u3059\u6587\u306B\u3064\u3044\u3066\u306F\u3001\u4EE5\u4E0B\u3092\u6307\u5B9A\u3067\u304D\u307E\u3059\u3002"},
		// LOCALIZEME: Result options page, show only the first result set radio button
		{SHOW_FIRST_RESULT_SET,
			"\u5148\u982D\u306E\u7D50\u679C\u30BB\u30C3\u30C8\u306E\u307F\u3092\u8868\u793A\u3059\u308B(&O)"},
		// LOCALIZEME: Result options page, show all result sets radio button
		{SHOW_ALL_RESULT_SETS,
			"\u3059\u3079\u3066\u306E\u7D50\u679C\u30BB\u30C3\u30C8\u3092\u8868\u793A\u3059\u308B(&A)"},

		// Printing
		// LOCALIZEME: Title of dialog to display 'Printing data....'
		{PRINTING_CAPTION,
			"\u51FA\u529B"},

		// LOCALIZEME: Message to display when printing job has been completed
		{PRINTING_COMPLETED,
			"\u51FA\u529B\u304C\u5B8C\u4E86\u3057\u307E\u3057\u305F\u3002"},
		// LOCALIZEME: Message to display when printing job has been cancelled
		{PRINTING_CANCELLED,
			"\u51FA\u529B\u306F\u53D6\u308A\u6D88\u3055\u308C\u307E\u3057\u305F\u3002"},
		// LOCALIZEME: error when there is no plan
		{NO_PLAN,
			"SQL \u6587\u306E\u30D7\u30E9\u30F3\u306F\u3042\u308A\u307E\u305B\u3093\u3002\n{0}"},
		// LOCALIZEME: working message when the getting plan from DB
		{WORKING,
			"\u51E6\u7406\u4E2D..."},
		// LOCALIZEME: exception message when the getting plan throws one
		{PLAN_RETRIEVAL_ERROR,
			"\u30D7\u30E9\u30F3\u306E\u53D6\u5F97\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002\u30AF\u30A8\u30EA\u30FB\u30D7\u30E9\u30F3\u3092\u30C1\u30A7\u30C3\u30AF\u3057\u3066\u3001\u3084\u308A\u76F4\u3057\u3066\u304F\u3060\u3055\u3044\u3002"},
		// LOCALIZEME: error when database driver cannot be loaded
		{ERR_COULD_NOT_LOAD_DATABASE_DRIVER,
			"iAnywhere JDBC-ODBC \u30C9\u30E9\u30A4\u30D0\u3092\u30ED\u30FC\u30C9\u3067\u304D\u306A\u304B\u3063\u305F\u305F\u3081\u3001\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306B\u63A5\u7D9A\u3067\u304D\u307E\u305B\u3093\u3002"},
		// LOCALIZEME: error when cannot open database connection.
		// {0} -- root error message, if any
		{ERR_COULD_NOT_CONNECT,
			"\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u63A5\u7D9A\u3092\u30AA\u30FC\u30D7\u30F3\u3067\u304D\u307E\u305B\u3093\u3002\n{0}"},
		// LOCALIZEME: error when cannot close database connection.
		// {0} -- root error message, if any
		{ERR_COULD_NOT_DISCONNECT,
			"\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u63A5\u7D9A\u3092\u30AF\u30ED\u30FC\u30BA\u3067\u304D\u307E\u305B\u3093\u3002\n{0}"},
		// LOCALIZEME: text for the SQLSTATE of a SQLException when one is missing
		{ERR_NO_SQLSTATE,
			"(\u306A\u3057)"},
		// LOCALIZEME: detailed text for a SQLException that reports the SQLCODE and the ODBC 3 State, if any.
		// {0} -- SQLCODE
		// {1} -- ODBC 3 State
		{ERR_SQLCODE_AND_ODBC_3_STATE,
			"SQLCODE={0}, ODBC 3 State=\"{1}\""},
		// LOCALIZEME: error when cannot commit uncommitted changes before disconnecting.
		{ERR_COULD_NOT_COMMIT_BEFORE_DISCONNECTING,
			"\u5207\u65AD\u3059\u308B\u524D\u306B\u5909\u66F4\u3092\u30B3\u30DF\u30C3\u30C8\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002"},
		// LOCALIZEME: error when cannot save plan.
		// {0} -- root error message, if any
		{ERR_COULD_NOT_SAVE_PLAN,
			"\u30D7\u30E9\u30F3\u3092\u4FDD\u5B58\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002\n{0}"},
		// LOCALIZEME: error when cannot display plan.
		// {0} -- root error message, if any
		{ERR_COULD_NOT_DISPLAY_PLAN,
			"\u30D7\u30E9\u30F3\u3092\u8868\u793A\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002\n{0}"},
		// LOCALIZEME: error when the online help is not installed properly.
		{ERR_ONLINE_HELP_IS_NOT_INSTALLED,
			"\u30AA\u30F3\u30E9\u30A4\u30F3\u30FB\u30D8\u30EB\u30D7\u304C\u30A4\u30F3\u30B9\u30C8\u30FC\u30EB\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002"}
	};

	/**
	 * Returns the static array itself, which ListResourceBundle reads when building its lookup
	 * table. Rows must therefore stay {String key, value} pairs, as in ASEBundle.
	 */
	@Override
	public Object[][] getContents() {
		return _contents;
	}
}
