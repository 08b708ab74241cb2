package com.pelsarex.islamic.hijri.calendar;

import b.o.d;
import b.o.e;
import b.o.i;
import b.o.n;

/**
 * Adapter generated for a lifecycle observer written in Java.
 */
public class ApplicationObserver_LifecycleAdapter implements d {
  public final ApplicationObserver observer;

  public ApplicationObserver_LifecycleAdapter(ApplicationObserver observer) {
    this.observer = observer;
  }

  /**
   * Maps each of the six lifecycle events to the observer method of the same name. Each branch
   * returns, so at most one method runs per call. Calls with onAny set, and any other event, do
   * nothing. With a non-null logger, a method runs only if logger.a returns true for its name.
   */
  @Override
  public void a(i owner, e.a_2 event, boolean onAny,
      n logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == e.a_2.ON_CREATE) {
      if (!hasLogger || logger.a("onCreate", 1)) {
        observer.onCreate();
      }
      return;
    }
    if (event == e.a_2.ON_START) {
      if (!hasLogger || logger.a("onStart", 1)) {
        observer.onStart();
      }
      return;
    }
    if (event == e.a_2.ON_RESUME) {
      if (!hasLogger || logger.a("onResume", 1)) {
        observer.onResume();
      }
      return;
    }
    if (event == e.a_2.ON_PAUSE) {
      if (!hasLogger || logger.a("onPause", 1)) {
        observer.onPause();
      }
      return;
    }
    if (event == e.a_2.ON_STOP) {
      if (!hasLogger || logger.a("onStop", 1)) {
        observer.onStop();
      }
      return;
    }
    if (event == e.a_2.ON_DESTROY) {
      if (!hasLogger || logger.a("onDestroy", 1)) {
        observer.onDestroy();
      }
      return;
    }
  }
}
