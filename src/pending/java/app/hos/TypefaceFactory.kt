/*
 * Supplies a TreeSet as its set factory and maps ordinals to EnumValue through EnumValueMapper.
 * Its static method builds Android typefaces from an optional family name, a weight and a style.
 */
package app.hos

import android.graphics.Typeface
import app.construct.SetFactory
import app.enums.EnumValue
import app.enums.IntEnumLookup
import app.font.FontStyle
import app.font.FontWeight
import app.proto.EnumValueMapper
import java.util.TreeSet

class TypefaceFactory : SetFactory<Any>, IntEnumLookup<EnumValue> {
    override fun createSet(): Any {
        return TreeSet<Any>()
    }

    override fun lookup(ord: Int): EnumValue {
        return EnumValueMapper.valueOf(ord)
    }

    companion object {
        @JvmStatic
        fun createTypeface(
            packageName: String?,
            weight: FontWeight,
            style: FontStyle,
        ): Typeface {
            // An empty, non-null name skips this shortcut when the weight or style is not normal,
            // and then goes to Typeface.create with that empty name.
            if (style == FontStyle.Normal
                && weight == FontWeight.Normal
                && packageName.isNullOrEmpty()
            ) {
                return Typeface.DEFAULT
            }

            val typeface =
                if (packageName == null) {
                    Typeface.DEFAULT
                } else {
                    Typeface.create(packageName, Typeface.NORMAL)
                }

            // The italic flag is true only for FontStyle.Italic.
            return Typeface.create(typeface, weight.weight, style == FontStyle.Italic)
        }
    }
}
