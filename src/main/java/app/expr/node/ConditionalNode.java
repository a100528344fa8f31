/*
 * Evaluates a ternary expression: the condition node is evaluated against the context, and its
 * Boolean result picks which one branch is evaluated and returned. All three children must be set
 * through the setters before describe or evaluate runs, since both read them.
 */
package app.expr.node;

import app.expr.engine.core.eval.ast.ConditionalBuilder;
import app.expr.engine.core.eval.ast.ExpressionNode;
import app.expr.engine.core.eval.type.NodeType;
import app.expr.engine.core.eval.type.ValueType;

import java.util.Map;

import org.json.JSONObject;

public class ConditionalNode implements ConditionalBuilder {
    private ExpressionNode condition;
    private ExpressionNode trueBranch;
    private ExpressionNode falseBranch;

    public ConditionalNode() {
        super();
    }

    @Override
    public void setTrueBranch(ExpressionNode trueBranch) {
        this.trueBranch = trueBranch;
    }

    @Override
    public void setCondition(ExpressionNode condition) {
        this.condition = condition;
    }

    @Override
    public void setFalseBranch(ExpressionNode falseBranch) {
        this.falseBranch = falseBranch;
    }

    @Override
    public String describe() {
        // The parts are joined with no spaces, e.g. "a?b:c".
        return condition.describe() + "?" + trueBranch.describe() + ":" + falseBranch.describe();
    }

    @Override
    public NodeType getType() {
        return ValueType.OPERATOR_RESULT;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> context) {
        Object test = condition.evaluate(context);
        // A null condition, such as a lookup of an absent value, yields null and evaluates neither
        // branch.
        if (test == null) {
            return null;
        }

        // The condition must evaluate to a Boolean; any other non-null result throws
        // ClassCastException here.
        if ((Boolean) test) {
            return trueBranch.evaluate(context);
        } else {
            return falseBranch.evaluate(context);
        }
    }

    @Override
    public String toString() {
        return describe();
    }

}
