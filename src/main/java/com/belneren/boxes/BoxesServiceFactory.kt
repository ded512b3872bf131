package com.belneren.boxes

import org.kodein.di.DirectDI
import org.kodein.di.DirectDIAware
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.TypeToken
import org.kodein.type.typeToken

internal object BoxesServiceFactory : (NoArgBindingDI<Any>) -> BoxesService {
    override fun invoke(singleton: NoArgBindingDI<Any>): BoxesService {
        // The cast throws unless the binding context is DirectDIAware.
        with(singleton as DirectDIAware) {
            val directDI: DirectDI = directDI
            // The token comes from BoxesDaoTypeRef's supertype, matching the BoxesDao binding.
            return BoxesService(directDI.Instance(typeToken(BoxesDaoTypeRef().superType) as TypeToken<BoxesDao>))
        }
    }
}
