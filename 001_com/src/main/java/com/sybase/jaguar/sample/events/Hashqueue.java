/*
 * Table keyed by numbers that always stores keys as Long, so an Integer and a Long with equal
 * values hit the same entry, and that holds at most its maximum number of entries by dropping keys
 * from the lowest tracked one upward.
 */
package com.sybase.jaguar.sample.events;

import java.util.Hashtable;

class Hashqueue extends Hashtable {
    private int    _maximum;
    private long   _oldestKey;
    private long   _newestKey;

    public Hashqueue(int maximum) { _maximum   = maximum;
				    _oldestKey = 0;
				    _newestKey = -1; }
    public synchronized Object put(Object key,Object value) {
	long keyvalue = ((Number)key).longValue();
	Object rval   = super.put(new Long(keyvalue),value);
	if (keyvalue < _oldestKey) { _oldestKey = keyvalue; }
	if (keyvalue > _newestKey) { _newestKey = keyvalue; }
	// Evicts by counting up from _oldestKey. With maximum 2 and keys 0, 1, 2 put in turn, size
	// reaches 3, key 0 is removed and _oldestKey becomes 1.
	while (size() > _maximum) {
	    remove(new Long(_oldestKey));
	    _oldestKey = _oldestKey+1; }
	return rval; }
    public synchronized Object get(Object key) {
	long keyvalue = ((Number)key).longValue();
	return super.get(new Long(keyvalue)); }
    public synchronized Object remove(Object key) {
	long keyvalue = ((Number)key).longValue();
	return super.remove(new Long(keyvalue)); }
    public Number oldest() { return new Long(_oldestKey); }
    public Number newest() { return new Long(_newestKey); }
}
