/*
 * Holds a numeric literal parsed once from its text; evaluate returns the same Number every time,
 * ignoring the context.
 */
package app.expr.node;

import app.expr.engine.core.eval.ast.ExpressionNode;
import app.expr.engine.core.eval.type.NodeType;
import app.expr.engine.core.eval.type.ValueType;

import java.util.Map;

import org.json.JSONObject;

public class NumberNode implements ExpressionNode {

    private Number value;

    public NumberNode(String value) {
        // Text without a dot tries Integer first; "3000000000" exceeds int range and falls back to
        // Long. Text fitting neither, such as "1e5", throws NumberFormatException from
        // Long.valueOf.
        if (value.indexOf('.') < 0) {
            try {
                this.value = Integer.valueOf(value);
            } catch (NumberFormatException e) {
                this.value = Long.valueOf(value);
            }
        } else {
            // Decimals become Double, so "0.1" keeps the precision of a context value 0.1.
            this.value = Double.valueOf(value);
        }
    }

    @Override
    public String describe() {
        return value.toString();
    }

    @Override
    public NodeType getType() {
        return ValueType.NUMBER;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> context) {
        return this.value;
    }

    @Override
    public String toString() {
        return describe();
    }
}
