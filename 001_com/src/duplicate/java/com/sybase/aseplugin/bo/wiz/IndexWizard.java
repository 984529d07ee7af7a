/*
 * Defines the add-index wizard. It builds the nine pages in the order they are shown and keeps a
 * handle to the clustered page, which callers reach through getClusteredPage. It also turns the
 * shared IndexSO into the text the summary page displays. Every page receives this wizard, and the
 * summary text is read straight from the SO, so it shows whatever values the pages have written
 * there.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.bo.IndexesCtrBO;
import com.sybase.aseplugin.so.IndexSO;
import com.sybase.central.SCPageController;

/**
 * Wizard for index
 */
public class IndexWizard extends ASEBaseWizardDialog2 
{
    /**
     * Assigned only inside getPages, so it stays null until the page list has been built.
     */
    private IndexWizClusteredPage _clusteredPage;

	public IndexWizard(IndexSO so, IndexesCtrBO ctr) {
		super(so, ctr, MessageText.getString("MSG_ADD_INDEX"));
	}

	public SCPageController[] getPages() {
		
        IndexWizNamePage name = new IndexWizNamePage(this);
		IndexWizColumnsPage columns = new IndexWizColumnsPage(this);
        IndexWizSegmentPage segments = new IndexWizSegmentPage(this);
		IndexWizCachePage cache = new IndexWizCachePage(this);
        _clusteredPage = new IndexWizClusteredPage(this);
        IndexWizDuplicatePage duplicate = new IndexWizDuplicatePage(this);
		IndexWizSpacePage space = new IndexWizSpacePage(this);
		IndexWizStrategyPage strategy = new IndexWizStrategyPage(this);
		IndexWizSummaryPage summary = new IndexWizSummaryPage(this);
        
		// Array order sets the page sequence, which ends with the summary page.
		return new SCPageController[] { name, columns, segments, cache, _clusteredPage, duplicate, space,
										strategy, summary };
	}
    
    public IndexWizClusteredPage getClusteredPage() {
        return _clusteredPage;
    }

	/**
	 * Builds one label-tab-value line per property; for example, columns {a, b, c} give "a, b, c"
	 * with no trailing comma, and an empty column array leaves that line with only its label.
	 */
	public String getSummaryPageInfo() {

		StringBuffer info = new StringBuffer();
		info.append(MessageText.getString("MSG_NAME") + ":" + "\t\t");
		IndexSO so = (IndexSO) getSO();
		info.append(so.getName());
		info.append('\n');
		info.append(MessageText.getString("MSG_COLUMNS") + ":" + "\t\t");
		Object columnNames[] = so.getColumns();
		for (int i = 0; i < columnNames.length; i++) {
			info.append(columnNames[i]);
			if (i != columnNames.length - 1)
				info.append(", ");
		}
		info.append('\n');
		info.append(MessageText.getString("MSG_SEGMENT_TYPE") + ":" + "\t\t");
		info.append(so.getSegmentName());
		info.append('\n');
		info.append(MessageText.getString("MSG_CACHE_TYPE") + ":" + "\t\t");
		info.append(so.getCacheName());
		info.append('\n');
		info.append(MessageText.getString("MSG_TYPE") + ":" + "\t\t");
		info.append(
			MessageText.getString(
				so.isUniqueIndex()
					? "MSG_UNIQUE_TYPE"
					: "MSG_NOT_UNIQUE_TYPE"));
		info.append(", ");
		info.append(
			MessageText.getString(
				so.isClustered()
					? "MSG_CLUSTERED_TYPE"
					: "MSG_NOT_CLUSTERED_TYPE"));
		info.append('\n');
		info.append(MessageText.getString("MSG_DUPLICATE_KEYS") + ":" + "\t\t");
		// Duplicate-key handling is shown only for unique indexes; a non-unique index reports not
		// applicable.
		if (!so.isUniqueIndex())
			info.append(MessageText.getString("MSG_NOT_APPLICABLE"));
		else if (so.isDuplicateKey())
			info.append(MessageText.getString("MSG_IGNORE"));
		else
			info.append(MessageText.getString("MSG_DO_NOT_IGNORE"));
		info.append('\n');
		info.append(MessageText.getString("MSG_DUPLICATE_ROWS") + ":" + "\t");
		// Duplicate-row handling applies only to a non-unique clustered index; for example, a
		// unique clustered index and a non-unique nonclustered one both print not applicable.
		if (so.isUniqueIndex() || !so.isClustered()) {
			info.append(MessageText.getString("MSG_NOT_APPLICABLE"));
		}
		else {
			if (so.isClustered() && so.isAllowDuplicateRow())
				info.append(MessageText.getString("MSG_ALLOW"));
			else if (so.isClustered() && so.isNotAllowDuplicateRow())
				info.append(MessageText.getString("MSG_NOT_ALLOW"));
			else if (so.isClustered() && so.isAllowDuplicateRow())
				info.append(MessageText.getString("MSG_IGNORE"));
		}
		
		return info.toString();
	}
}
