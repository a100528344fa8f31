/*
 * Wraps an Operator as a node: the operator, fixed at construction, serves as its node type and
 * supplies its description text.
 */
package app.expr.node;

import app.expr.engine.core.eval.ast.ExpressionNode;
import app.expr.engine.core.eval.type.NodeType;
import app.expr.engine.core.eval.type.Operator;

import java.util.Map;

import org.json.JSONObject;

public class OperatorTokenNode implements ExpressionNode {
    private final Operator operator;

    public OperatorTokenNode(Operator operator) {
        super();
        this.operator = operator;
    }

    @Override
    public String describe() {
        return operator.getText();
    }

    @Override
    public NodeType getType() {
        return operator;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> context) {
        // A bare operator token has no value, so evaluation always throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public String toString() {
        return describe();
    }

}
