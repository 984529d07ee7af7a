// Stand-in for the decimal numbers of JDBC as shipped for JDK 1.0.2 (package jdbc.math): a
// java.math.BigDecimal.
package jdbc.math;

public class BigDecimal extends java.math.BigDecimal {
    public BigDecimal(long value) {
        super(value);
    }

    public BigDecimal(java.math.BigDecimal value) {
        super(value.unscaledValue(), value.scale());
    }
}
