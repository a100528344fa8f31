/*
 * Holds a literal keyword: "true", "false" or "null" in any letter case becomes Boolean true,
 * Boolean false or null. evaluate returns that fixed value whatever the context.
 */
package app.expr.node;

import app.expr.engine.core.eval.ast.ExpressionNode;
import app.expr.engine.core.eval.type.NodeType;
import app.expr.engine.core.eval.type.ValueType;

import java.util.Map;

import org.json.JSONObject;

public class KeywordNode implements ExpressionNode {
    private final Object value;

    public KeywordNode(String value) {
        if (value.equalsIgnoreCase("true")) {
            this.value = true;
        } else if (value.equalsIgnoreCase("false")) {
            this.value = false;
        } else if (value.equalsIgnoreCase("null")) {
            this.value = null;
        } else {
            // Any other text, e.g. "yes", fails at construction with an exception carrying no
            // message.
            throw new IllegalArgumentException();
        }
    }

    @Override
    public String describe() {
        if (this.value != null) {
            return this.value.toString();
        } else {
            // Booleans describe in lower case whatever the input case ("TRUE" describes as
            // "true"), but null describes as "NULL".
            return "NULL";
        }
    }

    @Override
    public NodeType getType() {
        return ValueType.CONSTANT;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> context) {
        return this.value;
    }

    @Override
    public String toString() {
        return "KeywordNode [keywordValue=" + value + "]";
    }
}
