/*
 * Keeps up to count resources per key, built on demand by the subclass's createResource.
 * getResource takes a free slot, reserves a new slot when under the limit, or waits on the key's
 * vector. returnResource stores a value in the matching slot, frees it and wakes waiters.
 */
package com.sun.enterprise.util;

import java.util.Hashtable;
import java.util.Vector;

public abstract class ResourceCache
{
    public ResourceCache(int count) {
	this.count = count;
    }

    public abstract Object createResource(Object key) throws Exception;

    private Hashtable resources = new Hashtable();
    private int count;

    public Object getResource(Object key) throws Exception {
	Object ret = null;
	Vector v = null;
	Resource r = null;

	synchronized (resources) {
	    v = (Vector) resources.get(key);
	    if (v == null) {
		v = new Vector(count);
		resources.put(key, v);
	    }
	}

	boolean needsCreate = false;
	synchronized (v) {
	    // Rescans after each wakeup, because notifyAll only signals that some slot was freed or
	    // given up, not that this thread can take it.
	    while (ret == null) {
		for (int i = 0; i < v.size(); i++) {
		    r = (Resource) v.elementAt(i);
		    if (r.isAvailable()) {
			r.markInUse();
			ret = r.getResource();
			break;
		    }
		}
		if (ret == null) {
		    if (v.size() < count) {
			r = new Resource();
			v.addElement(r);
			needsCreate = true;
			break;
		    } else if (!needsCreate) {
			v.wait();
		    }
		}
	    }
	}

	if (needsCreate) {
	    try {
		// Created outside the lock; if it throws, the new slot is given up and the exception is
		// passed on.
		ret = createResource(key);
	    } catch (Exception ex) {
		ex.printStackTrace();
		synchronized (v) {
		    v.removeElement(r);
		    v.notifyAll();
		}
		throw ex;
	    }
	    synchronized (v) {
		r.setResource(ret);
		r.markInUse();
	    }
	}

	return ret;
    }

    public void returnResource(Object key, Object res, Object conObj) {
	Resource r = null;
	Vector v = (Vector) resources.get(key);
	if (v == null)
	    return;
	synchronized (v) {
	    for (int i = 0; i < v.size(); i++) {
		r = (Resource) v.elementAt(i);
		// Matches by reference, so only the very object getResource returned frees its slot; an
		// equal copy is ignored.
		if (r.getResource() != res)
		    continue;
		r.setResource(conObj);
		r.markAvailable();
		v.notifyAll();
		return;
	    }
	}
    }
}
