/*
 * Index wizard page for duplicate-key and duplicate-row handling, whose controls depend on the
 * unique and clustered choices made on the clustered page. Each value written on deploy is true
 * only if its control is both selected and enabled, so disabled options always reach the IndexSO
 * as false.
 */
package com.sybase.aseplugin.bo.wiz;

import com.sybase.aseplugin.MessageText;
import com.sybase.aseplugin.go.wiz.IndexWizGODuplicatePage;
import com.sybase.aseplugin.so.IndexSO;

class IndexWizDuplicatePage extends ASEBaseWizardPage2 {

  private IndexSO _so = (IndexSO) getSO();
  private IndexWizGODuplicatePage _go = (IndexWizGODuplicatePage) getJPanel();

  public IndexWizDuplicatePage(IndexWizard wizard) {
    super(wizard, new IndexWizGODuplicatePage(), MessageText.getString("MSG_INDEX_WIZ_PAGE5A"));
    
    // initial setting of select button
    _go.notAllowDuplicateRadioButton.setSelected(true);
  }
  
  public boolean onSetActive() {
    IndexWizClusteredPage page = ((IndexWizard) getParent()).getClusteredPage();
    boolean uniqueIndex = page.isUniqueIndex();
    boolean clusteredIndex = page.isClusteredIndex();
    _go.ignoreDuplicateCheckBox.setEnabled(uniqueIndex);
    _go.ignoreDupliateMultiLineLabel.setEnabled(uniqueIndex);
    
    // The duplicate-row radio buttons apply only to a clustered index that is not unique; for
    // example clustered=true and unique=false enables them, while the ignore-duplicate-key
    // checkbox stays disabled.
    boolean clusteringDisabled = clusteredIndex && !uniqueIndex;
    _go.notAllowDuplicateRadioButton.setEnabled(clusteringDisabled);
    _go.allowDuplicateRadioButton.setEnabled(clusteringDisabled);
    _go.ignoreDuplicateRadioButton.setEnabled(clusteringDisabled);
    _go.nonUniqueMultiLineLabel.setEnabled(clusteringDisabled);
    
    // Finish, and the value returned here, are false when the index is neither unique nor
    // clustered.
    boolean finish = uniqueIndex || clusteredIndex;
    enableFinishButton(finish);
    return finish;
  }

  private boolean ignoreDuplicateKeys() {
    boolean ignore = ignoreDuplicateKeysEnabled();
    ignore = ignore && _go.ignoreDuplicateCheckBox.isSelected();
    return ignore;
  }

  private boolean ignoreDuplicateKeysEnabled() {
  return _go.ignoreDuplicateCheckBox.isEnabled();
  }

  private boolean isClusteringEnabled() {
    // The three radio buttons are enabled together in onSetActive, so this one button's state
    // stands for all of them.
    return _go.notAllowDuplicateRadioButton.isEnabled();
  }

  private boolean isAllow() {
    boolean ignore = _go.allowDuplicateRadioButton.isSelected();
    ignore = ignore && isClusteringEnabled();
    return ignore;
  }

  private boolean isIgnore() {
    boolean ignore = _go.ignoreDuplicateRadioButton.isSelected();
    ignore = ignore && isClusteringEnabled();
    return ignore;
  }

  public boolean deploy() {
    _so.setDuplicateKey(ignoreDuplicateKeys());
    _so.setDuplicateRow(isAllow(), isIgnore());
    return true;
  }
}
