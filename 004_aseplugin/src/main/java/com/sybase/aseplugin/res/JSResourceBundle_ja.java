/*
 * Holds the Japanese text for the same keys as the French bundle, served through
 * ListResourceBundle so getBundle selects it for a Japanese locale by the _ja suffix.
 */
package com.sybase.aseplugin.res;

import com.sybase.aseplugin.JSConstants;

import java.util.ListResourceBundle;

public class JSResourceBundle_ja extends ListResourceBundle implements JSConstants
{
	/**
	 * Several key and text pairs share a line here, but each inner array is still one pair.
	 * Trailing spaces in the label text belong to the value and are returned as written.
	 */
	static final Object[][] contents =
		{

		{ "JOB_TEMPLATE_DYN_WIZ_TITLE", "テンプレートの使用： " }, { "JOB_TEMPLATE_TREE_TITLE", "テンプレート・ブラウザ - ジョブ・テンプレートの選択" }, { "JOB_TEMPLATE_NAME",
				"テンプレート名：      " }, { "JOB_TEMPLATE_VERSION", "テンプレートのバージョン：   " }, { "JOB_TEMPLATE_CREATOR",
				"テンプレートの作成者：   " }, { "JOB_TEMPLATE_ID_NUM", "テンプレートの ID 番号： " }, { "JOB_TEMPLATE_DATEMODIFIED", "最終変更日： " }, { "JOB_TEMPLATE_TREE_DESC",
				"ジョブ・テンプレート・ウィザードへようこそ。このウィザードに従って操作すると、テンプレートを選択し、現在のジョブに適用する新しいジョブ定義を作成するために必要なステップを実行できます。 " }, { "JOB_TEMPLATE_TREE_WARNING",
				"WARNING:テンプレートを使用すると、そのジョブの現在のジョブ定義テキストが失われることに注意してください。" }, { "JOB_TEMPLATE_TREE_QUESTION", "使用するテンプレートを選択してください。" },
		// Template-specific strings
		{ "TEMPLATE_SQL_COMMENT_JOB_CREATED", "このジョブは、次のジョブ・テンプレートに基づいて作成されました。 " }, { "TEMPLATE_SQL_COMMENT_TEMPLATE_STORED_PROCS", "このジョブは次のストアド・プロシージャを使用します。 " }, { "TEMPLATE_SQL_COMMENT_TEMPLATE_PLEASE",
				"このジョブを実行する前に、これらのストアド・プロシージャをターゲット・データベースにインストールしてください。" }, { "TEMPLATE_SQL_COMMENT_TEMPLATE_COPIED", "次のコードはテンプレートから直接コピーされます。" },
				{ "TEMPLATE_SQL_COMMENT_UNKNOWN", "不明" } };

	/*
	 * (非 Javadoc)
	 * 
	 * @see java.util.ListResourceBundle#getContents()
	 */
	public Object[][] getContents()
	{
		// This array is read once, when the bundle first builds its lookup table.
		return contents;
	}

}
