/*
 * Names, as string constants, the property keys and values used when EJB descriptor settings are
 * turned into Jaguar component properties. The Jaguar keys and the EJB descriptor names form two
 * lists. Their entries pair up by the part of the name after the Jaguar or EJB prefix, so a key on
 * one side can be matched to the other. Further groups give the component type strings, more
 * component property keys, and the allowed values of the iso_level and tx_type properties. All are
 * public static final fields, read by any class that implements or references the interface.
 */
package com.sybase.jaguar.importer;

/**
 * JEJBProps - An interface to map the EJB properties to the
 * corresponding Jaguar component properties.
 */

public interface JEJBProps
{
    // Common Jaguar Properties
    public static final String JaguarHomeInterfaceClassName = "com.sybase.jaguar.component.ejb.home";
    /**
     * Pairs with EJBRemoteInterfaceClassName below, and is a different key from
     * JAGUAR_REMOTE_INTERFACE, which lacks the ejb segment.
     */
    public static final String JaguarRemoteInterfaceClassName = "com.sybase.jaguar.component.ejb.remote";
    public static final String JaguarBeanHomeName= "com.sybase.jaguar.component.bind.naming";
    public static final String JaguarReentrant = "com.sybase.jaguar.component.reentrant";
    public static final String JaguarRunAsMode = "com.sybase.jaguar.component.runasmode";
    public static final String JaguarRunAsIdentity = "com.sybase.jaguar.component.runasidentity";
    public static final String JaguarEnterpriseBeanClassName = "com.sybase.jaguar.component.java.class";
    public static final String JaguarSessionTimeout = "com.sybase.jaguar.component.timeout";
    /**
     * Holds the same key string as JAGUAR_BEAN_TYPE_PROPERTY, so both names refer to one property.
     */
    public static final String JaguarStateManagementType = "com.sybase.jaguar.component.control";
    /**
     * Holds the same key string as JaguarPrimaryKeyClass, declared further down.
     */
    public static final String JaguarPrimaryKeyClassName = "com.sybase.jaguar.component.ejb.key";
    public static final String JaguarAllowedIdentities = "com.sybase.jaguar.component.roles";
    public static final String JaguarIsolationLevel = "com.sybase.jaguar.component.iso_level";
    public static final String JaguarTransactionAttribute = "com.sybase.jaguar.component.tx_type";
    /**
     * Has no counterpart in the EJB descriptor list below.
     */
    public static final String JaguarEnvEntry = "com.sybase.jaguar.component.env-entry";


    // EJB descriptor properties
    public static final String EJBHomeInterfaceClassName = "HomeInterfaceName";
    /**
     * Each name here matches a Jaguar constant above once the prefix is swapped; for example,
     * EJBSessionTimeout matches JaguarSessionTimeout.
     */
    public static final String EJBRemoteInterfaceClassName = "RemoteInterfaceName";
    public static final String EJBBeanHomeName= "BeanHomeName";
    public static final String EJBReentrant = "Reentrant";
    public static final String EJBRunAsMode = "RunAsMode";
    public static final String EJBRunAsIdentity = "RunAsIdentity";
    public static final String EJBEnterpriseBeanClassName = "EnterpriseBeanClassName";
    public static final String EJBSessionTimeout = "SessionTimeout";
    public static final String EJBStateManagementType = "StateManagementType";
    public static final String EJBPrimaryKeyClassName = "PrimaryKeyClassName";
    public static final String EJBAllowedIdentities = "AllowedIdentities";
    public static final String EJBIsolationLevel = "IsolationLevel";
    /**
     * Pairs with JaguarTransactionAttribute even though the constant name is spelled differently;
     * the stored value is "TransactionAttribute".
     */
    public static final String EJBTransacationAttribute = "TransactionAttribute";

