/*
 * Operations of the internal message service, extending the public MessageServiceOperations with
 * queue state calls, listener, selector and role management, property pools, statistics, locking
 * by MessageKey, and lower-level insert, delete and move calls on queues. MessageSenderImpl calls
 * only insert2 and add, and MessageThreadImpl calls only call. Several operations, such as insert,
 * insert2, delete, move, updateProps and deleteProps, report success as a boolean instead of
 * throwing.
 */
package com.sybase.CORBA.cts;

import CtsComponents.Message;
import CtsComponents.MessageKey;
import CtsComponents.MessageListener;
import CtsComponents.MessageQueue;
import CtsComponents.MessageServiceOperations;
import CtsComponents.Property;

public interface MessageServiceSystemOperations
extends MessageServiceOperations
{
    public void close(String queue);

    public void running(String queue);
    public void recover(String queue);
    public MessageQueue getMessageQueue(String queueName, String url, int state);
    public void insertProps(int poolType, String poolName, String props);
    public double[] getStatistics(int type, String name, short stats[]);
    public void setSelectors(String queue, String selectors[]);
    /**
     * MessageThreadImpl.run passes the method name and single parameter given earlier to its init
     * straight to this operation.
     */
    public void call(String name, String value);
    public String[] getNames(int type);
    public Message[] list(String queue, String name, MessageKey key, int limit);
    public void publish(String queue, Message msg, int options);
    public void send(String queue, Message msg, int options);
    public Property[] getProperties(int poolType, String poolName);
    public void setProperties(int poolType, String poolName, Property properties[]);
    public void check(String queue, byte[] data);
    public void addRole(int type, String name, String role);
    public String[] getRoles(int type, String name);
    public void removeRole(int type, String name, String role);
    public void addListener(String queue, String listener);
    public String[] getListeners(String queue);
    public void removeListener(String queue, String listener);
    public void addSelector(String queue, String selector);
    public String[] getSelectors(String queue);
    public void removeSelector(String queue, String selector);
    public String getUniqueName(int type);
    public void lock(String queue, MessageKey key);
    public void unlock(String queue, MessageKey key, boolean next);
    public MessageKey getMessageKey();
    public boolean updateProps(int poolType, String poolName, String props);
    public boolean deleteProps(int poolType, String poolName);
    /**
     * MessageSenderImpl.done calls add when the transaction succeeded and insert2 had not returned
     * false for the message.
     */
    public void add(String queue, Message msg);
    public boolean insert(String queue, Message msg);
    public boolean delete(String queue, MessageKey key);
    public void delete2(String queue, Message msg);
    public boolean move(String queue, MessageKey key, String target);
    /**
     * MessageSenderImpl.send calls this when bit 1 of the message options is set; a false result
     * marks the message as a duplicate, so done does not add it again, while true makes send
     * return at once.
     */
    public boolean insert2(String queue, Message msg);
    public void notify(MessageListener listener, String queue, Message msg);
    public Message[] receive(String queue, int maxMessages, int maxRetries, int timeout);
}
