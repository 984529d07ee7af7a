/*
 * Evaluates one operator of a filter expression language over its argument Expressions, reading
 * attribute values from a Hashtable supplied at call time. apply switches on the operator code,
 * evaluates each argument through Expression.evaluate, and returns a null value as soon as an
 * operand is null in most binary cases. Arithmetic and comparison go to number or string, which
 * pick a numeric kind or string ordering. BETWEEN, IN, IS and IS NOT build new Expression trees
 * over the shared static _eq, _ne, _ge, _le, _and and _not instances and evaluate them. toString
 * maps the code back to its operator text through _nm.
 */
package com.sybase.CORBA.expr;

import java.math.BigDecimal;
import java.util.Hashtable;
import java.util.Vector;

public class Function {
	
	
	/**
	 * Operator code matched against the constants below. It is private and only the constructors
	 * assign it, so a Function never changes operator and its instances can be shared.
	 */
	private int _fn;

	/**
	 * Operator codes used by apply's switch and as keys of _nm; _END has no entry in _nm, so
	 * toString renders it as "fn=37".
	 */
	static final int ADD = 														1;
	static final int AND = 														2;
	static final int BETWEEN = 													3;
	static final int BIT_AND = 													4;
	static final int BIT_NOT = 													5;
	static final int BIT_OR = 													6;
	static final int BIT_XOR = 													7;
	static final int DEFINED = 													8;
	static final int DIV = 														9;
	static final int EQ = 														10;
	static final int ESCAPE = 													11;
	static final int GE = 														12;
	static final int GET = 														13;
	static final int GT = 														14;
	static final int IN = 														15;
	static final int IS = 														16;
	static final int IS_NOT = 													17;
	static final int LE = 														18;
	static final int LIKE = 													19;
	static final int LIST = 													20;
	static final int LSHIFT = 													21;
	static final int LT = 														22;
	static final int MOD = 														23;
	static final int MUL = 														24;
	static final int NE = 														25;
	static final int NEGATE = 													26;
	static final int NOT = 														27;
	static final int NOT_BETWEEN = 												28;
	static final int NOT_IN = 													29;
	static final int NOT_LIKE = 												30;
	static final int OR = 														31;
	static final int RSHIFT = 													32;
	static final int SUB = 														33;
	static final int SUBSTR = 													34;
	static final int IF = 														35;
	static final int ELSE = 													36;
	static final int _END = 													37;

	/**
	 * Operator text per code, used only by toString. NEGATE and SUB both map to "-", and BIT_NOT
	 * and SUBSTR both map to "~", so the text alone does not identify the code.
	 */
	private static Hashtable _nm = new Hashtable();
	static {
		_nm.put(new Integer(ADD), "+");
		_nm.put(new Integer(AND), "AND");
		_nm.put(new Integer(BETWEEN),"BETWEEN");
		_nm.put(new Integer(BIT_AND), "&");
		_nm.put(new Integer(BIT_NOT), "~");
		_nm.put(new Integer(BIT_OR), "|");
		_nm.put(new Integer(BIT_XOR), "^");
		_nm.put(new Integer(DEFINED), "defined");
		_nm.put(new Integer(DIV), "/");
		_nm.put(new Integer(EQ), "=");
		_nm.put(new Integer(ESCAPE), "ESCAPE");
		_nm.put(new Integer(GE), ">=");
		_nm.put(new Integer(GET), "GET");
		_nm.put(new Integer(GT), ">");
		_nm.put(new Integer(IN), "IN");
		_nm.put(new Integer(IS), "IS");
		_nm.put(new Integer(IS_NOT), "IS NOT");
		_nm.put(new Integer(LE), "<=");
		_nm.put(new Integer(LIKE), "LIKE");
		_nm.put(new Integer(LIST), ",");
		_nm.put(new Integer(LSHIFT), "<<");
		_nm.put(new Integer(LT), "<");
		_nm.put(new Integer(MOD), "%");
		_nm.put(new Integer(MUL), "*");
		_nm.put(new Integer(NE), "<>");
		_nm.put(new Integer(NEGATE), "-");
		_nm.put(new Integer(NOT), "NOT");
		_nm.put(new Integer(NOT_BETWEEN), "NOT BETWEEN");
		_nm.put(new Integer(NOT_IN), "NOT IN");
		_nm.put(new Integer(NOT_LIKE), "NOT LIKE");
		_nm.put(new Integer(OR), "OR");
		_nm.put(new Integer(RSHIFT), ">>");
		_nm.put(new Integer(SUB), "-");
		_nm.put(new Integer(SUBSTR), "~");
		_nm.put(new Integer(IF), "?");
		_nm.put(new Integer(ELSE), ":");
	}

