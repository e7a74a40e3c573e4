/*
 * Key-value Room entity for t_misc, holding a string Id and a free-form data string. A custom
 * Parceler writes and reads the two fields.
 */
package org.dalsano.shortdrama.dbv1

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName ="t_misc")
class MiscData(

) : Parcelable, MiscItem{

    @PrimaryKey
    override var Id: String = "" // 数据的ID
    var data: String = "" // 其他数据

    /**
     * Already a stored row, so it returns itself rather than a copy.
     */
    override fun toMiscData(): MiscData {
        return this
    }

    /**
     * write and create must keep the same field order. A null from readString becomes an empty
     * string.
     */
    companion object : Parceler<MiscData> {
        override fun MiscData.write(parcel: Parcel, flags: Int) {
            parcel.writeString(Id)
            parcel.writeString(data)
        }

        override fun create(parcel: Parcel): MiscData = MiscData().apply {
            Id = parcel.readString().orEmpty()
            data = parcel.readString().orEmpty()
        }
    }
}
