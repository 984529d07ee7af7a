/*
 * Summary page for the cache wizard: each time it becomes active, it writes the cache name and its
 * size with unit as tab-separated label lines into the inherited summary area.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.ASEImages;
import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.so.CacheSO;

class SummaryCachePage extends SummaryWizBOPage {
    /**
     * Initialized from getSO() during construction, after the superclass constructor has returned.
     */
    CacheSO _cacheSO = (CacheSO) getSO();

    public SummaryCachePage(CacheWizard w) {
        super(w, ASEImages.getCacheWizardImage());
    }
    
    public boolean onSetActive() {
        StringBuffer summary = new StringBuffer();
        summary.append(MessageText.getString("DISP_NAME_TEXT"));
        summary.append(":\t");
        
        summary.append(_cacheSO.getName());
        summary.append("\n\n");
        
        summary.append(MessageText.getString("LABC_SIZE"));
        summary.append(":\t");
        // Size and unit are appended with no space between them.
        summary.append(_cacheSO.getCacheDisplaySize());
        summary.append(_cacheSO.getCacheDisplayUnit());
        summary.append("\n\n");
        
        setSummaryInfo(summary.toString());
        
        return true;
    }
    
}
