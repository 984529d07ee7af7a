/*
 * Runs isManagedByVCS on one device path as a Runnable and keeps the answer for getResult, which
 * returns null until run has set it.
 */
package com.sybase.aseplugin.so;

public class CheckVCSStatusTask implements Runnable
{
    private DatabaseDeviceSO _dbDevSO;
    private String _devPath;
        
    private Boolean _result = null;
    public Boolean getResult() { return _result; }
    
    public CheckVCSStatusTask(DatabaseDeviceSO dbDevSO, String devPath)
    {
        _dbDevSO = dbDevSO;
        _devPath = devPath;
    }
    
    @Override
    public void run()
    {
        _result = _dbDevSO.isManagedByVCS(_devPath);
    }
}
