/*
 * Holds the lookup keys for the plugin's user-facing text and loads the table of text that matches
 * the default locale. ASEBundle and ASEBundle_ja both extend this class and return key/text pairs
 * built from these constants. Callers get the bundle through getBundle, then read plain text with
 * getString or filled-in messages with getFormattedString.
 */
package com.sybase.aseisqlplugin;

import com.sybase.util.SybMessageFormat;

import java.util.ListResourceBundle;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

abstract class ASEBundleBase extends ListResourceBundle {
	/**
	 * ResourceBundle.getBundle uses the default locale to pick a class named after ASEBundle. For
	 * example, a Japanese locale resolves to ASEBundle_ja, and other locales fall back to
	 * ASEBundle. The cast holds because both subclasses extend this class.
	 */
	static ASEBundleBase getBundle() {
		// ASEBundle contains the English strings
		// ASEBundle_ja contains a Japanese version

		String name = ASEBundle.class.getName();

		try {
			// Load a resource bundle with default locale
			return (ASEBundleBase) ResourceBundle.getBundle(name);
		} catch (MissingResourceException mre) {
			// The exception is passed on unchanged, so callers still see the
			// MissingResourceException when no bundle can be found.
			throw mre;
		}
	}

	/**
	 * getString throws MissingResourceException for a key that has no entry. The text found is
	 * then used as a pattern, and args fill its numbered placeholders in order. For example,
	 * ERR_SQLCODE_AND_ODBC_3_STATE takes the SQLCODE as {0} and the ODBC 3 State as {1}.
	 */
	String getFormattedString(String key, Object... args) {
		return SybMessageFormat.format(getString(key), args);
	}

	/**
	 * Each constant's value is the lookup key itself. Both subclass tables must hold an entry
	 * under that value.
	 */
	static final String ASE_PLUGIN_NAME = "ASE_PLUGIN_NAME";
	static final String ISQL_CAPTION = "ISQL_CAPTION";
	static final String COMMANDS_OPTIONS_PAGE_TITLE = "COMMANDS_OPTIONS_PAGE_TITLE";
	static final String AUTO_COMMIT = "AUTO_COMMIT";
	static final String COMMIT_ON_EXIT = "COMMIT_ON_EXIT";
	static final String RESULTS_OPTIONS_PAGE_TITLE = "RESULTS_OPTIONS_PAGE_TITLE";

	static final String DISPLAY_GROUP_BOX_TITLE = "DISPLAY_GROUP_BOX_TITLE";
	static final String STYLE_GROUP_BOX_TITLE = "STYLE_GROUP_BOX_TITLE";
	static final String PROCESSING_GROUP_BOX_TITLE = "PROCESSING_GROUP_BOX_TITLE";
	static final String FONT_GROUP_BOX_TITLE = "FONT_GROUP_BOX_TITLE";

	static final String DISPLAY_NULL_VALUES_AS = "DISPLAY_NULL_VALUES_AS";
	static final String TRUNCATION_LENGTH = "TRUNCATION_LENGTH";
	static final String MAX_DISPLAY_ROWS = "MAX_DISPLAY_ROWS";
	static final String AUTO_REFETCH = "AUTO_REFETCH";

	static final String DISABLE_EDITING = "DISABLE_EDITING";
	static final String SHOW_ROW_NUMBER = "SHOW_ROW_NUMBER";
	static final String DISPLAY_ALL_ROWS = "DISPLAY_ALL_ROWS";

	/**
	 * The value here is "FONT", not the constant's name, so no other key may use "FONT".
	 */
	static final String RST_FONT = "FONT";
	static final String RST_SYSTEM_FONT = "RST_SYSTEM_FONT";
	static final String RST_EDITOR_FONT = "RST_EDITOR_FONT";
	static final String RST_CUSTOM_FONT = "RST_CUSTOM_FONT";

	static final String HOW_DO_YOU_WANT_RESULTS_DISPLAYED = "HOW_DO_YOU_WANT_RESULTS_DISPLAYED";
	static final String GRIDS = "GRIDS";
	static final String GRIDS_EXPLANATION = "GRIDS_EXPLANATION";
	static final String TEXT = "TEXT";
	static final String TEXT_EXPLANATION = "TEXT_EXPLANATION";

	static final String WHEN_EXECUTING_BATCHES = "WHEN_EXECUTING_BATCHES";
	static final String SHOW_RESULTS_FROM_LAST_STATEMENT = "SHOW_RESULTS_FROM_LAST_STATEMENT";
	static final String SHOW_RESULTS_FROM_EACH_STATEMENT = "SHOW_RESULTS_FROM_EACH_STATEMENT";
	static final String FOR_STATEMENTS_THAT_RETURN_MULTIPLE_RESULT_SETS = "FOR_STATEMENTS_THAT_RETURN_MULTIPLE_RESULT_SETS";
	static final String SHOW_FIRST_RESULT_SET = "SHOW_FIRST_RESULT_SET";
	static final String SHOW_ALL_RESULT_SETS = "SHOW_ALL_RESULT_SETS";

	static final String PRINTING_COMPLETED = "PRINTING_COMPLETED";
	static final String PRINTING_CANCELLED = "PRINTING_CANCELLED";
	static final String PRINTING_CAPTION = "PRINTING_CAPTION";

	static final String NO_PLAN = "NO_PLAN";
	static final String WORKING = "WORKING";
	static final String PLAN_RETRIEVAL_ERROR = "PLAN_RETRIEVAL_ERROR";

	static final String ERR_COULD_NOT_LOAD_DATABASE_DRIVER = "ERR_COULD_NOT_LOAD_DATABASE_DRIVER";
	static final String ERR_COULD_NOT_CONNECT = "ERR_COULD_NOT_CONNECT";
	static final String ERR_COULD_NOT_DISCONNECT = "ERR_COULD_NOT_DISCONNECT";
	static final String ERR_NO_SQLSTATE = "ERR_NO_SQLSTATE";
	static final String ERR_SQLCODE_AND_ODBC_3_STATE = "ERR_SQLCODE_AND_ODBC_3_STATE";
	static final String ERR_COULD_NOT_COMMIT_BEFORE_DISCONNECTING = "ERR_COULD_NOT_COMMIT_BEFORE_DISCONNECTING";
	static final String ERR_COULD_NOT_SAVE_PLAN = "ERR_COULD_NOT_SAVE_PLAN";
	static final String ERR_COULD_NOT_DISPLAY_PLAN = "ERR_COULD_NOT_DISPLAY_PLAN";
	static final String ERR_ONLINE_HELP_IS_NOT_INSTALLED = "ERR_ONLINE_HELP_IS_NOT_INSTALLED";
}
