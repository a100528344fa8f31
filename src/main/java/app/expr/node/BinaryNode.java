/*
 * Base for operator nodes with two operands. The operator is fixed at construction and the
 * operands are set later; describe() joins them with the operator's text and no spaces, e.g. a==b.
 */
package app.expr.node;

import app.expr.engine.core.eval.ast.ExpressionNode;
import app.expr.engine.core.eval.type.NodeType;
import app.expr.engine.core.eval.type.Operator;

/**
 * An operator with two sides; both must be set before evaluation or describe().
 */
public abstract class BinaryNode implements ExpressionNode {
    private final Operator operator;
    protected ExpressionNode left;
    protected ExpressionNode right;

    protected BinaryNode(Operator operator) {
        super();
        this.operator = operator;
    }

    public void setLeft(ExpressionNode left) {
        this.left = left;
    }

    public void setRight(ExpressionNode right) {
        this.right = right;
    }

    @Override
    public String describe() {
        return left.describe() + operator.getText() + right.describe();
    }

    @Override
    public NodeType getType() {
        // The operator itself is the node type, so callers tell EQ from NOT_EQ through getType().
        return operator;
    }

    @Override
    public String toString() {
        return describe();
    }
}
