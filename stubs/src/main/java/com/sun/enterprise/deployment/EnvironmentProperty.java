// Stand-in for the J2EE reference implementation's com.sun.enterprise.deployment.EnvironmentProperty
// (absent): a named value of a Java type (an env-entry), also used for a servlet's or a web
// application's parameters.
package com.sun.enterprise.deployment;

import org.apache.tomcat.deployment.ContextParameter;
import org.apache.tomcat.deployment.InitializationParameter;

public class EnvironmentProperty extends Descriptor implements InitializationParameter, ContextParameter
{
    private String value;
    private String type;

    public EnvironmentProperty()
    {
    }

    public EnvironmentProperty(String name, String value, String description)
    {
        this(name, value, description, null);
    }

    public EnvironmentProperty(String name, String value, String description, String type)
    {
        super(name, description);
        this.value = value;
        this.type = type;
    }

    public String getValue()
    {
        return value == null ? "" : value;
    }

    public void setValue(String value)
    {
        this.value = value;
        changed();
    }

    /**
     * The Java type of the value, java.lang.String unless another was given.
     */
    public String getType()
    {
        return type == null ? String.class.getName() : type;
    }

    public void setType(String type)
    {
        this.type = type;
        changed();
    }

    public Class getValueType()
    {
        try {
            return Class.forName(getType());
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unknown type " + getType() + " of " + getName());
        }
    }

    /**
     * The value as an object of its type: "42" of type java.lang.Integer gives the Integer 42.
     */
    public Object getValueObject()
    {
        Class valueType = getValueType();
        if (valueType == String.class)
            return getValue();
        if (valueType == Character.class)
            return Character.valueOf(getValue().charAt(0));
        try {
            return valueType.getConstructor(new Class[] { String.class }).newInstance(new Object[] { getValue() });
        } catch (Exception e) {
            throw new IllegalArgumentException("Value '" + getValue() + "' of " + getName() + " is not a " + getType());
        }
    }

    public String toString()
    {
        return "Env-Prop: " + getName() + "@" + getValue() + "@" + getType() + "@" + getDescription();
    }
}
