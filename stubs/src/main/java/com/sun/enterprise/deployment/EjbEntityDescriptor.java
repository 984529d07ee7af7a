// Stand-in for the J2EE reference implementation's com.sun.enterprise.deployment.EjbEntityDescriptor
// (absent): an entity bean, its persistence, key and persistent fields, and for container-managed
// persistence its data source, SQL and tables.
package com.sun.enterprise.deployment;

import java.util.Hashtable;
import java.util.Set;

public class EjbEntityDescriptor extends EjbDescriptor
{
    public static final String TYPE = "Entity";
    public static final String BEAN_PERSISTENCE = "Bean";
    public static final String CONTAINER_PERSISTENCE = "Container";

    private String persistenceType;
    private String primaryKeyClassName;
    private boolean reentrant;
    private Set persistentFields = new OrderedSet();
    private FieldDescriptor primaryKeyField;
    private ResourceReferenceDescriptor resourceReference;
    private Hashtable sqlStatements = new Hashtable();
    private String tableCreateSqlStatement;
    private String tableRemoveSqlStatement;
    private boolean createTableOnDeployment;
    private boolean deleteTableOnUndeployment;

    public String getType()
    {
        return TYPE;
    }

    public void setType(String type)
    {
        if (!TYPE.equals(type))
            throw new IllegalArgumentException("An entity bean cannot be of type " + type);
    }

    public String getPersistenceType()
    {
        return persistenceType;
    }

    public void setPersistenceType(String persistenceType)
    {
        this.persistenceType = persistenceType;
        changed();
    }

    public String getPrimaryKeyClassName()
    {
        return primaryKeyClassName == null ? "" : primaryKeyClassName;
    }

    public void setPrimaryKeyClassName(String primaryKeyClassName)
    {
        this.primaryKeyClassName = primaryKeyClassName;
        changed();
    }

    /**
     * "True" or "False", as the reentrant element holds it.
     */
    public String isReentrantAsString()
    {
        return reentrant ? "True" : "False";
    }

    public void setReentrant(String reentrant)
    {
        this.reentrant = "true".equalsIgnoreCase(reentrant);
        changed();
    }

    public boolean isReentrant()
    {
        return reentrant;
    }

    public void setReentrant(boolean reentrant)
    {
        this.reentrant = reentrant;
        changed();
    }

    public Set getPersistentFields()
    {
        return persistentFields;
    }

    public void setPersistentFields(Set persistentFields)
    {
        this.persistentFields = persistentFields;
        changed();
    }

    public FieldDescriptor getPrimaryKeyField()
    {
        return primaryKeyField;
    }

    public void setPrimaryKeyField(FieldDescriptor primaryKeyField)
    {
        this.primaryKeyField = primaryKeyField;
        changed();
    }

    public ResourceReferenceDescriptor getResourceReference()
    {
        return resourceReference;
    }

    public void setResourceReference(ResourceReferenceDescriptor resourceReference)
    {
        this.resourceReference = resourceReference;
        changed();
    }

    public Set getSqlStatementedMethods()
    {
        return sqlStatements.keySet();
    }

    public String getSqlStatementFor(MethodDescriptor method)
    {
        return (String) sqlStatements.get(method);
    }

    public void setSqlStatementFor(MethodDescriptor method, String sql)
    {
        sqlStatements.put(method, sql);
        changed();
    }

    public String getTableCreateSqlStatement()
    {
        return tableCreateSqlStatement == null ? "" : tableCreateSqlStatement;
    }

    public void setTableCreateSqlStatement(String sql)
    {
        tableCreateSqlStatement = sql;
        changed();
    }

    public String getTableRemoveSqlStatement()
    {
        return tableRemoveSqlStatement == null ? "" : tableRemoveSqlStatement;
    }

    public void setTableRemoveSqlStatement(String sql)
    {
        tableRemoveSqlStatement = sql;
        changed();
    }

    public boolean getCreateTableOnDeployment()
    {
        return createTableOnDeployment;
    }

    public void setCreateTableOnDeployment(boolean create)
    {
        createTableOnDeployment = create;
        changed();
    }

    public boolean getDeleteTableOnUndeployment()
    {
        return deleteTableOnUndeployment;
    }

    public void setDeleteTableOnUndeployment(boolean delete)
    {
        deleteTableOnUndeployment = delete;
        changed();
    }

    public String toString()
    {
        return "Entity " + persistenceType + " key " + getPrimaryKeyClassName() + " fields " + persistentFields
            + " " + super.toString() + "\n data source " + resourceReference + " sql " + sqlStatements
            + " create " + getTableCreateSqlStatement() + " remove " + getTableRemoveSqlStatement();
    }
}
