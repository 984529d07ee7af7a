/*
 * Lets an expression call a public method of an allow-listed Java class by its dotted name, such
 * as Math.abs or String.length. The constructor splits the name, loads the class, checks it
 * against the shared _allow table and looks for a no-argument overload. apply evaluates its single
 * argument expression and turns the Value into Java objects. It then finds a matching overload by
 * reflection, invokes it and maps the result back to a Value. The _flags field records which
 * matching strategy was last in use, and it carries over between calls on the same instance.
 */
package com.sybase.CORBA.expr;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Hashtable;
import java.util.Vector;

public class JavaMethod extends Function {

   

    /**
     * Adds a fully qualified class name to the static table shared by every instance. Only
     * JavaMethod objects built afterwards see the change, because the check happens only in the
     * constructor.
     */
    public void allow(String className) {
        _allow.put(className, Boolean.TRUE);
    }
    


    
    
    //----------
    // private
    //----------
    
    JavaMethod(String methodName)
    throws ErrorValue
    {
        // Splits at the last dot, so 'java.lang.Math.abs' gives class 'java.lang.Math' and method
        // 'abs'. A name with no dot at all is rejected.
        int i = methodName.lastIndexOf('.');
        if (i == -1) throw new ErrorValue("missing class name in JavaMethod '" + methodName + "'");
        _className  = methodName.substring(0,i).trim();
        _methodName = methodName.substring(i+1).trim();
        if (_methodName.length() == 0)
            throw new ErrorValue("missing method name in JavaMethod '" + methodName + "'");
        // A bare class such as 'Math' becomes 'java.lang.Math', the fully qualified form under
        // which the allow table keys are stored.
        if (_className.indexOf('.') == -1) { // add implied java.lang. package
            _className = "java.lang." + _className;
        }
        try {
            _class = Class.forName(_className);
        } catch (Exception e) {
            throw new ErrorValue("invalid class name in JavaMethod '" + methodName + "'");
        }
        // The class is loaded before the allow check, so an unknown class reports 'invalid class
        // name' rather than 'access denied'.
        if (_allow.get(_className) == null) {
            throw new ErrorValue("class access denied in JavaMethod '" + methodName + "'");
        }
        // Only a no-argument overload is looked up here. If none exists, _method stays null and
        // apply matches argument types on each call.
        try {
            Class[] types = {};
            _method = _class.getMethod(_methodName, types);
        } catch (Exception e) {
            _method = null;
            // assume one or more arguments
        }
    }

    
    /**
     * Expects exactly one argument expression. Several arguments reach here as one ListValue,
     * whose items are spread into the call.
     */
    public Value apply(boolean caseSensitive, Hashtable row, Expression[] exprs) 
    throws ErrorValue
    {
        if (exprs.length!=1) 
            throw new ErrorValue("JavaMethod.apply: " + exprs.length + " exprs (parser bug?)");
        Value value = exprs[0].evaluate(caseSensitive,row);

        // match method, get args, call it
        while (true) {
            try {
                Method       method;
                Object       object;
                Object[]     args;
                if (_method!=null) {
                    // no args
                    method = _method;
                    // For a static method invoke ignores the receiver. For an instance method the
                    // argument itself is the receiver, so String.length applied to 'abc' calls
                    // "abc".length() and yields 3.
                    if ((method.getModifiers() & Modifier.STATIC) != 0) {
                        object = _class;
                    } else {
                        object = getObject(value);
                    }
                    args = new Object[0];
                } else {
                    // match args
                    object = null;
                    Class[] types;
                    if (value instanceof ListValue) {
                        Vector list = ((ListValue) value).items();
                        int size = list.size();
                        int next = 0;
                        // With NOT_STATIC the first list item becomes the receiver and the rest
                        // become arguments, so String.indexOf over ('abc', 'c') calls
                        // "abc".indexOf("c").
                        if ((_flags & NOT_STATIC) != 0) {
                            object = getObject((Value) list.elementAt(0));
                            next = 1;
                        }                    
                        args = new Object[size-next]; 
                        types = new Class[size-next]; 
                        // Parameter types come from the converted objects, mapped to primitives by
                        // getClass, so getMethod can find overloads declared with int, long,
                        // double or boolean.
                        for (int i=next,k=0; i<size; i++,k++) {
                            args[k] = getObject((Value) list.elementAt(i));
                            types[k] = getClass(args[k]);
                        }
                    } else {
                        args  = new Object[1];
                        args[0] = getObject(value);
                        types = new Class[1];
                        types[0] = getClass(args[0]);
                    }
                    // getMethod throws when no overload matches these exact types, and control
                    // passes to the retry logic in the catch block.
                    method = _class.getMethod(_methodName,types);
                }
                // call method
                Object obj = method.invoke(object, args);
                // Only a method matched with an empty argument list is cached, which sends later
                // calls down the no-argument branch.
                if (_method==null && args.length==0) {
                    _method = method;
                }
                // convert & return result
                if (obj==null) {
                    // A null result becomes NULL. Numbers and Booleans keep their kind, and
                    // anything else becomes a StringValue of its toString(), so a char from
                    // String.charAt comes back as text.
                    return NullValue.NULL;
                }
                if (obj instanceof Number) {
                    return new NumericValue((Number) obj);
                }
                if (obj instanceof Boolean) {
                    return new BooleanValue(((Boolean) obj).booleanValue());
                }
                return new StringValue(obj.toString());
            } catch (Throwable t1) {
                Throwable t2 = t1;
                // An exception thrown inside the invoked method is unwrapped and reported at once,
                // without trying other strategies.
                if (t2 instanceof InvocationTargetException) {
                    t2 = ((InvocationTargetException) t1).getTargetException();
                }
                else {
                    // Any other failure moves _flags on and retries: 0, then NOT_STATIC, then
                    // NOT_STATIC|USE_INTEGER, then USE_INTEGER.
                    if (_flags==0) {
                        _flags = NOT_STATIC;
                        continue;
                    }
                    if (_flags==NOT_STATIC) {
                        // Example: Integer.toHexString(255) first asks for toHexString(long) and
                        // fails. The NOT_STATIC retry fails the same way for a single argument.
                        // With USE_INTEGER the value becomes an Integer typed int, which matches.
                        _flags = NOT_STATIC | USE_INTEGER;
                        continue;
                    }
                    if (_flags==(NOT_STATIC|USE_INTEGER)) {
                        _flags = USE_INTEGER;
                        continue;
                    }
                    // All four strategies failed, so the flags go back to 0 for the next call
                    // before this one reports the error.
                    _flags = 0;
                }
                // A string argument is quoted in the message, and a list already prints its own
                // parentheses.
                String msg;
                if (value instanceof StringValue) {
                    msg = "('" + value + "')";
                } else if (value instanceof ListValue) {
                    msg = value.toString();
                } else {
                    msg = "(" + value + ")";

                }
                throw new ErrorValue(toString() + msg + " - " + t2.toString());
            }
        }
    }
    
