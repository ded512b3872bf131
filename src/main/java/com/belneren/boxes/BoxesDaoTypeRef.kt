package com.belneren.boxes

import org.kodein.type.TypeReference

// Captures the generic type of BoxesDao for Kodein instance lookups.
internal class BoxesDaoTypeRef : TypeReference<BoxesDao>()
