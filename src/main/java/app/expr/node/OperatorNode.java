/*
 * Stands for an OperatorKind token in the node stream, reporting the operator itself as its node
 * type and its text as description; it is never evaluated on its own.
 */
package app.expr.node;

import app.expr.engine.core.eval.ast.ExpressionNode;
import app.expr.engine.core.eval.type.NodeType;
import app.expr.engine.core.eval.type.OperatorKind;

import java.util.Map;

import org.json.JSONObject;

public class OperatorNode implements ExpressionNode {
    private OperatorKind operator;

    public OperatorNode(OperatorKind operator) {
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
        // Reaching evaluate on an operator token always throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public String toString() {
        return describe();
    }

}
