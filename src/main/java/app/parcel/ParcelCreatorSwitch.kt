/*
 * Rebuilds objects from a Parcel for one of many classes, chosen by the integer type fixed at
 * construction. Most branches read a length-delimited object. A header gives its end position,
 * then a loop reads tagged fields up to that end and skips ids it does not know, and the end is
 * checked before the constructor runs. The other branches read plain values in sequence, in the
 * order the writer used, or hand the parcel to the target class's own constructor. newArray keys
 * off the same type, so each instance yields arrays of the class its createFromParcel builds.
 */
package app.parcel

import android.accounts.Account
import android.os.Parcel
import android.os.Parcelable
import androidx.versionedparcelable.ParcelImpl
import app.codec2.AppUtils.enforceEndPosition
import app.codec2.AppUtils.readBoolean
import app.codec2.AppUtils.readByteArray
import app.codec2.AppUtils.readInt
import app.codec2.AppUtils.readLong
import app.codec2.AppUtils.readObjectHeader
import app.codec2.AppUtils.readParcelable
import app.codec2.AppUtils.readSize
import app.codec2.AppUtils.readString
import app.codec2.AppUtils.readTypedArrayList
import app.codec2.AppUtils.skipUnknownField
import cache.CacheKey
import choice.ChoiceHolder
import choice.ChoiceItem
import choice.ChoiceList
import com.google.android.gms.fido.common.Transport
import com.google.android.gms.internal.fido.zzgx
import event.AccountInfo
import event.EventBatch
import event.EventRecord
import hit.HitResult
import media.Gallery
import media.Mark
import media.PhotoItem
import media.ProfileResultListener
import media.VideoItem
import payload.Attachment
import payload.HitTestNode
import payload.ParcelPayload
import payload.SwitchingProvider
import payload.TextGroup
import product2.Rejected
import product2.Scored
import state.FlagHolder
import state.Label
import state.LayoutNodeState
import state.ListenerHolder
import state.MatchResult2
import state.ModeParser
import state.MutableBooleanState
import state.ParseFailure
import state.Toggle
import transport.TransportException

/**
 * Parcelable creator shared by several classes; [type] selects which class is read and created.
 */
