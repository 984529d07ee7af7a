/*
 * Server-side stock operations with all state in static fields, shared by every instance. Filters
 * are stored per user name under a key built from each filter, and events go into one shared queue
 * keyed by id. pushStockEvent stores an event and wakes threads waiting in pullStockEvent.
 * pullStockEvent blocks until it finds an event at or after the given id that falls outside one of
 * the caller's filter ranges.
 */
package com.sybase.jaguar.sample.events;

import com.sybase.jaguar.server.Jaguar;
import com.sybase.jaguar.util.JException;

import java.util.Enumeration;
import java.util.Hashtable;

import org.omg.CORBA.NO_PERMISSION;

public class StockManagerImpl
{
  /**
   * Ids start at 1 because the counter is pre-incremented under _lock.
   */
  private static int _counter;
  private static Object _lock = new Integer(0);
  private static Hashtable _filters = new Hashtable();
  private static Hashqueue _events = new Hashqueue(1000);

  private String user()
  {
    try
    {
      return Jaguar.getUserName();
    }
    catch (JException e)
    {
      e.printStackTrace();
      throw new NO_PERMISSION();
    }
  }

  private String key(StockFilter f)
  {
    // Filters with the same stock and bounds share one key, e.g. ABC with 10.0 and 20.0 gives
    // ABC<10.0>20.0, so adding it twice keeps a single entry.
    return f.stock+"<"+f.minValue+">"+f.maxValue;
  }

  public int newStockEventId()
  {
    synchronized (_lock)
    {
      return ++_counter;
    }
  }

  public void addStockFilter(StockFilter filter)
  {
    String key = key(filter);
    synchronized (_filters)
    {
      Hashtable h = (Hashtable)_filters.get(user());
      if (h == null)
      {
        h = new Hashtable();
        _filters.put(user(),h);
      }
      h.put(key, filter); // replaces previous mapping
    }
  }

  public void removeStockFilter(StockFilter filter)
  {
    String key = key(filter);
    synchronized (_filters)
    {
      Hashtable h = (Hashtable)_filters.get(user());
      if (h != null) h.remove(key);
    }
  }

  public StockFilter[] listStockFilters()
  {
    Hashtable h;
    synchronized (_filters)
    {
      h = (Hashtable)_filters.get(user());
      if (h == null)
      {
        // A user with no filters gets an empty array.
        h = new Hashtable();
      }
    }
    synchronized (h) // keep size and enumeration consistent
    {
      int size = h.size();
      StockFilter filters[] = new StockFilter[h.size()];
      Enumeration e = h.elements();
      for (int i = 0; i < size; i++)
      {
        filters[i] = (StockFilter)e.nextElement();
      }
      return filters;
    }
  }

  public void pushStockEvent(StockEvent e)
  {
    synchronized (_events)
    {
      _events.put(new Long(e.id), e);
      _events.notifyAll(); // wake up waiting pullers
    }
  }

  public StockEvent pullStockEvent(int id)
  {
    StockFilter filters[] = listStockFilters(); // throws NO_PERMISSION without a user
    while (true)
    {
      try
      {
        synchronized (_events)
        {
          int oldest = _events.oldest().intValue();
          int newest = _events.newest().intValue();
          // If the requested id is older than the oldest retained event, scanning starts at that
          // oldest entry.
          if (oldest > id) id = oldest;
          for (long i = id; i <= newest; i++)
          {
            StockEvent e = (StockEvent)_events.get(new Long(i));
            if (e == null) continue;
            for (int j = 0; j < filters.length; j++)
            {
              StockFilter f = filters[j];
              // An event matches when the names are equal and the value is outside the range, e.g.
              // filter 10 to 20 matches 25 or 5 but not 15.
              if (e.stock.equals(f.stock) && 
                  (e.value < f.minValue || e.value > f.maxValue))
              {
                return e;
              }
            }
          }
          // Moves the start past everything already scanned, so after wait returns only newer
          // events are checked, always against the filters read at entry.
          id = newest + 1; // do not issue event unless it occurs after this one
          _events.wait();
        }
      }
      catch (InterruptedException e) // retry
      {
      }
    }
  }
}
