package com.pelsarex.islamic.hijri.calendar;

import b.o.d;
import b.o.e;
import b.o.i;
import b.o.n;

/**
 * Adapter generated for a lifecycle observer written in Java.
 */
public class AppOpenManager_LifecycleAdapter implements d {
  public final AppOpenManager appOpenManager;

  public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
    this.appOpenManager = appOpenManager;
  }

  /**
   * Only ON_START reaches the manager, and only when logger is null or logger.a returns true for
   * "onStart". Calls with onAny set are ignored.
   */
  @Override
  public void a(i owner, e.a_2 event, boolean onAny,
      n logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == e.a_2.ON_START) {
      if (!hasLogger || logger.a("onStart", 1)) {
        appOpenManager.onStart();
      }
    }
  }
}
