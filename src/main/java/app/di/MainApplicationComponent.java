/*
 * Declares the one injection method HiltBaseApplication.onCreate calls on its component.
 */
package app.di;

import jp.lorvevel.ringtone.google.tetsujin.MainApplication;

public interface MainApplicationComponent { 
    void injectMainApplication(MainApplication mainApplication);
  }
