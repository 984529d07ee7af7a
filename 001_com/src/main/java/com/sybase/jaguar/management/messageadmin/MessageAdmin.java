/*
 * Wraps a remote CORBA message service with admin operations on queues, topics, listeners, roles,
 * selectors, thread pools, statistics and properties. A constructor starts an ORB, resolves an
 * iiop URL to a session, looks up a factory by component path and narrows what the factory creates
 * into _cms; every later method forwards to that reference. Queue, topic and thread-pool add and
 * delete all go through setProperties with a numeric type code, using a non-empty property list to
 * add and an empty one to delete. The boolean methods return the success field, which nothing here
 * changes from true, so failures show up only as exceptions from the remote calls. While debug is
 * on, which is the default, each method first prints its name and arguments.
 */
package com.sybase.jaguar.management.messageadmin;

import CtsComponents.Message;
import CtsComponents.MessageKey;
import CtsComponents.MessageQueue;
import CtsComponents.MessageQueueOperations;
import CtsComponents.MessageService;
import CtsComponents.MessageServiceHelper;
import CtsComponents.MessageServiceOperations;
import CtsComponents.Property;
import CtsComponents.PropertyValue;

import SessionManager.Factory;
import SessionManager.FactoryHelper;
import SessionManager.Session;
import SessionManager.SessionHelper;

import java.util.Properties;

import org.omg.CORBA.NO_PERMISSION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;

public class MessageAdmin{
    /**
     * Remote service reference, assigned by whichever constructor runs; every operation below is
     * forwarded to it.
     */
    private MessageService _cms;
    /**
     * Defaults to true, so the trace lines print until setDebug(false) is called.
     */
    private boolean debug = true;
    /**
     * Returned by every boolean operation; nothing in the class assigns it, so it stays true.
     */
    private boolean success = true;

    /**
     * Connects using the fixed component name CtsComponents/MessageService; the five-argument
     * constructor does the same with a path the caller gives.
     */
    public MessageAdmin(String host, String port, String serverName, String userName){
        
        Properties props = new Properties();
        
        String url = "iiop://" + host + ":" + port + ":" + serverName + ":" + userName;
        // If either exception below is caught, it is reported and then rethrown to the caller.
        try {
            
            // Names the ORB implementation class for ORB.init; a new ORB is started on every
            // construction, with no command-line arguments.
            props.put("org.omg.CORBA.ORBClass","com.sybase.CORBA.ORB");
            Session session =  SessionHelper.narrow((ORB.init((String[])null, props)).string_to_object(url));
            
            // The session lookup yields a factory, and the result of create() is narrowed to the
            // message service; a narrow to the wrong type throws a CORBA system exception, which
            // is caught below.
            Factory factory = FactoryHelper.narrow(session.lookup ("CtsComponents/MessageService"));
            _cms = MessageServiceHelper.narrow(factory.create());
            
        } catch (NO_PERMISSION no_x) {
            System.out.println ("Connection failed \n");
            throw no_x;
        } catch (SystemException sx) {
            sx.printStackTrace ();
            System.out.println ("Exception occurred\n");
            throw sx;

        }              

    }
    
    /**
     * Same connection steps as the four-argument constructor, except that the factory is looked up
     * at compPath.
     */
    public MessageAdmin(String host, String port, String serverName, String userName, String compPath){
        
        Properties props = new Properties();
        
        String url = "iiop://" + host + ":" + port + ":" + serverName + ":" + userName;
        try {
            
            props.put("org.omg.CORBA.ORBClass","com.sybase.CORBA.ORB");
            Session session =  SessionHelper.narrow((ORB.init((String[])null, props)).string_to_object(url));
            
            Factory factory = FactoryHelper.narrow(session.lookup (compPath));
            _cms = MessageServiceHelper.narrow(factory.create());
            
        } catch (NO_PERMISSION no_x) {
            System.out.println ("Connection failed \n");
            throw no_x;
        } catch (SystemException sx) {
            sx.printStackTrace ();
            System.out.println ("Exception occurred\n");
            throw sx;

        }              

    }
    
