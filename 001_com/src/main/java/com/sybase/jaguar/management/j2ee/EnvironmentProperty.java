/*
 * Adds a value and a type to a descriptor under the same rules: the getters store "" for null, and
 * the setters call changed.
 */
package com.sybase.jaguar.management.j2ee;

/**
 * A named value of a component's environment, of a Java type; unset, the value and the type read
 * as "".
 */
public class EnvironmentProperty extends Descriptor
{
   private String value;
   private String type;

   public EnvironmentProperty()
   {
   }

   public EnvironmentProperty( String name, String value, String description)
   {
      super( name, description);
      // The type is left unset, so it reads as "".
      this.value = value;
   }

   public String getValue()
   {
      if( value == null )
         value = "";
      return value;
   }

   public void setValue( String value)
   {
      this.value = value;
      changed();
   }

   public String getType()
   {
      if( type == null )
         type = "";
      return type;
   }

   public void setType( String type)
   {
      this.type = type;
      changed();
   }

   public String toString()
   {
      // Name "n" and value "v", with no type or description, give "Env-Prop: n@v@@".
      return "Env-Prop: " + getName() + "@" + getValue() + "@" + getType() + "@" + getDescription();
   }
}
