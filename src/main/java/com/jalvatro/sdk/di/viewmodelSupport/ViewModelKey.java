/*
 * Dagger map-key annotation for methods, which keys each map entry they contribute by a ViewModel
 * subclass.
 */
package com.jalvatro.sdk.di.viewmodelSupport;

import android.arch.lifecycle.ViewModel;

import dagger.MapKey;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@MapKey
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@interface ViewModelKey {
    /**
     * The class given here becomes that method's map key.
     */
    Class<? extends ViewModel> value();
}
