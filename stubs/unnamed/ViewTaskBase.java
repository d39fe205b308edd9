// Stand-in for the ad SDK's reflective signal task: it looks up a hidden SDK method and lets the subclass apply it.
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

public abstract class ViewTaskBase implements Callable {
    public final Environment2 environment;
    public final String className;
    public final String methodName;
    public final ForwardingStubBase builder;
    public final int requestId;
    public final int type;
    public Method targetMethod;

    public ViewTaskBase(Environment2 environment, String className, String methodName, Request2 request, int requestId, int type) {
        this.environment = environment;
        this.className = className;
        this.methodName = methodName;
        this.builder = request.builder;
        this.requestId = requestId;
        this.type = type;
    }

    public abstract void applyLimits() throws IllegalAccessException, InvocationTargetException;

    @Override
    public Object call() throws Exception {
        targetMethod = environment.getMethod(className, methodName);
        if (targetMethod != null) {
            applyLimits();
        }
        return null;
    }
}
