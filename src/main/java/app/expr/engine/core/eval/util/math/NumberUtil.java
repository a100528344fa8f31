/*
 * Compares boxed numbers of mixed types by value. Integral types compare as long and everything
 * else through BigDecimal; a double comparison is used only for NaN and infinities.
 */
package app.expr.engine.core.eval.util.math;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Compares numbers by value whatever their boxed type.
 */
public final class NumberUtil {

    private NumberUtil() {
    }

    /**
     * Integer 1 equals Long 1 and 1.0; integral types compare as long, others by decimal value
     * (a Float by its printed digits), NaN and infinities as double.
     */
    public static boolean isEqual(Number a, Number b) {
        if (isIntegral(a) && isIntegral(b)) {
            return a.longValue() == b.longValue();
        }
        BigDecimal x = toDecimal(a);
        BigDecimal y = toDecimal(b);
        if (x == null || y == null) {
            // Reached only when a side is NaN or infinite, so NaN equals nothing, itself included,
            // and an infinity equals only the same infinity.
            return a.doubleValue() == b.doubleValue();
        }
        return x.compareTo(y) == 0;
    }

    private static boolean isIntegral(Number n) {
        return n instanceof Integer || n instanceof Long || n instanceof Short || n instanceof Byte;
    }

    private static BigDecimal toDecimal(Number n) {
        if (n instanceof BigDecimal) {
            return (BigDecimal) n;
        } else if (n instanceof BigInteger) {
            return new BigDecimal((BigInteger) n);
        } else if (isIntegral(n)) {
            return BigDecimal.valueOf(n.longValue());
        }
        double d = n.doubleValue();
        if (Double.isNaN(d) || Double.isInfinite(d)) {
            return null;
        }
        // A Float goes through its printed digits, so 0.1f becomes 0.1 rather than the widened
        // double 0.10000000149011612, and it equals Double 0.1.
        return n instanceof Float ? new BigDecimal(n.toString()) : BigDecimal.valueOf(d);
    }
}
