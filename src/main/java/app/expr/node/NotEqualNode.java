/*
 * Inequality test that returns the exact negation of EqualNode's rules: two nulls are equal, null
 * differs from any non-null, and numbers go through NumberUtil.isEqual.
 */
package app.expr.node;

import app.expr.engine.core.eval.type.Operator;
import app.expr.engine.core.eval.util.math.NumberUtil;

import java.util.Map;

import org.json.JSONObject;

public class NotEqualNode extends BinaryNode {

    public NotEqualNode() {
        super(Operator.NOT_EQ);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> context) {
        Object v1 = this.left.evaluate(context);
        Object v2 = this.right.evaluate(context);

        // Settling nulls first keeps v1.equals below from running on null.
        if (v1 == null && v2 == null) {
            return false;
        } else if (v1 == null && v2 != null) {
            return true;
        } else if (v1 != null && v2 == null) {
            return true;
        }

        if ((v1 instanceof Number) && (v2 instanceof Number)) {
            return !NumberUtil.isEqual((Number) v1, (Number) v2);
        }
        return !v1.equals(v2);
    }

}