	/**
	 * Shared operator instances that apply uses to build temporary expression trees; sharing works
	 * because each one holds nothing but its fixed code.
	 */
	private static Function _eq = new Function(EQ);
	private static Function _ne = new Function(NE);
	private static Function _ge = new Function(GE);
	private static Function _le = new Function(LE);
	private static Function _and = new Function(AND);
	private static Function _not = new Function(NOT);



	/**
	 * Code 0 matches no case in apply, so applying a Function built this way reaches the default
	 * branch and throws ErrorValue.
	 */
	Function() {
		_fn = 0;
		}

	Function(int fn) {
		_fn = fn;
		}

	public int fn()
		{
		return _fn;
		}

	/**
	 * Checks the argument count only; the message carries the count and the numeric code, for
	 * example "2 parameters for unary function 26".
	 */
	private void unary(Expression args[]) throws
			ErrorValue
		{
		if (args.length != 1){
			throw new ErrorValue(String.valueOf(args.length) + " parameters for unary function " + _fn);
			}
		}
	
	private void binary(Expression args[]) throws
			ErrorValue
		{
		if (args.length != 2){
			throw new ErrorValue(String.valueOf(args.length) + " parameters for binary function " + _fn);
			}
		}

	/**
	 * Picks one numeric kind for both operands and applies the operator in it. Double or Float on
	 * either side wins over BigDecimal, which wins over long, so Long 7 plus Double 2.5 gives the
	 * Double 9.5. Operators a branch does not list throw ErrorValue, so MOD and the bitwise
	 * operators work only on the long branch.
	 */
	private Value number(Number a, Number b) throws
			ErrorValue
		{
		Value res;
		if ((a instanceof Double) || (a instanceof Float) || (b instanceof Double) || (b instanceof Float)) {
			double da = a.doubleValue();
			double db = b.doubleValue();
			switch(_fn) {
				case ADD:
					res = new NumericValue(new Double(da + db));
					break;
				case DIV:
					res = new NumericValue(new Double(da / db));
					break;
				case EQ:
					res = BooleanValue.valueOf(da == db);
					break;
				case GE:
					res = BooleanValue.valueOf(da >= db);
					break;
				case GT:
					res = BooleanValue.valueOf(da > db);
					break;
				case LE:
					res = BooleanValue.valueOf(da <= db);
					break;
				// Both operands are truncated to long before shifting, so 3.7 << 1 becomes 3 << 1
				// and gives the Long 6 instead of a Double.
				case LSHIFT:
					res = new NumericValue(new Long((long)da << (long)db));
					break;
				case LT:
					res = BooleanValue.valueOf(da < db);
					break;
				case MUL:
					res = new NumericValue(new Double(da * db));
					break;
				case NE:
					res = BooleanValue.valueOf(da != db);
					break;
				case RSHIFT:
					res = new NumericValue(new Long((long)da >> (long)db));
					break;
				case SUB:
					res = new NumericValue(new Double(da - db));
					break;
				default:
					throw new ErrorValue("double: fn = " + _fn);
				}
			}
		else if ((a instanceof BigDecimal) || (b instanceof BigDecimal)){
			// Going through toString gives an exact decimal for a long operand such as Long 2,
			// which becomes BigDecimal 2 with scale 0.
			BigDecimal da = new BigDecimal(a.toString());
			BigDecimal db = new BigDecimal(b.toString());
			switch(_fn) {
				case ADD:
					res = new NumericValue(da.add(db));
					break;
				case DIV:
					// With a rounding mode and no scale, the quotient keeps the
					// scale of da, so 1 / 3 gives 0 while 1.00 / 3 gives 0.33. A zero divisor
					// throws ArithmeticException, which apply turns into ErrorValue.
					res = new NumericValue(da.divide(db, BigDecimal.ROUND_HALF_EVEN));
					break;
				case EQ:
					res = BooleanValue.valueOf(da.compareTo(db) == 0);
					break;
				case GE:
					res = BooleanValue.valueOf(da.compareTo(db) >= 0);
					break;
				case GT:
					res = BooleanValue.valueOf(da.compareTo(db) > 0);
					break;
				case LE:
					res = BooleanValue.valueOf(da.compareTo(db) <= 0);
					break;
				case LSHIFT:
					res = new NumericValue(new Long(da.longValue() << db.longValue()));
					break;
				case LT:
					res = BooleanValue.valueOf(da.compareTo(db) == -1);
					break;
				case MUL:
					res = new NumericValue(da.multiply(db));
					break;
				case NE:
					res = BooleanValue.valueOf(da.compareTo(db) != 0);
					break;
				case RSHIFT:
					res = new NumericValue(new Long(da.longValue() >> db.longValue()));
					break;
				case SUB:
					res = new NumericValue(da.subtract(db));
					break;
				default:
					throw new ErrorValue("decimal: fn = " + _fn);
				}
			}
		else {
			// Reached when neither operand is floating or BigDecimal, so Integer and Short
			// operands are widened to long too. Long arithmetic wraps on overflow, and DIV or MOD
			// by zero throws ArithmeticException, which apply wraps in ErrorValue.
			long la = a.longValue();
			long lb = b.longValue();
			switch(_fn) {
				case ADD:
					res = new NumericValue(new Long(la + lb));
					break;
				case BIT_AND:
					res = new NumericValue(new Long(la & lb));
					break;
				case BIT_OR:
					res = new NumericValue(new Long(la | lb));
					break;
				case BIT_XOR:
					res = new NumericValue(new Long(la ^ lb));
					break;
				case DIV:
					// Long division truncates toward zero, so 7 / 2 gives 3 and -7 / 2 gives -3.
					res = new NumericValue(new Long(la / lb));
					break;
				case EQ:
					res = BooleanValue.valueOf(la == lb);
					break;
				case MOD:
					res = new NumericValue(new Long(la % lb));
					break;
				case MUL:
					res = new NumericValue(new Long(la * lb));
					break;
				case GE:
					res = BooleanValue.valueOf(la >= lb);
					break;
				case GT:
					res = BooleanValue.valueOf(la > lb);
					break;
				case LE:
					res = BooleanValue.valueOf(la <= lb);
					break;
				case LT:
					res = BooleanValue.valueOf(la < lb);
					break;
				case LSHIFT:
					res = new NumericValue(new Long(la << lb));
					break;
				case NE:
					res = BooleanValue.valueOf(la != lb);
					break;
				case RSHIFT:
					res = new NumericValue(new Long(la >> lb));
					break;
				case SUB:
					res = new NumericValue(new Long(la - lb));
					break;
				default:
					throw new ErrorValue("integer: fn = " + _fn);
				}
			}
		return res;
		}

