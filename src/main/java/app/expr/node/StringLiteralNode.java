/*
 * Holds a string literal; evaluate returns the raw text unchanged, while describe wraps it in
 * single quotes.
 */
package app.expr.node;

import app.expr.engine.core.eval.ast.ExpressionNode;
import app.expr.engine.core.eval.type.NodeType;
import app.expr.engine.core.eval.type.ValueType;

import java.util.Map;

import org.json.JSONObject;

public class StringLiteralNode implements ExpressionNode {
    private final String value;

    public StringLiteralNode(String value) {
        super();
        this.value = value;
    }

    @Override
    public String describe() {
        // No escaping is applied, so the value it's describes as 'it's'.
        return "'" + value + "'";
    }

    @Override
    public NodeType getType() {
        return ValueType.STRING;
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
