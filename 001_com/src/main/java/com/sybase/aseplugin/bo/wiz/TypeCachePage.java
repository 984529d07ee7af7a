package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.wiz.CacheWizGOPage3;
import com.sybase.aseplugin.so.CacheSO;

/**
 * The Type Page of the cache wizard.
 */
class TypeCachePage extends ASEBaseWizardPage2 {
	private CacheWizGOPage3 _go;

	/**
	 * Constructs the type page of the cache wizard.
	 *
	 * @param parent The cache wizard.
	 */
	public TypeCachePage(CacheWizard parent) {
		super(parent, new CacheWizGOPage3(), MessageText
				.getString("MSG_CACHE_WIZ_PAGE3"));

		_go = (CacheWizGOPage3) getJPanel();
	}

	@Override
	public boolean onSetActive() {
		// Finish is enabled at once because each radio choice is a complete answer.
		enableFinishButton(true);
		return true;
	}

	/**
	 * Any state other than data-and-log selected, including none, stores "logonly".
	 */
	@Override
	public boolean deploy() {
		((CacheSO) getSO()).setCacheType(_go.dataAndLogRadioButton
				.isSelected() ? "mixed" : "logonly");
		return true;
	}
}