    /**
     * Only opens a connection from four arguments (host, port, server, user); fewer than four
     * throw ArrayIndexOutOfBoundsException.
     */
    public static void main (String[] args) {

        MessageAdmin messageAdmin = new MessageAdmin(args[0], args[1], args[2], args[3] );
        
    }
    
    /**
     * The trace line checks the old flag, so switching debug on from off prints nothing for this
     * call.
     */
    public boolean setDebug(boolean _debug ){
        if( debug )
            System.out.println("In setDebug");
        debug = _debug ;
        return success;    
    }
    
    /**
     * Creates the named entry under type code 1 with one boolean property, store=false.
     */
    public boolean addQueue(String _name ){
        if( debug )
            System.out.println("In addQueue: " + _name);
        Property[] prop = new Property[1];
        prop[0] = new Property();
        prop[0].name = "store";
        prop[0].value = new PropertyValue();
        prop[0].value.booleanValue(false);
        ((MessageServiceOperations)_cms).setProperties(1, _name, prop );
        return success;    
    }
    
    /**
     * Passes an empty property list under the same type code 1 that addQueue uses; the add and
     * delete calls differ only in whether the list is empty.
     */
    public boolean deleteQueue(String _name ){
        if( debug )
            System.out.println("In deleteQueue: " + _name);
        Property[] prop = new Property[0];
        ((MessageServiceOperations)_cms).setProperties(1, _name, prop );
        return success;    
    }
    public void addListener(String _queueName, String _name){
        if( debug )
            System.out.println("In addListener: " + _queueName + ":" + _name);
        ((MessageServiceOperations)_cms).addListener(_queueName, _name );
        
    }
    public void removeListener(String _queueName, String _name){
        if( debug )
            System.out.println("In removeListener: " + _queueName + ":" + _name);
        ((MessageServiceOperations)_cms).removeListener(_queueName, _name );
        
    }
    public String[] getListeners(String _queueName){
        if( debug )
            System.out.println("In getListeners: " + _queueName);
        return ((MessageServiceOperations)_cms).getListeners(_queueName );    
    }
    public String[] getNames(int type){
        if( debug )
            System.out.println("In getNames: " + type);
        return ((MessageServiceOperations)_cms).getNames(type);
    }
    /**
     * Looks the queue up again on each call, then lists its messages with the selector string
     * TRUE, an empty message key and 100 as the last argument.
     */
    public Message[] getMessages(String messageQueue){
        if( debug )
            System.out.println("In getMessages: " + messageQueue);
        MessageQueue mQ = ((MessageServiceOperations)_cms).getMessageQueue(messageQueue,"",0);
        Message message[] = ((MessageQueueOperations)mQ).list("TRUE", new MessageKey(new byte[0]), 100 );
        return message;
        
    }
    
    /**
     * Like addQueue, but under type code 2 and with timeout set to long 0 instead of store.
     */
    public boolean addTopic(String _name ){
        if( debug )
            System.out.println("In addTopic: " + _name);
        Property[] prop = new Property[1];
        prop[0] = new Property("timeout", new PropertyValue());
        prop[0].value.longValue(0);
        ((MessageServiceOperations)_cms).setProperties(2, _name, prop );
        return success;    
    }
    /**
     * Empty property list under type code 2, matching addTopic.
     */
    public boolean deleteTopic(String _name ){
        if( debug )
            System.out.println("In deleteTopic: " + _name);
        Property[] prop = new Property[0];
        ((MessageServiceOperations)_cms).setProperties(2, _name, prop );
        return success;    
    }
    public boolean addRole(int type, String _roleName, String _role){
        if( debug )
            System.out.println("In addRole: " + type + ":" + _roleName + ":" + _role);
        ((MessageServiceOperations)_cms).addRole(type, _roleName, _role);
        return success;    
        
    }
    public boolean removeRole(int type, String _roleName, String _role){
        if( debug )
            System.out.println("In deleteRole: " + type + ":" + _roleName + ":" + _role);
        ((MessageServiceOperations)_cms).removeRole(type, _roleName, _role);
        return success;    
        
    }
    public String[] getRoles(int type, String _roleName){
        if( debug )
            System.out.println("In getRoles: " + type + ":" + _roleName);
        return ((MessageServiceOperations)_cms).getRoles(type, _roleName);    
        
    }
    public boolean addSelector(String _roleName, String _selector){
        if( debug )
            System.out.println("In addSelector: " + _roleName + ":" + _selector);
        ((MessageServiceOperations)_cms).addSelector(_roleName, _selector);
        return success;    
        
    }
    public boolean removeSelector(String _roleName, String _selector){
        if( debug )
            System.out.println("In deleteSelector: " + _roleName + ":" + _selector);
        ((MessageServiceOperations)_cms).removeSelector(_roleName, _selector);
        return success;    
        
    }
    
