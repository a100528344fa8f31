/*
 * Represents a function call. describe renders the name and argument descriptions, and evaluate
 * evaluates each argument, looks the function up by name in FunctionRegistry and invokes it with
 * the context's "default_key" entry and the values. setArguments must be called before evaluate,
 * which reads arguments.length.
 */
package app.expr.node;

import app.expr.engine.core.FunctionRegistry;
import app.expr.engine.core.eval.Invocation;
import app.expr.engine.core.eval.ast.ExpressionNode;
import app.expr.engine.core.eval.type.CallType;
import app.expr.engine.core.eval.type.NodeType;

import java.util.Map;

import org.json.JSONObject;

public class FunctionCallNode implements ExpressionNode {
    /**
     * Rebuilt on every evaluate call, holding the name and the latest argument values.
     */
    private Invocation.Binder binder;
    private String functionName;
    private ExpressionNode[] arguments;

    public FunctionCallNode(String functionName) {
        super();
        this.functionName = functionName;
    }

    public void setArguments(ExpressionNode[] arguments) {
        this.arguments = arguments;
    }

    @Override
    public String describe() {
        StringBuilder sb = new StringBuilder();

        sb.append(functionName).append("(");
        // Arguments are separated by commas, so a call with arguments a and b is described as
        // "f(a,b)".
        if (arguments != null && arguments.length > 0) {
            for (int i = 0; i < arguments.length; i++) {
                if (i > 0) {
                    sb.append(",");
                }
                sb.append(arguments[i].describe());
            }
        }
        sb.append(")");
        return sb.toString();
    }

    @Override
    public NodeType getType() {
        return CallType.METHOD;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> context) {
        binder = new Invocation.Binder();
        binder.setName(functionName);

        Object[] args = new Object[arguments.length];
        for (int i = 0; i < arguments.length; i++) {
            // A null argument slot is skipped, so the function receives null in that position.
            if (arguments[i] != null) {
                args[i] = arguments[i].evaluate(context);
            }
        }
        binder.setArguments(args);

        // If the context has no "default_key" entry, Map.get returns null and the function
        // receives null as its first parameter.
        return FunctionRegistry.lookup(functionName).invoke(context.get("default_key"), args);
    }
}
