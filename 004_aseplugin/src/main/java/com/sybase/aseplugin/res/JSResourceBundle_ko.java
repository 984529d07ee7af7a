/*
 * Maps the same fifteen keys as the French and Japanese bundles to Korean text, and getBundle
 * picks it for a Korean locale through the _ko suffix.
 */
package com.sybase.aseplugin.res;

import com.sybase.aseplugin.JSConstants;

import java.util.ListResourceBundle;

public class JSResourceBundle_ko extends ListResourceBundle implements JSConstants
{
	/**
	 * Key order has no effect on lookup, because the bundle copies the pairs into a hash map. A
	 * duplicated key would keep only its last value.
	 */
	static final Object[][] contents =
		{

		{ "JOB_TEMPLATE_DYN_WIZ_TITLE", "템플릿 사용: " }, { "JOB_TEMPLATE_TREE_TITLE", "템플릿 브라우저 - 작업 템플릿 선택" }, { "JOB_TEMPLATE_NAME",
			"템플릿 이름:      " }, { "JOB_TEMPLATE_VERSION", "템플릿 버전:   " }, { "JOB_TEMPLATE_CREATOR", "템플릿 작성자:   " }, { "JOB_TEMPLATE_ID_NUM",
			"템플릿 ID 번호: " }, { "JOB_TEMPLATE_DATEMODIFIED", "마지막 수정 날짜: " }, { "JOB_TEMPLATE_TREE_DESC",
			"작업 템플릿 마법사입니다. 이 마법사에서는 템플릿을 선택하고 현재 작업에 적용될 새 작업 정의를 생성하는 단계를 안내합니다. " }, { "JOB_TEMPLATE_TREE_WARNING",
			"경고: 템플릿을 사용할 경우 이 작업의 현재 작업 정의 텍스트가 손실될 수 있으므로 주의해야 합니다." }, { "JOB_TEMPLATE_TREE_QUESTION",
			"사용할 템플릿을 선택하십시오." },

		// Template-specific strings
		{ "TEMPLATE_SQL_COMMENT_JOB_CREATED", "이 작업을 작성하는 데 사용된 작업 템플릿의 위치: " }, { "TEMPLATE_SQL_COMMENT_TEMPLATE_STORED_PROCS", "이 작업에 사용할 내장 프로시저: " }, { "TEMPLATE_SQL_COMMENT_TEMPLATE_PLEASE",
			"이 작업을 실행하려면 먼저 대상 데이터베이스에 이러한 저장 프로시저를 설치해야 합니다." }, { "TEMPLATE_SQL_COMMENT_TEMPLATE_COPIED",
			"다음 코드는 템플릿에서 직접 복사되었습니다." }, { "TEMPLATE_SQL_COMMENT_UNKNOWN", "알 수 없음" } };

	/*
	 * (비 Javadoc)
	 * 
	 * @see java.util.ListResourceBundle#getContents()
	 */
	public Object[][] getContents()
	{
		// Hands back the static array, so every instance shares one table.
		return contents;
	}

}
