/* Stand-in for React Native's Java layer (the host program that loads this code): only what the project calls. */
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The JS side of the stand-in records each call made on a JS module, in order, where the example
 * and tests read it through getJSCalls().
 */
public class ReactContext extends ContextWrapper {
  /** One call received by JS: the module's and method's names and the arguments. */
  public static final class JSCall {
    public final String module;
    public final String method;
    public final List<Object> args;

    JSCall(String module, String method, Object[] args) {
      this.module = module;
      this.method = method;
      this.args = args == null ? List.of() : Arrays.asList(args);
    }

    @Override public String toString() {
      return module + "." + method + args;
    }
  }

  private final List<JSCall> jsCalls;

  public ReactContext(Context base) {
    this(base, new ArrayList<>());
  }

  protected ReactContext(Context base, List<JSCall> jsCalls) {
    super(base);
    this.jsCalls = jsCalls;
  }

  public <T> T getJSModule(Class<T> jsInterface) {
    return jsInterface.cast(Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[] {jsInterface},
        (proxy, method, args) -> {
          jsCalls.add(new JSCall(jsInterface.getSimpleName(), method.getName(), args));
          return null;
        }));
  }

  public List<JSCall> getJSCalls() {
    return jsCalls;
  }
}
