/*
 * Dagger component joining both modules; it can inject fields into a BaseSupportFragment.
 */
package com.jalvatro.sdk

import dagger.Component

@Component(modules = [TBApplicationModule::class, TBRoomModule::class])
interface TBSdkComponent {

    fun inject(fragment: BaseSupportFragment)
}
