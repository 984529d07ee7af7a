/*
 * Keeps a named counter's two most recent samples and their times, so callers can get the change
 * between samples and a per-second rate. Each setCurrentValue call moves the current sample into
 * the previous slot, so both derived getters return null until at least two samples exist.
 */
package com.sybase.jaguar.management;

import java.util.Date;

public class JagRuntimeCounter {

    String _name;
    short  _key;
    int    _type;
    boolean _isCummulative;
    String _initialValue;
    String _curValue;
    String _prevValue;
    Date   _prevTime;
    Date   _curTime;    

    /**
     * Creates a new JagRuntimeCounter obj and sets "initial" members
     */
    public JagRuntimeCounter(String name, short key, boolean isCummulative) {
        _name = name;
        _key = key;
        _isCummulative = isCummulative;
    }
    
    public void setInitialValue(String value) {
        _initialValue = value;
    }

    /**
     * Shift before overwrite: the previous pair must take the old current values before the new
     * ones are stored.
     */
    public void setCurrentValue(String value, Date time) {
        _prevValue = _curValue;
        _curValue = value;
        _prevTime = _curTime;
        _curTime = time;
    }

    public String getCurrentValue() {
        return _curValue;
    }
    
    public String getPreviousValue() {
        return _prevValue;
    }


    public String getName() {
        return _name;
    }

    /**
     * Returns null until two samples exist, or if either value is not numeric; for example,
     * previous "10" and current "25" give "15.0".
     */
    public String getRateofChangeValue() {
        String retStr = null;
        if(_curValue == null || _prevValue == null)
            return null;
        try {
            Double cVal 	= new Double(_curValue);
            Double pVal 	= new Double(_prevValue);
            
            Double res = new Double(cVal.doubleValue() - pVal.doubleValue());
            
            retStr = res.toString();
        }
        catch(NumberFormatException nfe) {
        }

        return retStr;
    }
    
    public String getPerSecondValue() {
        int diff = 0;
        double res = 0;
        String retStr = null;

        // Only cumulative counters have a rate; all others report "N/A".
        if(! _isCummulative) {
            retStr = new String("N/A");
            return retStr;
        }
        if(_prevTime != null && _curTime != null) {
            diff = (int)_curTime.getTime() - (int)_prevTime.getTime();
            // Integer division truncates to whole seconds, so samples 1500 ms apart give 1, and
            // anything under a second returns "0".
            diff /= 1000;
            if(diff == 0) 
                return "0";
        }
        else {
            return null;
        }
            
        try {
            // The difference is made positive before dividing; previous "100" and current "160"
            // sampled 30 seconds apart give "2.0".
            res = Double.valueOf(_curValue).doubleValue() - Double.valueOf(_prevValue).doubleValue();
            if(res < 0) 
                res = res * (-1);
            Double result = new Double(res/diff);
            retStr = result.toString();
        }
        catch (NumberFormatException nfe) {
        }
        
        return retStr;    
    }
}
