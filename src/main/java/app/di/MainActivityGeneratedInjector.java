/*
 * A one-method injection contract for MainActivity.
 */
package app.di;

import jp.lorvevel.ringtone.google.tetsujin.MainActivity;

/**
 * HiltBaseActivity's component is cast to this type to inject MainActivity members.
 */
public interface MainActivityGeneratedInjector { 
    /**
     * Fills MainActivity's injected members; call it before they are read.
     */
    void injectMainActivity(MainActivity mainActivity);
  }
