/*
 * Turns a query string into an Expression tree for one of four grammars, each with its own
 * operators and binding strengths. parse tokenizes the text and pushes constants, variable
 * lookups, Java method calls and operator Functions onto a Stack, merging adjacent tokens into
 * multi-character or multi-word operators. reduce then folds the stack into Expression nodes at
 * each ')' and at the end of input. The static tables _fn and _op are filled once by fun, and they
 * drive both steps for the chosen grammar.
 */
package com.sybase.CORBA.expr;

import java.io.StreamTokenizer;
import java.io.StringReader;
import java.util.Hashtable;

public class Parser {

    // -----------
    // public api
    // ----------

    public static Expression parse(String query, int grammar)
    throws ErrorValue
    {
        return parse(false,query,grammar);
    }
    
    public static Expression parse(boolean caseSensitive, String query, int grammar)
    throws ErrorValue
    {
        try {
            // The grammar indexes the _fn and _op arrays, so only 0 to 3 are accepted.
            if (grammar<0 || grammar>3) {
                throw new ErrorValue("illegal grammar '" + grammar + "'");
            }
            StringReader    fr = new StringReader(query);
            StreamTokenizer st = new StreamTokenizer(fr);
            // Every character starts out ordinary, so each operator symbol arrives as its own
            // one-character token. Letters, digits, '_' and '.' form words, which keeps dotted
            // names like Math.abs and decimals like 1.5 in a single token.
            st.resetSyntax();
            st.quoteChar('\'');
            st.quoteChar('"');
            st.wordChars('0','9');
            st.wordChars('a','z');
            st.wordChars('A','Z');
            st.wordChars('_','_');
            st.wordChars('.','.');
            st.whitespaceChars(0, ' ');
            // Holds the text of the operator just pushed, so the next token can be tried as its
            // continuation. The continuation is only tried while a Function is on top of the
            // stack.
            String lastFun = "";
            Stack stack = new Stack();
            while (st.nextToken() != StreamTokenizer.TT_EOF) {
                switch (st.ttype) {
                 case '\'':
                 case '"':
                    stack.push(new Constant(new StringValue(st.sval)));
                    break;
                 case '(':
                    stack.push("(");
                    break;
                 case ')':
                    reduce(grammar,stack,0,false);
                    break;
                 case StreamTokenizer.TT_WORD: {
                    // word is lower-cased for keyword checks, while st.sval keeps the original
                    // spelling.
                    String word = st.sval.toLowerCase();
                    // check for numeric value
                    if (Character.isDigit(st.sval.charAt(0))) {
                        // check for exponent
                        if (word.endsWith("e")) {
                            // An exponent sign is an ordinary character and splits the literal, so
                            // '1e+5' arrives as '1e', '+', '5' and is joined back here. '1e5' is
                            // already one word and needs no joining.
                            st.nextToken();
                            char sign = (char) st.ttype;
                            st.nextToken();
                            String exp = st.sval;
                            if ((sign=='+' || sign=='-') && exp!=null) {
                                word = word + sign + exp;
                            } else {
                                throw new ErrorValue("illegal numeric value '" + word + "'");
                            }
                        }
                        // A word that starts with a digit is always taken as a number, so a word
                        // like '2abc' fails in NumericValue.
                        stack.push(new Constant(new NumericValue(word)));
                    }
                    else {
                        // check for multiple-word function ["not like","is not",...]
                        if (!stack.isEmpty() && 
                            stack.top() instanceof Function && 
                            lastFun.length()>0) 
                        {
                            // Example: after 'not' is pushed, 'like' forms 'not like', which
                            // replaces the plain not function already on the stack.
                            String multiFun = lastFun + " " + st.sval;
                            Integer funType = (Integer) _fn[grammar].get(multiFun);
                            if (funType != null) {
                                stack.pop();
                                stack.push(new Function(funType.intValue()));
                                lastFun = multiFun; // it might be a triple word function
                                break;
                            }
                        }
                        // check for Java method name
                        if (st.sval.indexOf('.') != -1) {
                            // Any non-numeric word containing a dot is a Java method call. The
                            // JavaMethod constructor throws if the class is unknown or not
                            // allowed.
                            stack.push(new JavaMethod(st.sval));
                            lastFun = "";
                            break;
                        }
                        // check functions and variables
                        String name = (grammar==Parser.JMS_SELECTOR)? st.sval : word;
                        Integer funType = (Integer) _fn[grammar].get(name);
                        if (funType != null) {
                            stack.push(new Function(funType.intValue()));
                            lastFun = st.sval;
                            break;
                        }
                        // Literal keywords are checked after operators and match in any letter
                        // case.
                        if (word.equals("null")) {
                            stack.push(Constant.NULL);
                            break;
                        }
                        if (word.equals("true")) {
                            stack.push(Constant.TRUE);
                            break;
                        }
                        if (word.equals("false")) {
                            stack.push(Constant.FALSE);
                            break;
                        }
                        // non-standard variables
                        if (!stack.isEmpty() && 
                            stack.top() instanceof Function && 
                           "get,defined".indexOf(stack.top().toString())!=-1) 
                        {
                            // A name that follows a function whose text appears in 'get,defined'
                            // is pushed as a plain string, naming the variable rather than looking
                            // it up.
                            stack.push(new Constant(new StringValue(st.sval)));
                        }
                        else if (grammar==NOTIFICATION) {
                            // The notification grammar has no bare variables, so an unknown word
                            // there is an error.
                            throw new ErrorValue("illegal operator '" + st.sval + "'");
                        }
                        else {
                            // variable lookup ('$' function)
                            Constant constant = new Constant(new StringValue(st.sval));
                            Expression[] args = {constant};
                            // Any other word becomes a lookup of that name through function type
                            // 13, the type registered as '$'.
                            stack.push(new Expression(new Function(13), args));
                        }
                        break;
                    }
                  }; break;
                 default: {
                    String operator = String.valueOf((char) st.ttype);
                    // check for multiple-character operator
                    if (!stack.isEmpty() && 
                        stack.top() instanceof Function && 
                        lastFun.length()>0) 
                    {
                        // Example: '<' followed by '=' becomes '<=' (type 18), and '|' followed by
                        // '|' becomes '||'. The combined form replaces the single-character
                        // function already on the stack.
                        String multiFun = lastFun + operator;
                        Integer funType = (Integer) _fn[grammar].get(multiFun);
                        if (funType != null) {
                            stack.pop();
                            stack.push(new Function(funType.intValue()));
                            lastFun = multiFun;
                            break;
                        }
                    }
                    // check single operator
                    Integer funType = (Integer) _fn[grammar].get(operator);
                    if (funType != null) {
                        stack.push(new Function(funType.intValue()));
                        lastFun = operator;
                        break;
                    } 
                    // A character with no meaning in this grammar ends parsing with an error.
                    throw new ErrorValue("illegal operator '" + operator + "'");
                  }
                }
            }
            // end of query
            while (stack.size()>1) {
                // Repeats passes until one item remains. Each pass runs from the top down and
                // stops at, and discards, a '('.
                reduce(grammar,stack,0,false);
            }
            if (stack.size()==0) {
                throw new ErrorValue("missing expression");
            }
            Object top = stack.top();
            // A lone leftover that is not an Expression, such as a bare operator, means the query
            // is incomplete.
            if (top instanceof Expression == false) {
                throw new ErrorValue("illegal expression: '" + top + "'");
            }
            return (Expression) stack.top();
        } catch (ErrorValue e) {
            // An ErrorValue is rebuilt from its message. Any other exception is printed and
            // wrapped, so callers only ever see ErrorValue.
            throw new ErrorValue(e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            throw new ErrorValue(e.toString());
        }
    }

    /**
     * Command-line check: parses the first argument case-sensitively with the JMS grammar, prints
     * the single topic if oneTopic returns one, and evaluates the result against an empty row.
     */
    public static void main(String[] args) {
        String query = args[0];
        try {
            System.out.println("parse: " + query);
            Expression expr = parse(true,query,Parser.JMS_SELECTOR);
            String topic = expr.oneTopic();
            if (topic!=null) {
                System.out.println("oneTopic: " + topic);
            }            
            System.out.println("value: " + expr.evaluate(true,new Hashtable()));
        } catch (ErrorValue e) {
            System.out.println("error: " + e.getMessage());
        }
    }
    
    //-------------
    // private static
    //-------------
    
    private static Hashtable[] _fn;
    /**
     * Per grammar, _fn maps operator text to a function type, and _op[grammar][type] gives that
     * type's binding strength. A higher strength binds tighter, 0 means the type is absent from
     * that grammar, and 99 marks prefix operators that take one operand.
     */
    private static int [][] _op;

    //--------------
    // private
    //--------------
    
    static {
        try {
        _fn = new Hashtable[4];
        _op = new int[4][];
        for (int i=0; i<=3; i++) {
            _fn[i] = new Hashtable();
            // 37 slots cover function types 0 to 36, the largest type used below.
            _op[i] = new int[37];
            _op[i][0] = 99;
        }
        // The columns after the type are the strengths for preprocessor, IDL constant,
        // notification and JMS, and 0 leaves the operator out of that grammar. Example: 'and'
        // binds at 4 in notification and JMS, while '&&' binds at 4 in the other two.
        fun(",",   20, 0, 0, 0, 1);
        fun("?",   35, 1, 1, 0, 0);
        fun(":",   36, 2, 2, 0, 0);
        fun("or",  31, 0, 0, 3, 3);
        fun("||",  31, 3, 3, 0, 0);
        fun("and",  2, 0, 0, 4, 4);
        fun("&&",   2, 4, 4, 0, 0);
        fun("|",    6, 5, 5, 0, 0);
        fun("^",    7, 6, 6, 0, 0);
        fun("&",    4, 7, 7, 0, 0);
        fun("in",  15, 0, 0, 0, 6);
        fun("not in",29,0, 0, 0, 6);
        fun("is",  16, 0, 0, 0, 6);
        fun("is not",17,0, 0, 0, 6);
        fun("between",3,0,0,0,6);
        fun("not between",28,0,0,0,6);
        fun("like",19,    0,0,0,6);
        fun("not like",30,0,0,0,6);
        fun("escape",11,0,0,0,7);
        fun("=",   10, 8, 8, 9,9);
        fun("==",  10, 8, 8, 9,0);
        fun("!=",  25, 8, 8, 9,0);
        fun("<>",  25, 0, 0, 0,9);
        fun("<",   22, 9, 9, 9,9);
        fun("<=",  18, 9, 9, 9,9);
        fun(">",   14, 9, 9, 9,9);
        fun(">=",  12, 9, 9, 9,9);
        fun("<<",  21,10,10, 0,0);
        fun(">>",  32,10,10, 0,0);
        // A second 'in' entry registers type 15 for notification at strength 10. JMS keeps
        // strength 6 from the earlier entry, because this entry passes 0 for it.
        fun("in",  15, 0, 0,10,0);
        fun("~",   34, 0, 0,11,0);
        fun("+",    1,12,12,12,12);
        fun("-",   33,12,12,12,12);
        fun("*",   24,13,13,13,13);
        fun("/",    9,13,13,13,13);
        fun("%",   23,13,13, 0,0);
        fun("defined",8,99,0,0,0);
        // '~' is type 34 in notification but type 5 in the preprocessor and IDL grammars, and each
        // entry touches only its own columns.
        fun("~",    5,99,99,0,0);
        fun("!",   27,99,99,99,0);
        fun("$",   13, 0, 0,99,0);
        fun("exist",8, 0, 0,99,0);
        fun("not", 27, 0, 0,99,99);
        } catch (RuntimeException e) {
            // A failure while building the tables is printed and rethrown, which makes class
            // initialization fail.
            e.printStackTrace();
            throw e;
        }
    }

    private static void fun(
        String opName, 
        int    opType, 
        int    ppStrength, // preprocessor
        int    cbStrength, // IDL-constant
        int    nfStrength, // notification
        int    jmStrength  // JMS
    ) {
        // A later call with the same name and a nonzero strength replaces the earlier mapping for
        // that grammar.
        if (ppStrength != 0) {
            _fn[PREPROCESSOR].put(opName,new Integer(opType));
            _op[PREPROCESSOR][opType] = ppStrength;
        }
        if (cbStrength != 0) {
            _fn[IDL_CONSTANT].put(opName,new Integer(opType));
            _op[IDL_CONSTANT][opType] = cbStrength;
        }
        if (nfStrength != 0) {
            // Notification and JMS also accept the upper-case spelling, so 'AND' and 'NOT LIKE'
            // resolve there. The other two grammars store only the given spelling.
            _fn[NOTIFICATION].put(opName,new Integer(opType));
            _fn[NOTIFICATION].put(opName.toUpperCase(),new Integer(opType));
            _op[NOTIFICATION][opType] = nfStrength;
        }
        if (jmStrength != 0) {
            _fn[JMS_SELECTOR].put(opName,new Integer(opType));
            _fn[JMS_SELECTOR].put(opName.toUpperCase(),new Integer(opType));
            _op[JMS_SELECTOR][opType] = jmStrength;
        }
    }
    
    /**
     * Folds operand and operator runs on top of the stack into Expressions, working leftwards. It
     * stops at a '(' (kept only when push is true), at the stack bottom, or at an operator weaker
     * than precedence. Before building a binary node it checks the operator below the left
     * operand, and reduces that part first by recursion if it binds at least as tightly.
     */
    private static void reduce(
        int     grammar,
        Stack   stack,
        int     precedence,
        boolean push
    ) 
    throws ErrorValue
    {
        while (!stack.isEmpty()) {
            Object operand = stack.pop();
            // At a ')' push is false, so the matching '(' disappears here.
            if (operand.equals("(")) {
                if (push) stack.push(operand);
                break;
            }
            if (!(operand instanceof Expression)) {
                throw new ErrorValue("illegal operand '" + operand + "'");
            }
            Expression operandExpr = (Expression) operand;
            Expression[] expression = {operandExpr};
            // A single remaining operand is the result of this pass.
            if (stack.isEmpty()) {
                stack.push(operand);
                break;
            }
            Object operator = stack.pop();
            if (operator.equals("(")) {
                if (push) stack.push(operator);
                stack.push(operand);
                break;
            }
            if (!(operator instanceof Function)) {
                String msg = operator.toString();
                // Two adjacent operands make the left one appear in the operator position. If its
                // text has the form (GET '...'), only the inner name is shown in the message.
                if (msg.startsWith("(GET '") && msg.endsWith("')")) {
                    msg = msg.substring(6,msg.length()-2);
                }
                throw new ErrorValue("illegal operator '" + msg + "'");
            }
            Function operatorFun = (Function) operator;
            int type = operatorFun.fn();
            int strength = _op[grammar][type];
            if (stack.isEmpty()) {
                // An operator with nothing to its left is a prefix. '+' is dropped and '-' becomes
                // type 26. Otherwise only strength-99 operators are allowed, so '* 3' fails with
                // 'requires 2 operands'.
                if (type == 1) {
                    // unary plus
                    stack.push(operand);
                    break;
                }
                if (type == 33) {
                    // unary minus => negate
                    Function negateFun = new Function(26);
                    stack.push(new Expression(negateFun, expression));
                    break;
                }
                if (strength != 99) {
                    throw new ErrorValue("operator '" + operator + "' requires 2 operands");
                }
                stack.push(new Expression(operatorFun, expression));
                break;
            }
            Object next = stack.pop();
            if (strength < precedence) {
                
                // An operator weaker than the caller's precedence belongs to an outer reduction,
                // so the three items go back in their order and the pass ends.
                stack.push(next);
                stack.push(operator);
                stack.push(operand);
                break;
            }
            // The operator is binary when it is not prefix-only and either has an operand on its
            // left or is neither '+' nor '-'. So in '2 * -3' the '-' sits to the right of '*' and
            // is taken as unary.
            if (strength != 99 && (next instanceof Expression || type != 1 && type != 33)) 
            {
                // binary operator
                if (!stack.isEmpty()) {
                    // Example 2 * 3 + 1: with 1 popped, '+' has 3 on its left and '*' below it.
                    // '*' binds at least as tightly, so 2 * 3 is built first. In 1 + 2 * 3 the '+'
                    // below is weaker, so 2 * 3 is built at once.
                    Object top = stack.top();
                    if (top instanceof Function) {
                        int op2 = ((Function) top).fn();
                        int strength2 = _op[grammar][op2];
                        // an 'and' following 'between' belongs to the between operator
                        if (strength2>=strength  && 
                            ((op2!=3 && op2!=28) || type!=2)) 
                        {
                            // Example x BETWEEN 1 AND 5: the 'and' keeps 1 and 5 together even
                            // though 'between' binds tighter, which gives between(x, and(1, 5)).
                            stack.push(next);
                            // push is true so that an enclosing '(' survives for its later ')'.
                            // After the call the operator and operand go back and the loop
                            // retries.
                            reduce(grammar, stack, strength2, true);
                            stack.push(operator);
                            stack.push(operand);
                            continue;
                        }
                    }
                }
                if (!(next instanceof Expression)) {
                    throw new ErrorValue("illegal operand '" + next + "'");
                }
                Expression nextExpr = (Expression) next;
                Expression[] expressions = {(Expression) next, (Expression) operand};
                // The new node takes the place of the three items and the loop goes on leftwards.
                stack.push(new Expression(operatorFun, expressions));
                continue;
            }
            // unary operator
            if (type==33) {
                // Unary minus becomes negation (type 26), and unary plus leaves its operand
                // unchanged.
                operatorFun = new Function(26);
            }
            if (!next.equals("")) {
                stack.push(next); // push stack back
            }
            if (type == 1) {
                stack.push(operand);
            } else {
                stack.push(new Expression(operatorFun, expression));
            }
            // After a prefix operator directly inside '(', the pass ends with the '(' still below
            // the result.
            if (next.equals("(")) {
                break;
            }
        }
    }
    


    /**
     * Grammar selectors passed to parse. They also index _fn and _op.
     */
    public static final int PREPROCESSOR    = 0;
    public static final int IDL_CONSTANT    = 1;
    public static final int JMS_SELECTOR    = 2;
    public static final int NOTIFICATION    = 3;

}
