/*
 * Tests equality of two evaluated operands, where null equals only null and two numbers are
 * compared with NumberUtil.isEqual instead of equals.
 */
package app.expr.node;

import app.expr.engine.core.eval.type.Operator;
import app.expr.engine.core.eval.util.math.NumberUtil;

import java.util.Map;

import org.json.JSONObject;

public class EqualNode extends BinaryNode {

    public EqualNode() {
        super(Operator.EQ);
    }

    @Override
    public Object evaluate(Map<String, JSONObject> context) {

        Object v1 = this.left.evaluate(context);
        Object v2 = this.right.evaluate(context);
        // These checks settle every case with a null, so v1.equals below never runs on a null
        // receiver.
        if (v1 == null && v2 == null) {
            return Boolean.TRUE;
        } else if (v1 == null && v2 != null) {
            return Boolean.FALSE;
        } else if (v1 != null && v2 == null) {
            return Boolean.FALSE;
        }

        if ((v1 instanceof Number) && (v2 instanceof Number)) {
            return NumberUtil.isEqual((Number) v1, (Number) v2);
        }

        return v1.equals(v2);
    }

}