	/**
	 * Only ADD and the six comparisons are defined for strings. ADD concatenates, so "ab" + "c"
	 * gives "abc". The comparisons use String.compareTo, which orders by UTF-16 code units, so
	 * case_sensitive has no effect here and "Z" < "a" is true.
	 */
	private Value string(String a, String b) throws
			ErrorValue
		{
		Value res;
		switch(_fn) {
			case ADD:
				res = new StringValue(a + b);
				break;
			case EQ:
				res = BooleanValue.valueOf(a.compareTo(b) == 0);
				break;
			case GE:
				res = BooleanValue.valueOf(a.compareTo(b) >= 0);
				break;
			case GT:
				res = BooleanValue.valueOf(a.compareTo(b) > 0);
				break;
			case LE:
				res = BooleanValue.valueOf(a.compareTo(b) <= 0);
				break;
			case LT:
				res = BooleanValue.valueOf(a.compareTo(b) < 0);
				break;
			case NE:
				res = BooleanValue.valueOf(a.compareTo(b) != 0);
				break;
			default:
				throw new ErrorValue("string: fn = " + _fn);
			}
		return res;
		}

	/**
	 * Evaluates this operator over args with the given attribute table and returns a Value.
	 * Argument count errors, unsupported operand kinds and malformed BETWEEN or conditional
	 * operands throw ErrorValue, and any other Throwable is wrapped into one at the end.
	 */
	public Value apply(
			boolean case_sensitive,
			Hashtable attributes, Expression args[]
		) throws
			ErrorValue
		{
		Value res, rhs;
		try {
			switch(_fn) {
				case ADD:
				case EQ:
				case GE:
				case GT:
				case LE:
				case LT:
				case NE:
					{
					// Both operands are evaluated before the null checks, so an error in the right
					// operand still throws when the left one is null. A null on either side is
					// returned as the result, with the left one checked first.
					binary(args);
					Value lhs = args[0].evaluate(case_sensitive, attributes);
					Value rhs2 = args[1].evaluate(case_sensitive, attributes);
					if (lhs.isNull()) {
						res = lhs;
						break;
						}
					if (rhs2.isNull()) {
						res = rhs2;
						break;
						}
					// One numeric operand is enough to force numeric comparison, so the other side
					// is converted with toNumber; only two non-numeric values are compared as
					// strings.
					if (lhs.isNumber() || rhs2.isNumber()) {
						res = number(lhs.toNumber(), rhs2.toNumber());
						}
					else {
						res = string(lhs.toString(), rhs2.toString());
						}
					}
					break;
				// Any number of arguments is accepted, evaluated left to right, and evaluation
				// stops at the first false one. With no arguments the result is true.
				case AND:
					{
					boolean al = true;
					for (int i = 0; i < args.length; i++) {
						if (!args[i].evaluate(case_sensitive, attributes).booleanValue()) {
							al = false;
							break;
							}
						}
					res = BooleanValue.valueOf(al);
					}
					break;
				// The right operand must be the unevaluated AND node that carries the two bounds;
				// its arguments are evaluated as bounds and not as a conjunction.
				case BETWEEN:
				case NOT_BETWEEN:
					{
					binary(args);
					Value lhs = args[0].evaluate(case_sensitive, attributes);
					Expression rhs2 = args[1];
					Value lbound = null, ubound = null;
					if (
						(rhs2._func != null) && (rhs2._func.fn() == AND) &&
						(rhs2._args.length == 2)
					){
						lbound = rhs2._args[0].evaluate(case_sensitive, attributes);
						ubound = rhs2._args[1].evaluate(case_sensitive, attributes);
						}
					// The range is rejected unless both bounds evaluate to numbers, so string
					// ranges such as 'a' AND 'z' throw ErrorValue.
					if (
						(lbound == null) || (ubound == null) ||
						!(lbound).isNumber() || !(ubound).isNumber()
					){
						throw new ErrorValue("illegal numeric range '" + rhs2 + "'");
						}
					Expression args2[] = {
						new Constant(lhs),
						new Constant(lbound)
						};
					Expression args3[] = {
						new Constant(lhs),
						new Constant(ubound)
						};
					// The test is inclusive at both ends and reuses GE and LE on the already
					// evaluated values, so 5 BETWEEN 1 AND 5 is 5 >= 1 and 5 <= 5, which is true.
					Expression gel = new Expression(_ge, args2);
					Expression lel = new Expression(_le, args3);
					Expression args4[] = { gel, lel };
					Expression specimen = new Expression(_and, args4);
					if (_fn == NOT_BETWEEN) {
						Expression args5[] = { specimen };
						specimen = new Expression(_not, args5);
						}
					res = specimen.evaluate(case_sensitive, attributes);
					}
					break;
				// These operators always go to number, with no string path, so both operands are
				// converted with toNumber.
				case BIT_AND:
				case BIT_OR:
				case BIT_XOR:
				case DIV:
				case LSHIFT:
				case MOD:
				case MUL:
				case RSHIFT:
				case SUB:
					{
					binary(args);
					Value lhs = args[0].evaluate(case_sensitive, attributes);
					Value rhs2 = args[1].evaluate(case_sensitive, attributes);
					if (lhs.isNull()) {
						res = lhs;
						break;
						}
					if (rhs2.isNull()) {
						res = rhs2;
						break;
						}
					res = number(lhs.toNumber(), rhs2.toNumber());
					}
					break;
				// Takes the bitwise complement of the long value, so 5 gives -6; a fractional
				// operand is truncated first, so 5.9 also gives -6.
				case BIT_NOT:
					{
					unary(args);
					Number a = args[0].evaluate(case_sensitive, attributes).toNumber();
					res = new NumericValue(new Long(~a.longValue()));
					}
					break;
				// True when the argument evaluates to a non-null value, so a GET of a missing
				// attribute gives false.
				case DEFINED:
					unary(args);
					rhs = args[0].evaluate(case_sensitive, attributes);
					res = BooleanValue.valueOf(!rhs.isNull());
					break;
				// Pairs a pattern with its escape value into a PatternValue, which LIKE below uses
				// as it stands.
				case ESCAPE:
					{
					binary(args);
					Value lhs = args[0].evaluate(case_sensitive, attributes);
					rhs = args[1].evaluate(case_sensitive, attributes);
					if (lhs.isNull()) {
						res = lhs;
						break;
						}
					if (rhs.isNull()) {
						res = rhs;
						break;
						}
					res = new PatternValue(lhs, rhs);
					}
					break;
				// The argument is evaluated and turned into a string, and that string is the
				// attribute name.
				case GET:
					{
					unary(args);
					String fetch = args[0].evaluate(case_sensitive, attributes).toString();
					Object v = attributes.get(fetch);
					// A name with a leading dot that is not found is retried without the dot, so
					// ".price" falls back to "price".
					if ((v == null) && fetch.startsWith(".")) {
						v = attributes.get(fetch.substring(1));
						}
					// A missing attribute becomes a null value; Boolean, Number and byte[] keep
					// their kind, and any other object is compared by its toString text.
					if (v == null) {
						res = new NullValue();
						}
					else if (v instanceof Boolean) {
						res = BooleanValue.valueOf(((Boolean)v).booleanValue());
						}
					else if (v instanceof Number) {
						res = new NumericValue((Number)v);
						}
					else if (v instanceof byte[]) {
						res = new BinaryValue((byte[])v);
						}
					else {
						res = new StringValue(v.toString());
						}
					}
					break;
				// A ListValue on the right is searched item by item with EQ, stopping at the first
				// match, so 2 IN a list of 1 and 2 is true after two comparisons. NOT_IN negates
				// the final answer.
				case IN:
				case NOT_IN:
					{
					binary(args);
					Value lhs = args[0].evaluate(case_sensitive, attributes);
					Value rhs2 = args[1].evaluate(case_sensitive, attributes);
					if (lhs.isNull()) {
						res = lhs;
						break;
						}
					if (rhs2.isNull()) {
						res = rhs2;
						break;
						}
					Constant fre = new Constant(lhs);
					if (rhs2 instanceof ListValue) {
						Vector v = ((ListValue)rhs2).items();
						int sz = v.size();
						boolean success = false;
						for (int i = 0; i < sz; i++) {
							Constant cree = new Constant((Value)v.elementAt(i));
							Expression args2[] = { fre, cree };
							boolean matched =
								(new Expression(_eq, args2)).
								evaluate(case_sensitive, attributes
								).booleanValue();
							if (matched) {
								success = true;
								break;
								}
							}
						res = BooleanValue.valueOf((_fn == IN) ?
							success :
							!success
							);
						}
					else {	// Single-element list
						Constant cree = new Constant(rhs2);
						Expression args2[] = { fre, cree };
						boolean matched =
							(new Expression(_eq, args2)).
							evaluate(case_sensitive, attributes
							).booleanValue();
						res = BooleanValue.valueOf((_fn == IN) ?
							matched :
							!matched);
						}
					}
					break;
				// When the right side is null the test is whether the left side is null too.
				// Otherwise it falls back to EQ, which returns the null value and not false when
				// the left side is null.
				case IS:
					{
					binary(args);
					Value lhs = args[0].evaluate(case_sensitive, attributes);
					rhs = args[1].evaluate(case_sensitive, attributes);
					if (rhs.isNull()) {
						res = BooleanValue.valueOf(lhs.isNull());
						break;
						}
					Constant fre = new Constant(lhs);
					Constant cree = new Constant(rhs);
					Expression args2[] = { fre, cree };
					res = (new Expression(_eq, args2)).
						evaluate(case_sensitive, attributes);
					}
					break;
				// The mirror of IS: a null right side asks whether the left side is not null, and
				// any other right side is compared with NE.
				case IS_NOT:
					{
					binary(args);
					Value lhs = args[0].evaluate(case_sensitive, attributes);
					rhs = args[1].evaluate(case_sensitive, attributes);
					if (rhs.isNull()) {
						res = BooleanValue.valueOf(!lhs.isNull());
						break;
						}
					Constant fre = new Constant(lhs);
					Constant cree = new Constant(rhs);
					Expression args2[] = { fre, cree };
					res = (new Expression(_ne, args2)).
						evaluate(case_sensitive, attributes);
					}
					break;
				// A right side built by ESCAPE is already a PatternValue and is used directly; any
				// other value is wrapped into one. NOT_LIKE inverts the match result but keeps
				// null propagation.
				case LIKE:
				case NOT_LIKE:
					{
					binary(args);
					Value lhs = args[0].evaluate(case_sensitive, attributes);
					rhs = args[1].evaluate(case_sensitive, attributes);
					if (lhs.isNull()) {
						res = lhs;
						break;
						}
					if (rhs.isNull()) {
						res = rhs;
						break;
						}
					PatternValue pat = (rhs instanceof PatternValue) ?
						(PatternValue)rhs :
						new PatternValue(rhs);
					BooleanValue t = pat.match(lhs);
					if (_fn == NOT_LIKE) {
						t = BooleanValue.valueOf(!t.booleanValue());
						}
					res = t;
					}
					break;
				// Combines two values into a ListValue for IN; a null item makes the whole list
				// null.
				case LIST:
					{
					binary(args);
					Value lhs = args[0].evaluate(case_sensitive, attributes);
					rhs = args[1].evaluate(case_sensitive, attributes);
					if (lhs.isNull()) {
						res = lhs;
						break;
						}
					if (rhs.isNull()) {
						res = rhs;
						break;
						}
					res = new ListValue(lhs, rhs);
					}
					break;
				// Keeps Long and BigDecimal kinds, but every other number is negated as a double,
				// so an Integer 3 gives the Double -3.0.
				case NEGATE:
					{
					unary(args);
					Number a = args[0].evaluate(case_sensitive, attributes).toNumber();
					if (a instanceof Long) {
						res = new NumericValue(new Long(- a.longValue()));
						}
					else if (a instanceof BigDecimal) {
						res = new NumericValue(((BigDecimal)a).negate());
						}
					else {
						res = new NumericValue(new Double(- a.doubleValue()));
						}
					}
					break;
				// No null check is made here, so a null operand's result depends on its
				// booleanValue.
				case NOT:
					unary(args);
					rhs = args[0].evaluate(case_sensitive, attributes);
					res = BooleanValue.valueOf(!rhs.booleanValue());
					break;
				// Any number of arguments is accepted and evaluation stops at the first true one.
				// With no arguments the result is false.
				case OR:
					{
					boolean al = false;
					for (int i = 0; i < args.length; i++) {
						if (args[i].evaluate(case_sensitive, attributes).booleanValue()) {
							al = true;
							break;
							}
						}
					res = BooleanValue.valueOf(al);
					}
					break;
				// Evaluates a test ? a : b form, where args[1] must be the unevaluated ELSE node
				// holding both branches. A null test gives the null value as the result.
				case IF:
					{
					binary(args);
					Value test = args[0].evaluate(case_sensitive, attributes);
					if (test.isNull()) {
						res = test;
						break;
						}
					boolean tv;
					// A numeric test is true when its long value is non-zero, so 0.5 truncates to
					// 0 and picks the second branch.
					if (test.isNumber()) {
						tv = test.toNumber().longValue() != 0;
						}
					else {
						tv = test.booleanValue();
						}
					Expression rhs2 = args[1];
					// Only the chosen branch is evaluated, so an error in the other one is never
					// raised.
					if (
						(rhs2._func != null) &&
						(rhs2._func.fn() == ELSE) &&
						(rhs2._args.length == 2)
					){
						if (tv) {
							res = rhs2._args[0].evaluate(case_sensitive, attributes);
							}
						else {
							res = rhs2._args[1].evaluate(case_sensitive, attributes);
							}
						}
					else {
						throw new ErrorValue("illegal conditional values '"
							+ rhs2 + "'");
						}
					}
					break;
				default:
					throw new ErrorValue("apply: fn = " + _fn);
				}
			}
		catch (ErrorValue e) {
			// ErrorValue is rethrown unchanged so its own message is not wrapped a second time by
			// the catch below.
			throw e;
			}
		catch (Throwable t) {
			// Any other failure, such as the ArithmeticException from long division by zero, is
			// printed and turned into an ErrorValue whose message is the exception's toString.
			t.printStackTrace();
			throw new ErrorValue(t.toString());
			}
		return res;
		}

	/**
	 * Returns the operator text from _nm, or "fn=" followed by the code when the code has no
	 * entry, as with 0 or 37.
	 */
	public String toString()
		{
		String s = (String)_nm.get(new Integer(_fn));
		return (s == null) ?
			("fn=" + _fn) :
			s;
		}

	}