    /**
     * A number stays as the Number its Value holds, unless USE_INTEGER truncates it to an Integer.
     * A boolean becomes a Boolean. Anything else, including NULL, becomes its text, so NULL is
     * passed as the string "NULL".
     */
    private Object getObject(Value value)
    throws ErrorValue
    {
        if (value.isNumber()) {
            if ((_flags & USE_INTEGER) != 0) {
                return new Integer(value.toNumber().intValue());
            }
            return value.toNumber();
        }
        if (value instanceof BooleanValue) {
            if (value.booleanValue()) {
                return Boolean.TRUE;
            } else {
                return Boolean.FALSE;
            }
        }
        return value.toString();
    }
    
    /**
     * Maps wrapper objects to primitive classes, because getMethod needs exact parameter types.
     * Other objects, such as String or BigDecimal, keep their own class. A Long maps to int under
     * USE_INTEGER.
     */
    private Class getClass(Object obj) {
        if (obj instanceof Boolean) {
            return boolean.class;
        }
        if (obj instanceof Double) {
            return double.class;
        }
        if (obj instanceof Integer) {
            return int.class;
        }
        if (obj instanceof Long) {
            if ((_flags & USE_INTEGER) != 0) {
                return int.class;
            }
            return long.class;
        }
        return obj.getClass();
    }
        
    //------------
    // toString
    //------------
    
    public String toString() {
        // Gives the qualified name, such as 'java.lang.Math.abs', which also prefixes apply's
        // error messages.
        return _className + '.' + _methodName;
    }

    

    //-----------
    // static
    //-----------
    
    private static Hashtable _allow;
    
    static{
        // Only these java.lang classes can be called unless allow adds more.
        _allow = new Hashtable();
        _allow.put("java.lang.Boolean"  ,Boolean.TRUE);
        _allow.put("java.lang.Byte"     ,Boolean.TRUE);
        _allow.put("java.lang.Character",Boolean.TRUE);
        _allow.put("java.lang.Double"   ,Boolean.TRUE);
        _allow.put("java.lang.Float"    ,Boolean.TRUE);
        _allow.put("java.lang.Integer"  ,Boolean.TRUE);
        _allow.put("java.lang.Long"     ,Boolean.TRUE);
        _allow.put("java.lang.Math"     ,Boolean.TRUE);
        _allow.put("java.lang.Number"   ,Boolean.TRUE);
        _allow.put("java.lang.Short"    ,Boolean.TRUE);
        _allow.put("java.lang.String"   ,Boolean.TRUE);
    }
    
    
    //-----------
    // private
    //-----------
    
    private String    _className;
    private String    _methodName;
    private Class     _class;
    /**
     * Bit set of NOT_STATIC and USE_INTEGER that chooses how apply builds its call. It starts at 0
     * and only the retry loop changes it.
     */
    private int       _flags = 0;
    /**
     * The no-parameter method, or null when arguments have to be matched on each call.
     */
    private Method    _method;
    private static final int NOT_STATIC = 0x01;
    private static final int USE_INTEGER = 0x02;


}