    // Jaguar EJB component types
    public static final String JAGUAR_STATEFUL_SESSIONBEAN = "JaguarEJB::StatefulSessionBean";
    public static final String JAGUAR_STATELESS_SESSIONBEAN = "JaguarEJB::StatelessSessionBean";
    /**
     * Transient and transient-sync session beans map to the same type string as stateful ones, so
     * a value of this property cannot tell those three kinds apart.
     */
    public static final String JAGUAR_TRANSIENT_SESSIONBEAN = "JaguarEJB::StatefulSessionBean";
    public static final String JAGUAR_TRANSIENTSYNC_SESSIONBEAN = "JaguarEJB::StatefulSessionBean";
    public static final String JAGUAR_CMP_ENTITYBEAN = "JaguarEJB::EntityBean";
    /**
     * CMP and BMP entity beans share one type string, so the type value alone does not show the
     * persistence style.
     */
    public static final String JAGUAR_BMP_ENTITYBEAN = "JaguarEJB::EntityBean";

    public static final String JAGUAR_COMPONENT_TYPE = "com.sybase.jaguar.component.type";
    public static final String JAGUAR_COMPONENT_MODEL = "com.sybase.jaguar.component.model";
    /**
     * Same key string as JaguarStateManagementType above.
     */
    public static final String JAGUAR_BEAN_TYPE_PROPERTY = "com.sybase.jaguar.component.control";
    public static final String JAGUAR_STATELESS_PROPERTY = "com.sybase.jaguar.component.stateless";
    public static final String JAGUAR_POOLING_PROPERTY = "com.sybase.jaguar.component.pooling";
    public static final String JAGUAR_HOME_INTERFACE = "com.sybase.jaguar.component.home";
    public static final String JAGUAR_REMOTE_INTERFACE = "com.sybase.jaguar.component.remote";
    public static final String JAGUAR_FINDER_METHODS = "com.sybase.jaguar.component.methods";
    /**
     * A plural key, distinct from the singular java.class key held by
     * JaguarEnterpriseBeanClassName.
     */
    public static final String JAGUAR_COMPONENT_JAVACLASSES = "com.sybase.jaguar.component.java.classes";
    //this is a property holding the IDL file name for the primary key
    public static final String JAGUAR_PRIMARYKEY_IDL = "com.sybase.jaguar.component.key";
    //this is a property holding the IDL file name for the primary key array
    public static final String JAGUAR_PRIMARYKEYS_IDL = "com.sybase.jaguar.component.keys";

    // This is a property holding the class of the primary key
    public static final String JaguarPrimaryKeyClass =
    "com.sybase.jaguar.component.ejb.key";

    // This is a property holding the class of the primary key array
    public static final String JaguarPrimaryKeysClass =
    "com.sybase.jaguar.component.ejb.keys";

    /**
     * Usage of JAGUAR_TRANSACTION_*
     * Jaguar com.sybase.jaguar.component.iso_level
     */
    public static final String JAGUAR_TRANSACTION_SERIALIZABLE = "serializable";
    /**
     * Values in this group go into the iso_level property named by JaguarIsolationLevel.
     */
    public static final String JAGUAR_TRANSACTION_REPEATABLE_READ = "repeatable_read";
    public static final String JAGUAR_TRANSACTION_READ_COMMITTED = "read_committed";
    public static final String JAGUAR_TRANSACTION_READ_UNCOMMITTED = "read_uncommitted";

    /**
     * Usage of JAGUAR_TX_*
     * Jaguar com.sybase.jaguar.component.tx_type
     */
    public static final String JAGUAR_TX_NOT_SUPPORTED = "not_supported";
    public static final String JAGUAR_TX_BEAN_MANAGED = "bean_managed";
    /**
     * The stored value is "requires", not "required", so string comparisons against it must use
     * that spelling.
     */
    public static final String JAGUAR_TX_REQUIRED = "requires";
    public static final String JAGUAR_TX_REQUIRES_NEW = "requires_new";
    public static final String JAGUAR_TX_SUPPORTS = "supports";
    public static final String JAGUAR_TX_MANDATORY = "mandatory";
    /**
     * Values in this group go into the tx_type property named by JaguarTransactionAttribute.
     */
    public static final String JAGUAR_TX_NEVER = "never";
}
