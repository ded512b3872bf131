/*
 * Service layer that delegates box creation, listing and updates to BoxesDao.
 */
package com.belneren.boxes

class BoxesService(private val boxesDao: BoxesDao) {
    fun createBox(box: BoxInfo): Box {
        return boxesDao.createBox(box)
    }

    fun getAll(): List<Box> {
        return boxesDao.getAllBoxes()
    }

    fun updateBox(box: Box): Box {
        val boxFromDB = boxesDao.getBoxById(box.id)
        // An update must keep the number stored for its id; a mismatch is reported as
        // NoSuchBoxException before anything is written.
        if (boxFromDB.number != box.number) throw NoSuchBoxException()
        return boxesDao.updateBox(box)
    }
}
