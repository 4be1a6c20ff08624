/*
 * Makes CleenViewModelFactory the instance supplied wherever ViewModelProvider.Factory is
 * injected.
 */
package com.jalvatro.app.di

import android.arch.lifecycle.ViewModelProvider

import dagger.Binds
import dagger.Module

@Module
interface ViewModelModule {
    @Binds
    fun bindViewModelFactory(factory: CleenViewModelFactory): ViewModelProvider.Factory
}
