/*
 * Lets a ternary node be assembled piece by piece: the condition, the branch taken when it holds,
 * and the branch taken otherwise.
 */
package app.expr.engine.core.eval.ast;

/**
 * A ternary node whose three parts are set after construction.
 */
public interface ConditionalBuilder extends ExpressionNode {

    void setCondition(ExpressionNode condition);

    void setTrueBranch(ExpressionNode trueBranch);

    void setFalseBranch(ExpressionNode falseBranch);
}
