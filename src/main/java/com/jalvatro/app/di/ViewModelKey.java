/*
 * Map-key annotation for methods whose value is a ViewModel subclass, used by Dagger as the key
 * when it collects those methods' bindings into a map.
 */
package com.jalvatro.app.di;

import android.arch.lifecycle.ViewModel;

import dagger.MapKey;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@MapKey
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@interface ViewModelKey {
  Class<? extends ViewModel> value();
}