class ParcelCreatorSwitch constructor(@JvmField val type: Int) : Parcelable.Creator<Any> {
    /**
     * Every type outside 0 to 28, negatives included, falls to the final branch and yields a
     * ListenerHolder. Each branch reads only the layout of one class, so an instance must only see
     * parcels written for that class.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        when (this.type) {
            0 -> {
                // The returned value is used as the object's end position: the loop reads until
                // the data position reaches it, and enforceEndPosition is given it once the loop
                // stops.
                val finalObjectHeader: Int = readObjectHeader(parcel)
                // Fields absent from the parcel keep these defaults, 0 and false, in the built
                // object.
                var lineInfo: Int = 0
                var active: Boolean = false
                // Each pass reads one header and then one field. A field id seen twice overwrites
                // the earlier value, so the last one wins, and unknown ids are skipped so parcels
                // with extra fields still parse.
                while (parcel.dataPosition() < finalObjectHeader) {
                    val header: Int = parcel.readInt()
                    // the low 16 bits of the header hold the field id
                    when ((65535 and header).toChar()) {
                        '\u0001' -> {
                            lineInfo = readInt(header, parcel)
                        }

                        '\u0002' -> {
                            active = readBoolean(header, parcel)
                        }

                        else -> skipUnknownField(header, parcel)
                    }
                }
                enforceEndPosition(finalObjectHeader, parcel)
                return ToggleState(lineInfo, active)
            }

            1 -> {
                // Case 1 is positional, not tagged: a non-null string, a count, then that many key
                // and value strings. A null string read here throws NullPointerException through
                // the !!.
                val readString: String = parcel.readString()!!
                val readInt: Int = parcel.readInt()
                // The count also sizes the map. A negative count makes the LinkedHashMap
                // constructor throw IllegalArgumentException, and zero gives an empty map.
                val edit: MutableMap<String, String> = LinkedHashMap<String, String>(readInt)
                for (i in 0 until readInt) {
                    // The key is read before the value because Kotlin evaluates the index before
                    // the assigned value. LinkedHashMap keeps the parcel's order, and a repeated
                    // key keeps its first slot but takes the later value: pairs a=1, b=2, a=3 give
                    // {a=3, b=2}.
                    edit[parcel.readString()!!] = parcel.readString()!!
                }
                return CacheKey(readString, edit)
            }

            2 -> {
                // Field 1 is an int and field 2 a nested ChoiceList read with ChoiceList.CREATOR;
                // the ChoiceList stays null if field 2 never appears.
                val finalObjectHeader2: Int = readObjectHeader(parcel)
                var lineInfo2: Int = 0
                var choiceList: ChoiceList? = null
                while (parcel.dataPosition() < finalObjectHeader2) {
                    val header: Int = parcel.readInt()
                    when ((65535 and header).toChar()) {
                        '\u0001' -> {
                            lineInfo2 = readInt(header, parcel)
                        }

                        '\u0002' -> choiceList = readParcelable(
                            parcel,
                            header,
                            ChoiceList.CREATOR
                        ) as ChoiceList?
                        else -> skipUnknownField(header, parcel)
                    }
                }
                enforceEndPosition(finalObjectHeader2, parcel)
                return ChoiceHolder(lineInfo2, choiceList)
            }

            3 -> {
                // Field 2 is a typed list with each element built by ChoiceItem.CREATOR; a parcel
                // without it leaves the list null, not empty.
                val finalObjectHeader3: Int = readObjectHeader(parcel)
                var lineInfo3: Int = 0
                var entries: ArrayList<ChoiceItem>? = null
                while (parcel.dataPosition() < finalObjectHeader3) {
                    val header: Int = parcel.readInt()
                    when ((65535 and header).toChar()) {
                        '\u0001' -> {
                            lineInfo3 = readInt(header, parcel)
                        }

                        '\u0002' -> entries =
                            readTypedArrayList(parcel, header, ChoiceItem.CREATOR) as ArrayList<ChoiceItem>?
                        else -> skipUnknownField(header, parcel)
                    }
                }
                enforceEndPosition(finalObjectHeader3, parcel)
                return ChoiceList(lineInfo3, entries)
            }

            4 -> {
                // Three tagged fields, an int, a string and an int, reach ChoiceItem in id order.
                val finalObjectHeader4: Int = readObjectHeader(parcel)
                var lineInfo4: Int = 0
                var entry: String? = null
                var match: Int = 0
                while (parcel.dataPosition() < finalObjectHeader4) {
                    val header: Int = parcel.readInt()
                    when ((65535 and header).toChar()) {
                        '\u0001' -> {
                            lineInfo4 = readInt(header, parcel)
                        }

                        '\u0002' -> entry = readString(header, parcel)
                        '\u0003' -> {
                            match = readInt(header, parcel)
                        }

                        else -> skipUnknownField(header, parcel)
                    }
                }
                enforceEndPosition(finalObjectHeader4, parcel)
                return ChoiceItem(lineInfo4, entry, match)
            }

            // PhotoItem and VideoItem read themselves through constructors that take the parcel,
            // so their field order lives in those classes.
            5 -> return PhotoItem(parcel)
            6 -> return VideoItem(parcel)
            7 -> {
                // Case 7 is positional: the name string, then the int code, in the order the
                // writer put them.
                val mark: Mark = Mark()
                mark.name = parcel.readString()
                mark.code = parcel.readInt()
                return mark
            }

            8 -> {
                // Gallery's fields are read strictly in write order: two string lists, a PhotoItem
                // array, an int, a string, a string list, then VideoItem and Mark lists. Swapping
                // any two reads shifts every later one.
                val gallery: Gallery = Gallery()
                gallery.info = null
                gallery.metrics = ArrayList()
                gallery.part = ArrayList()
                gallery.aspectIndex = parcel.createStringArrayList()
                gallery.photos = parcel.createStringArrayList()
                gallery.gifs = parcel.createTypedArray(PhotoItem.CREATOR)
                gallery.videos = parcel.readInt()
                gallery.info = parcel.readString()
                gallery.metrics = parcel.createStringArrayList()
                gallery.part = parcel.createTypedArrayList(VideoItem.CREATOR)
                gallery.entries = parcel.createTypedArrayList(Mark.CREATOR)
                return gallery
            }

            9 -> return ProfileResultListener(parcel)
            10 -> {
                // Fields arrive as id 1 int, id 2 string and id 3 Attachment.
                val finalObjectHeader5: Int = readObjectHeader(parcel)
                var lineInfo5: Int = 0
                var entry2: String? = null
                var first: Attachment? = null
                while (parcel.dataPosition() < finalObjectHeader5) {
                    val header: Int = parcel.readInt()
                    when ((65535 and header).toChar()) {
                        '\u0001' -> {
                            lineInfo5 = readInt(header, parcel)
                        }

                        '\u0002' -> entry2 = readString(header, parcel)
                        '\u0003' -> first = readParcelable(
                            parcel,
                            header,
                            Attachment.CREATOR
                        ) as Attachment?
                        else -> skipUnknownField(header, parcel)
                    }
                }
                enforceEndPosition(finalObjectHeader5, parcel)
                // The constructor takes the fields in reverse id order: field 3, then 2, then 1.
                return TextGroup(first, entry2, lineInfo5)
            }

            11 -> {
                // Field 2 is a SwitchingProvider list and field 3 a string.
                val finalObjectHeader6: Int = readObjectHeader(parcel)
                var lineInfo6: Int = 0
                var providers: ArrayList<SwitchingProvider?>? = null
                var description: String? = null
                while (parcel.dataPosition() < finalObjectHeader6) {
                    val header: Int = parcel.readInt()
                    when ((65535 and header).toChar()) {
                        '\u0001' -> {
                            lineInfo6 = readInt(header, parcel)
                        }

                        '\u0002' -> providers =
                            readTypedArrayList(parcel, header, SwitchingProvider.CREATOR) as ArrayList<SwitchingProvider?>?
                        '\u0003' -> description = readString(header, parcel)
                        else -> skipUnknownField(header, parcel)
                    }
                }
                enforceEndPosition(finalObjectHeader6, parcel)
                // HitTestNode takes field 3, the description, before field 2, the provider list.
                return HitTestNode(lineInfo6, description, providers)
            }

            12 -> {
                // Field 3 is a list of TextGroup, each element read by TextGroup.CREATOR.
                val finalObjectHeader7: Int = readObjectHeader(parcel)
                var lineInfo7: Int = 0
                var entry3: String? = null
                var entries2: ArrayList<TextGroup?>? = null
                while (parcel.dataPosition() < finalObjectHeader7) {
                    val header: Int = parcel.readInt()
                    when ((65535 and header).toChar()) {
                        '\u0001' -> {
                            lineInfo7 = readInt(header, parcel)
                        }

                        '\u0002' -> entry3 = readString(header, parcel)
                        '\u0003' -> entries2 =
                            readTypedArrayList(parcel, header, TextGroup.CREATOR) as ArrayList<TextGroup?>?
                        else -> skipUnknownField(header, parcel)
                    }
                }
                enforceEndPosition(finalObjectHeader7, parcel)
                return SwitchingProvider(lineInfo7, entry3, entries2)
            }

            13 -> {
                // ParcelPayload nests a HitTestNode, which holds SwitchingProvider lists that in
                // turn hold TextGroup lists, so one call may read several levels of tagged
                // objects.
                val finalObjectHeader8: Int = readObjectHeader(parcel)
                var lineInfo8: Int = 0
                var first2: Parcel? = null
                var second2: HitTestNode? = null
                while (parcel.dataPosition() < finalObjectHeader8) {
                    val header: Int = parcel.readInt()
                    when ((65535 and header).toChar()) {
                        '\u0001' -> {
                            lineInfo8 = readInt(header, parcel)
                        }

                        '\u0002' -> {
                            // copy the raw bytes of the field into a parcel of its own
                            val size2: Int = readSize(header, parcel)
                            // Taken right after readSize, so the copy begins at the first byte
                            // after the size.
                            val start: Int = parcel.dataPosition()
                            // A zero size stores null rather than an empty Parcel, and the
                            // position needs no move because there are no bytes to pass.
                            if (size2 == 0) {
                                first2 = null
                            } else {
                                // The copy is a fresh Parcel from Parcel.obtain and is handed to
                                // the returned ParcelPayload.
                                val copy: Parcel = Parcel.obtain()
                                copy.appendFrom(parcel, start, size2)
                                // Moves the source past the copied span so the next header lines
                                // up; a 12-byte field starting at 40 leaves the position at 52.
                                parcel.setDataPosition(start + size2)
                                first2 = copy
                            }
                        }

                        '\u0003' -> second2 = readParcelable(
                            parcel,
                            header,
                            HitTestNode.CREATOR
                        ) as HitTestNode?
                        else -> skipUnknownField(header, parcel)
                    }
                }
                enforceEndPosition(finalObjectHeader8, parcel)
                return ParcelPayload(lineInfo8, first2, second2)
            }

            // HitResult's constructor reads its own fields first, and only then is the trailing
            // int read into value; reading value earlier would shift both.
            14 -> return HitResult(parcel).apply {
                this.value = parcel.readInt()
            }

            15 -> return ParcelImpl(parcel)
            16 -> {
                // The name string is passed to Transport.a. Any TransportException is rethrown
                // inside a RuntimeException, so a name it rejects aborts the whole read.
                val name: String? = parcel.readString()
                try {
                    return Transport.a(name)
                } catch (e: TransportException) {
                    throw RuntimeException(e)
                }
            }

            17 -> {
                // Six tagged fields: 1 int, 2 long, 3 string, 4 int, 5 int, 6 string; they reach
                // EventRecord in id order.
                val finalObjectHeader9: Int = readObjectHeader(parcel)
                var lineInfo9: Int = 0
                var second3: String? = null
                var total: String? = null
                var first3: Int = 0
                var first4: Long = 0
                var total2: Int = 0
                while (parcel.dataPosition() < finalObjectHeader9) {
                    val header: Int = parcel.readInt()
                    when ((65535 and header).toChar()) {
                        '\u0001' -> {
                            lineInfo9 = readInt(header, parcel)
                        }

                        '\u0002' -> first4 = readLong(header, parcel)
                        '\u0003' -> second3 = readString(header, parcel)
                        '\u0004' -> first3 = readInt(header, parcel)
                        '\u0005' -> total2 = readInt(header, parcel)
                        '\u0006' -> total = readString(header, parcel)
                        else -> skipUnknownField(header, parcel)
                    }
                }
                enforceEndPosition(finalObjectHeader9, parcel)
                return EventRecord(lineInfo9, first4, second3, first3, total2, total)
            }

            18 -> {
                // AccountInfo takes the four fields in id order; field 4 is an android Account
                // read with Account.CREATOR.
                val finalObjectHeader10: Int = readObjectHeader(parcel)
                var lineInfo10: Int = 0
                var giveaways: String? = null
                var first5: Int = 0
                var generate: Account? = null
                while (parcel.dataPosition() < finalObjectHeader10) {
                    val header: Int = parcel.readInt()
                    when ((65535 and header).toChar()) {
                        '\u0001' -> {
                            lineInfo10 = readInt(header, parcel)
                        }

                        '\u0002' -> first5 = readInt(header, parcel)
                        '\u0003' -> giveaways = readString(header, parcel)
                        '\u0004' -> generate = readParcelable(
                            parcel,
                            header,
                            Account.CREATOR
                        ) as Account?
                        else -> skipUnknownField(header, parcel)
                    }
                }
                enforceEndPosition(finalObjectHeader10, parcel)
                return AccountInfo(lineInfo10, first5, giveaways, generate)
            }

            19 -> {
                // EventBatch holds field 2 as a list of EventRecord, each element read by
                // EventRecord.CREATOR.
                val finalObjectHeader11: Int = readObjectHeader(parcel)
                var lineInfo11: Int = 0
                var entries3: ArrayList<EventRecord?>? = null
                while (parcel.dataPosition() < finalObjectHeader11) {
                    val header: Int = parcel.readInt()
                    when ((65535 and header).toChar()) {
                        '\u0001' -> {
                            lineInfo11 = readInt(header, parcel)
                        }

                        '\u0002' -> entries3 =
                            readTypedArrayList(parcel, header, EventRecord.CREATOR) as ArrayList<EventRecord?>?
                        else -> skipUnknownField(header, parcel)
                    }
                }
                enforceEndPosition(finalObjectHeader11, parcel)
                return EventBatch(lineInfo11, entries3)
            }

            20 -> {
                // Cases 20 and 21 each read one nullable string with no header and pass it to the
                // constructor.
                return Rejected(parcel.readString())
            }

            21 -> {
                return Scored(parcel.readString())
            }

            22 -> {
                // As in case 16, the string goes to a parser, and a ParseFailure becomes a
                // RuntimeException that ends the read.
                val name: String? = parcel.readString()
                try {
                    return ModeParser.fromString(name)
                } catch (e: ParseFailure) {
                    throw RuntimeException(e)
                }
            }

            23 -> {
                val finalObjectHeader12: Int = readObjectHeader(parcel)
                // Cases 23 to 27 each have a single tagged field with id 1: a boolean for 23, 25
                // and 26, a long for 24 and a string for 27. Other ids are skipped, and an absent
                // field leaves false, 0 or null.
                var active2: Boolean = false
                while (parcel.dataPosition() < finalObjectHeader12) {
                    val header: Int = parcel.readInt()
                    if ((65535 and header).toChar() != '\u0001') {
                        skipUnknownField(header, parcel)
                    } else {
                        active2 = readBoolean(header, parcel)
                    }
                }
                enforceEndPosition(finalObjectHeader12, parcel)
                return FlagHolder(active2)
            }

            24 -> {
                val finalObjectHeader13: Int = readObjectHeader(parcel)
                var first6: Long = 0
                while (parcel.dataPosition() < finalObjectHeader13) {
                    val header: Int = parcel.readInt()
                    if ((65535 and header).toChar() != '\u0001') {
                        skipUnknownField(header, parcel)
                    } else {
                        first6 = readLong(header, parcel)
                    }
                }
                enforceEndPosition(finalObjectHeader13, parcel)
                return MatchResult2(first6)
            }

            25 -> {
                val finalObjectHeader14: Int = readObjectHeader(parcel)
                var active3: Boolean = false
                while (parcel.dataPosition() < finalObjectHeader14) {
                    val header: Int = parcel.readInt()
                    if ((65535 and header).toChar() != '\u0001') {
                        skipUnknownField(header, parcel)
                    } else {
                        active3 = readBoolean(header, parcel)
                    }
                }
                enforceEndPosition(finalObjectHeader14, parcel)
                return LayoutNodeState(active3)
            }

            26 -> {
                val finalObjectHeader15: Int = readObjectHeader(parcel)
                var active4: Boolean = false
                while (parcel.dataPosition() < finalObjectHeader15) {
                    val header: Int = parcel.readInt()
                    if ((65535 and header).toChar() != '\u0001') {
                        skipUnknownField(header, parcel)
                    } else {
                        active4 = readBoolean(header, parcel)
                    }
                }
                enforceEndPosition(finalObjectHeader15, parcel)
                return Toggle(active4)
            }

            27 -> {
                val finalObjectHeader16: Int = readObjectHeader(parcel)
                var level: String? = null
                while (parcel.dataPosition() < finalObjectHeader16) {
                    val header: Int = parcel.readInt()
                    if ((65535 and header).toChar() != '\u0001') {
                        skipUnknownField(header, parcel)
                    } else {
                        level = readString(header, parcel)
                    }
                }
                enforceEndPosition(finalObjectHeader16, parcel)
                return Label(level)
            }

            28 -> {
                // Fields 1 to 3 are byte arrays and field 4 an int. The constructor takes the
                // arrays in id order and the int last.
                val finalObjectHeader17: Int = readObjectHeader(parcel)
                var first7: ByteArray? = null
                var second4: ByteArray? = null
                var first8: Int = 0
                var the2: ByteArray? = null
                while (parcel.dataPosition() < finalObjectHeader17) {
                    val header: Int = parcel.readInt()
                    when ((65535 and header).toChar()) {
                        '\u0001' -> first7 = readByteArray(header, parcel)
                        '\u0002' -> second4 = readByteArray(header, parcel)
                        '\u0003' -> the2 = readByteArray(header, parcel)
                        '\u0004' -> first8 = readInt(header, parcel)
                        else -> skipUnknownField(header, parcel)
                    }
                }
                enforceEndPosition(finalObjectHeader17, parcel)
                // Each non-null array is passed whole to zzgx.zzl, from offset 0 for its full
                // size, while a missing array stays null.
                return MutableBooleanState(
                    if (first7 == null) null else zzgx.zzl(first7, 0, first7.size),
                    if (second4 == null) null else zzgx.zzl(second4, 0, second4.size),
                    if (the2 != null) zzgx.zzl(the2, 0, the2.size) else null,
                    first8
                )
            }

            else -> {
                // This branch serves every type not listed above. Field 1 holds an array of byte
                // arrays framed by a size, and every other id is skipped.
                val finalObjectHeader18: Int = readObjectHeader(parcel)
                var first9: Array<ByteArray?>? = null
                while (parcel.dataPosition() < finalObjectHeader18) {
                    val header: Int = parcel.readInt()
                    val charAt: Char = (65535 and header).toChar()
                    if (charAt != '\u0001') {
                        skipUnknownField(header, parcel)
                    } else {
                        val size3: Int = readSize(header, parcel)
                        val start: Int = parcel.dataPosition()
                        // an empty field clears the array read so far
                        if (size3 == 0) {
                            first9 = null
                        } else {
                            // Inside the field come an element count, then that many byte arrays,
                            // each read with createByteArray.
                            val readInt4: Int = parcel.readInt()
                            val byteArrayArr: Array<ByteArray?> = arrayOfNulls(readInt4)
                            for (index in 0 until readInt4) {
                                byteArrayArr[index] = parcel.createByteArray()
                            }
                            // The position is set from the field's declared size, not from where
                            // the element reads stopped. For example, size 20 at start 100 resumes
                            // at 120 whatever the arrays used.
                            parcel.setDataPosition(start + size3)
                            first9 = byteArrayArr
                        }
                    }
                }
                enforceEndPosition(finalObjectHeader18, parcel)
                return ListenerHolder(first9)
            }
        }
    }

    /**
     * Returns an array of i nulls typed as the class that createFromParcel builds for the same
     * type. As there, every type outside 0 to 28 gets a ListenerHolder array.
     */
    override fun newArray(i: Int): Array<out Any?> {
        when (this.type) {
            0 -> return arrayOfNulls<ToggleState>(i)
            1 -> return arrayOfNulls<CacheKey>(i)
            2 -> return arrayOfNulls<ChoiceHolder>(i)
            3 -> return arrayOfNulls<ChoiceList>(i)
            4 -> return arrayOfNulls<ChoiceItem>(i)
            5 -> return arrayOfNulls<PhotoItem>(i)
            6 -> return arrayOfNulls<VideoItem>(i)
            7 -> return arrayOfNulls<Mark>(i)
            8 -> return arrayOfNulls<Gallery>(i)
            9 -> return arrayOfNulls<ProfileResultListener>(i)
            10 -> return arrayOfNulls<TextGroup>(i)
            11 -> return arrayOfNulls<HitTestNode>(i)
            12 -> return arrayOfNulls<SwitchingProvider>(i)
            13 -> return arrayOfNulls<ParcelPayload>(i)
            14 -> return arrayOfNulls<HitResult>(i)
            15 -> return arrayOfNulls<ParcelImpl>(i)
            16 -> return arrayOfNulls<Transport>(i)
            17 -> return arrayOfNulls<EventRecord>(i)
            18 -> return arrayOfNulls<AccountInfo>(i)
            19 -> return arrayOfNulls<EventBatch>(i)
            20 -> return arrayOfNulls<Rejected>(i)
            21 -> return arrayOfNulls<Scored>(i)
            22 -> return arrayOfNulls<ModeParser>(i)
            23 -> return arrayOfNulls<FlagHolder>(i)
            24 -> return arrayOfNulls<MatchResult2>(i)
            25 -> return arrayOfNulls<LayoutNodeState>(i)
            26 -> return arrayOfNulls<Toggle>(i)
            27 -> return arrayOfNulls<Label>(i)
            28 -> return arrayOfNulls<MutableBooleanState>(i)
        }
        return arrayOfNulls<ListenerHolder>(i)
    }
}