    public String[] getSelectors(String _roleName){
        if( debug )
            System.out.println("In getSelectors: " + _roleName);
        return ((MessageServiceOperations)_cms).getSelectors(_roleName);    
        
    }
    
    /**
     * Reorders the arguments for the remote call, which takes the type code first, then the name,
     * then the statistic ids.
     */
    public double[] getStatistics(String _name, short _statistics[], int _type){
        if( debug )
            System.out.println("In getStatistics: " + _type + ":" + _name);
        return ((MessageServiceOperations)_cms).getStatistics(_type, _name, _statistics);    
        
    }
    
    
    /**
     * Same reordering: the remote call takes type, name, properties; addQueue, addTopic and
     * addThreadPool are fixed cases of this call.
     */
    public boolean setProperties(String _name, Property[] prop, int type){
        if( debug )
            System.out.println("In setProperties: " + type + ":" + _name);
        ((MessageServiceOperations)_cms).setProperties(type, _name, prop);
        return success;    
        
    }
    /**
     * The remote call takes the type before the name.
     */
    public Property[] getProperties(String _name, int _type){
        if( debug )
            System.out.println("In getProperties: " + _type + ":" + _name);
        return ((MessageServiceOperations)_cms).getProperties( _type, _name);    
        
    }
    public void flush( String queueName ){
        if( debug )
            System.out.println("In flush" + " " + queueName );
        // Each received batch is discarded; the loop stops only when receive returns a zero-length
        // array, and any exception from receive leaves the loop and propagates.
        MessageQueue messageQueue = ((MessageServiceOperations)_cms).getMessageQueue(queueName,"",0);
        // keep receiving until the queue is empty
        while( (messageQueue.receive( 0, 0 )).length != 0 );            
        
    }

    /**
     * Gets a queue handle the same way flush does and closes it; the handle is not kept.
     */
    public void close( String queueName ){
        if( debug )
            System.out.println("In close" + " " + queueName );
        MessageQueue messageQueue = ((MessageServiceOperations)_cms).getMessageQueue(queueName,"",0);
        (messageQueue).close();
    }

    /**
     * Like addQueue, but under type code 4 with one long property, readers=0.
     */
    public boolean addThreadPool(String _name){
        
        if( debug )
            System.out.println("In addThreadPool: " + _name);
        Property[] prop = new Property[1];
        prop[0] = new Property();
        prop[0].name = "readers";
        prop[0].value = new PropertyValue();
        prop[0].value.longValue(0);
        ((MessageServiceOperations)_cms).setProperties(4, _name, prop );
        return success;
    }
    
    /**
     * Empty property list under type code 4, matching addThreadPool.
     */
    public boolean deleteThreadPool(String _name){
        
        if( debug )
            System.out.println("In deleteThreadPool: " + _name);
        Property[] prop = new Property[0];
        ((MessageServiceOperations)_cms).setProperties(4, _name, prop );
        return success;
    }
    
    
}
