/*
 * Internal object cache operations keyed by StorageKey: init takes a name, find reports presence
 * as a boolean, get, put and remove act on ObjectData, and getReply and logReply also take a queue
 * name. onMessage carries the MessageListener role, so the cache also receives messages.
 */
package com.sybase.CORBA.cts;

import CtsComponents.Message;
import CtsComponents.MessageListenerOperations;
import CtsComponents.ObjectCacheOperations;
import CtsComponents.ObjectData;
import CtsComponents.StorageKey;

public interface ObjectCacheSystemOperations extends ObjectCacheOperations, MessageListenerOperations {
    public void init(String name);
    public boolean find(StorageKey key);
    public ObjectData get(StorageKey key, ObjectData obj);
    public void put(StorageKey key, ObjectData obj);
    public void remove(StorageKey key, ObjectData obj);

    public ObjectData getReply(StorageKey key, String queue, ObjectData obj);

    public void logReply(StorageKey key, String queue, ObjectData obj);

    public void onMessage(Message msg);
}
