/*
 * Kodein no-arg binding that builds BoxesService with an injected BoxesDao.
 */
package com.belneren.boxes

import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.TypeToken
import org.kodein.type.typeToken

internal object BoxesServiceFactory : (NoArgBindingDI<Any>) -> BoxesService {
    override fun invoke(bindingDI: NoArgBindingDI<Any>): BoxesService {
        // BoxesDaoTypeRef's superType yields the BoxesDao token for instance lookup.
        return BoxesService(bindingDI.Instance(typeToken(BoxesDaoTypeRef().superType) as TypeToken<BoxesDao>))
    }
}
